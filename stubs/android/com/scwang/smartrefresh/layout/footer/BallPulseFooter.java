/*
 * Stand-in for SmartRefreshLayout 1.x, which is not served: a spinner shown while loading more.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.ProgressBar;

public class BallPulseFooter extends ProgressBar {

    public BallPulseFooter(Context context) {
        super(context);
    }
}
