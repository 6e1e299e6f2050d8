/*
 * Previews a list of GroupItem images passed in the launching intent in a swipeable pager, and
 * lets the user toggle each image's selection. A single checkbox mirrors the isSelected flag of
 * the current page. Page changes copy the flag into the box, and clicks copy the box back into the
 * shared list. Leaving through the done menu item or through back both return the selected items,
 * with OK or CANCELED respectively.
 */
package com.gh.zqzs.common.widget.multiImagePicker.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.widget.multiImagePicker.widget.ImagePager
import i6.PreviewArgs
import j6.ImagePagerAdapter
import app.model.GroupItem
import xe.ResourceScaler

class ImagePreViewActivity : AppCompatActivity(), ViewPager.OnPageChangeListener, View.OnClickListener {

    private lateinit var imageList: ArrayList<GroupItem>

    private lateinit var imagePager: ImagePager
    private lateinit var selectCheckBox: CheckBox
    private lateinit var bottomLayout: RelativeLayout

    override fun getResources(): Resources {
        // Every resource lookup in this activity goes through ResourceScaler with App.designWidth,
        // so the layout and the menu are inflated from the scaled resources.
        return ResourceScaler.scale(super.getResources(), App.designWidth)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)
        val dataList = intent.getParcelableArrayListExtra<GroupItem>(PreviewArgs.IMAGE_LIST)
        // Without the extra, the activity finishes before any lateinit field is assigned, so this
        // return must stay ahead of the setup below.
        if (dataList == null) {
            finish()
            Log.d(PreviewArgs.KEY, "preview image list is empty!")
            return
        }

        imageList = dataList
        imagePager = findViewById(R.id.imagePager)
        selectCheckBox = findViewById(R.id.cbSelect)
        bottomLayout = findViewById(R.id.rlBottom)

        val adapter = ImagePagerAdapter(imageList)
        imagePager.adapter = adapter
        imagePager.addOnPageChangeListener(this)

        selectCheckBox.setOnClickListener(this)

        // The pager starts at page 0, so the counter reads 1/N, for example 1/5 for five images.
        updateTitle(0)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                onBackPressed()
            R.id.menu_done ->
                finishWithSelection(Activity.RESULT_OK)
        }
        // Super is still called after the item is handled, and its return value is what gets
        // reported.
        return super.onOptionsItemSelected(item)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        updateTitle(position)
        // Looks up the item by the pager's current item, then shows that item's flag in the
        // checkbox.
        val groupItem = imageList[imagePager.currentItem]
        selectCheckBox.isChecked = groupItem.isSelected
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onBackPressed() {
        finishWithSelection(Activity.RESULT_CANCELED)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cbSelect -> {
                val groupItem = imageList[imagePager.currentItem]
                // Changes the GroupItem instance held in imageList, so the choice survives paging
                // and is picked up by finishWithSelection.
                groupItem.isSelected = selectCheckBox.isChecked
            }
        }
    }

    // Returns the currently selected images to the caller and closes the preview.
    private fun finishWithSelection(resultCode: Int) {

        // Keeps list order. With nothing selected, the result carries an empty list, and both OK
        // and CANCELED results carry this list.
        val selectedItems = ArrayList<GroupItem>()
        for (item in imageList) {
            if (item.isSelected)
                selectedItems.add(item)
        }
        val intent = Intent()
        intent.putParcelableArrayListExtra(PreviewArgs.IMAGE_LIST, selectedItems)
        setResult(resultCode, intent)
        finish()
    }

    private fun updateTitle(position: Int) {
        val actionBar = supportActionBar
        // The !! throws if the activity has no support action bar.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.title = "${position + 1}/${imageList.size}"
    }
}
