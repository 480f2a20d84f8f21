/*
 * Scanner viewfinder overlay. Whenever the view is resized, computeScanRect derives a centred
 * rectangle from the view size and setScanRect stores it. onDraw then outlines that rectangle in
 * the style's primary colour and shades the four areas around it.
 */
package com.welsaza.android.sylarix.wuerthapp.libwuerthscanengine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.style.StyleConfig;

/**
 * This view draws two things, it draws the viewfinder and it also draws a semi-transparent
 * rectangle over the rest of the view (which is not included in the viewfinder).
 */
public class ScanOverlay extends View {

    /**
     * Scan rectangle edges in view pixels; all four are 0 until the first onSizeChanged.
     */
    private int left;
    private int right;
    private int top;
    private int bottom;

    public ScanOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setScanRect(int left, int right, int top, int bottom) {

        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;

        this.requestLayout();
    }

    /**
     * Returns left, right, top, bottom and the reduced smallest dimension, in that order. For a
     * 1080x1920 view, 1080 loses 54 to give 1026, and integer division gives offsets of 342 and
     * 256. With the centre at 540,960 the result is 198, 882, 704, 1216, 1026.
     */
    public int[] computeScanRect(int width, int height) {
        int smallestDimension = Math.min(height, width);
        smallestDimension = smallestDimension - (int)(smallestDimension*0.05); // some offset from the edges

        int centerX = width / 2;
        int offsetX = (smallestDimension / 3) * 1;
        int centerY = height / 2;
        int offsetY = (smallestDimension / 4) * 1;


        return new int[]{centerX - offsetX, centerX + offsetX, centerY - offsetY, centerY + offsetY, smallestDimension};

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        // Skips StyleConfig in the layout editor preview, which leaves the paint's default colour.
        if (!this.isInEditMode()) {
            paint.setColor(android.graphics.Color.parseColor(StyleConfig.getPrimaryColor()));
        }
        canvas.drawRect(left, top, right, bottom, paint);

        // Draw transparent shades around the finder
        // Draw the rectangle parts
        Paint shadePaint = new Paint();
        shadePaint.setStyle(Paint.Style.FILL);
        shadePaint.setColor(android.graphics.Color.parseColor("#6F000000"));

        // above
        canvas.drawRect(0, 0, this.getWidth(), top, shadePaint);
        // left
        canvas.drawRect(0, top, left, bottom, shadePaint);
        // right
        canvas.drawRect(right, top, this.getWidth(), bottom, shadePaint);
        // below
        canvas.drawRect(0, bottom, this.getWidth(), this.getHeight(), shadePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Calculate center and smallest dimension
        int[] scanRect = this.computeScanRect(w, h);
        setScanRect(scanRect[0], scanRect[1], scanRect[2], scanRect[3]);
    }

    public ScanOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
