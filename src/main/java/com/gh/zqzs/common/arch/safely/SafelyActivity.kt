/*
 * Activity base that defers fragment commits and back presses through a PendingTransactions queue
 * while it is paused or its fragment state is saved, and replays them in onResumeFragments. The
 * resumed flag, set in onCreate and onResumeFragments and cleared in onPause, feeds
 * isUnsafeToCommit, which also gates key events.
 */
package com.gh.zqzs.common.arch.safely

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import commit.FragmentCommitHost

abstract class SafelyActivity : AppCompatActivity(), FragmentCommitHost {

    /**
     * Volatile so reads from other threads see the latest lifecycle write.
     */
    @Volatile
    private var resumed = false

    private val pendingTransactions by lazy { PendingTransactions() }

    open fun safeOnBackPressed(forced: Boolean = false) {
        pendingTransactions.finishOrQueue(this, forced)
    }

    /**
     * Goes straight to the platform back handling, skipping the override below, which would
     * re-enter safeOnBackPressed.
     */
    fun callSuperOnBackPressed() {
        super.onBackPressed()
    }

    override fun commitSafely(transaction: FragmentTransaction): Boolean {
        return pendingTransactions.commitOrQueue(this, transaction)
    }

    override fun isUnsafeToCommit(): Boolean {
        // The activity counts as unsafe while it is not resumed or while its fragment manager has
        // saved its state.
        return !resumed || supportFragmentManager.isStateSaved
    }

    override fun commitAllowingStateLoss(transaction: FragmentTransaction): Boolean {
        return pendingTransactions.commitAllowingStateLossOrQueue(this, transaction)
    }

    override fun onBackPressed() {
        safeOnBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resumed = true
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingTransactions.clear()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key while unsafe, so the event goes no further.
        if (isUnsafeToCommit()) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (isUnsafeToCommit()) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Set before replaying so the queued actions see the activity as safe.
        resumed = true
        pendingTransactions.executePending(this)
    }

}
