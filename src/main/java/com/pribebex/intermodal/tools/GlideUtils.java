/*
 * A shared instance that hands out Glide request options, using one drawable for both the
 * placeholder and the error image.
 */
package com.pribebex.intermodal.tools;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;
import com.pribebex.intermodal.R;

public class GlideUtils {

    private static final GlideUtils instance = new GlideUtils();

    public static GlideUtils getInstance() {
        return instance;
    }

    /**
     * A grey placeholder shows until the picture arrives, and stays when it can't be had.
     */
    public RequestOptions getApply() {
        // Needs MCUtils.con to be set. A new RequestOptions is built on every call, so callers may
        // change the returned object freely.
        Drawable placeholder = MCUtils.con.getDrawable(R.drawable.img_placeholder);
        return new RequestOptions().placeholder(placeholder).error(placeholder);
    }
}
