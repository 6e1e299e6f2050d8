/*
 * Loads a game's version history from ApiService one page at a time. It uses gameId and
 * secondaryData, which the fragment sets, and hands the list on unchanged. It also owns the
 * ApkController that every row's download button shares.
 */
package com.gh.zqzs.view.game.gameinfo.historyVersion

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.UpdateContent
import io.reactivex.Single

/**
 * Pages hold 20 items.
 */
class  HistoryVersionListViewModel (application: Application,
										   private val apiService: ApiService,
										   private var appExecutor: AppExecutor) :
	ListViewModel<UpdateContent, UpdateContent>(application, 20) {

	val apkController = ApkController(application, appExecutor)

	var gameId = ""

	var secondaryData = ""


	/**
	 * "created_time:-1" asks for the newest versions first. gameId and secondaryData must be set
	 * before the first page loads.
	 */
	override fun loadPage(page: Int): Single<List<UpdateContent>> =
		apiService.getHistoryVersion(gameId, page, pageSize, "created_time:-1",secondaryData)

	override fun convert(listData: List<UpdateContent>): List<UpdateContent> {
		return listData
	}


}
