/*
 * Computes tamper and debugging signals for the running app as read-only properties on a singleton
 * object, recomputed on every read with no state kept between reads. Each public check ORs several
 * private probes: package flags, debugger state, /proc files, a directory listing, the ps output,
 * running services, class loading and the current stack. One positive probe makes the whole check
 * true. The probes that read files, processes or services catch any Throwable and answer false, so
 * a failure there never reaches the caller.
 */
package app.security

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Debug
import android.os.Process
import app.io.StreamUtils
import com.gh.zqzs.App
import io.sentry.instrumentation.file.SentryFileReader
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

object DeviceSecurityInfo {


    /**
     * 获取应用签名
     */
    val signature: String
        get() {
            // Joins the char-string form of each signing signature in the order the package
            // manager returns them; any failure, including a null signatures array reaching the !!
            // operator, is caught and yields an empty string.
            return try {
                val service = App.instance
                val pm = service.packageManager
                val packageName = service.packageName
                val info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                val signatures = info.signatures
                val builder = StringBuilder()
                for (sig in signatures!!) {
                    builder.append(sig.toCharsString())
                }
                builder.toString()
            } catch (t: Throwable) {
                ""
            }
        }


    /**
     * 检测是否调试中
     */
    val isDebugging: Boolean
        get() {
            // In Kotlin the infix and binds tighter than !=, so this tests the masked debuggable
            // bit; a debuggable build, an attached Java debugger or a non-zero tracer each make
            // the result true.
            return (App.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) ||
                    Debug.isDebuggerConnected() || isTraced
        }

    /**
     * 检测是否被跟踪
     * 检测/proc/pid/status 里面的 TracerPid 是否为 0
     */
    private val isTraced: Boolean
        get() {
            // Declared outside the try so the finally block can close whatever reader was opened,
            // even when reading fails halfway.
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(
                    SentryFileReader(
                        "/proc/" +
                                Process.myPid() + "/status"
                    )
                )
                var tracerPid = ""
                var line = reader.readLine()
                // Stops at the first line containing TracerPid and keeps the trimmed text after
                // its first colon, e.g. "TracerPid:\t1234" gives "1234" and so reports traced,
                // while "0" reports not traced.
                while (line != null) {
                    if (line.contains("TracerPid")) {
                        tracerPid = line.substring(
                            line.indexOf(":") + 1,
                            line.length
                        ).trim()
                        break
                    }
                    line = reader.readLine()
                }
                return tracerPid != "0"
            } catch (t: Throwable) {
                // An unreadable status file counts as not traced.
                return false
            } finally {
                StreamUtils.closeQuietly(reader)
            }
        }

    /**
     * 检测是否使用frida动态插桩
     */
    val isFridaDetected: Boolean
        get() {
            // Evaluation stops at the first probe that returns true, so spawning ps and querying
            // services happen only when the file check comes back negative.
            return this.hasFridaFiles() || this.hasFridaProcess() ||
                    this.hasFridaMaps() || this.hasFridaService()
        }


    /**
     * Loads through the system class loader and tries a no-arg instantiation;
     * InstantiationException or IllegalAccessException still prove the class was found, so they
     * count as present, while a missing class or any other error counts as absent.
     */
    private fun isClassLoadable(className: String): Boolean {
        return try {
            ClassLoader.getSystemClassLoader().loadClass(className).newInstance()
            true
        } catch (e: InstantiationException) {
            true
        } catch (e: IllegalAccessException) {
            true
        } catch (e: Throwable) {
            false
        }
    }

    private fun hasFridaFiles(): Boolean {
        try {
            // listFiles returns null when the directory cannot be listed, which falls through to
            // false.
            val files = File("/data/local/tmp").listFiles()
            if (files != null) {
                for (file in files) {
                    val name = file.name
                    if (name.startsWith("frida")) {
                        return true
                    }
                }
                return false
            }
        } catch (t: Throwable) {
        }
        return false
    }

    private fun hasFridaMaps(): Boolean {
        try {
            val reader = BufferedReader(
                SentryFileReader(
                    "/proc/self/maps"
                )
            )
            // useLines closes the reader once the sequence is consumed, and any stops at the first
            // mapping line containing "frida".
            return reader.useLines {
                it.any { it.contains("frida") }
            }
        } catch (t: Throwable) {
            return false
        }
    }

    private fun hasFridaProcess(): Boolean {
        var process: java.lang.Process? = null
        try {
            // Runs ps and scans its standard output; the finally block destroys the child process
            // whether a match was found, nothing matched or reading failed.
            process = Runtime.getRuntime().exec("ps")
            val reader = InputStreamReader(process.inputStream)
            return BufferedReader(reader).useLines {
                it.any { it.contains("frida") }
            }
        } catch (t: Throwable) {
            return false
        } finally {
            process?.destroy()
        }
    }

    private fun hasFridaService(): Boolean {
        try {
            val service = App.instance
            val servicesManager = service.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Asks for at most 300 running services and matches on the hosting process name.
            val serviceInfos = servicesManager.getRunningServices(300)!!.filter {
                it.process.contains("fridaserver")
            }
            return serviceInfos.isNotEmpty()
        } catch (t: Throwable) {
            return false
        }
    }

    /**
     * 检测Xposed框架
     * 尝试加载Xposed相关类，并主动抛出异常，
     * 然后通过堆栈信息判断是否存在xposed
     *
     * @return boolean true 检测到使用了Xposed的代码
     */
    val isXposedDetected: Boolean
        get() {
            return this.isClassLoadable("de.robv.android.xposed.XposedHelpers") ||
                    this.isClassLoadable("de.robv.android.xposed.XposedBridge") || this.hasXposedStack()
        }


    private fun hasXposedStack(): Boolean {
        return try {
            // Throws and catches at once only to capture the current call stack; the result is
            // true if any frame's class name contains the XposedBridge class name.
            throw Exception("check")
        } catch (e: Exception) {
            e.stackTrace.any { stackTraceElement ->
                stackTraceElement.className.contains("de.robv.android.xposed.XposedBridge")
            }
        }
    }
}
