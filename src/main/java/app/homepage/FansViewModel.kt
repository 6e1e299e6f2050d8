/*
 * Loads the list for userId from getUserFans when fansOnly is set, else from getUserFollows. Set
 * both fields before a page loads; transform returns items unchanged.
 */
package app.homepage

import android.app.Application
import app.api.ApiManager
import app.model2.Fan
import io.reactivex.Single
import ui.list.ListViewModel

class FansViewModel(application: Application) : ListViewModel<Fan, Fan>(application, 20) {
    var userId: String = ""
    var fansOnly: Boolean = false
    override fun loadPage(page: Int): Single<List<Fan>> {
        return if (fansOnly) {
            ApiManager.appService.getUserFans(userId)
        } else {
            ApiManager.appService.getUserFollows(userId)
        }
    }

    override fun transform(listData: List<Fan>): List<Fan> {
        return listData
    }
}
