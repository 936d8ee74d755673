/*
 * Reuses the rows and highlighting of ClassTabRecyAdapter and only sends taps to
 * onSecondTypeClick, so one listener can serve both tab rows.
 */
package com.pribebex.intermodal.adapter;

import android.app.Activity;

/**
 * The sub-type row: a tab row whose taps reach the listener through onSecondTypeClick.
 */
public class SecondTypeRecyAdapter extends ClassTabRecyAdapter {

    public SecondTypeRecyAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected void onClickItem(int pos) {
        listener.onSecondTypeClick(pos);
    }
}
