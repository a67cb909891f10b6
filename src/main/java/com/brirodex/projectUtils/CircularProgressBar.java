/*
 * A custom view that draws a full track ring plus two concentric progress arcs. Setters store a
 * value or a maximum and call invalidate. onDraw recomputes the geometry from the current size on
 * each pass, reusing one RectF and the three paints set up in the constructor.
 */
package com.brirodex.projectUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brirodex.R;

/**
 * A ring gauge: an outer arc for the progress and an inner arc for the sub-progress, each drawn
 * from the top, clockwise, as its share of its own maximum.
 */
public class CircularProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint subProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Stroke width in pixels: 6 dp at the screen's density.
     */
    private final float stroke;
    /**
     * Both maximums start at 100, so calling only setProgress reads the value as a percent.
     */
    private int progress, progressMax = 100, subProgress, subProgressMax = 100;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before setUp, which copies it into each paint.
        stroke = 6 * getResources().getDisplayMetrics().density;
        setUp(trackPaint, ContextCompat.getColor(context, R.color.button_normal));
        setUp(progressPaint, ContextCompat.getColor(context, R.color.colorAccent));
        setUp(subProgressPaint, ContextCompat.getColor(context, R.color.colorPrimary));
    }

    private void setUp(Paint paint, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(color);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressMax(int progressMax) {
        this.progressMax = progressMax;
        invalidate();
    }

    public void setSubProgress(int subProgress) {
        this.subProgress = subProgress;
        invalidate();
    }

    public void setSubProgressMax(int subProgressMax) {
        this.subProgressMax = subProgressMax;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public int getSubProgress() {
        return subProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Half the stroke is added because the stroke is centred on the oval and must stay inside
        // the view: width 200, height 100 and stroke 12 give size 100, left 56, top 6 and an oval
        // from 56,6 to 144,94.
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        // The track is drawn first so the progress arc paints over it.
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // -90 degrees is the top of the oval, and the arc sweeps clockwise from there.
        canvas.drawArc(oval, -90, sweep(progress, progressMax), false, progressPaint);
        // Moves the inner arc 1.5 strokes inward, leaving a gap of half a stroke between the
        // rings; changing oval here is harmless because it is reset at the start of every draw.
        oval.inset(stroke * 1.5f, stroke * 1.5f);
        canvas.drawArc(oval, -90, sweep(subProgress, subProgressMax), false, subProgressPaint);
    }

    private static float sweep(int value, int max) {
        // The multiplication happens in float first, so 45 of 100 gives 162 degrees with nothing
        // lost to integer division; a max of 0 or less draws no arc.
        return max > 0 ? 360f * value / max : 0;
    }
}
