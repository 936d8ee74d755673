/*
 * Reads the screenshot list and a position from its intent, titles the screen with a one-based
 * counter and loads that single picture into a full-window ImageView through Glide.
 */
package com.pribebex.intermodal.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pribebex.intermodal.bean.GameDetBean;
import com.pribebex.intermodal.tools.GlideUtils;
import com.pribebex.intermodal.tools.MCUtils;

import java.util.List;

/**
 * Shows the screenshot at select_pos of list_bean, with its place in the list as the title.
 */
public class ScreenshotsActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<GameDetBean.ScreenshotBean> list = (List<GameDetBean.ScreenshotBean>) getIntent().getSerializableExtra("list_bean");
        // Defaults to 0, the first screenshot, when select_pos is missing.
        int pos = getIntent().getIntExtra("select_pos", 0);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        // pos is zero-based, so the third of five screenshots gives the title 3/5.
        setTitle((pos + 1) + "/" + list.size());
        // Loading through the application context ties the request to the app instead of to this
        // screen's lifecycle.
        Glide.with(MCUtils.con).load(list.get(pos).getUrl()).apply(GlideUtils.getInstance().getApply()).into(imageView);
    }
}
