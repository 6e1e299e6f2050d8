/*
 * Lists the actions offered on the alpha-test screen, each with a display label. The label is read
 * from a string resource once, when the enum class is first initialized.
 */
package w6

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.getAppString

enum class AlphaFunType(val label: String) {
    SCAN_LINK(getAppString(R.string.alpha_test_fun_scan_link)),
    OPEN_WEB(getAppString(R.string.alpha_test_fun_open_web)),
    CLEAR_TOKEN(getAppString(R.string.alpha_test_fun_clear_token)),
    MOCK_HTTP(getAppString(R.string.alpha_test_fun_mock_http)),
    INSPECT_HTTP(getAppString(R.string.alpha_test_fun_inspect_http)),
    SETTLE_CHANNEL(getAppString(R.string.alpha_test_fun_setting_channel)),
}
