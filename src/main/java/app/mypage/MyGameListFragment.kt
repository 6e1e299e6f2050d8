/*
 * Provides a shared base for list tabs hosted inside a MyPageFragment. It inflates a layout with a
 * manage bar and lets the user toggle a manage mode that shows an operation button whose label and
 * action come from subclasses. It also sends click and pop-up analytics tagged with the parent's
 * session. State set before the view exists (error height, manage mode) is stored and applied once
 * the binding is initialized. Loading is gated by a visibility flag combined with the user-visible
 * hint.
 */
package app.mypage

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentMyGameChildListBinding
import app.home2.MyPageFragment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.trackEventWithMap
import ui.list.BaseListFragment

abstract class MyGameListFragment<T> : BaseListFragment<T, T>() {

    /**
     * Set by setVisibleAndLoad and reset to false by refresh. setUserVisibleHint refreshes only
     * while this is true, so a deferred load fires once per setVisibleAndLoad(true) made while
     * hidden.
     */
    private var userVisible = false

    private var isManageMode = false

    protected lateinit var binding: FragmentMyGameChildListBinding

    /**
     * -1 means no height was given; setErrorHeight turns any value <= 0 into MATCH_PARENT.
     */
    private var errorViewHeight = -1

    abstract override fun getTitle(): String

    abstract fun onManageAction()

    abstract fun onManageModeChanged(isManageMode: Boolean)

    /**
     * Returns silently when the parent is not a MyPageFragment. Caller pairs are added after the
     * fixed keys, so a caller key with the same name replaces the fixed value, and null values are
     * sent as empty strings.
     */
    fun trackAction(actionId: String, vararg kv: Pair<String, Any?>) {
        val parentFragment = parentFragment as? MyPageFragment ?: return
        trackEventWithMap("my_page_click", mapOf(
                "session_id" to parentFragment.sessionId,
                "action_id" to actionId,
                "hotspot_name" to "我的游戏",
                "tab_name" to parentFragment.currentTabName
        ) + kv.map { it.first to (it.second ?: "") })
    }

    /**
     * Same event as trackAction, but each call gets a freshly generated action id.
     */
    fun trackClick(vararg kv: Pair<String, Any?>) {
        val parentFragment = parentFragment as? MyPageFragment ?: return
        trackEventWithMap("my_page_click", mapOf(
                "session_id" to parentFragment.sessionId,
                "action_id" to EventTracker.randomId(),
                "hotspot_name" to "我的游戏",
                "tab_name" to parentFragment.currentTabName
        ) + kv.map { it.first to (it.second ?: "") })
    }

    /**
     * Unlike the click events, pop-up events carry no tab name; this one takes the hotspot name
     * from the caller.
     */
    fun trackPopUpClick(popUpsSessionId: String, popName: String, hotspotName: String) {
        val parentFragment = parentFragment as? MyPageFragment ?: return
        trackEventWithMap("my_page_pop_ups_click", mapOf(
                "session_id" to parentFragment.sessionId,
                "pop_ups_session_id" to popUpsSessionId,
                "pop_ups_name" to popName,
                "hotspot_name" to hotspotName
        ))
    }

    fun trackPopUp(actionId: String, popUpsSessionId: String, popName: String) {
        val parentFragment = parentFragment as? MyPageFragment ?: return
        trackEventWithMap("my_page_pop_ups", mapOf(
                "session_id" to parentFragment.sessionId,
                "action_id" to actionId,
                "pop_ups_session_id" to popUpsSessionId,
                "pop_ups_name" to popName
        ))
    }

    override fun onCreateContentView(parent: ViewGroup): View {
        binding = FragmentMyGameChildListBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }

    /**
     * Clearing the flag after refreshing keeps a later visible hint from loading the list a second
     * time.
     */
    override fun refresh() {
        super.refresh()
        setVisibleAndLoad(false)
    }

    /**
     * INVISIBLE keeps the manager bar's space in the layout. Manage mode is forced off so an empty
     * list never stays in manage mode.
     */
    override fun showEmptyState() {
        if (::binding.isInitialized) binding.llManager.visibility = View.INVISIBLE
        setManageMode(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies a height stored by setErrorHeight before the view existed.
        setErrorHeight(errorViewHeight)

        binding.tvManager.setOnClickListener {
            isManageMode = !isManageMode
            // The analytics label follows the new mode: entering sends 管理按钮, leaving sends 退出管理.
            setManageMode(isManageMode)

            if (isManageMode) {
                trackClick("area_name" to "管理按钮")
            } else {
                trackClick("area_name" to "退出管理")
            }
        }

        binding.tvOperation.text = getTitle()
        binding.tvOperation.setOnClickListener {
            onManageAction()
        }

        // Starts the operation button in the zero-count colour until a subclass reports a count.
        updateCountColor(0)
    }

    override fun onListEmpty() {
        if (::binding.isInitialized) binding.llManager.visibility = View.VISIBLE
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The refresh runs before the super call, and only when setVisibleAndLoad(true) left the
        // flag set. For example, setVisibleAndLoad(true) while hidden stores true, and the next
        // visible hint refreshes, which resets the flag.
        if (userVisible && isVisibleToUser) refresh()
        super.setUserVisibleHint(isVisibleToUser)
    }

    fun updateCountColor(count: Int) {
        if (::binding.isInitialized) {
            // Any count above zero picks color_ff4455; zero or a negative count picks
            // color_ffa5ad.
            binding.tvOperation.setTextColor(App.instance.getContextColor(if (count > 0) R.color.color_ff4455 else R.color.color_ffa5ad))
        }
    }

    /**
     * The mode is stored even without a view. The UI change and onManageModeChanged run only after
     * binding exists, so subclasses are not notified earlier.
     */
    fun setManageMode(manageMode: Boolean) {
        isManageMode = manageMode
        if (::binding.isInitialized) {
            if (manageMode) {
                binding.tvOperation.visibility = View.VISIBLE
                binding.tvManager.text = getString(R.string.fragment_me_btn_manager_quit)
            } else {
                binding.tvOperation.visibility = View.GONE
                binding.tvManager.text = getString(R.string.fragment_me_btn_manager)
            }

            onManageModeChanged(manageMode)
        }
    }

    fun setErrorHeight(height: Int) {
        errorViewHeight = height
        if (::binding.isInitialized) binding.pieceListError.run { layoutParams = layoutParams.apply { this.height = if (height <= 0) ViewGroup.LayoutParams.MATCH_PARENT else height } }
    }

    /**
     * Loads only when both this argument and userVisibleHint are true. Otherwise the flag is
     * stored so setUserVisibleHint can load later. The assignment comes after refresh (which
     * clears the flag), so the final value always equals the argument.
     */
    fun setVisibleAndLoad(visible: Boolean) {
        if (visible && userVisibleHint) {
            refresh()
            if (::binding.isInitialized) binding.swiperefresh.isRefreshing = true
        }
        userVisible = visible
    }

}
