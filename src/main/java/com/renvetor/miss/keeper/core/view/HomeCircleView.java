/*
 * Pulsing radial glow. A Handler tick every 10 ms advances an angle and derives the gradient
 * radius from its sine. Each draw fills the view with a radial gradient that runs from the
 * configured color out to transparent. Color, stop count and pulse amplitude come from XML
 * attributes, which only the two-argument constructor reads. setMsgResult(1) makes the pulse halt
 * near a low point. Attaching the view restarts the ticks and detaching clears them.
 */
package com.renvetor.miss.keeper.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renvetor.miss.R;

public class HomeCircleView extends LinearLayout {
    private Paint paint;
    private RadialGradient gradient = null;
    private int[] colors;
    private double radius;
    private double angle;
    /**
     * Number of solid gradient stops. colors holds count + 1 entries, and the last one is
     * transparent.
     */
    private Integer count;
    /**
     * Pulse amplitude in pixels, multiplied by the sine and added to half the width.
     */
    private Integer speed;
    public int state = 0; //Result state; 1 stops the pulse at its small phase

    public String colorStr;

    public void setmColorStr(String colorStrs) {
        this.colorStr = colorStrs;
        // Needs count and colors already set by init. It writes the new solid color into the first
        // count slots and rewrites the transparent stop at index count.
        for (int i = 0; i < count; i++) {
            colors[i] = Color.parseColor(colorStrs);
            if (i + 1 == count) {
                //The last color transparent
                colors[i + 1] = Color.parseColor("#00FFFFFF");
            }
        }
    }

    public void setMsgResult(int result) {
        this.state = result;
    }

    /**
     * Handler() binds to the looper of the thread that builds the view, so ticks and invalidate
     * run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Clearing pending ticks first collapses duplicate chains. Both init and
                    // onAttachedToWindow post a tick, and without this clear two 10 ms loops would
                    // run at once.
                    handler.removeMessages(0);

                    //With state 1 the pulse stops once the sine curve is in its low range
                    if (state == 1 && Math.sin(angle) < -0.5) {
                        handler.sendEmptyMessageDelayed(1, 10);
                    } else {
                        angle = angle + 0.05;
                        // Example: width 300 and speed 20 give 20 + 150 + 5 = 175 when the sine is
                        // 1, and 135 when it is -1.
                        radius = (Math.sin(angle) * speed + getWidth() / 2) + 5;
                        invalidate();
                        handler.sendEmptyMessageDelayed(0, 10);
                    }

                    break;
                case 1:
                    handler.removeMessages(0);
                    break;
            }


        }
    };

    public HomeCircleView(Context context) {
        super(context);
    }

    public HomeCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeCircleView);
        colorStr = a.getString(R.styleable.HomeCircleView_circleColor);
        // Both numbers are read as strings and parsed. If either attribute is missing,
        // Integer.valueOf receives null and throws.
        count = Integer.valueOf(a.getString(R.styleable.HomeCircleView_circleCount));
        speed = Integer.valueOf(a.getString(R.styleable.HomeCircleView_circleSpeed));
        // Example: count 3 gives four stops, three solid and one transparent at the rim. With null
        // positions, RadialGradient spaces the stops evenly.
        colors = new int[count + 1];
        for (int i = 0; i < count; i++) {
            colors[i] = Color.parseColor(colorStr);
            if (i + 1 == count) {
                //The last color transparent
                colors[i + 1] = Color.parseColor("#00FFFFFF");
            }
        }
        paint = new Paint();
        paint.setColor(Color.parseColor("#000000"));
        // The tick's radius at angle 0: before layout the width is 0, so a draw before the first
        // tick still has a radius above 0.
        radius = getWidth() / 2 + 5;

        handler.sendEmptyMessageDelayed(0, 10);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //Width and height leads to a square
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();

        int childheightSize = getMeasuredHeight();

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

        heightMeasureSpec = widthMeasureSpec;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.sendEmptyMessageDelayed(0, 10);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The tick chain ends with the view and starts again when it is attached.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new gradient is built each frame because the radius changes every tick. Past the
        // radius, CLAMP repeats the transparent edge color.
        gradient = new RadialGradient(getWidth() / 2, getHeight() / 2, (float) radius, colors, null, Shader.TileMode.CLAMP);
        paint.setAntiAlias(true);
        paint.setShader(gradient);
        // The circle radius is half the height, which fills the square view. How far the glow
        // visibly reaches depends on the gradient radius.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getHeight() / 2, paint);
    }


}
