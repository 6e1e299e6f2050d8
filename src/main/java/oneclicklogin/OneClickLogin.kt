package oneclicklogin

import android.app.Activity
import androidx.lifecycle.MutableLiveData

/**
 * One-click login with the phone's own number, through the carrier's number-auth service.
 * [loginLiveData] stays null until the check of the environment answers, then tells the login
 * pages whether the fast page may be offered. The carrier service is not part of this build: the
 * check answers that the environment does not support it, so the pages offer code and password
 * login.
 */
object OneClickLogin {

    val loginLiveData = MutableLiveData<Boolean>()

    /** Checks the environment and readies the carrier's login page ahead of use. */
    fun accelerateLogin() {
        loginLiveData.postValue(false)
    }

    /** Opens the carrier's login page; without the carrier service there is none to open. */
    fun login(activity: Activity) {
        loginLiveData.postValue(false)
    }
}
