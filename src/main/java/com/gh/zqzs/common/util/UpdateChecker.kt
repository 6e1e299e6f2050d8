/*
 * Checks the installed packages against the server's game list and records in hasUpdate whether
 * any game can be updated. It then posts MEMBER_INFO_CHANGE so that listeners can read the flag
 * again. A saved id list, stored as JSON and accessed through getUpdateIds and saveUpdateIds,
 * excludes games from that check.
 */
package com.gh.zqzs.common.util

import android.annotation.SuppressLint
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.App
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers

object UpdateChecker {

    /**
     * Written from an io thread by checkUpdates; a failed request sets it to false.
     */
    @JvmField
    var hasUpdate = false


    @SuppressLint("CheckResult")
    fun checkUpdates() {
        getDataManager().installGames(
            mapToJsonRequestBody(
                mapOf(
                    "packages" to ChannelUtils.getUserInstalledPackages(App.app)
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ list ->
                val updateIdList = getUpdateIds()
                // A game counts when updateStatus is "on", PackageUtils reports a newer version,
                // and its id is absent from the saved list.
                val hasUpdated = list.find {
                    it.updateStatus == "on" &&
                            (PackageUtils.isNewerVersion(it.apk?.packageName, it.apk?.version)
                                    && !updateIdList.contains(it.gameId))
                } != null
                hasUpdate = hasUpdated
                RxBus.post(BusEvent.MEMBER_INFO_CHANGE)
            }, { throwable ->
                throwable.printStackTrace()
                hasUpdate = false
                RxBus.post(BusEvent.MEMBER_INFO_CHANGE)
            })
    }

    class UpdateIdListType : TypeToken<List<String>>()

    fun getUpdateIds(): MutableList<String> {
        val updateIdListJson = SharedPrefsUtils.getString("sp_key_update_list")
        /**
         * A missing preference makes Gson return null, which becomes an empty list.
         */
        val updateIdList: MutableList<String> =
            Gson().fromJson(updateIdListJson, UpdateIdListType().type)
                ?: arrayListOf()
        return updateIdList
    }

    fun saveUpdateIds(updateIds: List<String>) {
        SharedPrefsUtils.putString("sp_key_update_list", Gson().toJson(updateIds))
    }


}
