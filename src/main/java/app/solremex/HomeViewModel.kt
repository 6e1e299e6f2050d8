/*
 * Loads pages of choice categories that match a keyword and flattens each page into the rows an
 * adapter shows. Each page is fetched through apiService with a fixed size of 20, then passed
 * through transform. A category becomes a carousel, a set of ranking rows, or a topic header
 * followed by a game grid. setKeyword only stores the keyword, so it takes effect on the next page
 * request. refresh also posts true to hasDataFlag.
 */
package app.solremex

import android.app.Application
import app.api.ApiService
import app.model2.ChoiceCategory
import app.model2.ListItem
import io.reactivex.Single
import ui.list.ListViewModel

class HomeViewModel(application: Application, private val apiService: ApiService) :
    ListViewModel<ChoiceCategory, ListItem>(application, 20) {
    /**
     * Starts empty and is sent as-is with every page request until setKeyword replaces it.
     */
    private var keyword: String = ""

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    override fun loadPage(page: Int): Single<List<ChoiceCategory>> =
        apiService.getCategoryChoices(keyword, page, 20)


    override fun transform(listData: List<ChoiceCategory>): List<ListItem> {
        // 数据转化，将接口返回数据组装为列表项
        val copy = mutableListOf<ListItem>()

        // Only whether this list is empty is used. A "list" category with ranking games hides
        // every carousel on the page.
        val sublist = listData.filter {
            it.type == "list" && it.topic?.games != null &&
                    it.topic.showType == "ranking"
        }
        // 存在排行榜列表时不显示轮播
        val hasGiftTopic = sublist.isNotEmpty()

        listData.forEach { choiceCategory ->
            if (choiceCategory.type == "rotation") {
                // The null-safe isEmpty() == false skips rotations whose data is null or empty.
                if (!hasGiftTopic && choiceCategory.data?.isEmpty() == false) {
                    copy.add(
                        ListItem.RotationItemData(
                            choiceCategory.topic, choiceCategory.data
                        )
                    )
                }
            } else if (choiceCategory.topic?.games != null) {
                // 将数据转换成adapter涉及到的对象集合
                if (choiceCategory.topic.showType == "ranking") {
                    // For example, a ranking topic with 3 games adds 3 rows with indexes 0, 1 and
                    // 2.
                    choiceCategory.topic.games.forEachIndexed { gIndex, game ->
                        copy.add(
                            ListItem.RankingGameItemData(
                                choiceCategory.topic, game, gIndex
                            )
                        )
                    }
                } else {
                    copy.add(
                        ListItem.TopicItemData(choiceCategory.topic)
                    )
                    // For example, 10 games give a header and a grid of the first 6, while 4 games
                    // give a header and a grid of all 4.
                    if (choiceCategory.topic.games.size > 6) {
                        copy.add(
                            ListItem.GridGameListItemData(
                                choiceCategory.topic.games.subList(
                                    0, 6
                                )
                            )
                        )
                    } else {
                        copy.add(
                            ListItem.GridGameListItemData(
                                choiceCategory.topic.games
                            )
                        )
                    }
                }
            }
        }
        return copy
    }

    override fun refresh() {
        super.refresh()
        hasDataFlag.postValue(true)
    }
}
