/*
 * Contract for a build-specific login helper, covering login, logout, activity results, resume and
 * the current user id.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import okhttp3.OkHttpClient

interface FlavorProvider {
    fun setLoginListener(listener: OkHttpClient.Builder)
    fun login(activity: Activity)
    fun logout()
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
    fun onResume()
    fun getUserId(): String
}
