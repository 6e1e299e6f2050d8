// Stand-in for Aliyun number auth's LoginAuthActivity (the SDK is not served here, and carriers' one-click login is
// not rebuilt): the SDK's login screen; with no carrier login available it closes at once.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.os.Bundle;

public class LoginAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
