/*
 * Tests the gift tab: four games' gift groups, all expanded, whose VIP gift line follows the level
 * of the logged-in user. A login writes a user row to the app's database and posts the bus's login
 * notice; a logout deletes the rows and posts the logout notice.
 */
package com.pribebex.intermodal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pribebex.intermodal.db.SQLiteDbHelper;
import com.pribebex.intermodal.tools.BusManager;
import com.pribebex.intermodal.tools.MCUtils;
import com.pribebex.intermodal.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class GameGiftFragmentTest extends AppTestBase {

    private MainActivity activity;
    private ExpandableListView gifts;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_gift).performClick();
        gifts = activity.findViewById(R.id.home_gift_list);
        // Four groups mean the list for StubServer's first four games has arrived.
        waitFor(() -> gifts.getExpandableListAdapter().getGroupCount() == 4);
    }

    /** The status line of the VIP gift of the game at group. */
    private String vipGift(int group) {
        // Child 1 is the VIP gift, listed after the gift for everyone. The row is built fresh from
        // the adapter, not taken from the list.
        View row = gifts.getExpandableListAdapter().getChildView(group, 1, true, null, gifts);
        return ((TextView) row.findViewById(android.R.id.text2)).getText().toString();
    }

    private void logIn(String userId) {
        ContentValues user = new ContentValues();
        user.put("id", userId);
        new SQLiteDbHelper(MCUtils.con).getWritableDatabase().insert("user", null, user);
        BusManager.getInstance().LoginNotice();
    }

    @Test
    public void giftsFollowTheUsersVipLevel() {
        start();
        for (int group = 0; group < 4; group++) {
            assertTrue(gifts.isGroupExpanded(group));
        }
        // With nobody logged in, game 1's gift needs level 1 and says so.
        assertEquals("VIP1可领", vipGift(0));

        logIn("1001");
        // User 1001 is level 3, so game 3's gift, which needs level 3, becomes claimable, while
        // game 4's still asks for VIP4.
        waitFor(() -> gifts.getExpandableListAdapter().getGroupCount() == 4 && vipGift(2).equals("可领取"));
        assertEquals("VIP4可领", vipGift(3));

        new SQLiteDbHelper(MCUtils.con).getWritableDatabase().delete("user", null, null);
        BusManager.getInstance().LogOutNotice();
        waitFor(() -> gifts.getExpandableListAdapter().getGroupCount() == 4 && vipGift(0).equals("VIP1可领"));
        // Another user's login asks for that user's level again; an unknown user gets level 0.
        logIn("9999");
        // StubServer answers any other user with 用户不存在, which shows as a toast, and game 3's gift
        // asks for VIP3 again.
        waitFor(() -> ShadowToast.showedToast("用户不存在") && gifts.getExpandableListAdapter().getGroupCount() == 4);
        assertEquals("VIP3可领", vipGift(2));
    }

    @Test
    public void failedGiftListShowsNoData() throws Exception {
        start();
        // Stopped after the first load, so the reload from the second tab click fails; the finally
        // block starts a new server.
        server.stop();
        try {
            activity.findViewById(R.id.tab_gift).performClick();
            waitFor(() -> activity.findViewById(R.id.sf_layout).getVisibility() == View.GONE);
            // Looked up under sf_layout's parent because the category page, also in this activity,
            // has a view with the same no-data id.
            View page = (View) activity.findViewById(R.id.sf_layout).getParent();
            assertEquals(View.VISIBLE, page.findViewById(R.id.layout_no_data).getVisibility());
        } finally {
            server = new StubServer().start();
        }
    }
}
