// Stand-in for the Leto mini-game SDK's IApiModuleManager (the SDK is not served here): where API modules are
// installed.
package com.ledong.lib.leto.interfaces;

import com.ledong.lib.leto.api.AbsModule;

public interface IApiModuleManager {
    void add(AbsModule module);
}
