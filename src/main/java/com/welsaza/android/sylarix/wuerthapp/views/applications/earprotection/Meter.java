/*
 * Draws a vertical level bar with an arrow marker on top of the image this view shows. setLevel
 * stores a level capped at 130 and requests a redraw. On the first draw, onDraw derives the bar's
 * pixel positions from the view size. It then places the arrow at a height proportional to the
 * level and stacks coloured bands from the base upward.
 */
package com.welsaza.android.sylarix.wuerthapp.views.applications.earprotection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.welsaza.android.sylarix.wuerthapp.R;

public class Meter extends AppCompatImageView {
    /**
     * Decoded once in the constructor; its height is used to centre it on the level's y position.
     */
    private Bitmap arrow;
    private float arrowX;
    private int arrowYHalf;
    /**
     * The y of level zero; it stays 0 until the first draw computes the layout.
     */
    private float base;
    private float left;
    private Paint paint = new Paint();
    private int requiredReduction = 0;
    private float right;
    /**
     * The number of pixels one level unit rises above the base.
     */
    private float sideLen;

    public Meter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setColor(-65536);
        this.arrow = BitmapFactory.decodeResource(context.getResources(), R.drawable.applications_earprotection_arrow);
    }

    /**
     * Every position is a fixed fraction of the view size; for example, a 300x500 view gives base
     * 484.3, sideLen 3.8744, arrowX 238.8, left 32.01+6=38.01 and right 193.59.
     */
    public void computeLayout(Canvas contour) {
        int wW = getWidth();
        int wH = getHeight();
        this.arrowYHalf = this.arrow.getHeight() / 2;
        this.base = (float) (((double) wH) * 0.9686d);
        this.sideLen = (float) (((double) this.base) * 0.008d);
        this.arrowX = (float) (((double) wW) * 0.796d);
        this.left = (float) (((double) wW) * 0.1067d);
        this.right = (float) (((double) wW) * 0.6453d);
        // Views narrower than 120 px get a narrower band with insets of 13 and 5, and the early
        // return skips the wider views' offset of 6.
        if (wW < 120) {
            this.left += 13.0f;
            this.right -= 5.0f;
            return;
        }
        this.left += 6.0f;
    }

    public void setLevel(int level) {
        // Only the top is capped; level 0 and below draw no bands.
        if (level > 130) {
            level = 130;
        }
        this.requiredReduction = level;
        refreshDrawableState();
        invalidate();
    }

    public void setLevelAndRefresh(int level, boolean refreshDrawableState) {
        if (level > 130) {
            level = 130;
        }
        this.requiredReduction = level;
        refreshDrawableState();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // base is still 0 only before the first layout, so the layout is computed once, on the
        // first draw.
        if (this.base == 0.0f) {
            computeLayout(canvas);
        }
        // Bar colour runs from green towards red as the level rises.
        int red = 0;
        int green = 201;
        // At level zero only the arrow is drawn, centred on the base.
        if (this.requiredReduction == 0) {
            canvas.drawBitmap(this.arrow, this.arrowX, this.base - ((float) this.arrowYHalf), this.paint);
            return;
        }
        // The arrow is lifted by level*sideLen plus 1 px; for example, level 50 with sideLen
        // 3.8744 moves it 193.72 px above the base.
        canvas.drawBitmap(this.arrow, this.arrowX, ((this.base - (((float) this.requiredReduction) * this.sideLen)) - ((float) this.arrowYHalf)) - 1.0f, this.paint);
        // One band is drawn every two level units, so level 50 draws 25 bands (i = 0, 2, ..., 48)
        // and the capped level 130 draws 65.
        for (int i = 0; i < this.requiredReduction; i += 2) {
            float position = (float) i;
            String redHex = "#";
            // Red is zero-padded to two hex digits; for example, the first band is red 0 and green
            // 201, which gives "#00c900".
            if (red < 16) {
                redHex = redHex + "0" + Integer.toHexString(red);
            } else {
                redHex = redHex + Integer.toHexString(red);
            }
            String color = redHex + Integer.toHexString(green) + "00";
            this.paint.setAntiAlias(false);
            try {
                this.paint.setColor(Color.parseColor(color));
            } catch (Exception e) {
                this.paint.setColor(-65536);
            }
            // Three adjacent one-pixel lines, at offsets +1, 0 and -1, make each band 3 px thick
            // around its level height.
            canvas.drawLine(this.left, this.base - ((this.sideLen * position) + 1.0f), this.right, this.base - ((this.sideLen * position) + 1.0f), this.paint);
            canvas.drawLine(this.left, this.base - ((this.sideLen * position) + 0.0f), this.right, this.base - ((this.sideLen * position) + 0.0f), this.paint);
            canvas.drawLine(this.left, this.base - ((this.sideLen * position) + -1.0f), this.right, this.base - ((this.sideLen * position) + -1.0f), this.paint);
            // Red rises first in steps of 12 (0, 12, ..., 252, then clamped to 255); only after
            // that does green fall by 5 per band, with 0 as the floor.
            if (red != 255) {
                red += 12;
                if (red > 255) {
                    red = 255;
                }
            } else if (green != 0) {
                if (green - 5 < 0) {
                    green = 0;
                } else {
                    green -= 5;
                }
            }
            // Four lines at the level's height, in a fixed colour, mark the top of the bar; they
            // are drawn again on each pass of the loop.
            this.paint.setColor(-1);
            canvas.drawLine(this.left, this.base - ((this.sideLen * ((float) this.requiredReduction)) + -1.0f), this.right, this.base - ((this.sideLen * ((float) this.requiredReduction)) + -1.0f), this.paint);
            canvas.drawLine(this.left, this.base - ((this.sideLen * ((float) this.requiredReduction)) + 1.0f), this.right, this.base - ((this.sideLen * ((float) this.requiredReduction)) + 1.0f), this.paint);
            canvas.drawLine(this.left, this.base - ((this.sideLen * ((float) this.requiredReduction)) + 0.0f), this.right, this.base - ((this.sideLen * ((float) this.requiredReduction)) + 0.0f), this.paint);
            canvas.drawLine(this.left, this.base - ((this.sideLen * ((float) this.requiredReduction)) + 2.0f), this.right, this.base - ((this.sideLen * ((float) this.requiredReduction)) + 2.0f), this.paint);
        }
    }
}
