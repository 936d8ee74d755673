/*
 * Rounds an image view's corners by giving it a rounded-rectangle outline and clipping to it, with
 * the radius turned from dp into pixels when it is set.
 */
package com.pribebex.intermodal.ui.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An ImageView whose corners are rounded by setCornerRadius, in dp.
 */
public class NiceImageView extends ImageView {

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(int cornerRadius) {
        // Pixels are dp times density: 8 dp at density 2.75 gives 22 px.
        final float radius = cornerRadius * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The size is read each time the outline is built, so the rounding still fits
                // after a resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping the outline only shapes shadows; with it, the drawn image itself loses
        // its corners.
        setClipToOutline(true);
    }
}
