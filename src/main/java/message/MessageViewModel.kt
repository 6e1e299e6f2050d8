/*
 * Loads message pages of 20 from the API and drops messages whose replyStatus is "hide" before
 * they reach the list.
 */
package message

import android.app.Application
import app.api.ApiManager
import app.model2.Message2
import io.reactivex.Single
import ui.list.ListViewModel

class MessageViewModel(application: Application) : ListViewModel<Message2, Message2>(application, 20) {
    override fun loadPage(page: Int): Single<List<Message2>> {
        return ApiManager.appService.getMessages(page, 20)
    }

    /**
     * After filtering, a page can hold fewer than 20 items.
     */
    override fun transform(listData: List<Message2>): List<Message2> {
        val list = mutableListOf<Message2>()
        listData.forEach {
            if (it.replyStatus != "hide") list.add(it)
        }
        return list
    }
}
