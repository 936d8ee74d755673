/*
 * Checks that the main screen starts with its category and gift pages both loaded from StubServer,
 * with 全部 as the first tab.
 */
package com.pribebex.intermodal;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.intermodal.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsOnCategoriesAndGifts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tabs = activity.findViewById(R.id.recyclerview_tab);
        RecyclerView games = activity.findViewById(R.id.recyclerview_game);
        ExpandableListView gifts = activity.findViewById(R.id.home_gift_list);
        // StubServer sends three categories, so the four tabs are those plus 全部 at row 0.
        waitFor(() -> tabs.getAdapter().getItemCount() == 4 && games.getAdapter().getItemCount() == 4
                && gifts.getExpandableListAdapter().getGroupCount() == 4);
        assertEquals("全部", text(row(tabs, 0)));
    }
}
