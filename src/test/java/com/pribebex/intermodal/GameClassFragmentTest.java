/*
 * Tests the category page against StubServer: picking a category or sub-type, paging and
 * refreshing the game list by drags, and the no-data text or error toast for an empty category or
 * a stopped server.
 */
package com.pribebex.intermodal;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.intermodal.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class GameClassFragmentTest extends AppTestBase {

    private MainActivity activity;
    private RecyclerView tabs, subTypes, games;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs = activity.findViewById(R.id.recyclerview_tab);
        subTypes = activity.findViewById(R.id.rc_second_type);
        games = activity.findViewById(R.id.recyclerview_game);
        // StubServer pages game lists four at a time, so four rows mean the first page has
        // arrived.
        waitFor(() -> games.getAdapter().getItemCount() == 4);
    }

    private String firstGame() {
        return text(row(games, 0));
    }

    @Test
    public void categorySubTypePagesAndRefresh() {
        start();
        // Row 1 is category 1, for which StubServer gives the sub-types 仙侠 and 武侠 and six games,
        // games 1 to 6.
        row(tabs, 1).performClick();
        waitFor(() -> subTypes.getAdapter() != null && subTypes.getAdapter().getItemCount() == 3
                && games.getAdapter().getItemCount() == 4);
        assertEquals("仙侠", text(row(subTypes, 1)));
        // An upward drag at the end loads page 2, games 5 and 6, for six rows; the downward drag
        // then refreshes back to four.
        drag(games, -200);
        waitFor(() -> games.getAdapter().getItemCount() == 6);
        drag(games, 200);
        waitFor(() -> games.getAdapter().getItemCount() == 4);
        drag(games, -200);
        waitFor(() -> games.getAdapter().getItemCount() == 6);
        // After load-more the sub-type starts again from page 1: only its own three games.
        row(subTypes, 1).performClick();
        waitFor(() -> games.getAdapter().getItemCount() == 3);
        // Sub-type 11 holds the odd games 1, 3 and 5, so row 1 is 仙侠游戏3.
        assertEquals("仙侠游戏3", text(row(games, 1)));

        // A tap on the tab already shown goes back to "全部" and its first page.
        activity.findViewById(R.id.tab_game).performClick();
        waitFor(() -> subTypes.getVisibility() == View.GONE && games.getAdapter().getItemCount() == 4
                && firstGame().equals("仙侠游戏1") && text(row(games, 1)).equals("武侠游戏2"));
    }

    @Test
    public void emptyCategoryShowsNoDataAndFailureToasts() throws Exception {
        start();
        // Row 3 is category 3, which no game belongs to, so its list is empty and the refresh
        // layout gives way to the no-data text.
        row(tabs, 3).performClick();
        waitFor(() -> activity.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.smartRefresh).getVisibility());

        // Stopped so the next request cannot connect; the finally block starts a new server for
        // the tests that follow.
        server.stop();
        try {
            row(tabs, 1).performClick();
            waitFor(() -> ShadowToast.showedToast("获取游戏列表失败：网络连接失败"));
        } finally {
            server = new StubServer().start();
        }
    }
}
