/*
 * Runs a network diagnostic and streams its growing text report with a progress fraction through
 * LiveData, while separately loading a status value. The report starts with device info and
 * network type, then a background executor runs an IP lookup, a ping of each host, DNS lookups and
 * an HTTPS request whose TLS details come from CallLogger. Each step appends to one shared
 * StringBuilder and posts the full text so far. Creating the delegate starts both jobs at once
 * from the init block.
 */
package app.evrovia

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import viewmodel.BaseDelegate
import w6.AlphaInfoProvider
import app.model2.QQLink
import com.gh.zqzs.App
import com.gh.zqzs.common.util.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.UnknownHostException

class NetworkDiagViewModel(application: Application) : BaseDelegate(application) {
    /**
     * The first entry is a numeric address, so its ping does not depend on name resolution.
     */
    private val pingHosts = arrayListOf("223.5.5.5", "app-api.appstore.example", "app-static.appstore.example", "sdk-api.appstore.example", "sdk-static.appstore.example")
    private val dnsHosts = arrayListOf("www.baidu.com", "www.appstore.example")

    /**
     * First is the fraction of steps done, second is the whole report text so far.
     */
    val progressData = MutableLiveData<Pair<Float, String>>()

    val statusData = MutableLiveData<QQLink>()

    init {
        loadStatus()
        runDiagnostics()
    }

    /**
     * Returns the command's standard output with one newline after each line, or the exception's
     * text if starting or reading fails; standard error is not read.
     */
    private fun runCommand(command: String): String {
        var proc: Process? = null
        var bufferReader: BufferedReader? = null
        return try {
            proc = Runtime.getRuntime().exec(command)
            val process = proc.inputStream
            val inputStreamReader = InputStreamReader(process, Charsets.UTF_8)
            bufferReader = BufferedReader(inputStreamReader)
            val stringBuilder = StringBuilder()
            var line = bufferReader.readLine()
            while (line != null) {
                stringBuilder.append(line)
                stringBuilder.append("\n")
                line = bufferReader.readLine()
            }
            stringBuilder.toString()
        } catch (e: Exception) {
            e.toString()
        } finally {
            runCatching { bufferReader?.close() }
            proc?.destroy()
        }
    }

    /**
     * With five ping hosts the step count is seven, so progress goes 0/7, then 1/7 after the IP
     * step, 6/7 after the pings and 7/7 after the TLS report.
     */
    private fun runDiagnostics() {
        // one step for the IP query, one per ping host and one for the TLS check
        val taskNum = pingHosts.size + 1 + 1
        val taskNumFloat = taskNum.toFloat()
        var count = 0.0f
        val stringBuilder = StringBuilder()
        // Entries whose text is null are skipped.
        AlphaInfoProvider.getInfoList().forEach {
            val text = it.text
            if (text != null) {
                stringBuilder.append("${text.first}: ${text.second}")
                stringBuilder.append("\n")
            }
        }
        stringBuilder.append("network:")
        stringBuilder.append(NetworkUtils.getNetworkType(App.instance))
        stringBuilder.append("\n")
        progressData.postValue(Pair(count / taskNum, stringBuilder.toString()))

        // Every blocking step below runs on this executor, off the thread that built the delegate.
        App.instance.sessionStore.executor.execute {
            val disposable = ApiManager.instance.appService.getIpInfo()
                .subscribe({ body ->
                    stringBuilder.append("ip:")
                    stringBuilder.append(body.string())
                    stringBuilder.append("\n")
                }, { e ->
                    stringBuilder.append("ip:")
                    stringBuilder.append(e.toString())
                    stringBuilder.append("\n")
                })
            // Kept so the subscription is tracked by the base class's disposables.
            getDisposables().add(disposable)
            count += 1.0f
            stringBuilder.append("-----------------------------------------------------\n")
            progressData.postValue(Pair(count / taskNumFloat, stringBuilder.toString()))

            pingHosts.forEach { host ->
                val resultString = pingHost(host)
                count += 1.0f
                stringBuilder.append(resultString)
                stringBuilder.append("-----------------------------------------------------\n")
                progressData.postValue(Pair(count / taskNumFloat, stringBuilder.toString()))
            }
            // DNS lookups add text but do not advance the count, so the progress stays at 6/7
            // while they run.
            dnsHosts.forEach { host ->
                val inetAddress: InetAddress
                try {
                    inetAddress = InetAddress.getByName(host)
                    stringBuilder.append(host)
                    stringBuilder.append(": ")
                    stringBuilder.append(inetAddress.hostAddress)
                    stringBuilder.append("\n")
                } catch (e: UnknownHostException) {
                    e.printStackTrace()
                    stringBuilder.append(host)
                    stringBuilder.append(": ")
                    stringBuilder.append(e.toString())
                    stringBuilder.append("\n")
                }
            }
            stringBuilder.append("-----------------------------------------------------\n")
            progressData.postValue(Pair(count / taskNumFloat, stringBuilder.toString()))
            try {
                // The client is built only for this request, so its event listener reports through
                // the callback below; execute blocks until the response arrives and close releases
                // it.
                OkHttpClient.Builder().eventListenerFactory(CallLogger.CallLoggerFactory(object : ResultCallback {

                    // Called by CallLogger when the handshake ends or the call fails, each time
                    // with that call's full log.
                    override fun onResult(info: String) {
                        count += 1.0f
                        stringBuilder.append(info)
                        progressData.postValue(Pair(count / taskNum, stringBuilder.toString()))
                    }

                })).build().newCall(Request.Builder().url("https://appstore.example").get().build()).execute().close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetches on the io scheduler and delivers on the main thread.
     */
    private fun loadStatus() {
        val disposable = ApiManager.instance.appService.getQqLink()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                statusData.postValue(it)
            }, {
                // On any error a fixed fallback value is posted, so observers always receive one
                // status.
                statusData.postValue(QQLink("100000000"))
            })
        getDisposables().add(disposable)
    }

    private fun pingHost(host: String): String {
        // The -c 3 option limits ping to three echo requests, so the blocking call ends after they
        // finish.
        return runCommand("ping -c 3 $host")
    }

}
