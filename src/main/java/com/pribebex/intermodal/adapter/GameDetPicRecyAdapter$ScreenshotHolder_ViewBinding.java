/*
 * Attaches the play button, video view and video container shared by both screenshot row kinds to
 * a GameDetPicRecyAdapter.ScreenshotHolder. The two per-kind bindings extend this class and call
 * this constructor first. unbind clears target before the fields, so a second call throws.
 */
package com.pribebex.intermodal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pribebex.intermodal.R;

public class GameDetPicRecyAdapter$ScreenshotHolder_ViewBinding implements Unbinder {
  private GameDetPicRecyAdapter.ScreenshotHolder target;

  public GameDetPicRecyAdapter$ScreenshotHolder_ViewBinding(GameDetPicRecyAdapter.ScreenshotHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if its id is missing under source or
    // the view has another type.
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_btn_vedio_play, "field 'imgPlay'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_game_view, "field 'videoView'", TXCloudVideoView.class);
    target.rlVideoView = Utils.findRequiredViewAsType(source, R.id.rl_game_vedio, "field 'rlVideoView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GameDetPicRecyAdapter.ScreenshotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlay = null;
    target.videoView = null;
    target.rlVideoView = null;
  }
}
