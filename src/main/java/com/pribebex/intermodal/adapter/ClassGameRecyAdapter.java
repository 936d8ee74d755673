/*
 * Binds ClassGameBean entries to platform single-line rows that each show a game name. setData
 * swaps the whole list and redraws it. A tap starts GameDetActivity with the game's id under the
 * extra key game_id, which that activity reads back.
 */
package com.pribebex.intermodal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.intermodal.bean.ClassGameBean;
import com.pribebex.intermodal.ui.activity.GameDetActivity;

import java.util.List;

/**
 * The game list; a tap on a game opens its detail screen.
 */
public class ClassGameRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Null until setData is first called; getItemCount then reports zero, so no row is bound.
     */
    private List<ClassGameBean> list;

    public ClassGameRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<ClassGameBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The simple_list_item_1 layout has a TextView as its root, which is why onBindViewHolder
        // can cast itemView straight to TextView.
        View view = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // bean is final so the click listener can capture it. The listener is replaced on every
        // bind, so a recycled row always opens the game it currently shows.
        final ClassGameBean bean = list.get(position);
        ((TextView) holder.itemView).setText(bean.getGame_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id", bean.getGame_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
