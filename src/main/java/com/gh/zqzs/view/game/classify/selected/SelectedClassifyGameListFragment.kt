/*
 * Shows a two-column grid of selected classify games next to a side drawer that lists first-level
 * classifies; tapping one fills a flex container with its second-level tags, and each tag routes a
 * link. The list view model gets its category from the arguments and the "choice" order. Its
 * resultLiveData rebuilds the drawer's tag views. tagViews mirrors the children of tagContainer,
 * so selectTag can check one by index. mViewModel is assigned in createViewModel and read in
 * onViewCreated, so the base class must call createViewModel first.
 */
package com.gh.zqzs.view.game.classify.selected

import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentSelectedClassifyBinding
import app.classify2.ClassifyImageAdapter
import app.classify2.ClassifyListViewModel
import app.model2.SelectedClassifyGame
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.common.widget.CheckableRelativeLayout
import homechannel.ChannelTitles
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.ListViewModel

@Route(container = "toolbar_container", path = "intent_game_classify")
class SelectedClassifyGameListFragment : BaseListFragment<SelectedClassifyGame, SelectedClassifyGame>() {

    /**
     * Assigned only in createViewModel; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: ClassifyListViewModel

    lateinit var binding: FragmentSelectedClassifyBinding

    /**
     * Holds one view per first-level classify, in the same order as tagContainer's children, and
     * is cleared and refilled on each successful load so indices captured by onClassifySelected
     * line up.
     */
    private val tagViews = ArrayList<CheckableRelativeLayout>()

    lateinit var mDrawerLayout: DrawerLayout

    /**
     * Set in onViewCreated to 5dp in pixels and used as top and bottom padding in createTagView; a
     * tag view created before then would get 0.
     */
    private var tagPadding: Int = 0

    override fun onCreateContentView(parent: ViewGroup?): View {
        binding = FragmentSelectedClassifyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createListAdapter(): BaseListAdapter<SelectedClassifyGame> {
        return ClassifyImageAdapter(requireContext(), this, getPageTrack())
    }

    override fun createViewModel(): ListViewModel<SelectedClassifyGame, SelectedClassifyGame> {
        mViewModel = ViewModelProvider(this)[ClassifyListViewModel::class.java]
        // classify_id wins over IntentNavigator.idKey; if both are missing the category is the
        // empty string.
        mViewModel.setCategory(requireArguments().getString("classify_id") ?: requireArguments().getString(IntentNavigator.idKey) ?: "")
        mViewModel.setOrderBy("choice")
        return mViewModel
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val lm = GridLayoutManager(context, 2)
        // the last item (footer) takes the whole row
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The position != 0 test keeps a lone item at one span: with itemCount 1, position
                // 0 equals itemCount - 1 but stays 1. With itemCount 5, position 4 spans 2.
                return if (position != 0 && position == this@SelectedClassifyGameListFragment.listAdapter.itemCount - 1) {
                    lm.spanCount
                } else {
                    1
                }
            }
        }
        return lm
    }

    override fun onClickView(view: View) {
        // One track serves both menu actions; clicks on any other id do nothing.
        val track = getPageTrack().merge("精选分类-工具栏")
        when (view.id) {
            R.id.menu_download -> IntentNavigator.openDownloadDefaultPage(requireContext(), track)
            R.id.menu_search -> IntentNavigator.openSearch(requireContext(), false, ChannelTitles.randomTitle(), track)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the layout lacks drawerLayout.
        mDrawerLayout = view.findViewById(R.id.drawerLayout)!!
        setHostSubtitle("精选分类")
        setHostStatus(R.layout.layout_menu_search_and_download)
        // In pixels: 16dp goes on each outer edge, 6dp beside the gap between the two columns, and
        // 25dp above the first row only.
        val gapSpacing = ScreenUtils.dpToPx(6f)
        val sideSpacing = ScreenUtils.dpToPx(16f)
        val topSpacing = ScreenUtils.dpToPx(25f)
        tagPadding = ScreenUtils.dpToPx(5f)
        recyclerView.addItemDecoration(SpacingItemDecoration(sideSpacing, topSpacing, gapSpacing))
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is only touched while the view exists.
        mViewModel.resultLiveData.observe(viewLifecycleOwner, onClassifyLoaded())
        binding.menuIcon.setOnClickListener(onNavClick())
        mDrawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerClosed(drawerView: View) {
                binding.menuIcon.setImageResource(R.drawable.ic_menu_black)
            }

            override fun onDrawerOpened(drawerView: View) {
                // Opening the drawer reloads the classify list, and every load result rebuilds the
                // tag views in onClassifyLoaded after clearing tagContainer and tagViews.
                mViewModel.loadData()
                binding.menuIcon.setImageResource(R.drawable.ic_back_black)
            }
        })

        // briefly show the side menu on the first few visits of each app version
        val key = "sp_key_show_side_menu_times" + PackageUtils.getCurrentVersionName()
        val openCount = SharedPrefsUtils.getInt2(key, 0)
        // The count is written before the drawer is scheduled, so stored values 0, 1 and 2 each
        // trigger once. For example, the first visit reads 0 and writes 1, and the fourth visit
        // reads 3 and skips.
        if (openCount < 3) {
            SharedPrefsUtils.putInt2(key, openCount + 1)
            // Both delays count from now, so the drawer stays open about 4.5 seconds. Its opening
            // also fires onDrawerOpened, which reloads data.
            view.postDelayed(openDrawerDelayed(), 500)
            view.postDelayed(closeDrawerDelayed(), 5000)
        }
    }

    private fun openDrawerDelayed(): () -> Unit = {
        mDrawerLayout.openDrawer(GravityCompat.START)
    }

    private fun closeDrawerDelayed(): () -> Unit = {
        mDrawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * The returned listener captures index and classify and replaces the flex content with that
     * classify's second-level tags. A 10px-high empty TextView is added last as a bottom spacer; a
     * null second_classify leaves only the spacer.
     */
    private fun onClassifySelected(index: Int, classify: SelectedClassifyGame): (View) -> Unit = {
        selectTag(index)
        binding.flexContainer.removeAllViews()
        classify.second_classify?.forEachIndexed { _, tag ->
            binding.flexContainer.addView(createTagView(classify.name ?: "", tag))
        }
        val divider = TextView(it.context)
        divider.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10)
        binding.flexContainer.addView(divider)
    }

    /**
     * A null result means the load failed and shows a tappable retry hint. A non-null result
     * rebuilds both containers, and an empty list just leaves them cleared.
     */
    private fun onClassifyLoaded(): (List<SelectedClassifyGame>?) -> Unit = {
        if (it != null) {
            binding.hintText.visibility = View.GONE
            binding.tagContainer.removeAllViews()
            binding.flexContainer.removeAllViews()
            tagViews.clear()
            it.forEachIndexed { index, classify ->
                val tagView = layoutInflater.inflate(R.layout.item_classify_tag, binding.tagContainer, false) as CheckableRelativeLayout
                tagViews.add(tagView)
                val tvTagName = tagView.findViewById<TextView>(R.id.tv_tag_name)!!
                tvTagName.text = classify.name
                if (index == 0) {
                    // At this point tagViews holds only this first view, so it is the one checked;
                    // later views are added without another selectTag call.
                    selectTag(0)
                    classify.second_classify?.forEachIndexed { _, tag ->
                        binding.flexContainer.addView(createTagView(classify.name ?: "", tag))
                    }
                    val divider = TextView(tvTagName.context)
                    divider.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10)
                    binding.flexContainer.addView(divider)
                }
                tvTagName.setOnClickListener(onClassifySelected(index, classify))
                binding.tagContainer.addView(tagView)
            }
        } else {
            binding.hintText.visibility = View.VISIBLE
            binding.hintText.text = "加载失败，点击重试"
            // Replaces any earlier retry listener; the hint is hidden again on the next non-null
            // result.
            binding.hintText.setOnClickListener(onRetryClick())
        }
    }

    private fun onNavClick(): (View) -> Unit = {
        mDrawerLayout.openDrawer(GravityCompat.START)
    }

    private fun onRetryClick(): (View) -> Unit = {
        binding.hintText.text = "加载中..."
        mViewModel.loadData()
    }

    /**
     * Checks exactly the view at index and unchecks every other one; an index out of range
     * unchecks all.
     */
    private fun selectTag(index: Int) {
        tagViews.forEachIndexed { i, view ->
            view.isChecked = i == index
        }
    }

    /**
     * category only feeds the track label. A null tag yields an empty-text view whose click passes
     * null fields to LinkRouter; link and linkName are each passed twice.
     */
    private fun createTagView(category: String, tag: SelectedClassifyGame.SecondClassifyBean?): TextView {
        val tagView = TextView(context)
        tagView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tagView.text = tag?.name
        tagView.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor))
        // The size is given in pixels converted from 12dp, so it is independent of the system font
        // scale.
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(12f).toFloat())
        tagView.setPadding(0, tagPadding, 0, tagPadding)
        tagView.setSingleLine(true)
        tagView.setOnClickListener {
            LinkRouter.routeLink(it.context, tag?.type, tag?.link, tag?.linkName, tag?.showType, tag?.link, tag?.linkName,
                    getPageTrack().merge("精选分类-侧滑菜单[ ${category}·${tag?.name}]"))
        }
        return tagView
    }

    /**
     * Callable from outside. onDrawerOpened also sets this icon and calls loadData once the drawer
     * finishes opening.
     */
    fun resetToBackIcon() {
        mDrawerLayout.openDrawer(GravityCompat.START)
        binding.menuIcon.setImageResource(R.drawable.ic_back_black)
        mViewModel.loadData()
    }

    /**
     * Positions 0 and 1 form the first row and get topSpacing. After that, even positions are the
     * left column (side spacing on the left, gap on the right) and odd ones the right column. For
     * example, position 4 gets 16dp left and 6dp right. The full-width footer is also padded by
     * its parity.
     */
    class SpacingItemDecoration(private val sideSpacing: Int, private val topSpacing: Int,
                                private val gapSpacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(0, 0, 0, 0)
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.set(sideSpacing, topSpacing, gapSpacing, 0)
            } else if (parent.getChildLayoutPosition(view) == 1) {
                outRect.set(gapSpacing, topSpacing, sideSpacing, 0)
            } else {
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.set(sideSpacing, 0, gapSpacing, 0)
                } else {
                    outRect.set(gapSpacing, 0, sideSpacing, 0)
                }
            }
        }
    }
}
