/*
 * Takes the game id from its intent, publishes it in the static game_id, adds the server list
 * fragment and requests the game's detail at the same time. When the reply arrives, the title is
 * set and a picture adapter is built and attached. Until then picRecyAdapter is null, which is why
 * onPause and onDestroy check it. Playback is stopped when the screen pauses, and the adapter is
 * closed when the screen ends.
 */
package com.pribebex.intermodal.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.adapter.GameDetPicRecyAdapter;
import com.pribebex.intermodal.bean.GameDetBean;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;
import com.pribebex.intermodal.tools.MCUtils;
import com.pribebex.intermodal.ui.fragment.GameDetOpenFragment;

/**
 * A game's detail screen: its screenshots and video above its server list.
 */
public class GameDetActivity extends Activity {

    /**
     * The game shown; GameDetOpenFragment and its adapter read it.
     */
    public static String game_id;
    private GameDetPicRecyAdapter picRecyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_det);
        // Set before the fragment transaction is committed, so the fragment reads this game's id.
        game_id = getIntent().getStringExtra("game_id");
        getFragmentManager().beginTransaction().add(R.id.fl_open, new GameDetOpenFragment()).commit();
        OkGo.<McResponse<GameDetBean>>post(HttpCom.GAME_DETAIL)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<GameDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GameDetBean>> response) {
                        // Runs on the main thread, so views may be touched. data comes from an
                        // envelope that OkGo has already checked for SUCCESS.
                        GameDetBean data = response.body().data;
                        setTitle(data.getGame_name());
                        // Kept in a field so the lifecycle methods below can reach the adapter.
                        picRecyAdapter = new GameDetPicRecyAdapter(data.getScreenshot(), data.getVideo_url(), GameDetActivity.this);
                        ((RecyclerView) findViewById(R.id.rv_pic)).setAdapter(picRecyAdapter);
                    }

                    @Override
                    public void onError(Response<McResponse<GameDetBean>> response) {
                        // The prefix is followed by the server's refusal message or by the
                        // network-failure text.
                        MCUtils.TS("获取游戏详情失败：" + MCUtils.getErrorString(response));
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (picRecyAdapter != null) {
            // Stops playback whenever the screen leaves the foreground.
            picRecyAdapter.stopPlay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (picRecyAdapter != null) {
            // Runs only if the detail reply arrived before the screen ended.
            picRecyAdapter.close();
        }
    }
}
