// Stand-in for the cornedbeef coach mark (com.swiftkey.cornedbeef, not served): a hint shown in a
// PopupWindow over the anchor's window; a tap anywhere dismisses it and calls the OnDismissListener.
package com.swiftkey.cornedbeef;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class CoachMark {

    public interface OnDismissListener {
        void onDismiss();
    }

    protected final Context context;
    protected final View anchor;
    private final PopupWindow popup;
    private final OnDismissListener dismissListener;

    protected CoachMark(CoachMarkBuilder builder) {
        this.context = builder.context;
        this.anchor = builder.anchor;
        this.dismissListener = builder.dismissListener;
        View content = createContentView(builder.content);
        content.setOnClickListener(v -> dismiss());
        popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0x99000000));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(() -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    /**
     * The view that shows the given content over the dimmed window.
     */
    protected abstract View createContentView(String content);

    public void show() {
        if (anchor != null && anchor.getWindowToken() != null) {
            popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public abstract static class CoachMarkBuilder {
        protected final Context context;
        protected final View anchor;
        protected final String content;
        protected OnDismissListener dismissListener;

        public CoachMarkBuilder(Context context, View anchor, String content) {
            this.context = context;
            this.anchor = anchor;
            this.content = content;
        }

        public CoachMarkBuilder setOnDismissListener(OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public abstract CoachMark build();
    }
}
