/*
 * Applies a fetched Game to GameInfoFragment's binding each time the view model's game LiveData
 * emits. It copies the game into the fragment and sets toolbar and content margins according to
 * the status bar and whether a video exists. It then fills up to three tag chips plus a "more"
 * chip and wires their clicks to GameTagFragment or the tag dialog. After clearing the error state
 * left by LoadingStatusObserver, it has the fragment bind the server time, the download listener
 * and the page content, in that order.
 */
package com.gh.zqzs.view.game.gameinfo

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.ExtraName
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.Tag
import com.gh.zqzs.view.game.strategy.GameStrategyListFragment
import com.gh.zqzs.view.game.tag.GameTagFragment

internal class GameObserver(private val fragment: GameInfoFragment) : Observer<Game> {

    /**
     * Assumes a non-null Game. pageTitle and subTitle are set first because
     * runInitDownloadListener reads them at the end.
     */
    override fun onChanged(it: Game?) {
        fragment.game = it!!
        it.apk?.run {
            fragment.pageTitle = packageName
            fragment.subTitle = version
        }
        val binding = fragment.binding
        binding.game = it

        // 监听沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val params = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
            // On Lollipop and later the toolbar is moved down by the status bar height so it is
            // not drawn under the status bar.
            params.topMargin = DisplayUtils.getStatusBarHeight(fragment.resources)
            binding.toolbar.layoutParams = params
        }

        // 是否有视频
        if (it.gameVideo?.url.isNullOrBlank()) {
            fragment.runSetToolbarTheme(false)
            val params = binding.containerGameInfo.layoutParams as ViewGroup.MarginLayoutParams
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Without a video header the content starts below the toolbar: with a 72px status
                // bar at density 3, the margin is 72 + 165 = 237px.
                params.topMargin = DisplayUtils.getStatusBarHeight(fragment.resources) + DisplayUtils.dpToPx(55f)
            } else {
                params.topMargin = DisplayUtils.dpToPx(55f)
            }
            binding.containerGameInfo.layoutParams = params
        } else {
            fragment.runSetToolbarTheme(true)
        }

        // Removes the retry click that LoadingStatusObserver installs on the root after an error.
        binding.root.setOnClickListener(null)

        // 监听攻略
        binding.tvStrategy.setOnClickListener { _ ->
            if (fragment.runCheckH5Game()) return@setOnClickListener
            val bundle = Bundle()
            bundle.putString(ExtraName.GAME_ID, it.id)
            bundle.putString(ExtraName.GAME_NAME, it.name)
            fragment.runNavFragment(GameStrategyListFragment::class.java, bundle)
        }

        // 显示游戏 tags
        val allTags = ArrayList<Tag>()
        it.themeTags?.let { tags ->
            if (tags.isNotEmpty()) {
                allTags.addAll(tags)
            }
        }
        it.playTags?.let { tags ->
            if (tags.isNotEmpty()) {
                allTags.addAll(tags)
            }
        }
        it.styleTags?.let { tags ->
            if (tags.isNotEmpty()) {
                allTags.addAll(tags)
            }
        }

        // Room for tags is the screen width minus 199dp.
        val gameTagContainerWidth = DisplayUtils.getScreenWidth(fragment.requireContext()) - DisplayUtils.dpToPx(199f)
        var gameTagsWidth = 0

        allTags.forEachIndexed { index, tag ->
            //只显示3个tag和一个更多
            if (index < 3) {
                val tv = binding.containerTags.getChildAt(index)
                tv as TextView
                tv.text = tag.name
                val textLength = tv.paint.measureText(tag.name)
                // The running width adds text plus 16dp for each of the first two chips and text
                // plus 36dp for the third. Example on a 1080px screen at density 3 (483px of
                // room): texts of 100, 120 and 90px give 148, 316 and then 514, so the third chip
                // is not made visible.
                gameTagsWidth += if (index < 2) {
                    textLength.toInt() + DisplayUtils.dpToPx(16f)
                } else {
                    textLength.toInt() + DisplayUtils.dpToPx(36f)
                }

                // This only ever sets VISIBLE; a chip that does not fit keeps whatever visibility
                // the layout gave it.
                if (gameTagsWidth < gameTagContainerWidth) {
                    tv.visibility = View.VISIBLE
                }
                tv.setOnClickListener { view: View ->
                    if (view is TextView) {
                        // The lambda captures gameTagsWidth as a variable, so at click time it
                        // holds the final total for all shown chips. The first two chips always
                        // open GameTagFragment, and the third does so only if that total fits;
                        // otherwise the dialog opens.
                        if (index < 2 || gameTagsWidth < gameTagContainerWidth) {
                            val extra = Bundle()
                            extra.putString(ExtraName.GAME_TAG_NAME, tag.name)
                            fragment.runNavFragment(GameTagFragment::class.java, extra)
                        } else {
                            fragment.runShowTagDialog(allTags)
                        }
                    }
                }
            } else if (index == 3) {
                // Child 3 is the "more" chip, shown whenever a fourth tag exists; later tags get
                // no chip of their own.
                val moreTv = binding.containerTags.getChildAt(index)
                moreTv.visibility = View.VISIBLE
                moreTv.setOnClickListener { fragment.runShowTagDialog(allTags) }
            }
        }

        binding.tvError.visibility = View.GONE

        // 禁用刷新加载状态
        binding.loadingView.setLoading(false)

        //预约数量和预约时间
        fragment.reservationCount = fragment.game.reservedCount ?: 0
        val game: Game? = binding.game
        fragment.runBindServerOpenTime(game?.serverTime)

//        初始化下载按钮监听
        fragment.runInitDownloadListener(it.id, fragment.pageTitle, fragment.subTitle)

        // 初始化游戏信息页面
        fragment.runInitContent()
    }
}
