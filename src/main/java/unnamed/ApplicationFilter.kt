/*
 * isAllowed returns true for every application.
 */
package unnamed

import android.app.Application

object ApplicationFilter {

    fun isAllowed(application: Application): Boolean {
        return true
    }

}
