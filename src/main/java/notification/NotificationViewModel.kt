/*
 * Loads notifications from the app service in pages of 20 and passes each page through unchanged.
 */
package notification

import android.app.Application
import app.api.ApiManager
import app.model2.Notification2
import io.reactivex.Single
import ui.list.ListViewModel

class NotificationViewModel(application: Application) : ListViewModel<Notification2, Notification2>(application, 20) {

    override fun loadPage(page: Int): Single<List<Notification2>> {
        // Page size 20 matches the value passed to ListViewModel's constructor.
        return ApiManager.instance.appService.getNotificationList(page, 20)
    }

    override fun transform(listData: List<Notification2>): List<Notification2> {
        return listData
    }

}
