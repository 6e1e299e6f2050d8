// Stand-in for iPayNow's plugin state (the SDK is not served here), under the package the app imports: whether
// IpaynowPlugin has been given a context by init and not yet released.
package payplugin;

public class PayPluginState {
    private static final PayPluginState sInstance = new PayPluginState();
    private boolean initialized;

    private PayPluginState() {
    }

    public static PayPluginState getInstance() {
        return sInstance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
