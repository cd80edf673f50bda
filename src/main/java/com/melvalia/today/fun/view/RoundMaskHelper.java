/*
 * Builds a rounded-rectangle mask bitmap sized to a host view. The constructor insists that the
 * host is a View, turns on its drawing and sets a 10 dp corner radius. buildMask must then run
 * after the view has a size, because it does nothing at width or height 0.
 */
package com.melvalia.today.fun.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public final class RoundMaskHelper {
    public Bitmap maskBitmap;

    public RoundMaskHost host;

    public Paint roundPaint;

    public PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public final Paint bitmapPaint = new Paint();

    public float cornerRadius;

    // Renders a rounded-rectangle mask the size of the host view
    public final void buildMask() {
        View view = (View) this.host;
        // Returns with no new mask when the view is unsized or the radius is not positive; any
        // existing mask is kept in that case.
        if (view.getWidth() != 0 && view.getHeight() != 0) {
            if (this.cornerRadius <= 0.0F)
                return;
            if (this.maskBitmap != null && !this.maskBitmap.isRecycled()) {
                this.maskBitmap.recycle();
                this.maskBitmap = null;
            }
            try {
                // ARGB_8888 uses 4 bytes per pixel, so a 300 by 200 view needs 240,000 bytes; a
                // failed allocation is printed and leaves maskBitmap null.
                this.maskBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            if (this.maskBitmap != null) {
                Canvas canvas = new Canvas(this.maskBitmap);
                // The mask is an anti-aliased opaque white rounded rectangle covering the whole
                // bitmap.
                canvas.drawRoundRect(new RectF(0.0F, 0.0F, this.maskBitmap.getWidth(), this.maskBitmap.getHeight()), this.cornerRadius, this.cornerRadius, this.roundPaint);
            }
        }
    }

    public RoundMaskHelper(RoundMaskHost host) {
        if (View.class.isInstance(host)) {
            // Keeps the host and clears its will-not-draw flag so the view's onDraw runs.
            this.host = host;
            ((View) this.host).setWillNotDraw(false);
            this.roundPaint = new Paint();
            this.roundPaint.setAntiAlias(true);
            this.roundPaint.setFilterBitmap(true);
            this.roundPaint.setColor(-1);
            // 10 dp in pixels; at density 3.0 the radius is 30 px.
            this.cornerRadius = (((View) this.host).getResources().getDisplayMetrics()).density * 10.0F;
            return;
        }
        throw new RuntimeException("Not a View");
    }

    public static interface RoundMaskHost {}
}
