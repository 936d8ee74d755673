/*
 * Renders tab names as plain TextViews with one position highlighted. setSelectedItem records the
 * highlighted position and redraws every row. A tap passes the row's current position to
 * onClickItem, which subclasses override to reach a different listener method. The listener must
 * be set before the first tap.
 */
package com.pribebex.intermodal.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.intermodal.bean.ClassTabBean;
import com.pribebex.intermodal.interfaces.ClassTabItemClickListener;

import java.util.List;

/**
 * A row of type names; the selected one is blue and bold, and a tap tells the listener the row's
 * position through onItemClick.
 */
public class ClassTabRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<? extends ClassTabBean> list;
    /**
     * Defaults to 0, so the first row shows as selected until setSelectedItem says otherwise; a
     * position outside the list highlights nothing.
     */
    private int selectedItem;
    /**
     * Protected so SecondTypeRecyAdapter can call a different method on the same listener.
     */
    protected ClassTabItemClickListener listener;

    public ClassTabRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<? extends ClassTabBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectedItem(int pos) {
        selectedItem = pos;
        // Every row is rebound because both the old and the new highlighted rows must change their
        // look.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ClassTabItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built in code rather than inflated; the padding values are in pixels.
        TextView view = new TextView(activity);
        view.setPadding(32, 24, 32, 24);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(list.get(position).getType_name());
        boolean selected = position == selectedItem;
        view.setTextColor(Color.parseColor(selected ? "#2089FE" : "#666666"));
        view.getPaint().setFakeBoldText(selected);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time instead of being captured at bind time, so it
                // stays right after rows move. It is RecyclerView.NO_POSITION (-1) while the
                // adapter is mid-update.
                onClickItem(holder.getAdapterPosition());
            }
        });
    }

    protected void onClickItem(int pos) {
        // Requires setOnItemClickListener to have been called first.
        listener.onItemClick(pos);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
