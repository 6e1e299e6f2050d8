/*
 * Decides whether the app is running in an emulator by adding up weighted scores from many
 * independent checks. Each check reads one signal, such as a build field, a system property, a
 * file path, an installed handler for an intent, a hardware feature or the sensor count, and
 * returns a DetectionResult with a score and a readable description. getDetectionResults runs
 * every check in a fixed order, and detect logs the results and compares their total with 100.
 * isEmulatorCached keeps the first answer for the life of the process, while isEmulator runs all
 * the checks again on each call.
 */
package com.gh.zqzs.common.util

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import com.gh.zqzs.App
import shell.ShellHelper
import java.io.File
import java.util.Locale

object EmulatorDetector {

    /**
     * Kotlin's default lazy is synchronized, so isEmulator runs once, on the first call to
     * isEmulatorCached, even when several threads call it at once.
     */
    private val emulatorLazy = lazy { isEmulator() }

    @JvmStatic
    private fun detect(): Boolean {
        // Every check runs before any scoring is done, so the log always lists all descriptions,
        // including checks that scored zero.
        val detectionResults = getDetectionResults()
        LogUtils.log(
            "detectionResults: \n" +
                    detectionResults.joinToString("\n\t") { it.description }
        )

        // No single signal decides alone. Hardware "ranchu" (65) plus ro.kernel.qemu "1" (65)
        // gives 130, which counts as an emulator, while brand "generic…" (35) plus device
        // "generic…" (35) gives only 70.
        val trustScope = detectionResults.sumOf { it.trustScope }
        LogUtils.log("trustScope: $trustScope ")
        return trustScope >= 100
    }

    /**
     * Unlike isEmulator, this never re-runs the checks, so later changes to the environment are
     * not seen.
     */
    fun isEmulatorCached(): Boolean = emulatorLazy.value

    @JvmStatic
    fun isEmulator(): Boolean = detect()

    private fun checkBaseband(): DetectionResult {
        val baseband = getProperty("gsm.version.baseband").lowercase(Locale.getDefault())
        // An empty baseband also scores 15, so a property that cannot be read counts as a sign of
        // an emulator.
        val trustScope = if (baseband.isEmpty() || baseband.contains("1.0.0.0")) 15 else 0
        return DetectionResult(trustScope, "基带信息: $baseband")
    }

    private fun checkBoard(): DetectionResult {
        // The Build field may be null, and the elvis turns it into an empty string so that
        // lowercase and contains still work.
        val board = (Build.BOARD ?: "").lowercase(Locale.getDefault())
        val trustScope = if (
            board.contains("android")
            || board.contains("goldfish")
            || board.contains("qc_reference_phone")
        ) 15 else 0
        return DetectionResult(trustScope, "芯片: $board")
    }

    private fun checkPlatform(): DetectionResult {
        val platform = getProperty("ro.board.platform").lowercase(Locale.getDefault())
        val trustScope = if (
            platform.contains("android")
            || platform.contains("goldfish")
        ) 15 else 0
        return DetectionResult(trustScope, "芯片平台: $platform")
    }

    private fun checkBrand(): DetectionResult {
        val brand = (Build.BRAND ?: "").lowercase(Locale.getDefault())
        val trustScope = if (brand.startsWith("generic")) 35 else 0
        return DetectionResult(trustScope, "品牌: $brand")
    }

    private fun checkCgroup(): DetectionResult {
        // A null result from the shell also becomes an empty string here and scores 10.
        val cgroup = ShellHelper.getInstance().execCommand("cat /proc/self/cgroup") ?: ""
        val trustScope = if (cgroup.isBlank()) 10 else 0
        return DetectionResult(trustScope, "进程组信息: $cgroup")
    }

    private fun checkDialer(): DetectionResult {
        // This only asks the package manager whether some activity handles a dial intent and never
        // starts it. No handler adds 50.
        val hasDialer = Intent(Intent.ACTION_DIAL, Uri.parse("tel:123456"))
            .resolveActivity(App.app.packageManager) != null
        val trustScope = if (hasDialer) 0 else 50
        return DetectionResult(trustScope, "可否唤起拨号键盘: $hasDialer")
    }

    private fun checkDevice(): DetectionResult {
        val device = (Build.DEVICE ?: "").lowercase(Locale.getDefault())
        // The branches are tried in order: an exact "aosp" scores 10, and any name starting with
        // "generic" scores 35.
        val trustScope = when {
            device == "aosp" -> 10
            device.startsWith("generic") -> 35
            else -> 0
        }
        return DetectionResult(trustScope, "设备名: $device")
    }

    private fun checkEmulatorFiles(): DetectionResult {
        val paths = arrayOf(
            "/system/bin/qemu-props",
            "/system/bin/androVM-prop",
            "/system/bin/microvirt-prop",
            "/system/lib/libdroid4x.so",
            "/system/bin/windroyed",
            "/system/bin/microvirtd",
            "/system/bin/ttVM-prop",
            "/system/bin/droid4x-prop",
            "/data/.bluestacks.prop",
            "/dev/socket/qemud"
        )
        // Only the first path that exists is reported. With no match, the description shows "null"
        // and the score is 0.
        val file = paths.firstOrNull { File(it).exists() }
        val trustScope = if (file != null) 65 else 0
        return DetectionResult(trustScope, "模拟器专有文件: $file")
    }

    private fun checkFingerprint(): DetectionResult {
        val fingerprint = (Build.FINGERPRINT ?: "").lowercase(Locale.getDefault())
        // Prefix tests and substring tests are mixed here, so "unknown" must open the fingerprint,
        // while "vbox86p" may appear anywhere in it.
        val trustScope = when {
            fingerprint.startsWith("unknown")
                    || fingerprint.startsWith("generic")
                    || fingerprint.contains("vbox86p")
                    || fingerprint.contains("sdk_google_phone")
            -> 35
            else -> 0
        }
        return DetectionResult(trustScope, "设备指纹: $fingerprint")
    }

    private fun checkFlavor(): DetectionResult {
        val flavor = getProperty("ro.build.flavor").lowercase(Locale.getDefault())
        val trustScope = when {
            // Exact matches only: a flavor such as "aosp-userdebug" scores 0.
            flavor == "vbox"
                    || flavor == "sdk_gphone"
                    || flavor == "aosp-user" -> 20
            else -> 0
        }
        return DetectionResult(trustScope, "渠道: $flavor")
    }

    private fun checkHardware(): DetectionResult {
        val hardware = (Build.HARDWARE ?: "").lowercase(Locale.getDefault())
        val trustScope = when {
            // Each name must match the whole lowercased hardware value. Any one of them adds 65,
            // one of the largest single weights.
            hardware == "ttvm"
                    || hardware == "nox"
                    || hardware == "cancro"
                    || hardware == "intel"
                    || hardware == "vbox"
                    || hardware == "vbox86"
                    || hardware == "android_x86"
                    || hardware == "yiwan"
                    || hardware == "ranchu"
                    || hardware == "goldfish"
            -> 65
            else -> 0
        }
        return DetectionResult(trustScope, "硬件名称: $hardware")
    }

    private fun checkManufacturer(): DetectionResult {
        val manufacturer = (Build.MANUFACTURER ?: "").lowercase(Locale.getDefault())
        val trustScope = when {
            // Only "genymotion" is matched as a substring, while the other two names need an exact
            // match.
            manufacturer == "unknown"
                    || manufacturer == "netease"
                    || manufacturer.contains("genymotion") -> 35
            else -> 0
        }
        return DetectionResult(trustScope, "制造商: $manufacturer")
    }

    private fun checkModel(): DetectionResult {
        val model = (Build.MODEL ?: "").lowercase(Locale.getDefault())
        val trustScope = when {
            model == "sdk"
                    || model == "sdk_gphone_x86_arm"
                    || model.contains("google_sdk")
                    || model.contains("android sdk built for ")
                    || model.contains("emulator") -> 35
            else -> 0
        }
        return DetectionResult(trustScope, "型号: $model")
    }

    private fun checkProduct(): DetectionResult {
        val product = (Build.PRODUCT ?: "").lowercase(Locale.getDefault())
        val trustScope = when {
            product.contains("goldfish")
                    || product.contains("sdk_google")
                    || product.contains("google_sdk")
                    || product.startsWith("sdk_gphone")
                    || product.contains("emulator")
                    || product.contains("simulator")
                    || product == "sdk"
                    || product == "sdk_x86"
                    || product == "vbox86p"
                    || product == "full_x86" -> 35
            else -> 0
        }
        return DetectionResult(trustScope, "产品名称: $product")
    }

    private fun checkQemu(): DetectionResult {
        val qemu = getProperty("ro.kernel.qemu").lowercase(Locale.getDefault())
        // Only the exact value "1" scores. An empty or unreadable property scores 0.
        val trustScope = if (qemu == "1") 65 else 0
        return DetectionResult(trustScope, "QEMU标识: $qemu")
    }

    private fun checkSms(): DetectionResult {
        // The extra does not change how the intent is resolved. Only the existence of an smsto
        // handler decides the result.
        val hasSms = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:123456"))
            .apply { putExtra("sms_body", "test") }
            .resolveActivity(App.app.packageManager) != null
        val trustScope = if (hasSms) 0 else 35
        return DetectionResult(trustScope, "可否唤起发送短信: $hasSms")
    }

    private fun checkSensorsAndFeatures(): DetectionResult {
        val packageManager = App.app.packageManager

        // The when stops at the first missing feature, so a device without flash, camera and
        // bluetooth still scores 35 once and names only the flash.
        val missingFeatures = when {
            !packageManager.hasSystemFeature("android.hardware.camera.flash") -> "不支持闪光灯 "
            !packageManager.hasSystemFeature("android.hardware.camera.any") -> "不支持摄像头 "
            !packageManager.hasSystemFeature("android.hardware.bluetooth") -> "不支持蓝牙 "
            else -> ""
        }

        // When a feature is missing, the method returns early and the sensors are never counted.
        if (missingFeatures.isNotEmpty()) {
            return DetectionResult(35, missingFeatures)
        }

        // 传感器检查
        val sensorCount = (App.app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
            .getSensorList(Sensor.TYPE_ALL).size
        // More than 10 sensors scores 0, so a device with exactly 10 scores 20.
        val trustScope = if (sensorCount > 10) 0 else 20

        return DetectionResult(trustScope, "传感器数量: $sensorCount")
    }

    /**
     * A null property from ShellHelper becomes an empty string, which some checks score, such as
     * baseband, and others ignore.
     */
    private fun getProperty(key: String): String = ShellHelper.getInstance().getSystemProperty(key) ?: ""

    /**
     * All seventeen checks run eagerly on every call. The order affects only the order of the log
     * lines, not the total in detect.
     */
    fun getDetectionResults() = arrayOf(
        checkProduct(),
        checkManufacturer(),
        checkBrand(),
        checkDevice(),
        checkModel(),
        checkFlavor(),
        checkQemu(),
        checkBoard(),
        checkPlatform(),
        checkBaseband(),
        checkHardware(),
        checkFingerprint(),
        checkSensorsAndFeatures(),
        checkCgroup(),
        checkDialer(),
        checkSms(),
        checkEmulatorFiles()
    )
}
