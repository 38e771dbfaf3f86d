/*
 * Ring gauge that shows a value as centered text and as an arc whose sweep matches the value.
 * setTitleText parses the text and picks the color, the progress fraction and the unit suffix,
 * based on which of three layout ids the view carries. onDraw paints a pale full ring, then the
 * colored progress arc starting at the bottom, then the text. setTitleText only updates fields, so
 * a new value appears on the next draw.
 */
package com.renvetor.miss.keeper.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renvetor.miss.R;
import com.sydetec.suandroidbase.utils.DensityUtils;

public class CircleRoundView extends LinearLayout {
    private String text = "";
    private Paint.FontMetricsInt fontMetrics;

    private Paint arcPaint;
    private Paint textPaint;
    private Path path;
    private String colorGood = "#88DE00";//good
    private String colorBad = "#E93131";//bad
    private int color = Color.parseColor(colorBad);//Default bad color

    private float progress = 0f;

    public CircleRoundView(Context context) {
        super(context);
        init(context);

    }

    public CircleRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public void setTitleText(String title) {
        if (title == null)
            return;
        // Float.valueOf throws on text that isn't a number. A view whose id matches none of the
        // three branches keeps its previous text, color and progress.
        float titleValue = Float.valueOf(title);
        if (this.getId() == R.id.left_circelview || this.getId() == R.id.center_circelview) {
            color = Color.parseColor(titleValue > 50 ? colorBad : colorGood);
            // Percent case: "73" gives progress 0.73, the bad color because 73 is over 50, and the
            // text "73%".
            progress = titleValue / 100;
            this.text = title + "%";
        } else if (this.getId() == R.id.right_circelview) {
            //Above 70 the temperature range grows to the value plus 5
            color = Color.parseColor(titleValue > 35 ? colorBad : colorGood);
            if (titleValue > 70) {

                // Example: 80 gives 80 / 85 ≈ 0.94, so high readings never quite fill the ring. In
                // the else branch, 35 gives 35 / 70 = 0.5 with the good color, because only values
                // over 35 count as bad.
                progress = (titleValue) / (titleValue + 5.0f);
            } else {
                progress = titleValue / 70.0f;
            }
            this.text = title + "\u00b0C";
        }


    }

    private void init(Context context) {

        path = new Path();
        //Arc drawing
        this.arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(DensityUtils.dpToPx(context, 3.0F));
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        //Text drawing
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint.setTextAlign(Paint.Align.CENTER);

        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        textPaint.setColor(Color.parseColor("#ffffff"));
        setWillNotDraw(false);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        //The arc area is inset from the edges so the stroke at the border stays visible
        arcPaint.setColor(Color.parseColor("#99ffffff"));

        // On a 200-pixel square the box spans 20 to 160 on both axes.
        RectF rect = new RectF(20f, 20f, this.getWidth() - 40, this.getHeight() - 40);
        //start 90
        canvas.drawArc(rect, 90, 360, false, arcPaint);

        arcPaint.setColor(color);
        // The sweep is 360 times progress, so 0.5 draws a half ring running clockwise from the
        // bottom.
        canvas.drawArc(rect, 90, 360 * progress, false, arcPaint);
        textPaint.setTextSize(DensityUtils.dpToPx(getContext(), 16f));

        fontMetrics = textPaint.getFontMetricsInt();
        // fontMetrics.top is negative and bottom is positive. Subtracting their sum from top plus
        // bottom, then halving, puts the middle of the glyphs on the vertical center of the arc
        // box.
        float baseline = (rect.bottom + rect.top
                - fontMetrics.bottom - fontMetrics.top) / 2;
        // With Align.CENTER the text is centered on this x, at 46% of the view width.
        canvas.drawText(text == null ? "" : text, (float) (getWidth() * 0.46), baseline, textPaint);


    }


}
