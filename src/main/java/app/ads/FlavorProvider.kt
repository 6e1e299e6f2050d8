package app.ads

import android.app.Activity
import android.content.Intent
import ri.x_2

/**
 * Per-flavor login hooks; SdkManager returns null for this when the flavor class is absent.
 */
interface FlavorProvider {
    fun setLoginListener(listener: x_2.b_2)
    fun login(activity: Activity)
    fun logout()
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
    fun onResume()
    fun getUserId(): String
}
