package commit

import androidx.fragment.app.FragmentTransaction

/**
 * A host (activity or fragment) that commits fragment transactions only while it can take a state
 * change, and queues them otherwise.
 */
interface FragmentCommitHost {

    fun commitSafely(transaction: FragmentTransaction): Boolean

    fun isUnsafeToCommit(): Boolean

    fun commitAllowingStateLoss(transaction: FragmentTransaction): Boolean
}
