/*
 * A loading overlay inflated from Layouts.progressView, holding a title and a Lottie animation
 * chosen by the current style name. setVisibility updates the view itself at once but delays the
 * inner content's change by 400 ms when showing. It uses requestCount as a generation number so
 * that only the newest request changes the content. startLoading and stopLoading run the animation
 * separately.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.style.ControlViewIds;
import style.Layouts;
import style.Styleables;
import app.style.StyleConfig;

import java.io.InputStream;
import java.util.Scanner;

public class SylarixProgressView extends LinearLayout {
    /**
     * Incremented on every setVisibility call; a delayed callback applies only if the value it
     * captured still equals this field.
     */
    private int requestCount;
    LottieAnimationView animationView;

    LinearLayout contentLayout;

    TextView titleView;

    public SylarixProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.requestCount = 0;
        LayoutInflater.from(context).inflate(Layouts.progressView, this, true);
        this.titleView = findViewById(ControlViewIds.progressTitle);
        this.contentLayout = findViewById(ControlViewIds.progressContent);
        this.animationView = findViewById(ControlViewIds.progressAnimation);
        if (!this.isInEditMode()) {
            // The animation is a raw resource named "loading_" plus the style name. If none
            // exists, the identifier is 0 and openRawResource throws Resources.NotFoundException.
            InputStream inputStream = getResources().openRawResource(getResources().getIdentifier("loading_" +
                    StyleConfig.getStyleName(), "raw", context.getPackageName()));
            // The \A delimiter matches only at the start of input, so the whole stream comes back
            // as one token. An empty resource gives an empty string.
            Scanner s = new Scanner(inputStream).useDelimiter("\\A");
            String animation = s.hasNext() ? s.next() : "";
            s.close();
            this.animationView.setAnimationFromJson(animation);
        }
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Styleables.progressView, 0, 0);
        try {
            // The title is set only when the attribute is present; otherwise the layout's own text
            // stays.
            if (typedArray.getString(Styleables.progressViewTitle) != null) {
                this.titleView.setText(typedArray.getString(Styleables.progressViewTitle));
            }
        } finally {
            typedArray.recycle();
        }
    }

    private void updateVisibility(int count, int visibility) {
        if (count == this.requestCount) {
            this.contentLayout.setVisibility(visibility);
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setTitleText(String str) {
        this.titleView.setText(str);
        invalidate();
        requestLayout();
    }

    public void startLoading() {
        this.animationView.playAnimation();
    }

    public void stopLoading() {
        this.animationView.cancelAnimation();
    }

    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // 0 is View.VISIBLE. For example, showing and then hiding within 400 ms gives requests 1
        // and 2. The hide callback runs first with 2 and hides the content, and the show callback
        // carrying 1 no longer matches and is dropped.
        int delay = visibility == 0 ? 400 : 0;
        this.requestCount++;
        // only the latest request applies its visibility once the delay has passed
        int request = this.requestCount;
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(() -> updateVisibility(request, visibility), (long) delay);
    }
}
