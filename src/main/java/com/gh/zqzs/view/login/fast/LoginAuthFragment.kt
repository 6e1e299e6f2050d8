/*
 * Full-screen login-auth route. It initialises AuthSdkHelper with the host activity in onCreate,
 * before any view exists. Shortly after the view is created, it shows an animated loading view
 * inside the layout's loading container. The loading layout, its image and the animation are found
 * by resource name instead of through R.
 */
package com.gh.zqzs.view.login.fast

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.view.BaseFragment
import com.nirvana.tools.core.AppUtils

@Route(container = "full_screen_container", path = "intent_login_auth")
class LoginAuthFragment : BaseFragment() {

    override fun createContentView(): View {
        return inflateView(R.layout.fragment_login_auth)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so it happens before createContentView and onViewCreated.
        AuthSdkHelper.init(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The runnable fires 200 ms after posting, and the isAdded check skips the work if the
        // fragment was detached meanwhile.
        view.postDelayed({
            try {
                if (isAdded) {
                    // Each lookup passes a resource name together with its type string: "layout",
                    // "id" or "anim".
                    val loadingView = inflateView(
                        AppUtils.getResID(context, "authsdk_loading_dialog_layout", "layout")
                    )
                    // The cast throws if the view is missing or is not an ImageView; the catch
                    // below handles that.
                    val imageView =
                        loadingView.findViewById<View>(
                            AppUtils.getResID(
                                context,
                                "authsdk_iv_loading",
                                "id"
                            )
                        ) as ImageView

                    val animation = AnimationUtils.loadAnimation(
                        context,
                        AppUtils.getResID(
                            context,
                            "authsdk_anim_loading",
                            "anim"
                        )

                    )
                    // A linear interpolator keeps the loading animation at a constant rate.
                    animation.interpolator = LinearInterpolator()
                    imageView.startAnimation(animation)

                    // The loading view is added at MATCH_PARENT so it fills the container.
                    view.findViewById<ViewGroup>(R.id.loading_container).addView(
                        loadingView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            } catch (e: Throwable) {
                // Any failure is only printed, and the screen then stays without the loading view.
                e.printStackTrace()
            }
        }, 200)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
