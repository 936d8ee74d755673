/*
 * Sets the order of a subclass's setup: initView finds the views before lazyLoad starts loading,
 * and both run on every view creation.
 */
package com.pribebex.intermodal.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates the layout named by setContentView, then calls initView and lazyLoad on it.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container supplies only the layout params; attach is false because the fragment manager
        // adds the returned view itself.
        View view = inflater.inflate(setContentView(), container, false);
        initView(view);
        // Runs each time the view is created, including when the view is rebuilt, and not when the
        // fragment becomes visible.
        lazyLoad();
        return view;
    }

    protected abstract int setContentView();

    protected abstract void initView(View layout);

    protected abstract void lazyLoad();
}
