/*
 * Shows a game's details as a short summary list, with a "more" dialog that holds every entry.
 * bindGameInfo builds GameInfoContent entries from a Game. Entries that have a summaryOrder are
 * sorted by it and sent to the adapter, and the full list goes to GameInfoDialog. The permission
 * link opens a cached dialog that loads permissions through ApiManager on the io scheduler and
 * handles the result on the main thread. That subscription is tracked by the fragment view model's
 * compositeDisposable. The request-update dialog sends the entered text through the view model and
 * closes when submitLiveData emits.
 */
package com.gh.zqzs.view.game.gamedetail.detail

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.api.ApiManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.util.formatFileSize
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment
import app.binding.DialogPermissionListBinding
import app.binding.GameDetailInfoBinding
import app.binding.ItemPermissionInfoBinding
import app.dialog.CommonDialog
import app.model2.Game
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GameInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout is added as a child of this FrameLayout.
     */
    private val binding = GameDetailInfoBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter by lazy {
        GameInfoAdapter()
    }
    /**
     * Built on the first showInfoDialog call and reused after that, so the permission list loads
     * only once for each instance of this view.
     */
    private var infoDialog: Dialog? = null

    init {
        // Turns off nested scrolling on the list so that it does not handle nested scrolls itself.
        binding.gameInfoList.setNestedScrollingEnabled(false)
        binding.gameInfoList.adapter = adapter
    }

    /**
     * Each call rebuilds the entry list and replaces all three click listeners. The order of the
     * add calls sets the order in the full dialog, and summaryOrder sets the order in the summary
     * list.
     */
    fun bindGameInfo(gameInfo: Game, fragment: GameDetailFragment) {
        binding.linkPermission.visibility = if (gameInfo.apk?.permissions?.isNotEmpty() == true) VISIBLE else GONE
        binding.linkPrivacyPolicy.visibility = if (!gameInfo.privacyUrl.isBlank()) VISIBLE else GONE
        // The divider stays visible while at least one of the two links is visible.
        binding.viewDivider.visibility = if (binding.linkPermission.visibility == VISIBLE ||
                binding.linkPrivacyPolicy.visibility == VISIBLE) VISIBLE else GONE
        val infoContents = mutableListOf<GameInfoContent>()
        val app = App
        val getLabel = { resId: Int ->
            getContextString(app, resId)
        }
        // Has no summaryOrder, so this entry shows only in the full dialog, where its operation
        // opens the request-update dialog.
        infoContents.add(GameInfoContent(getLabel(R.string.item_game_info_game_name), gameInfo.showName, onClickOperation = {
            showRequestUpdateDialog(fragment)
        }))
        if (!gameInfo.developer.isBlank()) infoContents.add(GameInfoContent(getLabel(R.string.item_game_info_game_developer), gameInfo.developer, summaryOrder = 2))
        if (!gameInfo.source.isBlank()) infoContents.add(GameInfoContent(getLabel(R.string.item_game_info_game_maker), gameInfo.source, summaryOrder = 3))
        // Clicking the value opens the URL stored in the icp_url string resource, not a URL taken
        // from the game.
        if (!gameInfo.appBeian.isNullOrEmpty()) infoContents.add(GameInfoContent(getLabel(R.string.item_game_info_app_beian), gameInfo.appBeian!!, summaryOrder = 1, onClickValue = {
            IntentNavigator.openExternalUrl(fragment.requireContext(), getLabel(R.string.icp_url))
        }))
        infoContents.add(GameInfoContent(getLabel(R.string.item_game_info_app_online), getLabel(R.string.item_game_info_label_yes)))
        // Shown only when the game is not "reserved" and has a non-blank apk url. The operation
        // text appears only when requestUpdateStatus is "on" and is empty otherwise.
        if ("reserved" != gameInfo.androidStatus && !gameInfo.apk?.url.isNullOrBlank()) {
            infoContents.add(GameInfoContent(getLabel(R.string.item_game_info_app_version), gameInfo.apk?.version
                    ?: "", if ("on" == gameInfo.requestUpdateStatus) getLabel(R.string.request_update) else "", summaryOrder = 4, onClickOperation = {
                showRequestUpdateDialog(fragment)
            }))
        }
        // The check is on the size string, but the value shown is formatFileSize of sizeBytes.
        if (!gameInfo.apk?.size.isNullOrBlank()) infoContents.add(GameInfoContent(getLabel(R.string.item_game_info_app_size), formatFileSize(gameInfo.apk!!.sizeBytes)))
        // For example, an ageTips of 12 shows as "12+". Its summaryOrder of 0 puts it first in the
        // summary.
        if (gameInfo.ageTips > 0) infoContents.add(GameInfoContent(getLabel(R.string.item_game_info_age_tips), gameInfo.ageTips.toString() + "+", summaryOrder = 0))
        if (gameInfo.privacyUrl.isNotEmpty()) infoContents.add(GameInfoContent(getLabel(R.string.fragment_setting_privacy_policy), "", operation = getLabel(R.string.see_detail), onClickOperation = {
            openPrivacyPolicy(fragment, gameInfo)
        }))
        if (gameInfo.apk?.permissions?.isNotEmpty() == true) infoContents.add(GameInfoContent(getLabel(R.string.item_game_info_permission), "", operation = getLabel(R.string.see_detail), onClickOperation = {
            showInfoDialog(fragment)
        }))
        // Uses the same condition as the version entry, so the update time appears only when a
        // version entry can appear too.
        if ("reserved" != gameInfo.androidStatus && !gameInfo.apk?.url.isNullOrBlank()) {
            val createdTime = gameInfo.apk?.createdTime ?: 0L
            // A missing createdTime becomes 0 and is skipped, so no epoch date is shown.
            if (createdTime > 0L) infoContents.add(GameInfoContent(getLabel(R.string.item_game_info_update_time), DateUtils.formatDate(createdTime)))
        }
        // Only entries with a summary order are shown in the summary list, sorted by that order
        val sInfoContents = infoContents.filter { it.summaryOrder != null }.sortedWith(ContentOrderComparator())
        // For example, a game with age tips, beian, developer and version gets a summary ordered
        // 0, 1, 2, 4. A missing maker (3) just leaves a gap.
        adapter.setItems(sInfoContents)
        adapter.notifyDataSetChanged()

        binding.moreView.setOnClickListener {
            // Gets the unfiltered list, so entries without a summaryOrder, such as the name and
            // the online status, appear only here.
            GameInfoDialog(binding.root.context, infoContents).showSafely()
        }

        binding.linkPermission.setOnClickListener {
            showInfoDialog(fragment)
        }

        binding.linkPrivacyPolicy.setOnClickListener {
            openPrivacyPolicy(fragment, gameInfo)
        }
    }

    /**
     * On success, stops the loading animation and adds one inflated row per permission to
     * containerLayout. On failure, hides the animation and shows tvTitle as a retry control.
     */
    private fun loadInfoContents(fragment: GameDetailFragment, contentBinding: DialogPermissionListBinding) {
        fragment.viewModel
                .compositeDisposable
                .add(ApiManager.appService.getApkPermissions(fragment.viewModel.game?.apk?.id
                        ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ apkPermissions ->
                    contentBinding.lottieView.apply {
                        cancelAnimation()
                        visibility = GONE
                    }
                    for ((i, permissionInfo) in apkPermissions.withIndex()) {
                        val view = ItemPermissionInfoBinding.inflate(fragment.layoutInflater, null, false)
                        view.permissionInfo = permissionInfo
                        // Only the last row has rootView set to GONE. With 3 permissions, that is
                        // the row at index 2.
                        if (i == apkPermissions.size - 1) view.rootView.visibility = View.GONE
                        contentBinding.containerLayout.addView(view.root)
                    }
                }, {
                    contentBinding.lottieView.apply {
                        pauseAnimation()
                        visibility = GONE
                    }
                    // On failure, show a retry view that reloads the list when clicked
                    contentBinding.tvTitle.apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            contentBinding.lottieView.apply {
                                playAnimation()
                                visibility = VISIBLE
                            }
                            visibility = View.GONE
                            // The retry starts a new subscription that is added to the same
                            // compositeDisposable, and its rows are appended to containerLayout.
                            loadInfoContents(fragment, contentBinding)
                        }
                    }
                }))
    }

    private fun openPrivacyPolicy(fragment: GameDetailFragment, gameInfo: Game) {
        // The page track gets a label with the current game name from the view model.
        IntentNavigator.openBrowser(fragment.requireContext(), gameInfo.privacyUrl, pageTrack = fragment.pageTrack.merge("游戏详情[${fragment.viewModel.game?.gameName}]"))
    }

    private fun showInfoDialog(fragment: GameDetailFragment) {
        // Later calls skip this block and show the existing dialog, so listeners and data bound
        // here stay from the first call.
        if (infoDialog == null) {
            infoDialog = Dialog(binding.root.context, R.style.ZqzsAlertDialog)
            val contentBinding = DialogPermissionListBinding.inflate(fragment.layoutInflater, null, false)
            contentBinding.data = fragment.viewModel.game
            // Uses !!, so this requires fragment.viewModel.game to be non-null when the dialog is
            // first built.
            contentBinding.data!!.apply {
                if (!privacyUrl.isBlank()) contentBinding.tvContent.setOnClickListener {
                    IntentNavigator.openBrowser(fragment.requireContext(), contentBinding.data?.privacyUrl, pageTrack = fragment.pageTrack.merge("游戏详情[${fragment.viewModel.game?.gameName}]"))
                }
            }
            contentBinding.ivIcon.setOnClickListener {
                infoDialog?.dismiss()
            }
            infoDialog?.apply {
                // The no-title feature is requested before setContentView, which is the order
                // Dialog needs for window features.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(contentBinding.root)
                window?.apply {
                    attributes = attributes.apply {
                        // Sets a fixed size of 314 by 400 dp, converted to pixels.
                        width = dpToPxInt(314)
                        height = dpToPxInt(400)
                    }
                    // Makes the window background transparent so only the inflated layout's own
                    // background is drawn.
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            }
            // The load starts only when the dialog is first created. Reopening the dialog shows
            // the rows that were already loaded.
            loadInfoContents(fragment, contentBinding)
        }
        infoDialog?.show()
    }

    private fun showRequestUpdateDialog(fragment: GameDetailFragment) {
        // These are filled in setOnViewCreated once the content layout exists. If they are still
        // null when submit is clicked, empty strings are sent.
        var etInputVersion: EditText? = null
        var etInputResource: EditText? = null
        CommonDialog()
                .setTitle(R.string.request_update_game)
                .setContentLayout(R.layout.dialog_request_update)
                .setOnViewCreated {
                    etInputVersion = it.root.findViewById(R.id.et_input_version)
                    etInputResource = it.root.findViewById(R.id.et_input_resource)
                }
                .setPositiveButton(R.string.submit) {
                    // When submitLiveData emits, the observer closes the dialog, and the observer
                    // is bound to the fragment's view lifecycle.
                    fragment.viewModel.submitLiveData.observe(fragment.viewLifecycleOwner, Observer { _ ->
                        it.dismiss()
                    })
                    val version = etInputVersion?.text?.toString() ?: ""
                    val resource = etInputResource?.text?.toString() ?: ""
                    fragment.viewModel.submitComment(version, resource)
                }
                .buildDialog(binding.root.context)?.show()
    }

    /**
     * compareValues would order a null summaryOrder first, but bindGameInfo removes entries
     * without a summaryOrder before sorting.
     */
    private class ContentOrderComparator : Comparator<GameInfoContent> {
        override fun compare(o1: GameInfoContent, o2: GameInfoContent): Int {
            return compareValues(o1.summaryOrder, o2.summaryOrder)
        }
    }
}
