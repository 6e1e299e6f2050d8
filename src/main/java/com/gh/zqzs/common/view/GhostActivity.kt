/*
 * Hosts one content fragment chosen from the launching Intent's "intent_type" extra, and a shared
 * toolbar that fragments customise through the public methods. onCreate opens the fragment only on
 * a fresh start, and currentFragment then handles back presses and picks the exit animation.
 * bindActions wires the search and download buttons and subscribes to download-count events;
 * onDestroy disposes that subscription. An award record list can be overlaid in a second container
 * and toggled with showAwardRecord and hideAwardRecord.
 */
package com.gh.zqzs.common.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import com.beieryouxi.zqyxh.R
import app.download3.DownloadManager2
import com.gh.zqzs.common.util.UpdateChecker
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.IntentHelper
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.KeyboardUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.util.logMessage
import com.gh.zqzs.data.PageTrack
import app.award.RecordListFragment
import homechannel.ChannelTitles
import com.gh.zqzs.view.me.codelogin.CodeLoginFragment
import com.gh.zqzs.view.me.fastLogin.FastLoginFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.disposables.Disposable
import java.util.Random
import javax.inject.Inject

class GhostActivity : BaseActivity(), HasAndroidInjector {

    /**
     * Set by createContentView and read by openFragmentFromIntent, which relies on
     * createContentView having run first.
     */
    private lateinit var contentView: View
    @BindView(R.id.tv_title) @JvmField var tvTitle: TextView? = null
    @BindView(R.id.toolbar) @JvmField var toolbar: Toolbar? = null
    @BindView(R.id.search_btn) @JvmField var searchBtn: View? = null
    @BindView(R.id.download_btn) @JvmField var downloadBtn: View? = null
    @BindView(R.id.download_container) @JvmField var downloadContainer: View? = null
    @BindView(R.id.tv_download) @JvmField var downloadRedDotTv: TextView? = null
    @BindView(R.id.tv_small_download) @JvmField var downloadSmallRedDotTv: TextView? = null
    @BindView(R.id.toolbar_right_tv) @JvmField var toolbarRightTv: TextView? = null
    @BindView(R.id.return_btn) @JvmField var back: ImageView? = null
    @BindView(R.id.root) @JvmField var toolbarContainer: View? = null

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Last fragment given to showFragment. Stays null after recreation from saved state, because
     * onCreate then shows no fragment.
     */
    private var currentFragment: BaseLoadingFragment? = null
    private var busDisposable: Disposable? = null
    private var awardRecordFragment: RecordListFragment? = null//中奖明细

    /**
     * A null bundle, or a type that is missing, empty or unknown to IntentHelper, logs a message
     * and finishes the activity instead of showing anything.
     */
    private fun openFragmentFromIntent(bundle: Bundle?) {
        val type = bundle?.getString("intent_type")
        if (bundle?.getBoolean("key_use_keyboard") == true) {
            KeyboardUtils(this, contentView)
        }
        if (type.isNullOrEmpty()) {
            logMessage("intent type must not be null")
            finish()
        } else {
            val fragment = IntentHelper.createFragment(type, bundle)
            if (fragment != null) {
                showFragment(fragment)
            } else {
                logMessage("fragment not found, check please")
                finish()
            }
        }
    }

    /**
     * With 3 downloads the numeric badge shows "3" and the small dot hides. With 0 downloads the
     * small dot shows only if UpdateChecker.hasUpdate; otherwise both hide.
     */
    private fun updateDownloadRedDot() {
        if (DownloadManager2.count() == 0) {
            //有可用更新
            if (UpdateChecker.hasUpdate) {
                downloadRedDotTv?.visibility = View.GONE
                downloadSmallRedDotTv?.visibility = View.VISIBLE
            } else {
                downloadSmallRedDotTv?.visibility = View.GONE
                downloadRedDotTv?.visibility = View.GONE
            }
        } else {
            downloadSmallRedDotTv?.visibility = View.GONE
            downloadRedDotTv?.visibility = View.VISIBLE
            downloadRedDotTv?.text = DownloadManager2.count().toString()
        }
    }

    /**
     * replace drops any fragment already in view_placeholder. commitAllowingStateLoss lets this
     * run after state is saved, but the change may then be lost on restore.
     */
    private fun showFragment(fragment: BaseLoadingFragment) {
        currentFragment = fragment
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.view_placeholder, fragment).commitAllowingStateLoss()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    /**
     * The override follows super.finish() so the login pages' bottom exit animation replaces the
     * default one.
     */
    override fun finish() {
        super.finish()
        if (currentFragment is CodeLoginFragment || currentFragment is FastLoginFragment) {
            // 登录页面使用从底部退出的动画
            overridePendingTransition(R.anim.silent_animation, R.anim.exit_from_bottom)
        }
    }

    override fun createContentView(): View {
        contentView = inflateLayout(R.layout.activity_ghost)
        return contentView
    }

    /**
     * Does nothing unless the record fragment exists and is visible. The fragment is hidden rather
     * than removed so showAwardRecord can reuse it.
     */
    fun hideAwardRecord() {
        if (awardRecordFragment != null && awardRecordFragment!!.isVisible) {
            val flContainer = findViewById<FrameLayout>(R.id.fl_container)
            flContainer.isClickable = false
            flContainer.visibility = View.GONE
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.hide(awardRecordFragment!!).commitAllowingStateLoss()
        }
    }

    fun hideToolbar() {
        toolbarContainer?.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments ?: return
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * If handleBackPressed returns true, the default back behaviour is skipped; with no current
     * fragment, the default runs.
     */
    override fun onBackPressed() {
        currentFragment?.let {
            if (!it.handleBackPressed()) {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // After recreation the fragment manager restores fragments itself, so opening one again
        // would duplicate it.
        if (savedInstanceState == null) {
            openFragmentFromIntent(intent.extras)
        }
        back?.setOnClickListener { onBackPressed() }
    }

    override fun onDestroy() {
        super.onDestroy()
        busDisposable?.dispose()
    }

    /**
     * Inflates only while the toolbar menu is empty, so later calls are ignored even with another
     * menuRes. The listener goes on the item's action view, so an item without one gets no
     * listener.
     */
    fun setCustomMenu(@MenuRes menuRes: Int, @IdRes itemId: Int, listener: (v: View) -> Unit) {
        if (toolbar?.menu?.size() == 0) {
            toolbar?.inflateMenu(menuRes)
            toolbar?.menu?.findItem(itemId)?.actionView?.setOnClickListener {
                listener.invoke(it)
            }
        }
    }

    fun setRightToolbarTitle(content: String, onClick: (v: View) -> Unit) {
        toolbarRightTv?.visibility = View.VISIBLE
        toolbarRightTv?.text = content
        toolbarRightTv?.setOnClickListener { v -> onClick(v) }
    }

    fun setRightToolbarTextColor(@ColorInt color: Int) {
        toolbarRightTv?.setTextColor(color)
    }

    /**
     * Also stores the title under "sp_key_crash_page_name", keeping a record of the last titled
     * page.
     */
    fun setPageTitle(title: String) {
        tvTitle?.text = title
        SPUtils.putString3("sp_key_crash_page_name", title)
    }

    /**
     * The !! throws if there is no "key_data" extra, and nothing happens unless that extra
     * contains "springCharge". The first call creates the list in view_placeholder2. Later calls
     * show it, clear its items and call onRefresh so it reloads from empty.
     */
    fun showAwardRecord() {

        val string = intent.getStringExtra("key_data")!!
        if (string.contains("springCharge")) {
            val flContainer = findViewById<FrameLayout>(R.id.fl_container)
            flContainer.isClickable = true
            flContainer.visibility = View.VISIBLE
            if (awardRecordFragment == null) {
                awardRecordFragment = RecordListFragment()
                val mTransaction = supportFragmentManager.beginTransaction()
                mTransaction.replace(R.id.view_placeholder2, awardRecordFragment!!)
                        .commitAllowingStateLoss()
            } else {
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.show(awardRecordFragment!!).commitAllowingStateLoss()
                awardRecordFragment!!.mAdapter.items.clear()
                awardRecordFragment!!.mAdapter.notifyDataSetChanged()
                awardRecordFragment!!.onRefresh()
            }

        }
    }

    fun bindActions(pageTrack: PageTrack) {
        downloadContainer?.visibility = View.VISIBLE
        searchBtn?.setOnClickListener {
            // Picks a random hint on each tap; with none loaded the default string resource is used.
            val searchHint = ChannelTitles.randomTitle()
            IntentUtils.openSearch(this, false, searchHint, null)
            //暂无页面追踪
            logMessage("无法进行页面追踪....")
            MtaHelper.onEvent("点击进入搜索页事件", "位置", "${tvTitle?.text}" + getString(R.string.page))

        }
        downloadBtn?.setOnClickListener {
            IntentUtils.openDownloadWithIndex(
                this,
                if (DownloadManager2.count() == 0 && UpdateChecker.hasUpdate) 1 else 0,
                pageTrack)
        }
        busDisposable = RxBus.toObservable(RxEvent.Type.ACTION_UPDATE_DOWNLOAD_SIZE, RxEvent::class.java).subscribe {
            updateDownloadRedDot()
        }

        // Sets the badges at once instead of waiting for the first download-count event.
        updateDownloadRedDot()
    }


    fun showToolbar() {
        toolbarContainer?.visibility = View.VISIBLE
    }
}
