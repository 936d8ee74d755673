/*
 * Fills the fragment's list, its refresh layout and its no-data text with views found by id in the
 * inflated source. Unbind nulls them again; because it clears the target first, a second call
 * throws.
 */
package com.pribebex.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.intermodal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameDetOpenFragment_ViewBinding implements Unbinder {
  private GameDetOpenFragment target;

  public GameDetOpenFragment_ViewBinding(GameDetOpenFragment target, View source) {
    this.target = target;

    target.RecyclerViewOpen = Utils.findRequiredViewAsType(source, R.id.RecyclerView_open, "field 'RecyclerViewOpen'", RecyclerView.class);
    // layoutHaveData is typed as the refresh layout itself, so layout_have_data must be a
    // SmartRefreshLayout or the lookup throws.
    target.layoutHaveData = Utils.findRequiredViewAsType(source, R.id.layout_have_data, "field 'layoutHaveData'", SmartRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetOpenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerViewOpen = null;
    target.layoutHaveData = null;
    target.layoutNoData = null;
  }
}
