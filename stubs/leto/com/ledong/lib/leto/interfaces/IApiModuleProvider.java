// Stand-in for the Leto mini-game SDK's IApiModuleProvider (the SDK is not served here): installs extra API modules.
package com.ledong.lib.leto.interfaces;

import android.content.Context;

public interface IApiModuleProvider {
    void installModules(IApiModuleManager manager, Context context);
}
