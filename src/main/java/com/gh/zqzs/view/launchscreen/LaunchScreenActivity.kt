/*
 * Shows a full-screen launch image described by a LaunchScreenData extra, then hands off to
 * MainActivity, optionally with a game detail page stacked on top. onCreate wires three exits to
 * openGameDetail. Tapping the image area opens the data's game, the close button skips to the main
 * page, and a countdown does the same once it runs out. When the extra is missing, the screen is
 * skipped at once. openGameDetail forwards this activity's extras to MainActivity and finishes the
 * launch screen, so the launch screen does not stay in the back stack.
 */
package com.gh.zqzs.view.launchscreen

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.analytics.SensorsAnalytics
import app.binding.LaunchScreenBinding
import app.drawable.RoundedBorderDrawable
import launchscreen.LaunchScreenData
import app.statusbar.updateStatusBarParams
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ColorUtils2
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.FileLookupError
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentCallback
import com.gh.zqzs.common.util.RouteNavigator
import com.gh.zqzs.common.util.addToLifecycle
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.getScreenHeight
import com.gh.zqzs.common.util.getScreenWidth
import com.gh.zqzs.common.view.BaseActivity
import com.gh.zqzs.view.MainActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class LaunchScreenActivity : BaseActivity() {

    companion object

    private lateinit var binding: LaunchScreenBinding

    /**
     * Seconds shown on the close button before the automatic exit; the countdown emits
     * countdownSeconds + 1 ticks so that the last tick reaches zero.
     */
    private val countdownSeconds = 3

    override fun createContentView(container: ViewGroup): View {
        binding = LaunchScreenBinding.inflate(layoutInflater, container, false)
        return binding.rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent status bar with a fullscreen layout lets the launch image draw behind the
        // status bar; light status bar mode is turned off.
        updateStatusBarParams {
            setLightStatusBar(false)
            setLayoutFullscreen(true)
            setStatusBarColor(Color.TRANSPARENT)
        }

        val data = intent.getParcelableExtra<LaunchScreenData>("launch_screen_data")
        // Without data there is nothing to show, so the main page opens straight away and no
        // analytics event is sent.
        if (data == null) {
            openGameDetail(null)
            return
        }
        SensorsAnalytics.trackEvent("open_page_receive_view", mapOf(
                "open_page_id" to data._id,
                "open_page_name" to data.title,
                "game_id" to data.gameId,
                "game_name" to data.gameName
        ))
        ImageLoader.loadImageInto(this, data.imageUrl, binding.ivLaunchScreen,
                resize = true, screenWidth = getScreenWidth(App), size = getScreenHeight(App))

        // Records a click event with the same fields as the view event, then opens the game named
        // by data.gameId.
        binding.tvLaunchScreenSkip.setOnClickListener {
            onOpenPageClick(data, it)
        }

        // Falls back to white when buttonColor cannot be parsed; the same color is used for the
        // text and the rounded border.
        val textColor = ColorUtils2.parseColorOrDefault(data.buttonColor, Color.WHITE)
        binding.tvClose.setTextColor(textColor)
        binding.tvClose.background = RoundedBorderDrawable()
                .setStrokeColor(textColor)
                .setRadius(DimensionUtils.scaleIntToPx(45))
        binding.tvClose.text = App.getContextString(R.string.activity_launch_screen_btn_skip)
        binding.tvClose.setOnClickListener { onSkipClick(it) }

        // 倒计时结束后自动进入首页
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .take((countdownSeconds + 1).toLong())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Ticks start at 0 after one second. With 3 seconds, the button reads 3, 2, 1
                    // at 1 s, 2 s and 3 s; at 4 s remainTime is 0 and the main page opens. Before
                    // the first tick the button shows the plain skip label.
                    val remainTime = countdownSeconds - it
                    if (remainTime <= 0) {
                        // Disabling the button stops a tap at this moment from calling
                        // openGameDetail a second time.
                        binding.tvClose.isEnabled = false
                        openGameDetail(null)
                    } else {
                        binding.tvClose.text = App.getContextFormattedString(R.string.activity_launch_screen_btn_skip_countdown, remainTime)
                    }
                }.addToLifecycle(this)
    }

    /**
     * A null gameId opens only MainActivity. Otherwise the game detail route is resolved; on
     * success, both activities start together so that MainActivity lies beneath the detail page.
     */
    private fun openGameDetail(gameId: String?) {
        val mainIntent = Intent(this, MainActivity::class.java)
        // Copies every extra this activity received, including launch_screen_data, onto the main
        // intent.
        intent?.extras?.let { mainIntent.putExtras(it) }
        if (gameId == null) {
            startActivity(mainIntent)
        } else {
            val extras = Bundle()
            extras.putString("game_id", gameId)
            RouteNavigator.instance.navigate(this, "intent_game_detail", extras,
                    pageTrack.merge("开屏页"), object : IntentCallback {
                override fun onSuccess(intent: Intent) {
                    startActivities(arrayOf(mainIntent, intent))
                }

                // If the route cannot be resolved, the user still lands on the main page.
                override fun onFailure(intentResult: FileLookupError) {
                    startActivity(mainIntent)
                }
            })
        }

        finish()
        // Passing 0 as the exit animation leaves only the incoming enter animation.
        overridePendingTransition(R.anim.animation_activity_in, 0)
    }

    @SensorsDataInstrumented
    private fun onOpenPageClick(data: LaunchScreenData, v: View?) {
        SensorsAnalytics.trackEvent("open_page_click", mapOf(
                "open_page_id" to data._id,
                "open_page_name" to data.title,
                "game_id" to data.gameId,
                "game_name" to data.gameName
        ))
        openGameDetail(data.gameId)
    }

    @SensorsDataInstrumented
    private fun onSkipClick(v: View?) {
        openGameDetail(null)
    }
}
