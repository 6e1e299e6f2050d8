package shell

/**
 * Reads system properties and runs shell commands for the device checks; null when a value or
 * command output can't be had.
 */
class ShellHelper private constructor() {

    fun getSystemProperty(key: String): String? {
        return try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            systemProperties.getMethod("get", String::class.java).invoke(null, key) as String?
        } catch (e: Exception) {
            null
        }
    }

    fun execCommand(command: String): String? {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(command)
            val output = process.inputStream.bufferedReader().use { it.readText() }
            process.waitFor()
            output
        } catch (e: Exception) {
            null
        } finally {
            process?.destroy()
        }
    }

    companion object {
        private val instance = ShellHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
