/*
 * Fills the fragment's refresh layout, expandable list and no-data text with views found by id in
 * the inflated source. Unbind nulls them and throws on a second call, because the first call
 * cleared the target.
 */
package com.pribebex.intermodal.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.intermodal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameGiftFragment_ViewBinding implements Unbinder {
  private GameGiftFragment target;

  public GameGiftFragment_ViewBinding(GameGiftFragment target, View source) {
    this.target = target;

    target.sfLayout = Utils.findRequiredViewAsType(source, R.id.sf_layout, "field 'sfLayout'", SmartRefreshLayout.class);
    // home_gift_list must be an ExpandableListView in the layout, or this lookup throws naming the
    // field.
    target.homeGiftList = Utils.findRequiredViewAsType(source, R.id.home_gift_list, "field 'homeGiftList'", ExpandableListView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    GameGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfLayout = null;
    target.homeGiftList = null;
    target.layoutNoData = null;
  }
}
