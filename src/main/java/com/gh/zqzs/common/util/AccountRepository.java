/*
 * Keeps the saved login accounts that AccountCache stores as one JSON array. Every read goes
 * through getSortedAccounts, which loads the cache and puts the most recent login first. Every
 * write changes that list in memory and passes the whole list back to AccountCache.saveAccounts as
 * Gson JSON, so each change loads, modifies and saves the full list. Lookups match on the exact
 * username, and saveLoginAccount keeps at most twenty entries.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.elnebex.sdk.util.TimeUtils;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

import app.login.AuthConstants;
import app.model2.AccountInfo;
import com.gh.zqzs.data.Login;

public class AccountRepository {

    /**
     * Sets the status on the first entry with this name and saves the whole list again in its
     * sorted order. If no entry matches, the list is still written back with no change. Any
     * exception is printed and reported to Sentry instead of being thrown, and the save is
     * skipped.
     */
    public static void setAccountStatus(String userName, int status) {
        try {
            ArrayList<AccountInfo> accountList = getSortedAccounts();
            for (AccountInfo account : accountList) {
                if (account.getUsername().equals(userName)) {
                    account.setStatus(status);
                    break;
                }
            }
            AccountCache.saveAccounts((new Gson()).toJson(accountList));
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
        }
    }

    /**
     * Stores the member level shown beside a saved account; nothing changes if the name is not
     * saved.
     */
    public static void updateMemberLevel(String userName, int level) {
        try {
            ArrayList<AccountInfo> accountList = getSortedAccounts();
            AccountInfo account = findAccount(accountList, userName);
            // Unlike setAccountStatus, a name that is not found returns here before anything is
            // written back.
            if (account == null) return;
            account.setWealthLevel(level);
            AccountCache.saveAccounts((new Gson()).toJson(accountList));
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
        }
    }

    public static AccountInfo getAccount(String accountName) {
        // Returns null for a null or empty name, or when nothing matches. Otherwise it returns the
        // first match in newest-first order.
        if (TextUtils.isEmpty(accountName)) return null;
        return findAccount(getSortedAccounts(), accountName);
    }

    /**
     * Scans the list and returns the first entry whose username equals the name. Because equals is
     * called on the given name, entries with a null username simply do not match.
     */
    public static AccountInfo findAccount(ArrayList<AccountInfo> accountList, String accountName) {
        if (TextUtils.isEmpty(accountName)) {
            return null;
        }
        for (AccountInfo account : accountList) {
            if (accountName.equals(account.getUsername())) {
                return account;
            }
        }
        return null;
    }

    /**
     * Orders by login time, largest first, so the most recent login leads. For example, times 200
     * and 100 give -1, which puts 200 ahead. Equal times give 0 and keep their stored order,
     * because Collections.sort is stable.
     */
    private static int compareForList(AccountInfo o1, AccountInfo o2) {
        if (o1.getLoginTime() > o2.getLoginTime()) return -1;
        if (o1.getLoginTime() < o2.getLoginTime()) return 1;
        return 0;
    }

    /**
     * Uses the same newest-first ordering as compareForList and serves the deduplicated list.
     */
    private static int compareForUnique(AccountInfo o1, AccountInfo o2) {
        if (o1.getLoginTime() > o2.getLoginTime()) return -1;
        if (o1.getLoginTime() < o2.getLoginTime()) return 1;
        return 0;
    }

    /**
     * Returns a new mutable copy of the cached list, so callers can edit it before saving, and
     * never returns null. If loading throws, the empty list is returned. If sorting throws, the
     * copy is returned unsorted.
     */
    public static ArrayList<AccountInfo> getSortedAccounts() {
        ArrayList<AccountInfo> accountList = new ArrayList<>();

        try {
            accountList = new ArrayList<>(AccountCache.loadAccounts());

            if (accountList.isEmpty()) return accountList;

            Collections.sort(accountList, (accountInfo, t1) -> compareForList(accountInfo, t1));
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
        }

        return accountList;
    }

    /**
     * Works like getSortedAccounts but collapses duplicates. Which entries count as equal depends
     * on AccountInfo's equals and hashCode. On any failure it falls back to the plain sorted list,
     * duplicates included.
     */
    public static ArrayList<AccountInfo> getUniqueSortedAccounts() {
        ArrayList<AccountInfo> accountList = new ArrayList<>();

        try {
            accountList = new ArrayList<>(AccountCache.loadAccounts());

            if (accountList.isEmpty()) return accountList;

            // 去除重复账号后重新排序
            Comparator comparator = (Comparator<AccountInfo>) (accountInfo, t1) -> compareForUnique(accountInfo, t1);

            Collections.sort(accountList, comparator);
            // A HashSet drops the duplicates but gives no defined order, so the list has to be
            // sorted again afterwards.
            HashSet accountSet = new HashSet(accountList);
            accountList.clear();
            accountList.addAll(accountSet);

            Collections.sort(accountList, comparator);
        } catch (Exception e) {
            accountList = getSortedAccounts();
            Sentry.captureException(e);
        }

        return accountList;
    }

    /**
     * Removes only the first entry with this name and saves the rest. A null or empty name returns
     * without writing anything. Exceptions here are not caught.
     */
    public static void removeAccount(String userName) {
        if (TextUtils.isEmpty(userName)) return;

        ArrayList<AccountInfo> accountList = getSortedAccounts();
        if (accountList != null) {
            for (AccountInfo account : accountList) {
                if (userName.equals(account.getUsername())) {
                    // The break right after remove stops the for-each from advancing over the
                    // changed list, which would throw ConcurrentModificationException.
                    accountList.remove(account);
                    break;
                }
            }
        }
        AccountCache.saveAccounts((new Gson()).toJson(accountList));
    }

    /**
     * Clears the token and sets the expiry to 0 on every entry with this name, but keeps the
     * entries themselves. It saves and returns the list, newest first. An empty name returns null
     * without touching storage.
     */
    public static ArrayList<AccountInfo> resetAccount(String userName) {
        if (TextUtils.isEmpty(userName)) return null;

        ArrayList<AccountInfo> accountList = getSortedAccounts();
        for (AccountInfo account : accountList) {
            if (userName.equals(account.getUsername())) {
                account.setToken("");
                account.setTokenExpire(0L);
            }
        }
        AccountCache.saveAccounts((new Gson()).toJson(accountList));

        return accountList;
    }

    public static void saveLoginAccount(Context context, Login login, AuthConstants loginType) {
        ArrayList<AccountInfo> accountList = getSortedAccounts();
        AccountInfo account = new AccountInfo();
        account.setUserId(login.getUser().getId());
        account.setUsername(login.getUser().getUsername());
        account.setToken(login.getToken().getRefresh().getValue());
        account.setTokenExpire(login.getToken().getRefresh().getExpire());
        account.setAppId("YOUR_APP_ID");
        account.setLoginTime(TimeUtils.getTime());
        account.setMobile(login.getUser().getMobile());
        boolean isPhone = loginType == AuthConstants.PHONE;
        account.setPhoneLogin(isPhone);
        account.setIcon(login.getUser().getIcon());
        account.setVersionName(PackageUtils.getVersionName(context));
        account.setNickname(login.getUser().getNickname());

        // dest collects the other accounts in newest-first order. An older entry with the same
        // name is not copied, but its details are carried over to the new entry.
        ArrayList<AccountInfo> dest = new ArrayList<>();
        for (AccountInfo ac : accountList) {
            if (ac.getUsername().equals(account.getUsername())) {
                // A TOKEN login keeps the phone-login flag that was stored before. Phone and other
                // logins keep the flag set above.
                if (ac.isPhoneLogin() != account.isPhoneLogin()) {
                    if (loginType == AuthConstants.TOKEN) {
                        account.setPhoneLogin(ac.isPhoneLogin());
                    }
                }
                // Copies the old password only when the new entry has none and the old one has
                // one. The status always comes from the old entry.
                if (TextUtils.isEmpty(account.getPassword()) && !TextUtils.isEmpty(ac.getPassword())) {
                    account.setPassword(ac.getPassword());
                }
                account.setStatus(ac.getStatus());
            } else {
                dest.add(ac);
            }
            // Stops after 19 other accounts, so at most 20 are saved including the new one, and
            // the oldest are dropped first. An entry with the same name that lies past this point
            // is dropped without its password or status being carried over.
            if (dest.size() == 19) break;
        }

        // The new entry is added at the end. getSortedAccounts moves it to the front on the next
        // read because its login time is the newest.
        dest.add(account);

        AccountCache.saveAccounts((new Gson()).toJson(dest));
    }
}
