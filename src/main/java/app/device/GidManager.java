/*
 * Resolves one gid from three stores, in priority order: external files, then the shared gid, then
 * the preference value. The value found is copied into the empty stores. With none present it
 * falls back to DeviceInfo's device id and, when isDebug is set, asks GidClient to generate a gid
 * after a delay. Differing values are reconciled by mergeGids on a single-thread executor: each
 * server merge result goes through saveGid, which writes it back and notifies the callback. The
 * cached gid, fallbackGid and the fetching, merging and needMerge flags carry state between these
 * steps.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

import app.network.GidClient;
import app.network.GidListener;
import app.oaid.IdSdkHelper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class GidManager {
    /**
     * Marks a pending generate request; getGid also checks it to reuse the stored device id
     * instead of building a new DeviceInfo.
     */
    private final AtomicBoolean fetching;
    private final ScheduledExecutorService executor;
    private final Context appContext;
    private volatile String gid;
    /**
     * Set when only the shared or preference store held a gid; getGid returns it early as long as
     * the files stay empty.
     */
    private String fallbackGid;
    private GidCallback callback;
    private final GidStorage storage;
    public static boolean DEBUG = false;
    private final AtomicBoolean merging;
    /**
     * Cleared once every store agrees, after which mergeGids does nothing.
     */
    private boolean needMerge = true;
    static boolean oaidEnabled = true;

    public GidManager(Context context) {
        appContext = context.getApplicationContext();
        storage = GidStorage.getInstance();
        executor = Executors.newSingleThreadScheduledExecutor();
        fetching = new AtomicBoolean(false);
        merging = new AtomicBoolean(false);
    }

    private void mergeGids(boolean isDebug) {
        // The compareAndSet lets only one merge task be queued at a time; a second call while one
        // is running returns at once.
        if (!needMerge || !merging.compareAndSet(false, true)) return;
        executor.execute(() -> {
            String storageGid = storage.loadGidFromFiles(appContext);
            String spGid = storage.loadSpGid(appContext);
            String shareGid = storage.loadShareGid(appContext);
            String spDeviceId = DeviceInfo.getStoredDeviceId(appContext);
            boolean hasStorage = !TextUtils.isEmpty(storageGid);
            boolean hasSp = !TextUtils.isEmpty(spGid);
            boolean hasSpDeviceId = !TextUtils.isEmpty(spDeviceId);
            boolean hasShare = !TextUtils.isEmpty(shareGid);
            // 各处gid一致且没有遗留的设备id时，不再需要合并
            if (hasStorage && hasSp && storageGid.equals(spGid) && (!hasShare || storageGid.equals(shareGid)) && !hasSpDeviceId) {
                needMerge = false;
                merging.set(false);
                return;
            }
            // The flag passed as isDebug becomes DeviceInfo's enabled switch, which decides
            // whether OAID and Android ID are sent with the merge requests.
            DeviceInfo deviceInfo = new DeviceInfo(appContext, isDebug);
            // The files value is primary, then shared, then preferences. Each differing secondary
            // value is merged into the primary, and its store is rewritten to the primary when the
            // server answers.
            if (hasStorage) {
                // 使用存储文件中的gid当主gid
                if (hasShare && !storageGid.equals(shareGid)) {
                    GidClient.getInstance().mergeGid(shareGid, storageGid, deviceInfo, result -> {
                        storage.saveShareGid(appContext, storageGid);
                        saveGid(result, hasStorage, hasShare, hasSp);
                        GidLog.logDebug("merge shareGid to storageGid=>success");
                    });
                }
                if (hasSp && !storageGid.equals(spGid)) {
                    GidLog.logDebug("merge spGid to storageGid=>ready");
                    GidClient.getInstance().mergeGid(spGid, storageGid, deviceInfo, result -> {
                        storage.saveSpGid(appContext, storageGid);
                        saveGid(result, hasStorage, hasShare, hasSp);
                        GidLog.logDebug("merge spGid to storageGid=>success");
                    });
                }
                if (hasSpDeviceId && !storageGid.equals(spDeviceId)) {
                    GidLog.logDebug("merge spDeviceId to storageGid=>ready");
                    GidClient.getInstance().mergeGid(spDeviceId, storageGid, deviceInfo, result -> {
                        DeviceInfo.clearStoredDeviceId(appContext);
                        saveGid(result, hasStorage, hasShare, hasSp);
                        GidLog.logDebug("merge spDeviceId to storageGid=>success");
                    });
                }
            } else if (hasShare) {
                // 使用共享的gid当主gid
                if (hasSp && !shareGid.equals(spGid)) {
                    GidClient.getInstance().mergeGid(spGid, shareGid, deviceInfo, result -> {
                        storage.saveSpGid(appContext, shareGid);
                        saveGid(result, hasStorage, hasShare, hasSp);
                        GidLog.logDebug("merge spGid to shareGid=>success");
                    });
                }
                if (hasSpDeviceId && !shareGid.equals(spDeviceId)) {
                    GidClient.getInstance().mergeGid(spDeviceId, shareGid, deviceInfo, result -> {
                        DeviceInfo.clearStoredDeviceId(appContext);
                        saveGid(result, hasStorage, hasShare, hasSp);
                        GidLog.logDebug("merge spDeviceId to shareGid=>success");
                    });
                }
            } else {
                // 使用存在于SP中的gid当主gid
                if (hasSp && hasSpDeviceId && !spGid.equals(spDeviceId)) {
                    GidLog.logDebug("merge spDeviceId to spGid=>ready");
                    GidClient.getInstance().mergeGid(spDeviceId, spGid, deviceInfo, result -> {
                        DeviceInfo.clearStoredDeviceId(appContext);
                        saveGid(result, hasStorage, hasShare, hasSp);
                        GidLog.logDebug("merge spDeviceId to spGid=>success");
                    });
                }
            }
            // The flag is reset once the requests are issued, not when their responses arrive.
            merging.set(false);
        });
    }

    private static volatile GidManager instance;

    /**
     * Double-checked locking on a volatile field. Only the first caller's context is used to build
     * the instance.
     */
    public static GidManager getInstance(Context context) {
        if (instance == null) {
            synchronized (GidManager.class) {
                if (instance == null) {
                    instance = new GidManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Reads "gid" from the server JSON. A parse failure or empty value stops here with no
     * callback. The flags describe which stores existed when the merge began: with files, all
     * three stores and the cache are rewritten; with shared only, shared and preferences; with
     * preferences only, just preferences.
     */
    private void saveGid(String result, boolean hasStorage, boolean hasShare, boolean hasSp) {
        String gid = "";
        try {
            gid = new JSONObject(result).getString("gid");
        } catch (Exception e) {
            if (DEBUG) e.printStackTrace();
        }
        if (TextUtils.isEmpty(gid)) return;
        if (callback != null) {
            callback.onGidReady(gid);
        }
        if (hasStorage) {
            storage.saveGidToFiles(appContext, gid);
            storage.saveShareGid(appContext, gid);
            storage.saveSpGid(appContext, gid);
            this.gid = gid;
        } else if (hasShare) {
            storage.saveShareGid(appContext, gid);
            storage.saveSpGid(appContext, gid);
        } else if (hasSp) {
            storage.saveSpGid(appContext, gid);
        }
    }

    /**
     * Only one generate request is scheduled while fetching is set. It runs 1500 ms later on the
     * same executor that runs merges.
     */
    private void scheduleOaidFetch(DeviceInfo deviceInfo) {
        if (!fetching.get()) {
            fetching.set(true);
            executor.schedule(() -> GidClient.getInstance().generateGid(deviceInfo, new GidListener() {
                @Override
                public void onSuccess(String result) {
                    // The raw result string is written to all three stores only if no files gid
                    // appeared meanwhile. The merge that follows then reconciles any remaining
                    // differences.
                    if (TextUtils.isEmpty(storage.loadGidFromFiles(appContext))) {
                        storage.saveSpGid(appContext, result);
                        storage.saveShareGid(appContext, result);
                        storage.saveGidToFiles(appContext, result);
                    }
                    mergeGids(true);
                    fetching.set(false);
                }

                @Override
                public void onFailure() {
                    fetching.set(false);
                }
            }), 1500, TimeUnit.MILLISECONDS);
        }
    }

    private void reportGid(final Context context, final String gid, boolean isDebug) {
        executor.execute(() -> GidClient.getInstance().supplementGid(context, gid, isDebug));
    }

    /**
     * The cached gid is returned first. Next comes fallbackGid while the files are empty, then the
     * files, shared and preference values in that order, and finally a device id.
     */
    public String getGid(boolean isDebug) {
        if (!TextUtils.isEmpty(gid)) return gid;
        String storageGid = storage.loadGidFromFiles(appContext);
        if (TextUtils.isEmpty(storageGid) && !TextUtils.isEmpty(fallbackGid)) return fallbackGid;

        String shareGid = storage.loadShareGid(appContext);
        String spGid = storage.loadSpGid(appContext);

        GidLog.logDebug("storageGid=>" + storageGid + ", shareGid=>" + shareGid + ", spGid=>" + spGid);
        if (DEBUG) {
            GidLog.logDebug("shareOaid=>" + IdSdkHelper.getInstance().getShareOaid(appContext));
        }

        if (!TextUtils.isEmpty(storageGid)) {
            // Empty shared and preference stores are backfilled, and only this branch caches gid
            // and reports it to the server.
            if (TextUtils.isEmpty(shareGid)) storage.saveShareGid(appContext, storageGid);
            if (TextUtils.isEmpty(spGid)) storage.saveSpGid(appContext, storageGid);
            gid = storageGid;
            reportGid(appContext, storageGid, isDebug);
            mergeGids(isDebug);
            return storageGid;
        }

        if (!TextUtils.isEmpty(shareGid)) {
            // storageGid is always empty in this branch, so the file write is always queued; it
            // runs asynchronously.
            if (TextUtils.isEmpty(storageGid)) storage.saveGidToFiles(appContext, shareGid);
            if (TextUtils.isEmpty(spGid)) storage.saveSpGid(appContext, shareGid);
            mergeGids(isDebug);
            fallbackGid = shareGid;
            return shareGid;
        }

        if (!TextUtils.isEmpty(spGid)) {
            if (TextUtils.isEmpty(storageGid)) storage.saveGidToFiles(appContext, spGid);
            if (TextUtils.isEmpty(shareGid)) storage.saveShareGid(appContext, spGid);
            mergeGids(isDebug);
            fallbackGid = spGid;
            return spGid;
        }

        String spDeviceId = DeviceInfo.getStoredDeviceId(appContext);
        // While a generate request is pending, the stored device id is reused if present.
        if (fetching.get() && !TextUtils.isEmpty(spDeviceId)) return spDeviceId;

        DeviceInfo deviceInfo = new DeviceInfo(appContext, isDebug);
        // Example: no gid anywhere and isDebug false, so the device id is returned and no server
        // gid is requested.
        if (isDebug) scheduleOaidFetch(deviceInfo);
        return deviceInfo.getDeviceId();
    }

    public void setCallback(GidCallback callback) {
        this.callback = callback;
    }

    public interface GidCallback {
        void onGidReady(String gid);
    }
}
