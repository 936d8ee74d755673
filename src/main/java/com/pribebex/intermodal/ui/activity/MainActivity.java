/*
 * Keeps both tab fragments alive in one container and only hides or shows them, so each keeps its
 * state while out of view. shown tracks which fragment is visible, and that decides whether a tap
 * switches tabs or scrolls back to the top.
 */
package com.pribebex.intermodal.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.ui.fragment.GameClassFragment;
import com.pribebex.intermodal.ui.fragment.GameGiftFragment;

/**
 * The launcher: the category browser and the gift list under two tabs. A tap on the tab already
 * shown takes its screen back to the top.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    private final GameClassFragment classFragment = new GameClassFragment();
    private final GameGiftFragment giftFragment = new GameGiftFragment();
    private Fragment shown = classFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Both fragments are added in one transaction and giftFragment is hidden at once, so only
        // the category browser appears at start.
        getFragmentManager().beginTransaction()
                .add(R.id.fl_content, classFragment)
                .add(R.id.fl_content, giftFragment)
                .hide(giftFragment)
                .commit();
        findViewById(R.id.tab_game).setOnClickListener(this);
        findViewById(R.id.tab_gift).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any clicked view other than tab_game counts as the gift tab.
        Fragment tab = view.getId() == R.id.tab_game ? classFragment : giftFragment;
        if (tab != shown) {
            getFragmentManager().beginTransaction().hide(shown).show(tab).commit();
            // Updated right after the commit, so a quick second tap on the same tab is read as
            // scroll-to-top.
            shown = tab;
        } else if (tab == classFragment) {
            classFragment.topSY();
        } else {
            giftFragment.topSY();
        }
    }
}
