/*
 * Closed set of deferred operations that PendingTransactions stores and later replays: a normal
 * commit, an immediate commit that may lose state, a dialog dismissal, and a back press on a
 * weakly held activity.
 */
package com.gh.zqzs.common.arch.safely

import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

internal sealed class PendingAction {

    class CommitAction(val transaction: FragmentTransaction) : PendingAction()

    class CommitAllowingStateLossAction(val transaction: FragmentTransaction) :
        PendingAction()

    class DialogDismissAction : PendingAction() {
        var dialog: DialogFragment? = null
    }

    class ActivityFinishAction(val activityRef: WeakReference<SafelyActivity>) : PendingAction()
}
