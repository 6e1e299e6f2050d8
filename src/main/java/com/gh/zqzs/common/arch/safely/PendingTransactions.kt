/*
 * Queues fragment commits and back presses while a FragmentCommitHost reports it is unsafe to
 * commit, and runs them directly otherwise. Hosts call the OrQueue methods as actions arrive, then
 * call executePending once they become safe, which replays the queue in insertion order; clear
 * drops anything left. Every method is synchronized on the instance, so the queue is never read
 * and changed at the same time.
 */
package com.gh.zqzs.common.arch.safely

import androidx.fragment.app.FragmentTransaction
import com.gh.zqzs.common.util.LogUtils
import commit.FragmentCommitHost
import java.lang.ref.WeakReference

// Holds commits and back presses that were deferred until the host can safely run them.
internal class PendingTransactions {

    /**
     * Insertion order is replay order; duplicates are kept and each runs once.
     */
    private val pending = ArrayList<PendingAction>()

    @Synchronized
    fun clear() {
        pending.clear()
    }

    @Synchronized
    fun executePending(committer: FragmentCommitHost): Boolean {
        // False means nothing was queued; true means the queue was walked, even if some actions
        // threw.
        if (pending.isEmpty()) {
            return false
        }

        for (action in pending) {
            // Read again for each action, because an earlier replayed action can change whether
            // the host is still safe.
            var isUnsafeToCommit = committer.isUnsafeToCommit()
            // A failing action is logged and skipped, so the rest still run.
            try {
                when (action) {
                    is PendingAction.CommitAction -> {
                        if (!isUnsafeToCommit) {
                            action.transaction.commit()
                        } else {
                            action.transaction.commitAllowingStateLoss()
                        }
                    }
                    is PendingAction.CommitAllowingStateLossAction -> {
                        if (!isUnsafeToCommit) {
                            action.transaction.commitNow()
                        } else {
                            action.transaction.commitNowAllowingStateLoss()
                        }
                    }
                    is PendingAction.DialogDismissAction -> {
                        if (!isUnsafeToCommit) {
                            action.dialog!!.dismiss()
                        } else {
                            action.dialog!!.dismissAllowingStateLoss()
                        }
                    }
                    is PendingAction.ActivityFinishAction -> {
                        val activityRef = action.activityRef.get()
                        activityRef?.callSuperOnBackPressed()
                    }
                }
            } catch (e: Throwable) {
                LogUtils.logError(e)
            }
        }

        // Cleared only after the loop, so actions that threw are dropped rather than retried.
        pending.clear()
        return true
    }

    /**
     * Commits at once and returns true when safe; otherwise queues the transaction and returns
     * false.
     */
    @Synchronized
    fun commitOrQueue(committer: FragmentCommitHost, transaction: FragmentTransaction): Boolean {
        return if (!committer.isUnsafeToCommit()) {
            transaction.commit()
            true
        } else {
            pending.add(PendingAction.CommitAction(transaction))
            false
        }
    }

    @Synchronized
    fun commitAllowingStateLossOrQueue(
        committer: FragmentCommitHost,
        transaction: FragmentTransaction
    ):
        Boolean {
        // When safe this commits synchronously with commitNow, and the queued form is replayed the
        // same way.
        return if (!committer.isUnsafeToCommit()) {
            transaction.commitNow()
            true
        } else {
            pending.add(PendingAction.CommitAllowingStateLossAction(transaction))
            false
        }
    }

    @Synchronized
    fun finishOrQueue(activity: SafelyActivity, forced: Boolean): Boolean {
        // forced skips the safety check. The queue holds the activity weakly so it is not kept
        // alive; if it has been collected by replay time, the action does nothing.
        return if (forced || !activity.isUnsafeToCommit()) {
            try {
                activity.callSuperOnBackPressed()
            } catch (e: Throwable) {
                LogUtils.logError(e)
            }
            true
        } else {
            pending.add(PendingAction.ActivityFinishAction(WeakReference(activity)))
            false
        }
    }
}
