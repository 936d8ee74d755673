/*
 * Stand-in for Tencent's player SDK (a renderer, not rebuilt here): it decodes nothing, and its view
 * shows in words what it plays and whether it is paused.
 */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private TXCloudVideoView view;
    private String url;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    /**
     * Dropped here, so no play events ever arrive, unlike the SDK player, which reports them
     * through this listener.
     */
    public void setVodListener(ITXVodPlayListener listener) {
    }

    public int startPlay(String url) {
        this.url = url;
        setPlaying(true);
        return 0;
    }

    public void pause() {
        setPlaying(false);
    }

    public void resume() {
        setPlaying(true);
    }

    public int stopPlay(boolean clearLastFrame) {
        url = null;
        setPlaying(false);
        return 0;
    }

    private void setPlaying(boolean playing) {
        if (view != null) {
            view.setText(url == null ? "已停止" : (playing ? "播放中：" : "已暂停：") + url);
        }
    }
}
