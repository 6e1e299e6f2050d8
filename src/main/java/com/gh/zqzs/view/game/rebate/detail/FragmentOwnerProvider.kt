/*
 * Wraps a fixed Fragment as a no-argument function that returns it on every call.
 */
package com.gh.zqzs.view.game.rebate.detail

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
