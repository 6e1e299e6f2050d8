// Stand-in for the keyed player manager the app imports as player.CustomManager (from the GSYVideoPlayer set, not
// served here): one manager, and so one player, per key, so that several videos play independently.
package player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomManager extends GSYVideoBaseManager {
    private static final Map<String, CustomManager> sManagers = new HashMap<>();

    public static synchronized CustomManager getCustomManager(String key) {
        CustomManager manager = sManagers.get(key);
        if (manager == null) {
            manager = new CustomManager();
            sManagers.put(key, manager);
        }
        return manager;
    }

    public static synchronized void releaseAll() {
        for (CustomManager manager : new ArrayList<>(sManagers.values())) {
            manager.releaseMediaPlayer();
        }
        sManagers.clear();
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setSoundMuted(boolean muted) {
        setNeedMute(muted);
    }
}
