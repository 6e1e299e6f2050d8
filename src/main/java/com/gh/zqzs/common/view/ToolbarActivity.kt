/*
 * Adds a toolbar to the router. The toolbar is moved below the status bar, its back icon calls
 * onBackPressed, and as a FragmentHost it lets the hosted fragment set the title and menu. Menu
 * clicks go to the current fragment when it is a HostAwareFragment. If the menu holds a download
 * item, its badges are filled from DownloadManager2 and UpdateChecker and kept current by an RxBus
 * subscription that onDestroy disposes. setToolbarColor switches to a coloured status bar with
 * white toolbar content.
 */
package com.gh.zqzs.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.beieryouxi.zqyxh.R
import app.download3.DownloadManager2
import com.gh.zqzs.common.util.UpdateChecker
import com.gh.zqzs.common.util.getStatusBarHeight
import com.gh.zqzs.common.util.runWhenCreated
import com.gh.zqzs.common.widget.ToolbarView
import io.reactivex.disposables.Disposable
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.BusEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.binding.ActivityToolbarBinding
import io.reactivex.Observable

open class ToolbarActivity : RouterActivity(), FragmentHost {

    /**
     * Assigned in createContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityToolbarBinding
    private var downloadRedDot: TextView? = null
    private var subscription: Disposable? = null
    private var downloadSmallRedDot: TextView? = null
    /**
     * Null when there is no fragment or it is not a HostAwareFragment, and then menu clicks are
     * not forwarded.
     */
    private val toolbarFragment
        get() = currentFragment as? HostAwareFragment

    override fun createContentView(container: ViewGroup): View {
        binding = ActivityToolbarBinding.bind(inflateContentView(R.layout.activity_toolbar))
        return binding.root
    }

    override fun closeHost() {
        // setToolbarColor hides the same placeholder.
        binding.placeholder.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        val toolbar: View = binding.toolbar
        val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // A top margin equal to the status bar height starts the toolbar just below it.
        params.topMargin = getStatusBarHeight(resources)
        toolbar.layoutParams = params
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
    }

    private fun initToolbar() {
        binding.toolbar.run {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    fun setToolbarBackgroundColor(color: Int) {
        // runOnUiThread lets these setters be called from any thread.
        runOnUiThread {
            binding.toolbar.background = ColorDrawable(color)
        }
    }

    fun setToolbarColor(color: String) {
        runOnUiThread {
            try {
                // Parsing comes first, so a bad string such as "red1" throws before anything
                // changes, and the catch only prints it. "#FF0000" gives opaque red.
                val parsedColor = Color.parseColor(color)
                // window.statusBarColor exists only from API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.statusBarColor = parsedColor
                    // These flags lay the content out under the status bar, which now shows the
                    // parsed colour.
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
                val toolbar: ToolbarView = binding.toolbar
                binding.placeholder.visibility = View.GONE
                toolbar.setNavigationTitleColor(ContextCompat.getColor(toolbar.context, R.color.colorWhite))
                toolbar.setNavigationIcon(R.drawable.ic_back_light_white)
                toolbar.findMenuView<TextView>(R.id.menu_text)?.setTextColor(Color.WHITE)
                toolbar.background = ColorDrawable(parsedColor)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun getToolbarTitle(): String {
        return binding.toolbar.getTitle()
    }

    override fun setStatus(resId: Int) {
        runWhenCreated {
            binding.toolbar.inflateMenu(resId)
            // toolbarFragment is read on each click, so a fragment swapped in by a new intent gets
            // later clicks.
            binding.toolbar.setOnMenuItemClickListener { toolbarFragment?.onClickView(it) }
            // Badges are bound only when the inflated menu has a menu_download view.
            binding.toolbar.findMenuView<View>(R.id.menu_download)?.let {
                downloadRedDot = binding.toolbar.findMenuView(R.id.download_red_dot)
                downloadSmallRedDot = binding.toolbar.findMenuView(R.id.download_small_red_dot)
                // Each call disposes the old subscription before storing a new one; the last one
                // is disposed in onDestroy.
                subscription?.dispose()
                subscription = bindBadges(downloadRedDot, downloadSmallRedDot, true)
            }
        }
    }

    override fun setSubtitle(resId: String) {
        runWhenCreated {
            binding.toolbar.setTitle(resId)
        }
    }

    override fun setToolbarTitle(resId: Int) {
        runWhenCreated {
            binding.toolbar.setTitle(resId)
        }
    }

    override fun <T : View?> findMenuView(resID: Int): T? {
        // Returns null before the CREATED state, so callers must handle null.
        return if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            binding.toolbar.findMenuView(resID)
        } else null
    }

    companion object {

        // Shows the download count, or the update dot when nothing is downloading;
        // when register is set, refreshes the badges on bus events.
        fun bindBadges(badge: TextView?, updateDot: View?, register: Boolean): Disposable? {
            // The download count wins. A count of 3 shows badge "3" and hides the dot. A count of
            // 0 with an update shows only the dot, and 0 without one hides both.
            if (DownloadManager2.count() == 0) {
                if (UpdateChecker.hasUpdate) {
                    badge?.visibility = View.GONE
                    updateDot?.visibility = View.VISIBLE
                } else {
                    updateDot?.visibility = View.GONE
                    badge?.visibility = View.GONE
                }
            } else {
                updateDot?.visibility = View.GONE
                badge?.apply {
                    visibility = View.VISIBLE
                    text = DownloadManager2.count().toString()
                }
            }
            // Events rerun bindBadges with register false, so they refresh the views without
            // adding subscriptions. Results are observed on the main thread because the handler
            // changes views.
            return if (register) Observable.merge(
                RxBus.toObservable(BusEvent.RefreshEvent::class.java),
                RxBus.toObservable(BusEvent.DownloadEvent::class.java)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bindBadges(badge, updateDot, false) }
            else null
        }
    }

}
