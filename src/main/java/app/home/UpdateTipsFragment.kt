/*
 * Shows an update tip page whose button opens the settings through IntentNavigator. When hosted in
 * MainActivity, it first adds a home page track to its arguments. That track is set before
 * super.onCreate, so it is already in place when the base class starts.
 */
package app.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity

class UpdateTipsFragment : BaseLoadingFragment() {
    override fun createView(inflater: ViewGroup): View = inflateLayout(R.layout.fragment_update_tips)

    override fun onCreate(savedInstanceState: Bundle?) {
        if (activity is MainActivity) {
            // Because of arguments?., no track is added when the fragment has no arguments, as
            // when HomeTabContainerFragment creates it bare.
            arguments?.putParcelable("key_page_track", PageTrack.create("首页"))
        }
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_update).setOnClickListener { IntentNavigator.openSetting(requireContext(), true) }
    }
}
