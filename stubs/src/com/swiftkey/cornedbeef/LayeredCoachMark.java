// Stand-in for the cornedbeef layered coach mark (com.swiftkey.cornedbeef, not served): the hint's
// text centred on a dimmed layer over the whole window (see CoachMark).
package com.swiftkey.cornedbeef;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class LayeredCoachMark extends CoachMark {

    protected LayeredCoachMark(LayeredCoachMarkBuilder builder) {
        super(builder);
    }

    @Override
    protected View createContentView(String content) {
        TextView text = new TextView(context);
        text.setText(content);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18f);
        text.setGravity(Gravity.CENTER);
        int padding = (int) (32 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        return text;
    }

    public static class LayeredCoachMarkBuilder extends CoachMarkBuilder {

        public LayeredCoachMarkBuilder(Context context, View anchor, String content) {
            super(context, anchor, content);
        }

        @Override
        public LayeredCoachMarkBuilder setOnDismissListener(OnDismissListener listener) {
            super.setOnDismissListener(listener);
            return this;
        }

        @Override
        public LayeredCoachMark build() {
            return new LayeredCoachMark(this);
        }
    }
}
