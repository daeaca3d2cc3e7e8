/*
 * Stands a SeekBar on its side: measuring and sizing swap width and height, drawing rotates the
 * canvas, and the view computes progress itself from the touch's vertical position. Because it
 * handles touches itself, it keeps its own listener reference to send start and stop tracking
 * calls.
 */
package com.cytaza.facee.maker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/** A SeekBar standing upright: drawn turned by 90 degrees, the top of the bar is its maximum. */
public class VerticalSeekBar1 extends SeekBar {
    private OnSeekBarChangeListener listener;

    public VerticalSeekBar1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        listener = l;
        super.setOnSeekBarChangeListener(l);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The base class is given swapped sizes, so it lays its track along the tall side.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The specs were swapped when measuring, so the measured width and height are swapped
        // back.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        c.rotate(-90);
        // Rotating by -90 degrees turns the drawing out of view, and shifting by the height brings
        // it back inside the view's bounds.
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or not yet laid out view ignores touches; a zero height would otherwise
        // divide by zero below.
        if (!isEnabled() || getHeight() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break here, so a press also sets the progress at the touch point.
                if (listener != null) listener.onStartTrackingTouch(this);
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The top maps to the maximum and the bottom to 0. For example, with max 100,
                // height 400 and y 100, the progress is 100 - 25 = 75.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                // Running the size change again makes the base class place the thumb at the new
                // progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                if (event.getAction() == MotionEvent.ACTION_UP && listener != null) listener.onStopTrackingTouch(this);
                break;
            default:
                break;
        }
        return true;
    }
}
