/*
 * Shows a game's server-opening list as rows with a server name, a start time, a coloured dot and
 * a reservation label. setData hands in the rows, and onBindViewHolder fills each SYViewHolder
 * from the GameDetServerBean at its position. Rows whose status allows it open a reservation
 * dialog, which receives the constructor's game id and success listener unchanged.
 */
package com.pribebex.intermodal.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.bean.GameDetServerBean;
import com.pribebex.intermodal.tools.MCUtils;
import com.pribebex.intermodal.ui.dialog.ReserveNewZoneDialog;
import com.pribebex.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;

public class GameDetOpenRecyAdapter extends RecyclerView.Adapter<GameDetOpenRecyAdapter.SYViewHolder> {

    private Activity activity;
    private ArrayList<GameDetServerBean> list;
    String gameId;
    private View.OnClickListener yuyueSuccessClick;

    /**
     * The row list is not set here, so getItemCount reports zero until setData is called.
     */
    public GameDetOpenRecyAdapter(Activity activity, String gameId, View.OnClickListener yuyueSuccessClick) {
        this.activity = activity;
        this.gameId = gameId;
        this.yuyueSuccessClick = yuyueSuccessClick;
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_det_open, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SYViewHolder holder, int position) {

        GameDetServerBean gameDetServerBean = list.get(position);
        // Three zeros are appended to the start_time text before formatting, so a value of "12345"
        // is passed as "12345000".
        String startTime = MCUtils.getServerTime(gameDetServerBean.getStart_time() + "000", "MM-dd      HH:mm");

        holder.tvServer.setText(gameDetServerBean.getServer_name());
        holder.tvTime.setText(startTime);

        // Flags other than 1, 2 or 3 set no background, so a recycled row keeps its previous dot.
        // The plain time set above is replaced only for flag 1, which appends the 今日 label.
        int flag = MCUtils.getTimeType(gameDetServerBean.getStart_time());
        if (flag == 1) {//今天

            holder.imgDian.setBackgroundResource(R.drawable.circle_hong_bg);
            holder.tvTime.setText(String.format("%s      今日", startTime));
        }
        if (flag == 2) {
            holder.imgDian.setBackgroundResource(R.drawable.circle_lan_bg);
        }
        if (flag == 3) {
            holder.imgDian.setBackgroundResource(R.drawable.circle_hui_bg);
        }

        // Only status "1" makes the label open the dialog, and only "2" selects the #666666
        // colour. Any other status gets the #2089FE colour and a click that does nothing.
        boolean isReserve = "1".equals(gameDetServerBean.getYuyue_status());
        boolean isGray = "2".equals(gameDetServerBean.getYuyue_status());
        holder.tvReserve.setText(gameDetServerBean.yuyueStatus());
        holder.tvReserve.setTextColor(Color.parseColor(isGray ? "#666666" : "#2089FE"));
        holder.tvReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isReserve)
                    new ReserveNewZoneDialog.Builder()
                            .setGameId(gameId)
                            .setServerId(gameDetServerBean.getServer_id())
                            .setSuccessReserve(yuyueSuccessClick)
                            .show(activity, activity.getFragmentManager());
            }
        });
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reads list before setData
        // supplies rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the given list by reference and redraws every row. Passing null empties the view.
     */
    public void setData(ArrayList<GameDetServerBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_dian)
        NiceImageView imgDian;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.tv_reserve)
        TextView tvReserve;
        private final View view;

        public SYViewHolder(View view) {
            super(view);
            // Binding must come before setCornerRadius, since imgDian is null until ButterKnife
            // fills it.
            ButterKnife.bind(this, view);
            this.view = view;
            imgDian.setCornerRadius(20);
        }
    }
}
