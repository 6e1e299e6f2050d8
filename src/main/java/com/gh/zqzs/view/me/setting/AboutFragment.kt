package com.gh.zqzs.view.me.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.api.ApiManager
import app.binding.FragmentAboutBinding
import app.model2.QQLink
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.AppLauncher
import com.gh.zqzs.common.util.FastClickUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ClipboardUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.WebViewUrlFetcher
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.bindLifecycle
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.view.HostAwareFragment
import com.elnebex.sdk.util.TimeUtils
import java.util.Calendar
import java.util.Locale
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

@Route(container = "toolbar_container", path = "intent_about")
class AboutFragment : HostAwareFragment() {

    /**
     * Null until a QQLink request succeeds, either the one started in onViewCreated or one made by
     * the contact click. After that, the contact click skips the network request.
     */
    private var qqLink: QQLink? = null

    /**
     * Assigned in createContentView, so it must not be read before the content view is created.
     */
    private lateinit var binding: FragmentAboutBinding

    /**
     * Shared by the intent failure path and the Rx error path. When a non-blank QQ number is
     * cached, the toast includes it and the number is put on the clipboard so the user can add the
     * contact by hand. Otherwise only the generic failure toast is shown.
     */
    private fun showJumpFailToast() {
        val qq = qqLink?.qq
        if (!qq.isNullOrBlank()) {
            ToastUtils.showShortToastAsync(
                App.getContextFormattedString(
                    R.string.common_toast_jump_fail_and_copy_qq,
                    qq
                )
            )
            ClipboardUtils.copyText(qq)
        } else {
            ToastUtils.showShortToastAsync(
                App.getContextString(
                    R.string.common_toast_jump_fail
                )
            )
        }
    }

    override fun createContentView(container: ViewGroup?): View {
        binding = FragmentAboutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostProgress(R.string.fragment_about_title)
        bindClickListeners()
        bindLongClick()
        binding.tvVersion.text =
            getString(R.string.fragment_about_label_version, PackageUtils.getCurrentVersionName())
        val calendar = Calendar.getInstance(Locale.CHINA).apply {
            // getTime is scaled by 1000 into the milliseconds Calendar expects. For example,
            // 1,700,000,000 becomes 1,700,000,000,000, and the Long literal keeps the product in
            // Long arithmetic.
            timeInMillis = TimeUtils.getTime() * 1000L
        }
        val year = calendar.get(Calendar.YEAR)
        binding.tvCopyright.text =
            getString(R.string.fragment_about_label_copyright, year)
        ApiManager.getInstance()
            .QQLink()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                qqLink = it
                // A blank number leaves the label's layout text unchanged rather than formatting
                // an empty value.
                if (!it.qq.isBlank())
                    binding.tvContactQq.text =
                        getString(R.string.fragment_about_service_qq_dynamic, it.qq)
            }, { LogUtils.logException(it) })
            .autoDispose(this)
    }

    fun bindClickListeners() {
        binding.itemContact.setOnClickListener {
            // Reuse the cached QQ link, otherwise request it
            val qqLinkSingle = qqLink?.let {
                Single.just(it)
            } ?: ApiManager.getInstance()
                .QQLink()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The label is refreshed here too, because this path can run before the request from
            // onViewCreated has returned.
            qqLinkSingle.flatMap {
                if (!it.qq.isBlank())
                    binding.tvContactQq.text =
                        getString(R.string.fragment_about_service_qq_dynamic, it.qq)
                // When qqLink is null, an empty string is passed. The fetched URL is what the
                // intent below opens.
                WebViewUrlFetcher.fetchFromActivity(requireActivity(), it.qqLink ?: "")
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    try {
                        val qqIntent = Intent(Intent.ACTION_VIEW)
                        qqIntent.data = Uri.parse(it)
                        qqIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // A missing handler is turned into an exception, so it ends in the same
                        // catch branch and toast as a failing startActivity.
                        if (qqIntent.resolveActivity(App.getApplication().packageManager) == null) {
                            throw Exception("没有可被拉起的App")
                        }
                        startActivity(qqIntent)
                    } catch (t: Throwable) {
                        showJumpFailToast()
                    }

                }, {
                    // Errors from the QQLink request or the URL fetch land here and show the same
                    // failure toast as a failed launch.
                    LogUtils.logException(it)
                    showJumpFailToast()
                })
                .autoDispose(this)
        }

        binding.itemWebsite.setOnClickListener {
            IntentNavigator.openWebsite(context)
        }
        binding.itemTelephone.setOnClickListener {
            try {
                val phoneIntent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:020-12345678")
                )
                phoneIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(phoneIntent)
            } catch (t: ActivityNotFoundException) {
                ToastUtils.showShortToastAsync(getString(R.string.call_phone_number_fail))
            }
        }
        binding.itemDouyin.setOnClickListener {
            if (FastClickUtils.checkFastClick(1, 500)) return@setOnClickListener
            val douyinSchemes = arrayOf(
                "com.ss.android.ugc.aweme" to "snssdk1128://user/profile/100000000000",
                "com.ss.android.ugc.aweme.lite" to "snssdk2329://user/profile/100000000000",
                "com.ss.android.ugc.live" to "snssdk1112://profile?id=100000000000"
            )
            // any stops at the first pair whose package is launchable and whose deep link is
            // accepted, so later apps are not tried. For example, if the first package is missing
            // and the second accepts, the third is never attempted. A launchable package whose
            // link is refused lets the search continue.
            val success = douyinSchemes.any { (pkg, scheme) ->
                if (PackageUtils.isPackageLaunchable(pkg)) {
                    val accepted = AppLauncher.openDeeplink(it.context, scheme, true)
                    LogUtils.log("launch $pkg: $accepted")
                    accepted
                } else {
                    false
                }
            }

            if (!success) {
                ToastUtils.showShortToastAsync(getString(R.string.fragment_about_toast_please_install_douyin))
            }
        }
        binding.itemKuaishou.setOnClickListener {
            if (FastClickUtils.checkFastClick(1, 500)) return@setOnClickListener
            val kuaiShouSchemes = arrayOf(
                "com.smile.gifmaker" to "kwai://profile/1000000000",
                "com.kuaishou.nebula" to "ksnebula://profile/1000000000",
                "com.kwai.thanos" to "ksthanos://profile/1000000000"
            )
            // Declared var because the generic-scheme fallback below can replace the result.
            var success = kuaiShouSchemes.any { (pkg, scheme) ->
                if (PackageUtils.isPackageLaunchable(pkg)) {
                    val accepted = AppLauncher.openDeeplink(it.context, scheme, true)
                    LogUtils.log("launch $pkg: $accepted")
                    accepted
                } else {
                    false
                }
            }

            // Fall back to the generic scheme when no known package opened the profile
            if (!success) {
                // Tried only after every listed package failed or was missing, so Kuaishou
                // variants not in the list still get a chance.
                success = AppLauncher.openDeeplink(it.context, "ks://profile/1000000000", true)
                LogUtils.log("launch ks://profile/1000000000: $success")
            }

            // The install prompt appears only when both the package list and the generic scheme
            // failed.
            if (!success) {
                ToastUtils.showShortToastAsync(getString(R.string.fragment_about_toast_please_install_kuaishou))
            }
        }
        binding.itemWechat.setOnClickListener {
            if (FastClickUtils.checkFastClick(1, 500)) return@setOnClickListener
            val wechat = getString(R.string.fragment_about_label_wechat_account)
            // Copies the string resource itself, so changing the displayed account means editing
            // that resource.
            ClipboardUtils.copyText(wechat)
            ToastUtils.showShortToastAsync(getString(R.string.fragment_about_toast_have_copy_wechat_account))
        }
        binding.tvIcpContent.setOnClickListener {
            IntentNavigator.openExternalUrl(requireContext(), getString(R.string.icp_url))
        }
        binding.tvLicense.setOnClickListener {
            IntentNavigator.openExternalUrl(requireContext(), getString(R.string.license_url))
        }
    }

    private fun bindLongClick() {
        binding.ivIcon.setOnLongClickListener {
            // Returning true marks the long press as consumed.
            IntentNavigator.openAlpha(requireContext(), getPageTrack().merge("关于"))
            return@setOnLongClickListener true
        }
    }
}
