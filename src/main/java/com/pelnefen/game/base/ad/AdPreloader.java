/*
 * Keeps ad instances loaded ahead of time so that feed, interstitial and video requests can be
 * served from memory. A single instance, built by obtain, fetches its ad configs from AdManager
 * once that is ready. If auto preload is on, it then fills per-platform caches after a delay.
 * Callers get an ad through getFeed, getInterstitial or getVideo. Each of these prunes unusable
 * entries, then takes a matching loaded ad out of the cache so it is handed out once. The feed and
 * interstitial getters then refill the slots they emptied. Ads that callers hand back through the
 * static recycle methods go into separate fallback lists, which are searched last.
 */
package com.pelnefen.game.base.ad;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.Keep;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ledong.lib.leto.config.AppConfig;
import com.ledong.lib.leto.trace.LetoTrace;
import com.ledong.lib.leto.utils.MainHandler;
import com.pelnefen.game.base.ad.bean.AdConfig;
import com.pelnefen.game.base.util.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdPreloader {
    public final static String logTag = AdPreloader.class.getSimpleName();
    /**
     * Reference aspect ratio for feed ads. Heights are derived as width * 428 / 640.
     */
    private static final Point baseAdSize = new Point(640, 428);

    private static AdPreloader instance;
    private Context appContext;
    private List<AdConfig> feedConfigs;
    private List<AdConfig> interstitialConfigs;
    private List<AdConfig> videoConfigs;
    /**
     * Keyed by config platform. Each list holds up to cacheSize feed ads loaded at the portrait
     * size.
     */
    private Map<String, List<PreloadedFeedAd>> portraitFeedCaches = new ConcurrentHashMap<>();
    /**
     * Landscape feed, interstitial and main video caches hold at most one ad per platform key.
     */
    private Map<String, PreloadedFeedAd> landscapeFeedCaches = new ConcurrentHashMap<>();
    private Map<String, PreloadedInterstitialAd> interstitialCaches = new ConcurrentHashMap<>();

    /**
     * Static, so the limit set by the constructor holds for every later fill of the portrait
     * lists.
     */
    private static int cacheSize = 2;

    private AdPreloader(Context context) {
        appContext = context.getApplicationContext();
        // Below API level 24 only one portrait feed ad per platform is kept instead of two.
        if (Build.VERSION.SDK_INT < 24) {
            cacheSize = 1;
        }

        initConfigs();
    }

    /**
     * Creates the singleton on the first call and keeps the first caller's application context.
     * Later calls retry initConfigs, which lets configs be fetched once AdManager becomes ready.
     */
    public static AdPreloader obtain(Context context) {
        if (instance == null) {
            instance = new AdPreloader(context);
        } else {
            instance.initConfigs();
        }

        return instance;
    }

    private Map<String, PreloadedVideoAd> videoCaches = new ConcurrentHashMap<>();
    private Map<String, PreloadedVideoAd> pendingVideoCaches = new ConcurrentHashMap<>();
    /**
     * Fallback lists are ArrayLists of recycled ads. Matching and pruning walk them from the end,
     * so the most recently recycled entries are tried first and index removal never skips an
     * element.
     */
    private List<PreloadedFeedAd> fallbackFeedCaches = new ArrayList<>();
    private List<PreloadedInterstitialAd> fallbackInterstitialCaches = new ArrayList<>();

    @Keep
    public static void recycleInterstitialAd(AdConfig config, BaseAd ad) {
        if (instance != null) {
            instance.cacheInterstitial(config, ad);
        }
    }

    /**
     * Scans the fallback list newest-first for one entry with the same config whose checkCount
     * passes, destroys and drops it, then appends the recycled ad in a fresh wrapper. So each call
     * replaces at most one entry. With no match the list simply grows by one.
     */
    private void cacheInterstitial(AdConfig config, BaseAd ad) {
        int matchIndex = -1;
        PreloadedInterstitialAd cache;
        for (int i = fallbackInterstitialCaches.size() - 1; i >= 0; i--) {
            cache = fallbackInterstitialCaches.get(i);
            if (cache.matchesConfig(config)) {
                if (cache.checkCount(config)) {
                    matchIndex = i;
                    break;
                }
            }
        }

        if (matchIndex != -1) {
            // 可以替换
            cache = fallbackInterstitialCaches.get(matchIndex);
            cache.destroy();
            fallbackInterstitialCaches.remove(matchIndex);
        }

        cache = new PreloadedInterstitialAd(appContext, config);
        cache.setAd(ad);
        fallbackInterstitialCaches.add(cache);
    }

    @Keep
    public static void recycleFeedAd(AdConfig config, BaseFeedAd ad, Point size) {
        if (instance != null) {
            instance.cacheFeed(config, ad, size);
        }
    }

    /**
     * Same replace-or-append rule as cacheInterstitial. A cached feed must also match the recycled
     * ad's size before it can be replaced.
     */
    private void cacheFeed(AdConfig config, BaseFeedAd ad, Point size) {
        int matchIndex = -1;
        PreloadedFeedAd cache;
        for (int i = fallbackFeedCaches.size() - 1; i >= 0; i--) {
            cache = fallbackFeedCaches.get(i);
            if (cache.matchesConfig(config)) {
                if (cache.matchesSize(size)) {
                    if (cache.checkCount(config)) {
                        matchIndex = i;
                        break;
                    }
                }
            }
        }

        if (matchIndex != -1) {
            // 可以替换
            cache = fallbackFeedCaches.get(matchIndex);
            cache.destroy();
            fallbackFeedCaches.remove(matchIndex);
        }

        cache = new PreloadedFeedAd(appContext, config);
        cache.setAd(ad, size);
        fallbackFeedCaches.add(cache);
    }

    /**
     * Reports true as soon as any entry in the main or fallback interstitial caches has finished
     * loading. Expiry and config are not considered here.
     */
    public boolean hasPreloadedInterstitial() {
        if (interstitialCaches != null && !interstitialCaches.isEmpty()) {
            for (Iterator<PreloadedInterstitialAd> iterator = interstitialCaches.values().iterator(); iterator.hasNext(); ) {
                PreloadedInterstitialAd cache = iterator.next();
                if (cache.isLoaded()) {
                    return true;
                }
            }
        }

        if (fallbackInterstitialCaches != null) {
            for (Iterator<PreloadedInterstitialAd> iterator = fallbackInterstitialCaches.iterator(); iterator.hasNext(); ) {
                PreloadedInterstitialAd cache = iterator.next();
                if (cache.isLoaded()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Keep
    public static boolean isInterstitialPreloaded() {
        if (instance != null) {
            return instance.hasPreloadedInterstitial();
        }

        return false;
    }

    /**
     * An instantVideo request is always reported as available. Otherwise only loaded entries in
     * videoCaches count, and pendingVideoCaches is not consulted.
     */
    public boolean hasPreloadedVideo(boolean instantVideo) {
        if (instantVideo) {
            return true;
        }

        if (videoCaches != null && !videoCaches.isEmpty()) {
            for (Iterator<PreloadedVideoAd> iterator = videoCaches.values().iterator(); iterator.hasNext(); ) {
                PreloadedVideoAd cache = iterator.next();
                if (cache.isLoaded()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Keep
    public static boolean isVideoPreloaded(boolean instantVideo) {
        if (instance != null) {
            return instance.hasPreloadedVideo(instantVideo);
        }

        return false;
    }

    /**
     * Prunes first so that platforms whose failed or expired entry was removed get a fresh load
     * from fillVideoCaches.
     */
    @Keep
    public static void preloadVideoIfNeeded() {
        try {
            if (instance != null) {
                instance.removeUnusableVideos();
                instance.fillVideoCaches();
            }
        } catch (Throwable t) {
            ThrowableExtension.printStackTrace(t);
        }
    }

    @Keep
    public static void preloadInterstitialIfNeeded() {
        try {
            if (instance != null) {
                instance.removeUnusableInterstitials();
                // Interstitials are refilled only when the main cache is empty after pruning. If
                // any entry remains, even one still loading, nothing new is requested.
                if (instance.interstitialCaches != null && !instance.interstitialCaches.isEmpty()) {
                } else {
                    instance.fillInterstitialCaches();
                }
            }
        } catch (Throwable t) {
            ThrowableExtension.printStackTrace(t);
        }
    }

    private void initConfigs() {
        try {
            // Both early returns leave the configs null, so a later obtain call tries again.
            if (AdManager.getInstance() == null) {
                return;
            }

            if (!AdManager.getInstance().isReady()) {
                return;
            }

            // Configs are fetched only while any of the three is still null. Once all are set,
            // repeated obtain calls do nothing here.
            if (feedConfigs == null || interstitialConfigs == null || videoConfigs == null) {
                // 12: feed, 1: interstitial, 5: video
                feedConfigs = AdManager.getInstance().getAdConfigs(12);
                interstitialConfigs = AdManager.getInstance().getAdConfigs(1);
                videoConfigs = AdManager.getInstance().getAdConfigs(5);
                // With auto preload off, configs are still kept, and caches are filled lazily by
                // the getters and the preload*IfNeeded calls.
                if (!AdManager.getInstance().isAutoPreload()){
                    return;
                }

                // The initial fill runs 5 s later on the main handler, not during obtain.
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fillPortraitFeedCaches();
                        fillLandscapeFeedCaches();
                        fillInterstitialCaches();
                        fillVideoCaches();
                    }
                }, 5 * 1000);
            }
        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Picks the landscape size when the display is currently wider than tall, otherwise the
     * portrait size.
     */
    public Point getPreferredSize() {
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        boolean isHorizontal = dm.widthPixels > dm.heightPixels;
        if (isHorizontal) {
            return getLandscapeFeedSize();
        } else {
            return getPortraitFeedSize();
        }
    }

    /**
     * Converts pixels to dp by dividing by density and truncating. For example, 966 x 640 px at
     * density 3 gives 322 x 213.
     */
    public Point getPreferredSizeDp() {
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        Point size = getPreferredSize();
        return new Point((int) (size.x / dm.density), (int) (size.y / dm.density));
    }

    /**
     * Uses the shorter screen side minus a 32dp margin as width. For a 1080 x 1920 screen where
     * 32dp is 96px and 6dp is 18px, width = 984 and height = 428 * 984 / 640 = 658. Both then
     * shrink by 6dp to give 966 x 640.
     */
    private Point getPortraitFeedSize() {
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        int width = Math.min(dm.widthPixels, dm.heightPixels)
                - DensityUtil.dip2px(appContext, 32);

        // Multiplying before dividing keeps integer precision. Dividing first would give 428 *
        // (984 / 640) = 428.
        int height = baseAdSize.y * width / baseAdSize.x;

        int offset = DensityUtil.dip2px(appContext, 6);

        return new Point(width - offset, height - offset);
    }

    private Point getPortraitFeedSizeDp() {
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        Point size = getPortraitFeedSize();
        return new Point((int) (size.x / dm.density), (int) (size.y / dm.density));
    }

    /**
     * Width is half of the longer side minus a 40dp margin, capped at 388dp. For a 1920 x 1080
     * screen at density 3, (1920 - 120) / 2 = 900 is below 1164. Height is then 428 * 900 / 640 =
     * 601, and after the 18px offset the result is 882 x 583.
     */
    private Point getLandscapeFeedSize() {
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        int maxWidth = Math.max(dm.widthPixels, dm.heightPixels)
                - DensityUtil.dip2px(appContext, 40);

        int width = Math.min(maxWidth / 2, DensityUtil.dip2px(appContext, 388));
        int height = baseAdSize.y * width / baseAdSize.x;

        int offset = DensityUtil.dip2px(appContext, 6);

        return new Point(width - offset, height - offset);
    }

    private Point getLandscapeFeedSizeDp() {
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        Point size = getLandscapeFeedSize();
        return new Point((int) (size.x / dm.density), (int) (size.y / dm.density));
    }

    /**
     * Drops only entries that are not loaded and are expired or invalid. Loaded entries stay, and
     * polling later skips them if they have expired.
     */
    private void removeUnusableInterstitials() {
        for (Iterator<Map.Entry<String, PreloadedInterstitialAd>> iterator = interstitialCaches.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, PreloadedInterstitialAd> entry = iterator.next();
            PreloadedInterstitialAd entryAd = entry.getValue();
            if (entryAd != null && !entryAd.isLoaded()) {
                if (entryAd.isExpired() || entryAd.isInvalid()) {
                    // Removing from a ConcurrentHashMap during iteration is permitted and does not
                    // throw.
                    interstitialCaches.remove(entry.getKey());
                    continue;
                }
            }
        }

        // 清理过期
        for (int i = fallbackInterstitialCaches.size() - 1; i >= 0; i--) {
            PreloadedInterstitialAd entryAd = fallbackInterstitialCaches.get(i);
            if (entryAd != null && !entryAd.isLoaded()) {
                if (entryAd.isExpired()) {
                    fallbackInterstitialCaches.remove(i);
                }
            }
        }
    }

    /**
     * Applies the same not-loaded-and-expired-or-invalid rule to both the main and the pending
     * video maps.
     */
    private void removeUnusableVideos() {
        for (Iterator<Map.Entry<String, PreloadedVideoAd>> iterator = videoCaches.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, PreloadedVideoAd> entry = iterator.next();
            PreloadedVideoAd entryAd = entry.getValue();
            if (entryAd != null && !entryAd.isLoaded()) {
                if (entryAd.isExpired() || entryAd.isInvalid()) {
                    videoCaches.remove(entry.getKey());
                    continue;
                }
            }
        }

        for (Iterator<Map.Entry<String, PreloadedVideoAd>> iterator = pendingVideoCaches.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, PreloadedVideoAd> entry = iterator.next();
            PreloadedVideoAd entryAd = entry.getValue();
            if (entryAd != null && !entryAd.isLoaded()) {
                if (entryAd.isExpired() || entryAd.isInvalid()) {
                    pendingVideoCaches.remove(entry.getKey());
                    continue;
                }
            }
        }
    }

    /**
     * The lists inside portraitFeedCaches are walked in reverse so that removing by index keeps
     * the remaining indices valid. Lists left empty stay in the map and are topped up by the next
     * fill.
     */
    private void removeUnusableFeeds() {
        // 清理过期或者无效的竖版缓存
        for (Iterator<List<PreloadedFeedAd>> iterator = portraitFeedCaches.values().iterator(); iterator.hasNext(); ) {
            List<PreloadedFeedAd> entry = iterator.next();
            for (int i = entry.size() - 1; i >= 0; i--) {
                PreloadedFeedAd entryAd = entry.get(i);
                if (entryAd != null && !entryAd.isLoaded()) {
                    if (entryAd.isExpired() || entryAd.isInvalid()) {
                        entry.remove(i);
                        continue;
                    }
                }
            }
        }

        // 清理过期或者无效的横版缓存
        for (Iterator<Map.Entry<String, PreloadedFeedAd>> iterator = landscapeFeedCaches.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, PreloadedFeedAd> entry = iterator.next();
            PreloadedFeedAd entryAd = entry.getValue();
            if (entryAd != null && !entryAd.isLoaded()) {
                if (entryAd.isExpired() || entryAd.isInvalid()) {
                    landscapeFeedCaches.remove(entry.getKey());
                    continue;
                }
            }
        }
    }

    /**
     * Tries the main per-platform cache first and then the fallback list newest-first. A candidate
     * must be non-null, unexpired, loaded and match the config, and it must pass checkCount unless
     * ignoreCountCheck is set. The first hit is removed from its cache, so the caller owns it.
     * Returns null when nothing qualifies.
     */
    private PreloadedInterstitialAd pollInterstitial(AdConfig config, boolean ignoreCountCheck) {
        PreloadedInterstitialAd match = null;
        for (Iterator<Map.Entry<String, PreloadedInterstitialAd>> iterator = interstitialCaches.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, PreloadedInterstitialAd> entry = iterator.next();
            PreloadedInterstitialAd entryAd = entry.getValue();
            if (entryAd != null && !entryAd.isExpired() && entryAd.isLoaded()) {
                if ((ignoreCountCheck || entryAd.checkCount(config))
                        && entryAd.matchesConfig(config)
                        ) {
                    match = entryAd;
                    interstitialCaches.remove(entry.getKey());
                    Log.d(logTag, "match cache interstitial ad, use it");
                    break;
                }
            }
        }

        if (match == null) {
            for (int i = fallbackInterstitialCaches.size() - 1; i >= 0; i--) {
                PreloadedInterstitialAd entryAd = fallbackInterstitialCaches.get(i);
                if (entryAd != null && !entryAd.isExpired() && entryAd.isLoaded()) {
                    if ((ignoreCountCheck || entryAd.checkCount(config))
                            && entryAd.matchesConfig(config)
                            ) {
                        match = entryAd;
                        fallbackInterstitialCaches.remove(i);
                        Log.d(logTag, "match fallback interstitial ad, use it");
                        break;
                    }
                }
            }
        }

        return match;
    }

    /**
     * The order is prune, then take, then refill, so the platform slot freed by the poll gets a
     * new load started right away.
     */
    public PreloadedInterstitialAd getInterstitial(AdConfig config) {
        removeUnusableInterstitials();

        PreloadedInterstitialAd match = pollInterstitial(config, false);

        fillInterstitialCaches();

        return match;
    }

    /**
     * Only the main video cache is searched, with the same conditions as pollInterstitial. In
     * addition, a match is taken only when the app requests portrait orientation, compared
     * case-insensitively. Any other orientation returns null and the cache is left untouched.
     * appConfig and its orientation must be non-null.
     */
    private PreloadedVideoAd pollVideo(AdConfig config, AppConfig appConfig, boolean ignoreCountCheck) {

        PreloadedVideoAd match = null;
        for (Iterator<Map.Entry<String, PreloadedVideoAd>> iterator = videoCaches.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, PreloadedVideoAd> entry = iterator.next();
            PreloadedVideoAd entryAd = entry.getValue();
            if (entryAd != null && !entryAd.isExpired() && entryAd.isLoaded()) {
                if ((ignoreCountCheck || entryAd.checkCount(config))
                        && entryAd.matchesConfig(config)
                        ) {
                    if (appConfig.getRequestedOrientation().equalsIgnoreCase("portrait")) {
                        match = entryAd;
                        videoCaches.remove(entry.getKey());
                        Log.d(logTag, "match cache video ad, use it");
                        break;
                    }
                }
            }
        }

        return match;
    }

    /**
     * Unlike the feed and interstitial getters, this does not refill after taking a video.
     * Refilling is left to preloadVideoIfNeeded.
     */
    public PreloadedVideoAd getVideo(AdConfig config, AppConfig appConfig) {
        removeUnusableVideos();

        return pollVideo(config, appConfig, false);
    }


    /**
     * Searches three stores in order: every portrait list from its newest entry, then the
     * landscape map, then the fallback list newest-first. A hit must also match the requested
     * size. The outer loop stops once a portrait list yields a match. Portrait and fallback
     * entries are not null-checked, so those lists must not hold nulls.
     */
    private PreloadedFeedAd pollFeed(AdConfig config, Point size, boolean ignoreCountCheck) {
        PreloadedFeedAd match = null;

        for (Iterator<List<PreloadedFeedAd>> iterator = portraitFeedCaches.values().iterator(); iterator.hasNext(); ) {
            List<PreloadedFeedAd> entry = iterator.next();
            for (int i = entry.size() - 1; i >= 0; i--) {
                PreloadedFeedAd entryAd = entry.get(i);
                if (!entryAd.isExpired() && entryAd.isLoaded()) {
                    if ((ignoreCountCheck || entryAd.checkCount(config))
                            && entryAd.matchesConfig(config)
                            && entryAd.matchesSize(size)) {
                        match = entryAd;
                        entry.remove(i);
                        Log.d(logTag, "match portrait cache feed ad, use it");
                        break;
                    }
                }
            }

            if (match != null) {
                break;
            }
        }

        if (match == null) {
            for (Iterator<Map.Entry<String, PreloadedFeedAd>> iterator = landscapeFeedCaches.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, PreloadedFeedAd> entry = iterator.next();
                PreloadedFeedAd entryAd = entry.getValue();
                if (entryAd != null && !entryAd.isExpired() && entryAd.isLoaded()) {
                    if ((ignoreCountCheck || entryAd.checkCount(config))
                            && entryAd.matchesConfig(config)
                            && entryAd.matchesSize(size)) {
                        match = entryAd;
                        landscapeFeedCaches.remove(entry.getKey());
                        Log.d(logTag, "match landscape cache feed ad, use it");
                        break;
                    }
                }
            }
        }

        if (match == null) {
            for (int i = fallbackFeedCaches.size() - 1; i >= 0; i--) {
                PreloadedFeedAd entryAd = fallbackFeedCaches.get(i);
                if (!entryAd.isExpired() && entryAd.isLoaded()) {
                    if ((ignoreCountCheck || entryAd.checkCount(config))
                            && entryAd.matchesConfig(config)
                            && entryAd.matchesSize(size)) {
                        match = entryAd;
                        fallbackFeedCaches.remove(i);
                        Log.d(logTag, "match fallback cache feed ad, use it");
                        break;
                    }
                }
            }
        }

        return match;
    }

    /**
     * Both orientations are refilled after the poll, whichever one the match came from, so each
     * platform again has cacheSize portrait ads and one landscape ad in flight.
     */
    public PreloadedFeedAd getFeed(AdConfig config, Point size) {
        removeUnusableFeeds();

        PreloadedFeedAd match = pollFeed(config, size, false);

        // 填充竖版缓存
        fillPortraitFeedCaches();

        // 填充横版缓存
        fillLandscapeFeedCaches();

        return match;
    }

    private void fillPortraitFeedCaches() {
        if (feedConfigs != null) {
            for (AdConfig config : feedConfigs) {
                // The cache is keyed by platform, so feed configs sharing a platform share one
                // list and top it up together.
                List<PreloadedFeedAd> cacheItem = portraitFeedCaches.get(config.getPlatform());
                if (cacheItem == null) {
                    // 创建
                    cacheItem = new ArrayList<>();
                    portraitFeedCaches.put(config.getPlatform(), cacheItem);
                }

                // Newly created ads are counted at once even while they are still loading, so this
                // loop adds at most cacheSize minus the current count. On a list left empty by
                // pruning it adds two ads, or one below API 24.
                while (cacheItem.size() < cacheSize) {
                    PreloadedFeedAd cacheAd = new PreloadedFeedAd(appContext, config);
                    cacheAd.load(getPortraitFeedSizeDp());
                    cacheItem.add(cacheAd);
                }
            }
        }
    }

    private void fillLandscapeFeedCaches() {
        if (feedConfigs != null) {
            for (AdConfig config : feedConfigs) {
                // A platform gets a new landscape ad only when its slot is empty. An existing
                // entry is kept whether or not it has loaded.
                PreloadedFeedAd cacheItem = landscapeFeedCaches.get(config.getPlatform());
                if (cacheItem == null) {
                    PreloadedFeedAd cacheAd = new PreloadedFeedAd(appContext, config);
                    cacheAd.load(getLandscapeFeedSizeDp());
                    landscapeFeedCaches.put(config.getPlatform(), cacheAd);
                }
            }
        }
    }

    /**
     * True once initConfigs has stored a non-null feed config list, which depends on AdManager
     * having been ready.
     */
    public boolean isFeedConfigured() {
        LetoTrace.d(logTag, "isFeedConfigured = " + String.valueOf(feedConfigs != null));
        return feedConfigs != null;
    }

    private void fillInterstitialCaches() {
        if (interstitialConfigs != null) {
            for (AdConfig config : interstitialConfigs) {
                // As with landscape feeds, each interstitial platform holds one entry and is
                // reloaded only after that entry is taken or pruned.
                PreloadedInterstitialAd cacheItem = interstitialCaches.get(config.getPlatform());
                if (cacheItem == null) {
                    PreloadedInterstitialAd cacheAd = new PreloadedInterstitialAd(appContext, config);
                    cacheAd.load();
                    interstitialCaches.put(config.getPlatform(), cacheAd);
                }
            }
        }
    }

    private void fillVideoCaches() {
        if (videoConfigs != null) {
            for (AdConfig config : videoConfigs) {
                PreloadedVideoAd cacheItem = videoCaches.get(config.getPlatform());
                if (cacheItem == null) {
                    PreloadedVideoAd cacheAd = new PreloadedVideoAd(appContext, config);
                    cacheAd.load(false);
                    videoCaches.put(config.getPlatform(), cacheAd);
                }
            }
        }
    }
}
