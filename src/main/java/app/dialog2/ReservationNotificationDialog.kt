/*
 * Shows a popup of reserved games fetched from the server, with buttons chosen by the number of
 * games and by each game's reservable, download-entry and hidden state. The companion's showDialog
 * fetches the list and calls onShowing. When auto-download is allowed and the network is up, it
 * first starts downloads through startAutoDownload and builds the dialog only when that method's
 * callback runs; otherwise it builds the dialog at once. buildDialog wires the buttons and sizes
 * the list. On dismissal it reports every listed id back to the server and then calls onDismiss.
 */
package app.dialog2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import app.binding.RecyclerListBinding
import app.dialog.CommonDialog
import app.download2.DownloadDao
import app.download3.DownloadManager2
import app.model2.Game
import app.prefs.DownloadSettings
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getScreenHeight
import com.gh.zqzs.common.util.toJsonRequestBody
import com.gh.zqzs.common.util.scaleIntToPx
import com.gh.zqzs.data.PageTrack
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.*
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.min

/**
 * One instance backs one popup: it holds one dialog and one adapter. It is created and shown only
 * through showDialog, which calls buildDialog.
 */
class ReservationNotificationDialog(
    private val activity: Activity,
    private val gameList: List<Game>,
    private val pageTrack: PageTrack,
    private val onDismiss: () -> Unit,
) {

    private val dialog = CommonDialog()

    /**
     * Set on the first dismiss call and never cleared, so a second tap, including one during the
     * 500 ms scale animation, returns early.
     */
    private var animating = false

    /**
     * Covers the whole gameList; its selectedGames drives the multi-game download button.
     */
    private val adapter = SelectableGameAdapter(gameList, pageTrack)

    /**
     * With animate, shrinks the root view to nothing over 500 ms and dismisses when the animation
     * ends. Without animate, or when the root view can't be found, it dismisses at once.
     */
    private fun dismiss(animate: Boolean) {
        if (animating) {
            return
        }
        animating = true
        if (animate) {
            val rootView = dialog.findViewById<View>(R.id.ll_common_root)
            if (rootView == null) {
                dialog.dismiss()
                return
            }
            // Scales x and y from 1 to 0 around a pivot given in the root view's own pixel
            // coordinates. The pivot x comes from the screen height minus 90 scaled units; the
            // pivot y is 10 scaled units minus the root's top offset.
            ScaleAnimation(
                1f,
                0f,
                1f,
                0f,
                getScreenHeight(App.app).toFloat() - scaleIntToPx(90),
                scaleIntToPx(10).toFloat() - rootView.top
            ).apply {
                duration = 500L
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        dialog.dismiss()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                rootView.startAnimation(this)
            }
        } else {
            dialog.dismiss()
        }
    }

    private fun buildDialog() {
        val builder = dialog.setTopImage(R.drawable.ic_reservation_notification_dialog,
            ScreenUtils.dpToPx(100f))
            .setTitle(R.string.dialog_reservation_notification_game_online)
        // For a single game: a reservable game opens its detail page; a game with a download entry
        // opens the download page; any other game starts downloading with an animated dismiss.
        if (gameList.size == 1) {
            builder.setNegativeButton(R.string.shut_down) {
                dismiss(false)
            }
            val game = gameList.first()
            if (game.isReservable()) {
                builder.setPositiveButton(R.string.dialog_reservation_notification_btn_goto_detail) {
                    dismiss(false)
                    IntentNavigator.openGameDetail(builder.getContext()!!, game.gameId,
                        pageTrack.merge("(首页预约游戏弹窗-游戏[${game.gameName}])"))
                }
            } else if (DownloadManager2.findEntity(game.gameId) != null) {
                builder.setPositiveButton(R.string.dialog_reservation_notification_btn_goto_download_page) {
                    dismiss(false)
                    IntentNavigator.openDownloadDefaultPage(builder.getContext()!!, pageTrack)
                }
            } else {
                builder.setPositiveButton(R.string.dialog_reservation_notification_btn_download) {
                    dismiss(true)
                    DownloadManager2.downloadGame(game, pageTrack)
                }
            }
        } else {
            // Holds the first non-reservable game. Null means every game is still reservable, so
            // only a close button is shown.
            val checkedGameList = gameList.firstOrNull {
                !it.isReservable()
            }
            if (checkedGameList == null) {
                builder.hideNegativeButton()
                builder.setPositiveButton(R.string.shut_down) {
                    dismiss(false)
                }
            } else {
                // Holds the first game that is not hidden. Null means every game is hidden, so the
                // button opens the download page instead of downloading.
                val hiddenGameList = gameList.firstOrNull {
                    !GameFilters.isHidden(it)
                }
                if (hiddenGameList == null) {
                    builder.setNegativeButton(R.string.shut_down)
                    builder.setPositiveButton(R.string.dialog_reservation_notification_btn_goto_download_page) {
                        dismiss(false)
                        IntentNavigator.openDownloadDefaultPage(builder.getContext()!!, pageTrack)
                    }
                } else {
                    builder.setNegativeButton(R.string.shut_down)
                    builder.setPositiveButton(R.string.dialog_reservation_notification_btn_download_checked) {
                        // 关闭窗口并下载选中的游戏
                        dismiss(true)
                        adapter.selectedGames.forEach {
                            // A selected game is queued only when it is not reservable and has no
                            // download entry yet.
                            if (!it.isReservable() && DownloadManager2.findEntity(it.gameId) == null
                            ) {
                                DownloadManager2.downloadGame(it, pageTrack)
                            }
                        }
                    }
                }
            }
        }
        builder.setContentLayout(R.layout.dialog_reservation_notification)
            .setOnViewCreated { binding ->
                val contentViewBinding = RecyclerListBinding.bind(binding.containerLayout.getChildAt(0))
                contentViewBinding.recyclerView.layoutParams = contentViewBinding.recyclerView.layoutParams.apply {
                    // Allows 71 units per game plus 20, capped at 260 before scaling. For example,
                    // 2 games give 162 and 3 games give 233, while 4 games would need 304 and are
                    // capped at 260.
                    height = scaleIntToPx(min(71 * gameList.size + 20, 260))
                }
                contentViewBinding.recyclerView.layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                // Keeps the positive button enabled, and in the first color, only while at least
                // one game is selected; otherwise it is disabled and shown in the second color.
                adapter.onSelectionChanged = {
                    binding.positiveButton.setTextColor(
                        getContextColor(App.app,
                            if (adapter.selectedGames.isNotEmpty()) R.color.color_219bfd
                            else R.color.color_919499)
                    )
                    binding.positiveButton.isEnabled = adapter.selectedGames.isNotEmpty()
                }
                contentViewBinding.recyclerView.adapter = adapter
            }
            .setOnDismissListener {
                // Runs however the dialog closes. It posts {"ids": [...]} with every listed game
                // id on the io scheduler and ignores both the result and any error.
                val array = JSONArray()
                gameList.forEach {
                    array.put(it.gameId)
                }
                val body = JSONObject().apply {
                    put("ids", array)
                }.toJsonRequestBody
                ApiRepository.updateReservationPopups(body)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                    }, {

                    })
                // Called right after the request is subscribed, without waiting for it to finish.
                onDismiss()
            }
            .buildDialog(activity)
            .show()
    }

    companion object {
        /**
         * Returns without doing anything when the context is null, has no activity, or the
         * activity is not a LifecycleOwner.
         */
        fun showDialog(context: Context?, pageTrack: PageTrack, onShowing: () -> Unit, onDismiss: () -> Unit) {
            val activity = findActivity(context ?: return) ?: return
            val lifecycle = (activity as? LifecycleOwner ?: return).lifecycleScope
            // The subscription is disposed with the activity's lifecycle. Errors are only logged,
            // and an empty list shows nothing and skips onShowing.
            ApiRepository.getGameReservationPopups()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    if (list.isNotEmpty()) {
                        onShowing()
                        // Launched in the activity's lifecycleScope, so the auto-download wait and
                        // the dialog build are cancelled along with that scope.
                        lifecycle.launch(Dispatchers.Main) {
                            if (DownloadSettings.isAutoDownloadAllowed() && NetworkUtils.isNetworkAvailable(
                                    App.app
                                )
                            ) {
                                startAutoDownload(list, pageTrack) {
                                    withContext(Dispatchers.Main) {
                                        ReservationNotificationDialog(activity,
                                            list,
                                            pageTrack.merge("预约游戏弹窗"),
                                            onDismiss).buildDialog()
                                    }
                                }
                            } else {
                                ReservationNotificationDialog(activity,
                                    list,
                                    pageTrack.merge("预约游戏弹窗"),
                                    onDismiss).buildDialog()
                            }
                        }
                    }
                }, {
                    LogUtils.e(it)
                }).autoDispose(activity as? LifecycleOwner ?: return)
        }

        /**
         * 开始自动下载
         * @param gameList 预约的游戏
         * @param pageTrack 页面追踪
         * @param block 自动下载完成后的回调
         */
        private suspend fun startAutoDownload(
            gameList: List<Game>,
            pageTrack: PageTrack,
            block: suspend () -> Unit,
        ) {
            // If every game is still reservable there is nothing to download, so the callback runs
            // at once.
            if (gameList.firstOrNull { !it.isReservable() } == null) {
                // 全部为预约中的游戏
                block()
                return
            }

            var downloaded = false
            // Starts a download for each game that passes validateGame and is not hidden.
            // downloaded records whether any download started.
            gameList.forEach {
                if (DownloadManager2.validateGame(it)) {
                    if (!GameFilters.isHidden(it)) {
                        downloaded = true
                        DownloadManager2.downloadGame(it, pageTrack)
                    }
                }
            }
            if (!downloaded) {
                // 无法开启下载，或者全部为隐藏游戏
                block()
                return
            }
            // Each emission from the download table only triggers a re-check: the emitted value is
            // ignored and validateGame is called again for every game. The first emission where no
            // game is both visible and valid passes, take(1) ends the flow, and onCompletion runs
            // the callback. Because onCompletion sits before catch, the callback also runs when
            // the flow fails, and catch then swallows the error.
            DownloadDao.getAllLive()
                .flowOn(Dispatchers.IO)
                .filter {
                    // 过滤生效时才触发回调
                    gameList.none {
                        !GameFilters.isHidden(it) && DownloadManager2.validateGame(it)
                    }
                }
                .take(1) // 只取第一次满足条件的结果
                .onCompletion {
                    block()
                }
                .catch {

                }
                .collect()
        }
    }
}
