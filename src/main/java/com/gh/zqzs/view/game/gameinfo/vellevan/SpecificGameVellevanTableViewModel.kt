/*
 * Loads a game's server openings page by page and separately fetches the game's note into
 * noteLiveData. setGameId must be called before pages load because loadPage reads the stored id,
 * while fetchNote takes its own id argument.
 */
package com.gh.zqzs.view.game.gameinfo.vellevan

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.JSONObjectResponse
import com.gh.zqzs.data.GameServerNote
import com.gh.zqzs.data.VelleVan

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import javax.inject.Inject

/**
 * Page size 20 goes to the base class and is read back as pageSize in loadPage.
 */
class SpecificGameVellevanTableViewModel
@Inject constructor(application: Application, executor: AppExecutor, val apiService: ApiService)
    : ListViewModel<VelleVan, VelleVan>(application, 20) {

    val noteLiveData = MutableLiveData<GameServerNote>()
    // Stays empty until setGameId, and loadPage sends whatever it holds.
    private var gameId: String = ""

    override fun loadPage(page: Int): Single<List<VelleVan>> {
        return apiService.getGameServer(gameId, page, pageSize)
    }

    override fun convert(listData: List<VelleVan>): List<VelleVan> {
        // Items pass through unchanged, since the API type and the list type are both VelleVan.
        return listData
    }

    @SuppressLint("CheckResult")
    fun fetchNote(gameId: String) {
        // There is no observeOn, so the callback runs off the main thread, which is why postValue
        // is used; getString throws if the response has no note.
        disposables.add(
                apiService.getGameServerNote(gameId)
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(object : JSONObjectResponse(){
                            override fun handleJson(response: JSONObject) {
                                noteLiveData.postValue(GameServerNote(note = response.getString("note")))
                            }
                        })
        )
    }

    fun setGameId(id: String) {
        gameId = id
    }

}
