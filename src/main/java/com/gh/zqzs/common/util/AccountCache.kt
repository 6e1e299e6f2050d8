/*
 * Keeps a list of AccountInfo records in up to four copies: one file in a subdirectory of the
 * app's own files, and a file with the same name in each of three folders on external storage when
 * read permission is granted. Each copy holds the same JSON text, read and written through
 * FileUtils' Base64 helpers. loadAccounts compares the first non-empty external copy with the app
 * copy. When they differ, it parses both, merges them by userId keeping the newest record, and
 * writes the result back to every location. importAccount applies the same merge to a Base64
 * payload and the app copy.
 */
package com.gh.zqzs.common.util

import android.Manifest
import android.os.Environment
import android.util.Base64
import app.model2.AccountInfo
import app.storage.AppDirectories
import com.gh.zqzs.App
import com.gh.zqzs.common.util.PermissionUtils
import java.io.File

object AccountCache {

    /**
     * Each name becomes a directory under the external storage root, and this order decides which
     * copy readSdCardAccountJson takes first.
     */
    private val folderNames = arrayOf("beiergamesdk", "system", "data")
    private val storageKey = "data"
    private val fileName = "2343796894"

    /**
     * 加载账号，外部存储与应用目录中的账号不一致时合并两者并重新保存
     * */
    @JvmStatic
    fun loadAccounts(): List<AccountInfo> {
        val sdCardAccountJson = readSdCardAccountJson()
        val localAccountJson = FileUtils.readBase64Text(getAccountFile()) ?: ""

        // This is a plain text comparison, so identical copies skip both parsing and the write. An
        // empty external read (no permission or no file) against a non-empty local copy still
        // differs, so the local list is then merged and written out to external storage.
        if (sdCardAccountJson != localAccountJson) {
            // Null or unparseable JSON, including an empty string, falls back to an empty list, so
            // a corrupt copy cannot stop the other copy from loading.
            val sdCardAccounts = try {
                JsonUtils.gson.fromJson<List<AccountInfo>>(
                    sdCardAccountJson,
                    AccountListTypeToken().type
                ) ?: mutableListOf()
            } catch (e: Exception) {
                e.printStackTrace()
                mutableListOf()
            }
            val modelV2Accounts = try {
                JsonUtils.gson.fromJson<List<AccountInfo>>(
                    localAccountJson,
                    AccountListTypeToken2().type
                ) ?: mutableListOf()
            } catch (e: Exception) {
                e.printStackTrace()
                mutableListOf()
            }

            // The merged list is written to every location so that the next load finds the copies
            // equal and skips merging.
            return mergeAccounts(sdCardAccounts, modelV2Accounts)
                .also {
                    saveAccounts(JsonUtils.toJson(it))
                }
        }

        // The texts match, so only the local copy is parsed.
        return try {
            JsonUtils.gson.fromJson<List<AccountInfo>>(
                localAccountJson,
                AccountListTypeToken2().type
            ) ?: mutableListOf()
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf()
        }
    }

    /**
     * 返回外部存储中第一个非空的账号数据，没有则为空字符串
     * */
    private fun readSdCardAccountJson(): String {
        getAccountFiles().forEach { file ->
            val json = FileUtils.readBase64Text(file)
            if (!json.isNullOrEmpty()) {
                return json
            }
        }
        return ""
    }

    private fun getAccountFiles(): MutableList<File> {
        val accountFileList = arrayListOf<File>()
        // Without read permission no external files are returned, so reads skip external storage
        // and saveAccounts writes only the app copy.
        if (!PermissionUtils.hasPermissions(arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ))
        ) {
            return accountFileList
        }
        val dataDir = Environment.getExternalStorageDirectory().absolutePath

        folderNames.forEach { dir ->
            val filePath = "$dataDir${File.separator}$dir${File.separator}$fileName"
            accountFileList.add(File(filePath))
        }

        return accountFileList
    }

    private fun getAccountFile(): File {
        return File(
            AppDirectories.getFilesSubDir(storageKey),
            fileName
        )
    }

    /**
     * 合并成一个账号集合
     * 同个[AccountInfo.userId]被认为是同一个账号
     * [AccountInfo.updateTime]越大，说明所记录的数据越新
     * */
    private fun mergeAccounts(vararg accounts: List<AccountInfo>): MutableList<AccountInfo> {
        // For example, lists [A(userId 1, updateTime 5)] and [A'(1, 9), B(2, 3)] yield [A', B]. On
        // equal updateTime the first record met wins, so records from earlier arguments are kept.
        // groupBy never builds an empty group, so the !! cannot fail.
        return accounts.asList()
            .flatten()
            .groupBy { it.userId }
            .map {
                it.value.maxByOrNull { account -> account.updateTime }!!
            }
            .toMutableList()
    }

    @JvmStatic
    fun saveAccounts(accountJson: String) {
        val files = getAccountFiles()
        files.add(getAccountFile())
        files.forEach { file ->
            FileUtils.writeBase64Text(accountJson, file)
        }
    }

    /**
     * 将导出的账号数据合并到当前客户端
     * @param base64Account Base64 编码的账号列表 JSON
     * */
    fun importAccount(base64Account: String) {
        // Base64.decode throws IllegalArgumentException on malformed input, and that exception is
        // not caught here.
        val accountInfoJson = Base64.decode(base64Account, Base64.DEFAULT)
            .toString(Charsets.UTF_8)

        (FileUtils.readBase64Text(getAccountFile()) ?: "").let { accountFileJson ->
            if (accountInfoJson != accountFileJson) {
                val exportAccounts = try {
                    JsonUtils.gson.fromJson<List<AccountInfo>>(
                        accountInfoJson,
                        AccountListTypeToken().type
                    ) ?: mutableListOf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    mutableListOf()
                }
                val oldAccounts = try {
                    JsonUtils.gson.fromJson<List<AccountInfo>>(
                        accountFileJson,
                        AccountListTypeToken2().type
                    ) ?: mutableListOf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    mutableListOf()
                }
                // Exported records are passed first, so on an updateTime tie they win over the
                // stored ones.
                return saveAccounts(
                    JsonUtils.toJson(
                        mergeAccounts(
                            exportAccounts,
                            oldAccounts,
                        )
                    )
                )
            }
        }
    }


}
