/*
 * Fragment base that defers its own fragment commits while it is not resumed or its state is
 * saved, and replays them from onResume. It also forwards lifecycle and visibility callbacks to
 * the Sensors Analytics FragmentTrackHelper. Unlike SafelyActivity it keeps no flag of its own and
 * reads the framework's isResumed and isStateSaved.
 */
package com.gh.zqzs.common.arch.safely

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import commit.FragmentCommitHost

open class SafelyFragment : Fragment(), FragmentCommitHost {

    private val pendingTransactions by lazy { PendingTransactions() }

    override fun commitSafely(transaction: FragmentTransaction): Boolean {
        return pendingTransactions.commitOrQueue(this, transaction)
    }

    override fun isUnsafeToCommit(): Boolean {
        return !isResumed || isStateSaved
    }

    /**
     * When safe this runs commitNow immediately; otherwise the transaction waits for the next
     * onResume.
     */
    override fun commitAllowingStateLoss(transaction: FragmentTransaction): Boolean {
        return pendingTransactions.commitAllowingStateLossOrQueue(this, transaction)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Anything still queued when the fragment is destroyed is dropped.
        pendingTransactions.clear()
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // Runs after super.onResume, so isResumed is already true and the replayed actions take
        // the safe path.
        pendingTransactions.executePending(this)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
