/*
 * Pages through GroupItem images in a ViewPager, one zoomable PhotoView per page loaded from the
 * item's title path without a cross-fade.
 */
package app.ui.folder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.model.GroupItem
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ImageLoader
import uk.co.senab.photoview.PhotoView

class PreviewAdapter(private val mImageList: ArrayList<GroupItem>?) : PagerAdapter() {

    override fun getCount(): Int {
        return mImageList?.size ?: 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        // Inflated without attaching and then added by hand, and the view itself is returned as
        // the page key; isViewFromObject compares by identity and destroyItem removes that same
        // view.
        val imageView = LayoutInflater.from(container.context).inflate(R.layout.item_preview, container, false) as PhotoView
        ImageLoader.loadImageNoCrossFade(container.context, mImageList!![position].title, imageView)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

}
