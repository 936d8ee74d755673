/*
 * Attaches the four row views of a GameDetOpenRecyAdapter.SYViewHolder and later releases them.
 * The constructor fills the holder's fields, and unbind clears them.
 */
package com.pribebex.intermodal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.ui.view.NiceImageView;

public class GameDetOpenRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameDetOpenRecyAdapter.SYViewHolder target;

  public GameDetOpenRecyAdapter$SYViewHolder_ViewBinding(GameDetOpenRecyAdapter.SYViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it. ButterKnife's
    // findRequiredViewAsType throws, naming the quoted field, if the view is missing or has
    // another type.
    target.imgDian = Utils.findRequiredViewAsType(source, R.id.img_dian, "field 'imgDian'", NiceImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvReserve = Utils.findRequiredViewAsType(source, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetOpenRecyAdapter.SYViewHolder target = this.target;
    // Clearing target before the fields means a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDian = null;
    target.tvTime = null;
    target.tvServer = null;
    target.tvReserve = null;
  }
}
