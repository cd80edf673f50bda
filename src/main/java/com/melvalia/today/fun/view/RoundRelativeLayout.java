/*
 * Container with rounded corners. Each size change has the helper rebuild its mask for the new
 * dimensions. Each draw renders the children into an offscreen layer, composites the helper's mask
 * bitmap over them with the helper's transfer mode, and then restores the canvas.
 */
package com.melvalia.today.fun.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout drawn with rounded corners: its content is cut by RoundMaskHelper's mask.
 */
public class RoundRelativeLayout extends RelativeLayout implements RoundMaskHelper.RoundMaskHost {
    public final RoundMaskHelper maskHelper;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskHelper = new RoundMaskHelper(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs after super so the mask is built for the new width and height.
        maskHelper.buildMask();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The offscreen layer confines the mask's blending to this view's own pixels instead of
        // what lies beneath.
        int saveCount = canvas.saveLayer(null, null);
        super.dispatchDraw(canvas);
        // With no mask bitmap, or a recycled one, the children are drawn uncut.
        if (maskHelper.maskBitmap != null && !maskHelper.maskBitmap.isRecycled()) {
            maskHelper.bitmapPaint.setXfermode(maskHelper.xfermode);
            canvas.drawBitmap(maskHelper.maskBitmap, 0, 0, maskHelper.bitmapPaint);
            // Cleared so that later draws with the shared paint do not keep the blend mode.
            maskHelper.bitmapPaint.setXfermode(null);
        }
        canvas.restoreToCount(saveCount);
    }
}
