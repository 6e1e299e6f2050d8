/*
 * Supplies the ad-related API modules to the host's module manager when asked. installModules adds
 * eight modules, each built with the given context.
 */
package com.pelnefen.game.base.ad;

import android.content.Context;
import androidx.annotation.Keep;

import com.ledong.lib.leto.api.ad.AdApiModule;
import com.ledong.lib.leto.api.ad.BannerAdModule;
import com.ledong.lib.leto.api.ad.FeedAdModule;
import com.ledong.lib.leto.api.ad.InterstitialAdModule;
import com.ledong.lib.leto.api.ad.VideoAdModule;
import com.ledong.lib.leto.api.adext.AdExtModule;
import com.ledong.lib.leto.api.adext.ExtFeedAdModule;
import com.ledong.lib.leto.api.mgc.MgcApiModule;
import com.ledong.lib.leto.interfaces.IApiModuleManager;
import com.ledong.lib.leto.interfaces.IApiModuleProvider;

@Keep
public class LetoAdApiProvider implements IApiModuleProvider {
    /**
     * Modules are added in a fixed order: the general and ad API modules first, then video,
     * interstitial, feed and banner, then the two extension modules. All share the caller's
     * context.
     */
    @Override
    public void installModules(IApiModuleManager manager, Context context) {
        manager.add(new MgcApiModule(context));
        manager.add(new AdApiModule(context));
        manager.add(new VideoAdModule(context));
        manager.add(new InterstitialAdModule(context));
        manager.add(new FeedAdModule(context));
        manager.add(new BannerAdModule(context));
        manager.add(new AdExtModule(context));
        manager.add(new ExtFeedAdModule(context));
    }
}
