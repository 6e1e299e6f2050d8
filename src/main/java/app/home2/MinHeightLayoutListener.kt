/*
 * Sets the top bar's minimum height once the bar has been laid out, and removes itself on the
 * first callback so it runs only once. It takes the larger of toolbar-plus-status-bar and the
 * current height plus 10dp, then caps that at the screen width minus 70dp and the status bar. This
 * is the same rule MyPageFragment applies inline when the bar is already laid out.
 */
package app.home2

import android.view.View
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.getScreenWidth

class MinHeightLayoutListener(
    private val fragment: MyPageFragment,
    private val toolbarHeight: Int,
    private val statusBarHeight: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        fragment.mBinding.clTopBar.minimumHeight = minOf(
            maxOf(
                toolbarHeight + statusBarHeight,
                fragment.mBinding.clTopBar.height + ScreenUtils.dpToPx(10f)
            ),
            App.getScreenWidth() - ScreenUtils.dpToPx(70f) - statusBarHeight
        )
    }
}
