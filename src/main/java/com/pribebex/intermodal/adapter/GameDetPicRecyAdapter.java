/*
 * Shows a game's screenshots as portrait or non-portrait image rows, and rows flagged as video can
 * play the game's video inline or full screen. getItemViewType picks the row kind, and
 * onBindViewHolder loads the image and wires the clicks. All rows share the one TXVodPlayer in
 * mVodPlayer. initPlayTools replaces it on each bind of a video row, stopPlay pauses it, and close
 * stops it and destroys the last video view.
 */
package com.pribebex.intermodal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pribebex.intermodal.R;
import com.pribebex.intermodal.bean.GameDetBean;
import com.pribebex.intermodal.tools.GlideUtils;
import com.pribebex.intermodal.tools.MCUtils;
import com.pribebex.intermodal.ui.activity.GameDetActivity;
import com.pribebex.intermodal.ui.activity.ScreenshotsActivity;
import com.pribebex.intermodal.ui.activity.VideoFullScreenActivity;
import com.pribebex.intermodal.ui.view.NiceImageView;

import java.io.Serializable;
import java.util.List;

public class GameDetPicRecyAdapter extends RecyclerView.Adapter<GameDetPicRecyAdapter.ScreenshotHolder> {
    public TXVodPlayer mVodPlayer;    //腾讯云视频的播放器
    /**
     * Held by reference and must not be null, since getItemCount reads its size.
     */
    private final List<GameDetBean.ScreenshotBean> objects;
    private Activity activity;
    private TXCloudVideoView mVideoView;
    private String vedioUrl = "";

    public GameDetPicRecyAdapter(List<GameDetBean.ScreenshotBean> objects, String vedioUrl, GameDetActivity activity) {
        this.objects = objects;
        this.activity = activity;
        this.vedioUrl = vedioUrl;
    }

    @Override
    public ScreenshotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ScreenshotHolder holder = null;
        if (viewType == 1) {
            //竖屏
            View shuView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamedet_pic_shu, parent, false);
            holder = new shuViewHolder(shuView);
        } else {
            //横屏
            View hengView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamedet_pic_heng, parent, false);
            holder = new hengViewHolder(hengView);
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(ScreenshotHolder holder, int position) {
        GameDetBean.ScreenshotBean screenshotBean = objects.get(position);
        String url = screenshotBean.getUrl();

        int viewType = getItemViewType(position);

        // The casts hold because onCreateViewHolder chose the holder class from this same
        // view-type value.
        if (viewType == 1) {
            shuViewHolder shuHolder = (shuViewHolder) holder;
            Glide.with(MCUtils.con).load(url).apply(GlideUtils.getInstance().getApply()).into(shuHolder.imgShu);
        } else {
            hengViewHolder hengHolder = (hengViewHolder) holder;
            Glide.with(MCUtils.con).load(url).apply(GlideUtils.getInstance().getApply()).into(hengHolder.imgHeng);
        }
        // Video controls need both the item's isVedio flag and a non-empty vedioUrl.
        // TextUtils.isEmpty also treats null as empty.
        final boolean isShowVedio = screenshotBean.isVedio && !TextUtils.isEmpty(vedioUrl);

        holder.imgPlay.setVisibility(isShowVedio ? View.VISIBLE : View.GONE);
        // The video container is hidden on every bind, so a recycled holder does not keep showing
        // its previous item's video.
        holder.rlVideoView.setVisibility(View.GONE);
        holder.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowVedio) {
                    holder.imgPlay.setVisibility(View.GONE);
                    holder.rlVideoView.setVisibility(View.VISIBLE);
                    // The click starts whichever player the latest video bind created, and that
                    // player renders into that bind's videoView. After close the player is null,
                    // so the click only swaps visibility.
                    if (mVodPlayer != null) {
                        mVodPlayer.startPlay(vedioUrl);
                    }
                }
            }
        });
        // Each bind of a video item stops the last player, then creates a new one in mVodPlayer.
        if (isShowVedio)
            initPlayTools(holder.videoView, viewType == 1);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A video row pauses inline play and opens VideoFullScreenActivity, passing the
                // URL and whether the row is portrait.
                if (isShowVedio) {
                    if (mVodPlayer != null) {
                        mVodPlayer.pause();
                    }
                    Intent intent = new Intent(activity, VideoFullScreenActivity.class);
                    intent.putExtra("vedio_url", vedioUrl);
                    intent.putExtra("is_portrait", viewType == 1);
                    activity.startActivity(intent);
                } else {
                    // Opens only when the list's first URL is non-empty. The cast throws if the
                    // constructor's list is not Serializable. getAdapterPosition reads the row's
                    // position at click time.
                    if (objects.size() > 0 && !TextUtils.isEmpty(objects.get(0).getUrl())) {
                        Intent intent = new Intent(activity, ScreenshotsActivity.class);
                        intent.putExtra("list_bean", (Serializable) objects);
                        intent.putExtra("select_pos", holder.getAdapterPosition());
                        activity.startActivity(intent);
                    }
                }

            }
        });
    }

    private void initPlayTools(TXCloudVideoView videoView, boolean isPortrait) {

        // The old player is stopped before it is replaced. The view is kept in mVideoView so that
        // close can destroy it.
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
        }
        mVideoView = videoView;
        mVodPlayer = new TXVodPlayer(MCUtils.con);
        mVodPlayer.setPlayerView(mVideoView);
        mVodPlayer.setRenderMode(1);
        mVodPlayer.setRenderRotation(0);

        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                // resume is called on the field's current player, not on the txVodPlayer passed
                // into this callback.
                if (i == 2006) {
                    mVodPlayer.resume();
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });

    }

    /**
     * Pauses without releasing the player. Does nothing before any video bind or after close.
     */
    public void stopPlay() {
        if (mVodPlayer != null) {
            mVodPlayer.pause();
        }

    }

    /**
     * Nulling the player makes later play clicks and stopPlay do nothing.
     */
    public void close() {
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
            mVodPlayer = null;
        }
        if (mVideoView != null) {
            mVideoView.onDestroy();
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Any type other than 1 maps to 0, so only two view types reach onCreateViewHolder.
        return objects.get(position).getType() == 1 ? 1 : 0;
    }

    protected class ScreenshotHolder extends RecyclerView.ViewHolder {
        public ScreenshotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }

        @BindView(R.id.img_btn_vedio_play)
        ImageView imgPlay;
        @BindView(R.id.video_game_view)
        public TXCloudVideoView videoView;
        @BindView(R.id.rl_game_vedio)
        public RelativeLayout rlVideoView;
        private final View view;
    }

    public class shuViewHolder extends ScreenshotHolder {
        @BindView(R.id.img_shu)
        NiceImageView imgShu;
        private final View view;

        /**
         * ButterKnife.bind runs before setCornerRadius so that imgShu is set when the radius is
         * applied.
         */
        public shuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            imgShu.setCornerRadius(9);
        }
    }

    public class hengViewHolder extends ScreenshotHolder {
        @BindView(R.id.img_heng)
        NiceImageView imgHeng;
        private final View view;

        public hengViewHolder(View view) {
            super(view);
            // ButterKnife.bind must run first, or imgHeng is null at setCornerRadius.
            ButterKnife.bind(this, view);
            this.view = view;
            imgHeng.setCornerRadius(9);
        }
    }
}
