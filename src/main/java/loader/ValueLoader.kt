package loader

import android.content.Context
import app.device.OaidFetcher
import com.gh.zqzs.App

/**
 * Loads the device's OAID (cached, shared or from the registered provider) into App.oaid and
 * runs the callback once it is known; nothing runs while no OAID can be had.
 */
class ValueLoader private constructor(private val context: Context) {

    fun load(onLoaded: () -> Unit) {
        OaidFetcher({ oaid ->
            App.oaid = oaid
            onLoaded()
        }, context).fetchOaid()
    }

    companion object {
        @JvmStatic
        fun get(context: Context): ValueLoader = ValueLoader(context.applicationContext)
    }
}
