/*
 * Serves titles from cached homepage search items, in rotation or at random, and falls back to the
 * search_hint string while the list is empty. A pick on an empty list also starts a background
 * load that fills the list for later calls.
 */
package homechannel

import android.annotation.SuppressLint
import app.api.ApiManager
import app.home.HomeChannelInfo
import app.home.HomeChannelRepository
import app.model2.SearchItem
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.subscribeSuccess
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import java.util.Random

object ChannelTitles {

  private var titles = listOf<String>()
  private var currentIndex = -1

  /**
   * Clamping keeps the picker's index in range. The empty branch yields a blank string, so the
   * hint resource is returned, and each such call starts another load.
   */
  private fun pickTitle(picker: () -> Int): String {
    return if (titles.isEmpty()) {
      loadTitles()
      ""
    } else {
      titles[picker().coerceAtLeast(0).coerceAtMost(titles.size - 1)]
    }.takeIf { !it.isBlank() } ?: getContextString(App.application, R.string.search_hint)
  }

  @SuppressLint("CheckResult")
  private fun loadTitles() {
    HomeChannelRepository.loadChannelInfo()
      .flatMap(ChannelLoader)
      .subscribeOn(Schedulers.io())
      .subscribeSuccess { t ->
        titles = t.mapNotNull { it.showName }.filter { !it.isBlank() }
      }
  }

  fun nextTitle() = pickTitle(TitleCycler)

  fun randomTitle() = pickTitle(RandomTitlePicker)

  fun refresh() = loadTitles()

  private object ChannelLoader : (HomeChannelInfo) -> SingleSource<List<SearchItem>> {
    override fun invoke(channelInfo: HomeChannelInfo): SingleSource<List<SearchItem>> {
      return ApiManager.instance.appService.getHomepageSearchs(channelInfo.searchGroupId
        ?: "", type = "default")
    }
  }

  private object TitleCycler : () -> Int {
    override fun invoke(): Int {
      // currentIndex starts at -1, so the first call returns 0; after a refresh it wraps against
      // the new size.
      currentIndex = (currentIndex + 1) % titles.size
      return currentIndex
    }
  }

  private object RandomTitlePicker : () -> Int {
    override fun invoke(): Int {
      return Random().nextInt(titles.size)
    }
  }
}
