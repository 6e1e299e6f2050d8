package app.vellevan

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.floaticon.FloatIconLoadParams
import app.analytics.SensorsAnalytics
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DensityUtils
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.view.float_.FloatIconManager
import app.model2.ServerSchedule
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

/**
 * One tab of the server schedule. Its type and display name come from fragment arguments.
 */
class ServerListFragment : BaseListFragment<ServerSchedule, ServerSchedule>() {
    private lateinit var mViewModel: ServerListViewModel
    override fun createFloatIconManager(): FloatIconManager? {
        return FloatIconManager.getInstance(this) {
            FloatIconLoadParams("server", "", "", isFirstTab, pageTrack, hostTitle)
        }
    }
    private lateinit var mType: String
    private lateinit var mTypeName: String
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        SensorsAnalytics.trackEvent(
            "opemserver_list_view"
            , mapOf(
                "ope_list_type" to mTypeName
            )
        )
    }

    override fun onCreateContentView(container: ViewGroup): View {
        return inflateView(R.layout.fragment_vellevan_list)
    }

    override fun createListAdapter(): BaseListAdapter<ServerSchedule> {
        return ServerListAdapter(this, mViewModel, mType, pageTrack)
    }

    /**
     * The base class calls this before createListAdapter, because it initialises mType and
     * mViewModel, which the adapter needs. It defaults to "opening" when there are no arguments.
     */
    override fun createViewModel(): BasePagingViewModel<ServerSchedule, ServerSchedule> {
        mType = arguments?.getString("vellevan_type")?:"opening"
        mTypeName = arguments?.getString("vellevan_type_name")?:ResourceUtils.getString(App.context, R.string.fragment_vellevan_tab_opening)
        mViewModel = ViewModelProvider(this).get(ServerListViewModel::class.java)
        // Copies the type into the view model, which uses it for paging queries, sort order and
        // login refresh.
        mViewModel.typeName = mType
        // This is a tab only when "position" is 0. A missing argument gives -1, which is false.
        isFirstTab = arguments?.getInt("position", -1) == 0
        return mViewModel
    }
    private var isFirstTab:Boolean = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.addItemDecoration(SpacingItemDecoration(
                top = DensityUtils.dpToPxWithContext(context, 1f)))
    }

    fun getDefaultTitle(): String {
        return "开服表"
    }
}
