// Stand-in for AppCompat's DrawerArrowDrawable: three white bars, with a progress the toggle sets.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public DrawerArrowDrawable(Context context) {
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    /** 0 closed, 1 open. */
    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    /**
     * Progress never affects drawing in this stub, so the bars look the same at 0 and 1.
     * AppCompat's drawable turns the bars into an arrow as progress rises.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Material's menu icon on a 24-unit grid: bars 18 wide, 2 thick, at 6, 11 and 16.
        float unit = bounds.height() / 24f;
        for (int i = 0; i < 3; i++) {
            float top = bounds.top + unit * (6 + i * 5);
            canvas.drawRect(bounds.left + unit * 3, top, bounds.right - unit * 3, top + unit * 2, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
