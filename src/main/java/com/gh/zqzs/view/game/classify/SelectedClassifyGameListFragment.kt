/*
 * Shows a two-column grid of games for one selected classify, plus a side drawer of classify tags.
 * The view model is built in createViewModel from the "key_id" argument with the "choice" type,
 * and it feeds the grid. The drawer content arrives through the view model's classifyLiveData,
 * which is requested again whenever the drawer opens. Tapping a tag rebuilds the flex box of
 * sub-classify links, and each link navigates through PageUtils with a tracking label built from
 * the tag and link names.
 */
package com.gh.zqzs.view.game.classify

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.R as ZqsR
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.PageUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.widget.CheckableRelativeLayout
import com.gh.zqzs.data.SelectedClassifyGame
import com.google.android.flexbox.FlexboxLayout

import javax.inject.Inject

@Route(path = "intent_selected_classify")
class SelectedClassifyGameListFragment : ListFragment<SelectedClassifyGame, SelectedClassifyGame>(), Injectable {

    /**
     * Injected before use; createViewModel needs it to build the view model.
     */
    @Inject
    lateinit var factory: ViewModelProviderFactory<SelectedClassifyGameListViewModel>
    /**
     * Assigned only in createViewModel. onViewCreated, openSideMenu and the drawer listener all
     * read it, so reaching them earlier throws an uninitialized-property error.
     */
    lateinit var mViewModel: SelectedClassifyGameListViewModel

    @BindView(R.id.drawer)
    lateinit var mDrawerLayout: DrawerLayout

    /**
     * Set to 5 dp in pixels in onViewCreated before the observer that calls createTextView is
     * registered. Until then it is 0.
     */
    private var verticalPadding: Int = 0

    /**
     * Filled in the same order as the emitted list, so a tag's list index matches the index passed
     * to updateCheckedState.
     */
    private val checkableList = arrayListOf<CheckableRelativeLayout>()

    /**
     * Checks only the tag at selectedIndex and unchecks the rest. An index outside the list leaves
     * every tag unchecked.
     */
    private fun updateCheckedState(selectedIndex: Int) {
        checkableList.forEachIndexed { index, checkableLinearLayout ->
            checkableLinearLayout.isChecked = index == selectedIndex
        }
    }

    /**
     * name is the parent tag's name and only goes into the tracking label. The shown text comes
     * from secondClassify, so a null secondClassify gives a TextView with no text.
     */
    private fun createTextView(name: String?, secondClassify: SelectedClassifyGame.SecondClassifyBean?): TextView {
        val textView = TextView(context)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.text = secondClassify?.name
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor))
        textView.textSize = 12f
        textView.setPadding(0, verticalPadding, 0, verticalPadding)
        textView.isSingleLine = true
        textView.setOnClickListener {
            PageUtils.navigate(it.context, secondClassify?.type, secondClassify?.link, secondClassify?.linkName, secondClassify?.showType, secondClassify?.link, secondClassify?.linkName, pageTrack.merge("精选分类-侧滑菜单[ $name·${secondClassify?.name}]"))
        }
        return textView
    }

    override fun createAdapter(): ListAdapter<SelectedClassifyGame> {
        return SelectedClassifyGameListAdapter(requireContext(), this, pageTrack)
    }

    override fun createViewModel(): ListViewModel<SelectedClassifyGame, SelectedClassifyGame> {
        mViewModel = ViewModelProvider(this, factory).get(SelectedClassifyGameListViewModel::class.java)
        val classifyId = requireArguments().getString("key_id")
        mViewModel.classifyId = classifyId
        mViewModel.classifyType = "choice"
        return mViewModel
    }

    /**
     * Every position gets span 1 except the last one, which takes the full span count of 2, unless
     * it is also position 0. With 5 items, positions 0–3 sit in pairs and position 4 fills a whole
     * row.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position == 0 || position != mListAdapter.itemCount - 1) {
                    return 1
                }
                return layoutManager.spanCount
            }
        }
        return layoutManager
    }

    /**
     * Opens the drawer, shows the back icon and requests the menu directly. This needs the view to
     * exist and mViewModel to be assigned.
     */
    fun openSideMenu() {
        mDrawerLayout.openDrawer(Gravity.START)
        requireView().findViewById<ImageView>(ZqsR.id.iv_menu).setImageResource(R.drawable.ic_back_black)
        mViewModel.loadSideMenu()
    }

    override fun createContentView(): View {
        return inflateView(R.layout.fragment_selected_classify_game)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? GhostActivity)?.apply {
            setPageTitle("精选分类")
            bindActions(pageTrack.merge("精选分类-工具栏"))
        }

        // The values are converted to pixels once and captured by the decoration below.
        val innerSpace = DisplayUtils.dpToPx(6f)
        val sideSpace = DisplayUtils.dpToPx(16f)
        val vertical = DisplayUtils.dpToPx(25f)
        verticalPadding = DisplayUtils.dpToPx(5f)
        // Positions 0 and 1 form the first row and get the top margin. After that, even positions
        // are treated as the left column, with the wide side gap on the left, and odd positions as
        // the right column. For example, position 2 gets (16 dp, 0, 6 dp, 0).
        mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(0, 0, 0, 0)
                when {
                    parent.getChildLayoutPosition(view) == 0 -> {
                        outRect.set(sideSpace, vertical, innerSpace, 0)
                    }
                    parent.getChildLayoutPosition(view) == 1 -> {
                        outRect.set(innerSpace, vertical, sideSpace, 0)
                    }
                    parent.getChildLayoutPosition(view) % 2 == 0 -> {
                        outRect.set(sideSpace, 0, innerSpace, 0)
                    }
                    else -> {
                        outRect.set(innerSpace, 0, sideSpace, 0)
                    }
                }
            }
        })

        // A non-null list builds one tag per element. A null value, which onError posts, shows a
        // retry hint instead.
        mViewModel.classifyLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val tvHintContent = requireView().findViewById<TextView>(ZqsR.id.tv_hint_content)
                tvHintContent.visibility = View.GONE
                // Each emission clears tagContainer, the flex box and checkableList before adding
                // tags, since loadSideMenu runs on every drawer open and on openSideMenu.
                checkableList.clear()
                requireView().findViewById<LinearLayout>(ZqsR.id.tag_container).removeAllViews()
                requireView().findViewById<FlexboxLayout>(ZqsR.id.flex_box_container).removeAllViews()
                it.forEachIndexed { index, selectedClassifyGame ->
                    val tagContainer = requireView().findViewById<LinearLayout>(ZqsR.id.tag_container)
                    val inflate = layoutInflater.inflate(R.layout.item_classify_tag, tagContainer, false) as CheckableRelativeLayout
                    checkableList.add(inflate)
                    val tvTagName = inflate.findViewById<TextView>(R.id.tv_tag_name)
                    tvTagName.text = selectedClassifyGame.name
                    // When the first element is added, checkableList holds only that tag, so the
                    // first tag starts checked and its sub-classifies fill the flex box.
                    if (index == 0) {
                        updateCheckedState(0)
                        selectedClassifyGame.second_classify?.forEach {
                            val flexBoxContainer = this.requireView().findViewById<FlexboxLayout>(ZqsR.id.flex_box_container)
                            flexBoxContainer.addView(createTextView(selectedClassifyGame.name, it))
                        }
                        // A full-width view 10 pixels tall is added after the links, so it comes
                        // after them in the flex box.
                        val textView = TextView(tvTagName.context)
                        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10)
                        this.requireView().findViewById<FlexboxLayout>(ZqsR.id.flex_box_container).addView(textView)
                    }

                    // Clears the flex box and rebuilds it from this tag's own second_classify,
                    // with the same trailing spacer as the first tag.
                    tvTagName.setOnClickListener { _ ->
                        updateCheckedState(index)
                        val flexboxContainer = this.requireView().findViewById<FlexboxLayout>(ZqsR.id.flex_box_container)
                        flexboxContainer.removeAllViews()
                        selectedClassifyGame.second_classify?.forEach {
                            val flexBoxContainer = this.requireView().findViewById<FlexboxLayout>(ZqsR.id.flex_box_container)
                            flexBoxContainer.addView(createTextView(selectedClassifyGame.name, it))
                        }
                        val textView = TextView(tvTagName.context)
                        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10)
                        this.requireView().findViewById<FlexboxLayout>(ZqsR.id.flex_box_container).addView(textView)
                    }

                    tagContainer.addView(inflate)
                }
            } else {
                // The hint doubles as a retry button. Tapping it shows the loading text and
                // requests the side menu again; the result comes back through this same observer.
                val tvHintContent = requireView().findViewById<TextView>(ZqsR.id.tv_hint_content)
                tvHintContent.visibility = View.VISIBLE
                tvHintContent.text = "加载失败，点击重试"
                tvHintContent.setOnClickListener {
                    tvHintContent.text = "加载中..."
                    mViewModel.loadSideMenu()
                }
            }
        })

        // This only opens the drawer. The icon swap and the reload happen in onDrawerOpened.
        requireView().findViewById<ImageView>(ZqsR.id.iv_menu).setOnClickListener {
            mDrawerLayout.openDrawer(Gravity.START)
        }

        mDrawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

            // Restores the menu icon that onDrawerOpened and openSideMenu replace with the back
            // icon.
            override fun onDrawerClosed(drawerView: View) {
                requireView().findViewById<ImageView>(ZqsR.id.iv_menu).setImageResource(R.drawable.ic_menu_black)
            }

            // Each open asks the view model for the side menu again, which is why the observer
            // clears old tags before adding new ones.
            override fun onDrawerOpened(drawerView: View) {
                mViewModel.loadSideMenu()
                requireView().findViewById<ImageView>(ZqsR.id.iv_menu).setImageResource(R.drawable.ic_back_black)
            }
        })

        // 每个版本自动打开3次
        var showTimes = SPUtils.getInt2("sp_key_show_side_menu_times${PackageUtils.getAppVersionName()}", 0)
        // The count is stored under a key that includes the version name, so a new version starts
        // again at 0. The count is saved before the drawer is posted. The drawer opens after 500
        // ms and closes after 5000 ms.
        if (showTimes < 3) {
            SPUtils.putInt2("sp_key_show_side_menu_times${PackageUtils.getAppVersionName()}", ++showTimes)

            view.postDelayed({
                mDrawerLayout.openDrawer(Gravity.START)
            }, 500)
            view.postDelayed({
                mDrawerLayout.closeDrawer(Gravity.START)
            }, 5000)
        }
    }
}
