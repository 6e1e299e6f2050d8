/*
 * Shows a list of games with a permission or empty-state panel, runs the installed-apps permission
 * request and starts one update check. withAutoUpdateId has to supply arguments before onCreate,
 * which reads the id and builds the adapter. onViewCreated connects the click handlers and three
 * observers. reportExposure is called from the update-flag observer when the parent shows tab 1,
 * and it may also be called from outside. When permission is asked for, subscribeForeground waits
 * for the app to come back to the foreground and then refreshes the list once.
 */
package app.download

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.InstallManagerBinding
import app.dialog2.PermissionListDialog
import com.gh.zqzs.common.util.DialogUtils
import app.foreground.ForegroundTracker
import app.model2.Game
import app.popup.RemoteRepo
import app.prefs.DownloadSettings
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.InstalledAppUtils
import com.gh.zqzs.common.util.PermissionUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.UpdateChecker
import com.gh.zqzs.common.util.addTo
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.view.download.DownloadFragment
import java.util.Collections
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class UpdateListFragment : BaseLoadingFragment() {

    companion object {}

    lateinit var binding: InstallManagerBinding
    private lateinit var viewModel: UpdateViewModel
    private lateinit var adapter: UpdateAdapter
    /**
     * Set to true by the first update check and never reset, so that check runs at most once per
     * fragment instance.
     */
    private var loadedOnce = false

    override fun createView(container: ViewGroup): View {
        binding = InstallManagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(UpdateViewModel::class.java)

        // requireArguments throws when no bundle was set, and a bundle without the key gives a
        // null id.
        val autoUpdateId = requireArguments().getString("auto_update_id")
        adapter = UpdateAdapter(viewModel, this, autoUpdateId, pageTrack)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                true,
                top = ScreenUtils.dpToPxWithContext(context, 8f)
            )
        )
        binding.titleText.setOnClickListener { IntentNavigator.openMainPage(context, "home") }
        // Tapping marks the permission as already asked, which stops the prompt in
        // registerWifiListener. The no-argument callback then waits for the foreground, and the
        // boolean callback, whose inner it shadows the activity, refreshes on true.
        binding.subtitleText.setOnClickListener {
            activity?.let {
                DownloadSettings.hasRequestInstalledListPermission = true
                PermissionUtils.requestInstalledAppsPermission(
                    it,
                    { subscribeForeground() },
                    {
                        if (it) {
                            viewModel.refreshList()
                        }
                    })
            }
        }
        // On tab 1 the flag triggers the exposure report, on other tabs it sets the badge, and a
        // parent of any other type ignores it.
        viewModel.updateFlag.observe(viewLifecycleOwner) { checked ->
            parentFragment?.let {
                if (it is DownloadFragment) {
                    if (it.currentTab == 1) {
                        reportExposure()
                    } else {
                        it.setInstalledBadgeVisible(checked)
                    }
                }
            }
        }
        viewModel.updateList.observe(viewLifecycleOwner) { list ->
            list?.let {
                // The permission or settings panel takes priority over the empty state. A missing
                // permission or disallowed list shows installContainer, an empty list shows
                // contentContainer, and otherwise both are hidden.
                val showPermissionHint = RemoteRepo.getSetting().isInstalledEnabled && InstalledAppUtils.permissionLazyValue
                    && !PermissionUtils.hasPermissions(arrayOf("com.android.permission.GET_INSTALLED_APPS"))
                val showWifiDialog = !DownloadSettings.isAllowGetInstalledList
                if (showPermissionHint || showWifiDialog) {
                    binding.contentContainer.visibility = View.GONE
                    binding.installContainer.visibility = View.VISIBLE
                } else if (it.isEmpty()) {
                    binding.contentContainer.visibility = View.VISIBLE
                    binding.installContainer.visibility = View.GONE
                } else {
                    binding.contentContainer.visibility = View.GONE
                    binding.installContainer.visibility = View.GONE
                }
                // sortList reorders the list in place and returns the same instance, and
                // toMutableList then gives the adapter its own copy.
                val updateEntities = if (viewModel.hasUpdate) it.sortList() else it
                adapter.games = updateEntities.toMutableList()
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.installGuide.observe(viewLifecycleOwner) { installGuideBean ->
            context?.findActivity()?.window?.decorView?.let { view ->
                if (view is ViewGroup) {
                    InstallGuideHelper.showInstallGuide(
                        view,
                        installGuideBean,
                        { ScreenUtils.dpToPx(12f) },
                        pageTrack.merge("游戏管理-已安装")
                    )
                }
            }
        }
    }

    fun reportExposure() {
        // The isInitialized check lets a caller such as the parent call this before onCreate has
        // run.
        if (::viewModel.isInitialized) {
            // With no package names loadedOnce stays false, so a later call can still run the
            // check.
            if (viewModel.packageNames.isNotEmpty() && !loadedOnce) {
                loadedOnce = true
                UpdateChecker.saveUpdateIds(viewModel.packageNames)
                UpdateChecker.checkUpdates()
            }
        }
    }

    /**
     * Replaces any earlier arguments and returns this, so it can be chained after the constructor.
     */
    fun withAutoUpdateId(gameId: String): UpdateListFragment {
        val bundle = Bundle()
        bundle.putString("auto_update_id", gameId)
        arguments = bundle
        return this
    }

    // Games that are not installed come first, newest apk first
    private fun List<Game>.sortList(): List<Game> {
        // Any installStatus other than "installed" counts as not installed. For two such games
        // with createdTime 200 (l) and 100 (r), 100.compareTo(200) gives -1, so the newer one
        // comes first. A missing apk counts as 0 and sorts last among them.
        Collections.sort(this) { l, r ->
            if (l.installStatus != "installed" && r.installStatus != "installed") {
                (r.apk?.createdTime ?: 0L).compareTo(l.apk?.createdTime ?: 0L)
            } else if (l.installStatus == "installed" && r.installStatus != "installed") {
                1
            } else if (l.installStatus != "installed" && r.installStatus == "installed") {
                -1
            } else {
                // Two installed games compare as equal, so the order between those pairs rests on
                // the stable merge sort keeping their input order.
                0
            }
        }
        return this
    }

    // Refreshes the list once the app is back in the foreground, then disposes itself
    private fun subscribeForeground() {
        // The variable is declared before it is assigned so the subscriber can dispose its own
        // subscription.
        var disposable: Disposable? = null
        val filter = { isForeground: Boolean -> isForeground }
        disposable = ForegroundTracker.getForegroundObservable()
            .filter(filter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The list is refreshed only if the permission is now granted.
                if (PermissionUtils.hasPermissions(arrayOf("com.android.permission.GET_INSTALLED_APPS"))) {
                    viewModel.refreshList()
                }
                // The subscription is disposed after the first foreground emission whether or not
                // the permission was granted, so later foreground switches cause no more
                // refreshes.
                if (disposable?.isDisposed() == false) {
                    disposable?.dispose()
                }
            }
        // The subscription is also registered with this fragment through addTo.
        disposable.addTo(this)
    }

    override fun registerWifiListener() {
        super.registerWifiListener()
        // The prompt shows only until the installed-list permission was asked once, and a positive
        // answer refreshes the list.
        if (!DownloadSettings.hasRequestInstalledListPermission) {
            // The dialog is skipped when the fragment has no activity.
            activity?.let {
                PermissionListDialog.show(
                    it
                ) { result ->
                    if (result) {
                        viewModel.refreshList()
                    }
                }
            }
        }
    }

}
