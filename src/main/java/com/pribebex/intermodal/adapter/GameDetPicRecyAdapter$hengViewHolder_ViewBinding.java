/*
 * Adds imgHeng, the image of a non-portrait row, on top of the shared screenshot bindings.
 */
package com.pribebex.intermodal.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.ui.view.NiceImageView;

public class GameDetPicRecyAdapter$hengViewHolder_ViewBinding extends GameDetPicRecyAdapter$ScreenshotHolder_ViewBinding {
  private GameDetPicRecyAdapter.hengViewHolder target;

  public GameDetPicRecyAdapter$hengViewHolder_ViewBinding(GameDetPicRecyAdapter.hengViewHolder target, View source) {
    // The base constructor binds the play button and video views first; this class then binds
    // imgHeng into the same holder.
    super(target, source);

    this.target = target;

    target.imgHeng = Utils.findRequiredViewAsType(source, R.id.img_heng, "field 'imgHeng'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    // This class keeps its own target, so a repeat unbind throws before super.unbind clears the
    // shared fields.
    GameDetPicRecyAdapter.hengViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeng = null;

    super.unbind();
  }
}
