/*
 * Keeps the saved login accounts as one JSON array string that FileUtils reads and writes. The
 * three getters each parse the whole array, skip entries that AccountInfo.fromJSONObject turns
 * into null, filter by login type (phone or not) or keep all, and sort newest login first.
 * removeAccount and saveLoginAccount start from getAllAccounts, build a fresh array and overwrite
 * the stored one, so every write replaces the full list.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.text.TextUtils;

import app.model2.AccountInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TokenUtils {

    /** The token of the account that signed in last, or "" when no account is saved. */
    public static String getToken() {
        ArrayList<AccountInfo> accounts = AccountRepository.getSortedAccounts();
        // Index 0 is treated as the latest account, so this depends on getSortedAccounts ordering
        // newest first.
        return accounts.isEmpty() ? "" : accounts.get(0).getToken();
    }

    /** Keeps which login page ("login_mobile_page" or "login_normal_page") signed in last. */
    public static void saveLoginPage(String page) {
        SpUtils.putString("key_login_page", page);
    }

    public static String getTokenPath() {
        return FileUtils.getTokenPath();
    }

    /**
     * Keeps only entries whose isPhoneLogin() is true. A null file string gives an empty list, and
     * a JSONException midway returns the entries read so far, unsorted.
     */
    public static ArrayList<AccountInfo> getMobileAccounts() {
        ArrayList<AccountInfo> list = new ArrayList<>();
        try {
            String str = FileUtils.readAccountList();
            if (str != null) {
                JSONArray jsonArray = new JSONArray(str);
                for (int i = 0, len = jsonArray.length(); i < len; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    AccountInfo mobile = AccountInfo.fromJSONObject(jsonObject);
                    if (mobile != null) {
                        if (mobile.isPhoneLogin()) {
                            list.add(mobile);
                        }
                    }
                }
                // Sorts descending by lastLoginTime, so times 100, 300, 200 come out as 300, 200,
                // 100. Comparing the longs avoids casting their difference to int, which could
                // overflow and flip the sign. Ties return 0, and Collections.sort is stable, so
                // equal times keep file order.
                Collections.sort(list, new Comparator<AccountInfo>() {
                    @Override
                    public int compare(AccountInfo o1, AccountInfo o2) {
                        if (o1.getLastLoginTime() > o2.getLastLoginTime()) {
                            return -1;
                        } else if (o1.getLastLoginTime() < o2.getLastLoginTime()) {
                            return 1;
                        }
                        return 0;
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Same parse and sort as getMobileAccounts, keeping only entries whose isPhoneLogin() is
     * false.
     */
    public static ArrayList<AccountInfo> getNonMobileAccounts() {
        ArrayList<AccountInfo> list = new ArrayList<>();
        try {
            String str = FileUtils.readAccountList();
            if (str != null) {
                JSONArray jsonArray = new JSONArray(str);
                for (int i = 0, len = jsonArray.length(); i < len; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    AccountInfo nonMobile = AccountInfo.fromJSONObject(jsonObject);
                    if (nonMobile != null) {
                        if (!nonMobile.isPhoneLogin()) {
                            list.add(nonMobile);
                        }
                    }
                }
                Collections.sort(list, new Comparator<AccountInfo>() {
                    @Override
                    public int compare(AccountInfo o1, AccountInfo o2) {
                        if (o1.getLastLoginTime() > o2.getLastLoginTime()) {
                            return -1;
                        } else if (o1.getLastLoginTime() < o2.getLastLoginTime()) {
                            return 1;
                        }
                        return 0;
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Returns every parsable entry of either login type, newest first; removeAccount and
     * saveLoginAccount rewrite the file from this list.
     */
    public static ArrayList<AccountInfo> getAllAccounts() {
        ArrayList<AccountInfo> list = new ArrayList<>();
        try {
            String str = FileUtils.readAccountList();
            if (str != null) {
                JSONArray jsonArray = new JSONArray(str);
                for (int i = 0, len = jsonArray.length(); i < len; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    AccountInfo accountInfo = AccountInfo.fromJSONObject(jsonObject);
                    if (accountInfo != null) {
                        list.add(accountInfo);
                    }
                }
                Collections.sort(list, new Comparator<AccountInfo>() {
                    @Override
                    public int compare(AccountInfo o1, AccountInfo o2) {
                        if (o1.getLastLoginTime() > o2.getLastLoginTime()) {
                            return -1;
                        } else if (o1.getLastLoginTime() < o2.getLastLoginTime()) {
                            return 1;
                        }
                        return 0;
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Drops every entry whose account name matches, phone and non-phone alike, then rewrites the
     * file from the rest in newest-first order. A null or empty name leaves the file untouched.
     * Entries whose toJSONObject() returns null are also left out of the rewrite.
     */
    public static void removeAccount(String removeAccount) {
        if (!TextUtils.isEmpty(removeAccount)) {
            ArrayList<AccountInfo> allAccounts = getAllAccounts();
            JSONArray jsonArray = new JSONArray();
            for (AccountInfo accountInfo : allAccounts) {
                if (removeAccount.equals(accountInfo.getAccount())) {
                    continue;
                }
                JSONObject jsonObject = accountInfo.toJSONObject();
                if (jsonObject != null) {
                    jsonArray.put(jsonObject);
                }
            }
            FileUtils.saveAccountList(jsonArray.toString());
        }
    }

    public static void writeAccountJson(String json) {
        FileUtils.writeAccountJson(json);
    }

    public static void writeTokenJson(String json) {
        FileUtils.writeTokenJson(json);
    }

    /**
     * Builds the record from user.username, user.mobile, user.icon and token.refresh value and
     * expire, with TimeUtils.getTime as its login time, a fixed game id and the app name. A
     * missing key throws JSONException before saveAccountList runs, so the stored list stays as it
     * was.
     */
    public static void saveLoginAccount(Context context, JSONObject resultJson, boolean mobile) {
        try {
            ArrayList<AccountInfo> allAccounts = TokenUtils.getAllAccounts();
            AccountInfo newMobile = new AccountInfo();
            newMobile.setAccount(resultJson.getJSONObject("user").getString("username"));
            newMobile.setToken(resultJson.getJSONObject("token").getJSONObject("refresh").getString("value"));
            newMobile.setExpire(resultJson.getJSONObject("token").getJSONObject("refresh").getLong("expire"));
            newMobile.setGameId("5b8e4b6de1aad351e97ff3f4");
            newMobile.setLastLoginTime(com.elnebex.sdk.util.TimeUtils.getTime(context));
            newMobile.setPhone(resultJson.getJSONObject("user").getString("mobile"));
            newMobile.setPhoneLogin(mobile);
            newMobile.setIcon(resultJson.getJSONObject("user").getString("icon"));
            newMobile.setGameName(PackageUtils.getAppName(context));

            // 保留其他账号，以及同名但登录方式不同的账号（同步新 token），最多 19 条，再追加本次登录账号
            JSONArray jsonArray = new JSONArray();
            for (AccountInfo accountInfo : allAccounts) {
                // The second half is true only when the login types differ. An entry with the same
                // name and the same type is left out, and the new record takes its place.
                if (!accountInfo.getAccount().equals(newMobile.getAccount()) || (accountInfo.getAccount().equals(newMobile.getAccount())
                        && !accountInfo.isPhoneLogin() == newMobile.isPhoneLogin())) {
                    if (accountInfo.getAccount().equals(newMobile.getAccount())) {
                        // A kept same-name entry of the other login type also gets the new refresh
                        // token, but its expire and other fields stay unchanged.
                        accountInfo.setToken(newMobile.getToken());
                    }
                    JSONObject jsonObject = accountInfo.toJSONObject();
                    if (jsonObject != null) {
                        jsonArray.put(jsonObject);
                    }
                }
                // The array grows by at most one per pass, so its length hits 19 exactly. Because
                // allAccounts is newest first, only older entries are cut: 25 stored accounts with
                // other names keep the newest 19, and the new record makes 20.
                if (jsonArray.length() == 19) {
                    break;
                }
            }
            // The new record goes last in the file, but readers re-sort by lastLoginTime, so its
            // position does not decide order.
            JSONObject jsonObject = newMobile.toJSONObject();
            if (jsonObject != null) {
                jsonArray.put(jsonObject);
            }
            FileUtils.saveAccountList(jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
