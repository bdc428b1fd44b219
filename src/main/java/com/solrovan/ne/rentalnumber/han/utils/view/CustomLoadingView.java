/*
 * Draws a looping spinner of two arcs: an outer 330-degree arc turning clockwise and a 60-degree
 * arc inside it turning the other way. A CountDownTimer started in the constructor updates the
 * angle move every 10 ms and calls invalidate, and onDraw reads move to place both arcs. When a
 * run of dur milliseconds ends, onFinish restarts the same timer, so the spin loops until stopped;
 * detaching stops it and reattaching resumes it. onMeasure forces a square size.
 */
package com.solrovan.ne.rentalnumber.han.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

public class CustomLoadingView extends View {

    private Paint paint;
    private CountDownTimer timer;
    //分离时停止的动画 在重新附加时恢复
    private boolean resumeOnAttach = false;
    //动画时长
    private int dur = 1500;
    //View的宽
    private int w = 200;
    //View的高
    private int h = 300;

    //圆弧线的画笔颜色
    private int paintColor = 0xFF2ACCB5;
    private int paintColor2 = 0xFF2ACCB5;
    //画笔的宽度
    private float paintWidth = 13;
    private float paintWidth2 = 13;
    //圆弧的多少
    private float sweep = 330;
    private float sweep2 = 60;
    //圆弧起始位置
    private float start = 105;
    //转动角度
    private float move = start;


    public CustomLoadingView(Context context) {
        this(context, null);
    }

    public CustomLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        startAnim(dur);
    }

    public CustomLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);

    }

    //动画
    private void startAnim(int duration) {
        //如果还有动画 停止动画
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
            timer = null;
        }
        timer = new CountDownTimer(duration, 10) {
            // l is the time left, so the elapsed fraction times 360 is the offset: with dur 1500
            // and l 750, count is 180 and move becomes 285. The division uses dur rather than
            // duration, so the two must stay equal.
            @Override
            public void onTick(long l) {
                //随已过时间 转动角度增大
                float count = 360 - ((float) l / (float) dur) * 360;
                move = start;//初始化 每次都回到start
                move = start + count;
                //重新绘制
                invalidate();
            }

            // Leaving timer non-null is what keeps the loop going; stopAnim clears it to end the
            // loop.
            @Override
            public void onFinish() {
                //定时器完成后要判断 如果定时器没有置空 就执行
                if (timer != null) {
                    timer.start();
                }
            }
        };
        timer.start();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //初始画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paintWidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(paintColor);
        //路径
        Path path = new Path();
        //21及以上版本使用直接传坐标的addArc
        if (Build.VERSION.SDK_INT >= 21) {
            path.addArc(10, 10, w - 10, h - 10, move, sweep);
        } else {
            path.addArc(new RectF(10, 10, w - 10, h - 10), move, sweep);
        }
        //画出
        canvas.drawPath(path, paint);
        //画笔2
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paintWidth2);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(paintColor2);
        if (Build.VERSION.SDK_INT >= 21) {
            // The inner box is inset by paintWidth + 30 = 43 px, so at 200x200 it spans 43 to 157.
            // Starting at 360 - move with a negative sweep draws counter-clockwise, so at move 105
            // the arc runs from 255 back to 195 and turns opposite to the outer one as move grows.
            canvas.drawArc(paintWidth + 30, paintWidth + 30, w - (paintWidth + 30), h - (paintWidth + 30), 360 - move, -sweep2, false, paint);
        } else {
            canvas.drawArc(new RectF(paintWidth + 30, paintWidth + 30, w - (paintWidth + 30), h - (paintWidth + 30)), 360 - move, -sweep2, false, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // w and h are both the preferred size and the result, so each measure starts from the last
        // outcome: under AT_MOST or UNSPECIFIED the size can only stay or shrink, and only EXACTLY
        // can enlarge it. Defaults 200x300 give 200x200.
        w = measureDimension(widthMeasureSpec, w);
        h = measureDimension(heightMeasureSpec, h);
        //宽高取较小值 保持正方形
        if (h > w) h = w;
        else w = h;
        //设置宽高
        setMeasuredDimension(w, h);
    }

    /**
     * Example with default 200: AT_MOST 150 gives 150, EXACTLY 400 gives 400, UNSPECIFIED keeps
     * 200, and any other mode gives 0.
     */
    private int measureDimension(int i, int w) {
        int mode = MeasureSpec.getMode(i);
        int size = MeasureSpec.getSize(i);
        int value = w;
        switch (mode) {
            //至多
            case MeasureSpec.AT_MOST:
                value = Math.min(value, size);
                break;
            //未指定 使用默认值
            case MeasureSpec.UNSPECIFIED:
                break;
            //确定值
            case MeasureSpec.EXACTLY:
                value = size;
                break;
            default:
                value = 0;
                break;
        }
        return value;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            startAnim(dur);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is set only when a timer was running, so a view stopped by stopAnim before
        // detaching stays stopped after reattaching.
        if (timer != null) {
            stopAnim();
            resumeOnAttach = true;
        }
        super.onDetachedFromWindow();
    }

    //暂停动画
    public void stopAnim() {
        // onFinish runs while timer is still set and so restarts the countdown; the cancel after
        // it stops it, and nulling the field prevents further restarts. Swapping the first two
        // calls would leave the timer running.
        if (timer != null) {
            timer.onFinish();
            timer.cancel();
            timer = null;
        }
    }

}
