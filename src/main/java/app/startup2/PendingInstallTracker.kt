/*
 * Keeps a list of package names waiting to be installed and re-checks it one second after each
 * switch to the foreground. Packages that have become launchable are dropped from the list. If any
 * listed package is missing from the installed-package list, that cache is cleared. An
 * installed-changed event is posted whenever the list was non-empty. Adding and checking both lock
 * on the class object, so they cannot interleave.
 */
package app.startup2

import android.annotation.SuppressLint
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.foreground.ForegroundTracker
import com.gh.zqzs.App
import com.gh.zqzs.common.util.InstalledAppUtils
import com.gh.zqzs.common.util.PackageUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object PendingInstallTracker {

    /**
     * Read and written only while holding the PendingInstallTracker class lock.
     */
    private var pendingPackages: MutableList<String> = ArrayList()

    fun addPendingPackage(packageName: String) {
        synchronized(PendingInstallTracker::class.java) {
            pendingPackages.add(packageName)
        }
    }

    @SuppressLint("CheckResult")
    fun init(app: App) {
        ForegroundTracker.getForegroundObservable()
            .filter { it }
            .delay(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                checkPendingInstalls()
            }
    }

    private fun checkPendingInstalls() {
        synchronized(PendingInstallTracker::class.java) {
            var packageListDirty = false
            var installDirty = false

            if (pendingPackages.isNotEmpty()) {
                // Set whenever the list had entries, even if no package turns out to be
                // launchable, so the event is posted after every non-empty check.
                packageListDirty = true

                val targetIter = pendingPackages.iterator()
                while (targetIter.hasNext()) {
                    val targetPackageName = targetIter.next()
                    if (PackageUtils.isPackageLaunchable(targetPackageName)) {
                        targetIter.remove()
                    }

                    // Runs for every pending package, including one just removed as launchable,
                    // and reads the installed-package list once per package.
                    if (InstalledAppUtils.getInstalledPackages2().find { it.packageName == targetPackageName } == null) {
                        installDirty = true
                    }
                }
            }

            // The cache is cleared once, after the loop, no matter how many packages were missing.
            if (installDirty) {
                InstalledAppUtils.clearCache()
            }

            if (packageListDirty) {
                RxBus.post(BusEvent.InstalledChangedEvent)
            }
        }
    }

}
