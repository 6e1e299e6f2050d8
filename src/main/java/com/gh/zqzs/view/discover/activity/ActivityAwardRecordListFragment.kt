/*
 * Shows a paged list of award records, relying on ListFragment to call createAdapter and
 * createViewModel and then drive loading. The only interaction is the hide button, whose click is
 * handed to whatever listener the host has set.
 */
package com.gh.zqzs.view.discover.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import butterknife.OnClick
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.PagingAdapter
import com.gh.zqzs.common.arch.paging.PagingViewModel
import com.gh.zqzs.data.AwardRecordEntity

class ActivityAwardRecordListFragment : ListFragment<AwardRecordEntity, AwardRecordEntity>() {

    private lateinit var mViewModel: AwardRecordViewModel
    lateinit var mAdapter: PagingAdapter<AwardRecordEntity>

    /**
     * Null until setClickListener is called; a click on the hide button before then is dropped.
     */
    private var clickListener: View.OnClickListener? = null

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    override fun createAdapter(): PagingAdapter<AwardRecordEntity> {
        // Kept in mAdapter so callers can reach it; reading it before the base class calls this
        // hook throws.
        mAdapter = AwardRecordAdapter(layoutInflater)
        return mAdapter
    }

    override fun createViewModel(): PagingViewModel<AwardRecordEntity, AwardRecordEntity> {
        mViewModel = ViewModelProvider(this)[AwardRecordViewModel::class.java]
        return mViewModel
    }

    @OnClick(R.id.bt_hide_dialog)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_hide_dialog -> {
                clickListener?.onClick(view)
            }
        }
    }

    override fun createContentView() = inflateView(R.layout.fragment_activity_awrad_record)
}
