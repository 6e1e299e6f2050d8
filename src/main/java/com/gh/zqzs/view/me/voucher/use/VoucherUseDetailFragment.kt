/*
 * Shows one voucher and the orders it was used on. The voucher comes in the arguments, and the
 * fragment passes it to the adapter. The nested view model fetches the use logs for the voucher's
 * id and publishes a loading flag and the log list through LiveData. Each change is copied into
 * the adapter and the whole list is redrawn. The load starts only after both observers are
 * attached, and a missing voucher finishes the activity before any of this is set up.
 */
package com.gh.zqzs.view.me.voucher.use

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiManager
import app.binding.FragmentVoucherUseDetailBinding
import app.model2.RepeatUseVoucherLog
import app.model2.Voucher
import app.voucher3.VoucherUseAdapter
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.BundleUtils
import com.gh.zqzs.common.view.HostAwareFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A voucher's usage: the voucher on top, then the orders it was used for (a retry row when they
 * could not be loaded).
 */
@Route(container = "toolbar_container", path = "intent_voucher_use_detail")
class VoucherUseDetailFragment : HostAwareFragment() {

    private lateinit var binding: FragmentVoucherUseDetailBinding

    lateinit var viewModel: VoucherUseDetailViewModel

    /**
     * Built on first use in onViewCreated, after the voucher is known.
     */
    private val adapter by lazy { VoucherUseAdapter(this) }

    override fun onCreateView(container: ViewGroup?): View {
        binding = FragmentVoucherUseDetailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostSubtitle("使用明细")
        val voucher = arguments?.let { BundleUtils.getParcelable(it, "key_voucher", Voucher::class.java) }
        // When there are no arguments or no voucher under key_voucher, there is nothing to show,
        // so the host activity is closed and nothing is bound.
        if (voucher == null) {
            activity?.finish()
            return
        }
        adapter.voucher = voucher
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewModel = ViewModelProvider(this).get(VoucherUseDetailViewModel::class.java)
        // Observed with the view's lifecycle, so a recreated view receives the last values again
        // and views already destroyed stop receiving them.
        viewModel.loading.observe(viewLifecycleOwner) {
            adapter.loading = it
            adapter.notifyDataSetChanged()
        }
        viewModel.useLogs.observe(viewLifecycleOwner) {
            adapter.useRecords = it
            adapter.notifyDataSetChanged()
        }
        // This runs on every view creation, so coming back to a new view fetches the logs again.
        viewModel.loadUseLogs(voucher.id)
    }

    /** The use logs of a voucher; null when they could not be loaded. */
    class VoucherUseDetailViewModel(application: Application) : AndroidViewModel(application) {

        val loading = MutableLiveData<Boolean>()
        val useLogs = MutableLiveData<List<RepeatUseVoucherLog>?>()
        private val disposables = CompositeDisposable()

        fun loadUseLogs(voucherId: String) {
            loading.value = true
            // doFinally runs after the success or error lambda on the main thread. The list, or
            // null on failure, is therefore set before loading turns false.
            disposables.add(ApiManager.appService.getRepeatUseVoucherLogs(voucherId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { loading.value = false }
                    .subscribe({ useLogs.value = it }, { useLogs.value = null }))
        }

        override fun onCleared() {
            disposables.dispose()
        }
    }
}
