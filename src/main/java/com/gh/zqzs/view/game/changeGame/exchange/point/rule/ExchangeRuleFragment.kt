/*
 * Loads the point-exchange rule text and shows it either as HTML in a web view or as a "no
 * content" error piece. When the view is created, the title is set and the "change-game"
 * copy-writing list is requested on the IO scheduler and delivered on the main thread. onSuccess
 * picks the full-rule entry and hands it to exactly one of the two display methods. Those methods
 * flip visibility between the web view and the error container, so only one is ever visible after
 * a response.
 */
package com.gh.zqzs.view.game.changeGame.exchange.point.rule

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.api.ApiCallback
import app.api.ApiManager
import app.binding.WebViewBinding
import app.model2.CopyWriting
import app.model2.CopyWritingType
import app.webview.loadHtml
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.bindLifecycle
import com.gh.zqzs.common.view.HostAwareFragment
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

@Route(path = "intent_change_game_point_exchange_rule", container = "toolbar_container")
class ExchangeRuleFragment : HostAwareFragment() {

    /**
     * Assigned in createView, so onViewCreated and the two display methods must only run after the
     * view has been created.
     */
    private lateinit var binding: WebViewBinding

    override fun createView(container: ViewGroup?): View {
        binding = WebViewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostProgress(R.string.fragment_change_game_exchange_rule_title)
        // Subscribing on IO and observing on the main thread lets onSuccess touch views directly.
        val disposable = ApiManager.apiService
            .getCopyWritingList2("change-game")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<List<CopyWriting>>() {
                override fun onSuccess(data: List<CopyWriting>) {
                    // Only the first entry of the full-rule type is used; later entries of the
                    // same type are ignored.
                    val rule = data.firstOrNull {
                        it.type == CopyWritingType.CHANGE_GAME_FULL_RULE
                    }
                    // A missing entry becomes an empty string, so it takes the same empty-state
                    // path as blank content.
                    val fullRule = rule?.content ?: ""
                    // isBlank also treats whitespace-only content, such as "  \n", as having no
                    // rule.
                    if (fullRule.isBlank()) {
                        showEmptyState()
                    } else {
                        loadRuleHtml(fullRule)
                    }
                }
            })
        // Hands the subscription to bindLifecycle with the view's lifecycle owner, not the
        // fragment itself.
        bindLifecycle(disposable, viewLifecycleOwner)
    }

    fun showEmptyState() {
        binding.webView.visibility = View.GONE
        binding.pieceLoadError.loadErrorContainer.visibility = View.VISIBLE
        binding.pieceLoadError.errorImage.setImageResource(R.drawable.ic_no_content)
        binding.pieceLoadError.errorText.setText(R.string.fragment_change_game_exchange_rule_no_data)
    }

    fun loadRuleHtml(html: String) {
        binding.webView.visibility = View.VISIBLE
        // The page track passed with the HTML is the base track merged with this page's label.
        binding.webView.loadHtml(html, this, basePageTrack().merge("转游说明"))
        binding.pieceLoadError.loadErrorContainer.visibility = View.GONE
    }

}
