// Stand-in for iPayNow's PayLoadingView (the SDK is not served here), under the package the app imports: the
// loading view shown while a payment starts.
package payloading;

public interface PayLoadingView {
    void setLoadingMessage(String loadingMsg);

    Object show();

    boolean isShowing();

    void dismiss();
}
