/*
 * A callable action that opens the personal center from the fragment's context, passing the
 * fragment's page track merged with the my-page label.
 */
package app.home2

import com.gh.zqzs.common.util.IntentNavigator

class LogoutAction(
    private val fragment: MyPageFragment,
) : () -> Unit {

    override fun invoke() {
        logout()
    }

    private fun logout() {
        IntentNavigator.openPersonalCenter(
            fragment.context, fragment.pageTrack.merge("我的")
        )
    }
}
