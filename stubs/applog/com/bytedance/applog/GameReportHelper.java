// Stand-in for ByteDance AppLog's GameReportHelper (the SDK is not served here, and its analytics service is not
// rebuilt): game events are not reported anywhere.
package com.bytedance.applog;

public class GameReportHelper {
    private GameReportHelper() {
    }

    public static void onEventRegister(String method, boolean isSuccess) {
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
    }
}
