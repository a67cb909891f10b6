// Stand-in for the SunriseSunsetView library's view: an arc from sunrise (left) to sunset (right),
// the part already travelled filled, and the sun at its place for the current time (set by
// startAnimate; no animation), with the sunrise and sunset times under the arc's ends.
package com.github.tianma8023.ssv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

public class SunriseSunsetView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Time sunriseTime;
    private Time sunsetTime;
    private float ratio;

    public SunriseSunsetView(Context context) {
        this(context, null);
    }

    /**
     * Only View reads the attributes here, so this stub paints fixed colours, stroke width and
     * text size, whereas the library's view styles its track, sun and labels from its own XML
     * attributes.
     */
    public SunriseSunsetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSunriseTime(Time time) {
        sunriseTime = time;
    }

    public Time getSunriseTime() {
        return sunriseTime;
    }

    public void setSunsetTime(Time time) {
        sunsetTime = time;
    }

    public Time getSunsetTime() {
        return sunsetTime;
    }

    /** Places the sun for the time now: 0 at sunrise or before, 1 at sunset or after. */
    public void startAnimate() {
        if (sunriseTime == null || sunsetTime == null) {
            return;
        }
        Calendar now = Calendar.getInstance();
        int rise = sunriseTime.hour * 60 + sunriseTime.minute;
        int set = sunsetTime.hour * 60 + sunsetTime.minute;
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        ratio = set <= rise ? 0 : Math.max(0, Math.min(1, (minute - rise) / (float) (set - rise)));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        setMeasuredDimension(width, resolveSize(width / 2, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 12 * getResources().getDisplayMetrics().density;
        float w = getWidth() - 2 * pad;
        float h = getHeight() - 2 * pad - paint.getTextSize();
        RectF oval = new RectF(pad, pad, pad + w, pad + 2 * h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(80, 255, 152, 1));
        canvas.drawArc(oval, 180, 180 * ratio, true, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawArc(oval, 180, 180, false, paint);
        canvas.drawLine(0, pad + h, getWidth(), pad + h, paint);
        double angle = Math.PI * (1 - ratio);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(255, 193, 7));
        canvas.drawCircle(pad + w / 2 * (1 + (float) Math.cos(angle)),
                pad + h * (1 - (float) Math.sin(angle)), pad * 0.8f, paint);
        paint.setColor(Color.GRAY);
        float y = pad + h + paint.getTextSize() * 1.2f;
        drawTime(canvas, sunriseTime, Paint.Align.LEFT, pad, y);
        drawTime(canvas, sunsetTime, Paint.Align.RIGHT, pad + w, y);
    }

    private void drawTime(Canvas canvas, Time time, Paint.Align align, float x, float y) {
        if (time != null) {
            paint.setTextAlign(align);
            canvas.drawText(String.format(Locale.US, "%02d:%02d", time.hour, time.minute), x, y, paint);
        }
    }
}
