/*
 * Adds imgShu, the image of a portrait row, on top of the shared screenshot bindings.
 */
package com.pribebex.intermodal.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.ui.view.NiceImageView;

public class GameDetPicRecyAdapter$shuViewHolder_ViewBinding extends GameDetPicRecyAdapter$ScreenshotHolder_ViewBinding {
  private GameDetPicRecyAdapter.shuViewHolder target;

  public GameDetPicRecyAdapter$shuViewHolder_ViewBinding(GameDetPicRecyAdapter.shuViewHolder target, View source) {
    // The base constructor binds the play button and video views first; this class then binds
    // imgShu into the same holder.
    super(target, source);

    this.target = target;

    target.imgShu = Utils.findRequiredViewAsType(source, R.id.img_shu, "field 'imgShu'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    // This class keeps its own target, so a repeat unbind throws before super.unbind clears the
    // shared fields.
    GameDetPicRecyAdapter.shuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShu = null;

    super.unbind();
  }
}
