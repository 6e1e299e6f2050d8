// Stand-in for GSYVideoPlayer's PlayerFactory (the library is not served here): the player class every manager
// makes its player from; the MediaPlayer-backed Exo2PlayerManager unless the app sets another.
package com.shuyu.gsyvideoplayer.player;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> sPlayManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayManager = playManager;
    }

    public static IPlayerManager getPlayManager() {
        Class<? extends IPlayerManager> type = sPlayManager == null ? Exo2PlayerManager.class : sPlayManager;
        try {
            return type.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot make " + type.getName(), e);
        }
    }
}
