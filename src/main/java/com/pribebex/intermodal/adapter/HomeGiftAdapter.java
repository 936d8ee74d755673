/*
 * Feeds an ExpandableListView. Each HomeGiftBean becomes a group row with its game name, and each
 * of its gifts becomes a two-line child row with the gift name and a claim status. The list is
 * held by reference, so changes the owner makes show after the next redraw. The user's VIP level
 * is 0 until setUserVIP is called.
 */
package com.pribebex.intermodal.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pribebex.intermodal.bean.HomeGiftBean;

import java.util.ArrayList;

/**
 * Games as groups and their gifts as children. A gift that needs a VIP level above the user's
 * shows that level in grey instead of being offered.
 */
public class HomeGiftAdapter extends BaseExpandableListAdapter {

    private Activity activity;
    private ArrayList<HomeGiftBean> list;
    /**
     * Compared against each gift's vip_level; with the default 0, only gifts that need level 0 are
     * offered.
     */
    private int userVIP;

    public HomeGiftAdapter(Activity activity, ArrayList<HomeGiftBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setUserVIP(int userVIP) {
        // Does not redraw by itself: rows already on screen keep their old status until the owner
        // refreshes the list.
        this.userVIP = userVIP;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty gift_list gives a group that expands to nothing.
        return list.get(groupPosition).getGift_list().size();
    }

    @Override
    public HomeGiftBean getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public HomeGiftBean.GiftBean getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getGift_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and as hasStableIds says, they do not follow an item when the
        // list changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (every group's first child is 0), which is allowed
        // because ids are declared unstable.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // simple_expandable_list_item_1 has a single TextView root, so the cast below holds;
            // it is inflated only when no recycled view is offered.
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getGroup(groupPosition).getGame_name());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // simple_list_item_2 holds text1 and text2. On a recycled view both texts and the
            // colour are set again below, so no state from an earlier child remains.
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        HomeGiftBean.GiftBean gift = getChild(groupPosition, childPosition);
        // The comparison is strictly greater, so a gift at exactly the user's level is offered.
        // Example: user level 2 and gift level 3 give locked, with the text VIP3 plus the locked
        // suffix in grey; gift level 2 gives the offered text in blue.
        boolean locked = gift.getVip_level() > userVIP;
        TextView status = convertView.findViewById(android.R.id.text2);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(gift.getGift_name());
        status.setText(locked ? "VIP" + gift.getVip_level() + "可领" : "可领取");
        status.setTextColor(Color.parseColor(locked ? "#999999" : "#2089FE"));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child, locked or not, is selectable, so a child click listener also receives taps
        // on locked gifts.
        return true;
    }
}
