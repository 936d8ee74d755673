/*
 * Tests the game detail screen, reached by clicking a main-screen game row and building the intent
 * that click started. It checks the screenshot list and the viewer it opens, the player's state as
 * shown in words by its view, the dated server list with paging and reserving, and a game without
 * servers.
 */
package com.pribebex.intermodal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.intermodal.ui.activity.GameDetActivity;
import com.pribebex.intermodal.ui.activity.MainActivity;
import com.pribebex.intermodal.ui.activity.ScreenshotsActivity;
import com.pribebex.intermodal.ui.activity.VideoFullScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class GameDetActivityTest extends AppTestBase {

    /**
     * Kept so a test can pause, stop and destroy the detail screen itself.
     */
    private ActivityController<GameDetActivity> controller;
    private RecyclerView pics, servers;

    /** Opens the detail screen from the main screen's game row at position. */
    private GameDetActivity open(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView games = main.findViewById(R.id.recyclerview_game);
        waitFor(() -> games.getAdapter().getItemCount() == 4);
        row(games, position).performClick();
        // Robolectric records a started activity instead of launching it, so its intent is taken
        // and built into the detail screen here.
        controller = Robolectric.buildActivity(GameDetActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        GameDetActivity activity = controller.get();
        pics = activity.findViewById(R.id.rv_pic);
        servers = activity.findViewById(R.id.RecyclerView_open);
        // The screen is ready once both lists have adapters and the server list has rows.
        waitFor(() -> pics.getAdapter() != null && servers.getAdapter() != null && servers.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void screenshotsOpenTheViewerAtThatPicture() {
        // Row 1 opens game 2, which is even, so StubServer sends no video. In its data, position 0
        // is a screenshot of type 1 and position 3 one of type 2.
        GameDetActivity activity = open(1);
        assertEquals(1, pics.getAdapter().getItemViewType(0));
        assertEquals(0, pics.getAdapter().getItemViewType(3));
        assertEquals(View.GONE, row(pics, 0).findViewById(R.id.img_btn_vedio_play).getVisibility());
        // Position 2 is the third of four pictures, so the viewer's title reads 3/4.
        row(pics, 2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenshotsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3/4", Robolectric.buildActivity(ScreenshotsActivity.class, intent).setup().get().getTitle());
    }

    @Test
    public void videoPlaysInlinePausesForFullScreenAndIsReleased() {
        // Row 0 opens game 1, which is odd, so its first screenshot carries the video.
        GameDetActivity activity = open(0);
        View item = row(pics, 0);
        // The player writes its state into the video view as text: 播放中 while playing, 已暂停 when
        // paused.
        item.findViewById(R.id.img_btn_vedio_play).performClick();
        assertEquals(View.VISIBLE, item.findViewById(R.id.rl_game_vedio).getVisibility());
        assertTrue(text(item.findViewById(R.id.video_game_view)).startsWith("播放中"));
        // A tap on the row pauses the inline video and starts the full-screen activity, which asks
        // for portrait.
        item.performClick();
        assertTrue(text(item.findViewById(R.id.video_game_view)).startsWith("已暂停"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoFullScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                Robolectric.buildActivity(VideoFullScreenActivity.class, intent).setup().get().getRequestedOrientation());
        // Binding the video row again stops the last player and hides its view.
        pics.getAdapter().notifyDataSetChanged();
        row(pics, 0);
        // This reads the old item view. Its player now has no url, as after stopPlay, and so shows
        // 已停止.
        assertEquals("已停止", text(item.findViewById(R.id.video_game_view)));
        assertEquals(View.GONE, item.findViewById(R.id.rl_game_vedio).getVisibility());
        item = row(pics, 0);

        item.findViewById(R.id.img_btn_vedio_play).performClick();
        // Pausing the activity pauses the player. Destroying it must reach the view's onDestroy,
        // the only code here that writes 已释放.
        controller.pause();
        assertTrue(text(item.findViewById(R.id.video_game_view)).startsWith("已暂停"));
        controller.stop().destroy();
        assertEquals("已释放", text(item.findViewById(R.id.video_game_view)));
    }

    @Test
    public void serverListShowsDaysPagesAndReserves() throws Exception {
        open(0);
        // Page 1 holds 20 of game 1's 25 servers, one a day at noon starting two days ago. Rows 0
        // and 1 are past and open, row 2 is today, and row 3 is reserved from the start.
        assertEquals(20, servers.getAdapter().getItemCount());
        View earlier = row(servers, 0), today = row(servers, 2), later = row(servers, 4);
        assertEquals("S1服", text(earlier.findViewById(R.id.tv_server)));
        assertEquals("已开服", text(earlier.findViewById(R.id.tv_reserve)));
        assertEquals(R.drawable.circle_hui_bg, shadowOf(earlier.findViewById(R.id.img_dian).getBackground()).getCreatedFromResId());
        assertTrue(text(today.findViewById(R.id.tv_time)).endsWith("今日"));
        assertEquals(R.drawable.circle_hong_bg, shadowOf(today.findViewById(R.id.img_dian).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.circle_lan_bg, shadowOf(later.findViewById(R.id.img_dian).getBackground()).getCreatedFromResId());
        assertEquals("已预约", text(row(servers, 3).findViewById(R.id.tv_reserve)));

        // A failed load-more is asked for again by the next one.
        server.stop();
        drag(servers, -200);
        // The failure shows only as a log entry under this tag.
        waitFor(() -> !ShadowLog.getLogsForTag("游戏详情开服失败").isEmpty());
        server = new StubServer().start();
        drag(servers, -200);
        // Page 2, at 20 a page, is servers 21 to 25, which makes 25 rows.
        waitFor(() -> servers.getAdapter().getItemCount() == 25);
        // Page 3 starts past the 25 servers, so StubServer's page gives an empty list and the
        // count stays 25.
        drag(servers, -200);
        // Reserving reloads the list from its first page, whatever page load-more reached.
        row(servers, 4).findViewById(R.id.tv_reserve).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("预约成功") && servers.getAdapter().getItemCount() == 20);
        assertEquals("已预约", text(row(servers, 4).findViewById(R.id.tv_reserve)));
    }

    @Test
    public void gameWithoutServersShowsNoData() {
        // Game 10 is the last game, for which StubServer lists no servers; the intent carries its
        // game_id directly.
        GameDetActivity activity = Robolectric.buildActivity(GameDetActivity.class,
                new Intent().putExtra("game_id", "10")).setup().get();
        waitFor(() -> activity.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
    }
}
