/*
 * Loads an HTML fragment into a DWebView on a transparent background. It registers a WebGameBridge
 * for the page's scripts. It also appends a script that sends the src of any clicked image to the
 * native "openWebImage" handler.
 */
package app.webview

import android.graphics.Color
import androidx.fragment.app.Fragment
import com.gh.zqzs.common.js.DWebView
import com.gh.zqzs.common.js.WebGameBridge
import com.gh.zqzs.data.PageTrack

fun DWebView.loadHtml(html: String, fragment: Fragment, pageTrack: PageTrack) {
    setBackgroundColor(Color.TRANSPARENT)
    background?.alpha = 0
    // With the wide viewport off, the page is laid out at the view's own width.
    settings.useWideViewPort = false
    val hostName = ""
    addJavascriptObject(WebGameBridge(fragment, pageTrack, hostName), null)
    // Forwards clicks on images to the native "openWebImage" handler.
    val script = """
            <script>
                var objs = document.getElementsByTagName('img');
                for (let index = 0; index < objs.length; index++) {
                    objs[index].onclick = function(){
                        var arg = '{"data":"'+this.src+'"}';
                        window._dsbridge.call("openWebImage", arg);
                    };
                }
            </script>
            """
    // The script goes after the HTML so the img elements already exist when it runs; images added
    // later get no click handler.
    val content = html + script
    // With a null base URL, relative links and image paths in the HTML have nothing to resolve
    // against.
    loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
}

/**
 * The same call for the callers that name the web view as its first argument.
 */
object WebViewHelper {
    fun loadHtml(webView: DWebView, html: String, fragment: Fragment, pageTrack: PageTrack) {
        webView.loadHtml(html, fragment, pageTrack)
    }
}
