/*
 * Stand-in for Tencent's player SDK (a renderer, not rebuilt here): a dark panel on which the
 * player writes what it plays.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TXCloudVideoView extends TextView {

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void onDestroy() {
        setText("已释放");
    }
}
