/*
 * Creates the video view and the player in code, sets the orientation from the intent and starts
 * playback at once. The view stays in use by the player until onDestroy stops the player and then
 * destroys the view.
 */
package com.pribebex.intermodal.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Plays vedio_url full screen, in portrait when is_portrait, else in landscape; closing it releases
 * the player.
 */
public class VideoFullScreenActivity extends Activity {

    private TXVodPlayer vodPlayer;
    private TXCloudVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // is_portrait defaults to false, so a missing extra plays in landscape.
        setRequestedOrientation(getIntent().getBooleanExtra("is_portrait", false)
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        videoView = new TXCloudVideoView(this, null);
        setContentView(videoView);
        vodPlayer = new TXVodPlayer(this);
        // Attached before startPlay so playback renders into this view from the start.
        vodPlayer.setPlayerView(videoView);
        vodPlayer.startPlay(getIntent().getStringExtra("vedio_url"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped before the view it draws into is destroyed.
        vodPlayer.stopPlay(true);
        videoView.onDestroy();
    }
}
