/*
 * A SurfaceView that can be given a fixed size. resize stores the width and height, sets the
 * surface buffer size and requests layout. From then on, onMeasure reports those values instead of
 * measuring normally.
 */
package com.cyvidor.xycadbtool.ADB;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class ResizeAbleSurfaceView extends SurfaceView {
    /**
     * -1 means no size has been set. Both values must be set before onMeasure overrides measuring.
     */
    private int mWidth = -1;
    private int mHeight = -1;

    public ResizeAbleSurfaceView(Context context) {
        super(context);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (-1 != mWidth && -1 != mHeight) {// 这里一定要设置测量的大小，否则没有效果
            setMeasuredDimension(mWidth, mHeight);// 设置测量的大小
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void resize(int width, int height) {
        mWidth = width;
        mHeight = height;
        // Sets the surface buffer to the same size as the view, then requestLayout triggers
        // onMeasure with the new values.
        getHolder().setFixedSize(width, height);
        requestLayout();
        invalidate();
    }
}
