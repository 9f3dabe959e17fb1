// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (the library is not served):
// the one shared playback slot. It remembers which player is playing, with the play tag and list
// position the app gave that player, and pauses or resumes it with the host's lifecycle.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    private GSYVideoPlayer listener;
    private int playPosition = -1;
    private String playTag = "";

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Pauses the player that is playing now, if any. */
    public static void onPause() {
        GSYVideoPlayer current = instance().listener;
        if (current != null) {
            current.onVideoPause();
        }
    }

    /** Resumes the player that {@link #onPause()} paused, if any. */
    public static void onResume() {
        GSYVideoPlayer current = instance().listener;
        if (current != null) {
            current.onVideoResume();
        }
    }

    /** List position of the playing player, or -1 when nothing plays. */
    public int getPlayPosition() {
        return playPosition;
    }

    /** Tag of the playing player, or "" when nothing plays. */
    public String getPlayTag() {
        return playTag;
    }

    public GSYVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYVideoPlayer player) {
        listener = player;
        if (player == null) {
            playPosition = -1;
            playTag = "";
        } else {
            playPosition = player.getPlayPosition();
            playTag = player.getPlayTag() == null ? "" : player.getPlayTag();
        }
    }
}
