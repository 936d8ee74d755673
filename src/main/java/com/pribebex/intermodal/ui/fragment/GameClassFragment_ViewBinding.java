/*
 * Fills the fragment's five view fields with views found by id in the inflated source, and unbind
 * sets them back to null. The constructor must run after the layout is inflated. Unbind clears the
 * target reference first, so a second call throws instead of nulling the fields again.
 */
package com.pribebex.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.intermodal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameClassFragment_ViewBinding implements Unbinder {
  private GameClassFragment target;

  public GameClassFragment_ViewBinding(GameClassFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with this field
    // description, so the layout must keep these ids with these view classes.
    target.recyclerviewTab = Utils.findRequiredViewAsType(source, R.id.recyclerview_tab, "field 'recyclerviewTab'", RecyclerView.class);
    target.recyclerviewGame = Utils.findRequiredViewAsType(source, R.id.recyclerview_game, "field 'recyclerviewGame'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rcSecondType = Utils.findRequiredViewAsType(source, R.id.rc_second_type, "field 'rcSecondType'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    GameClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTab = null;
    target.recyclerviewGame = null;
    target.smartRefresh = null;
    target.rcSecondType = null;
    target.layoutNoData = null;
  }
}
