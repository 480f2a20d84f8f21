/*
 * Reads the theme's listDivider drawable once, when the decoration is built. For each attached
 * child it asks the filter, by adapter position, whether a divider belongs there. getItemOffsets
 * reserves a gap under that item equal to the drawable's intrinsic height, and onDraw paints the
 * drawable into that gap, inset by the list's left and right padding.
 */
package app.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider below each item for which the filter says so.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final DividerFilter filter;

    public DividerDecoration(Context context, DividerFilter filter) {
        // If the theme sets no listDivider, divider stays null and hasDivider returns false for
        // every child, so no item gets an offset or a divider.
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        this.divider = attrs.getDrawable(0);
        attrs.recycle();
        this.filter = filter;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // Children that are being removed or are not yet bound have NO_POSITION, so the filter is
        // only asked about real adapter positions.
        return divider != null && position != RecyclerView.NO_POSITION && filter.showDivider(position, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(view, parent)) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                // Adding translationY makes the divider follow an item while it is animated, e.g.
                // bottom 200 with translation -12.4 gives top 188.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
                divider.draw(canvas);
            }
        }
    }

    public interface DividerFilter {
        boolean showDivider(int position, RecyclerView parent);
    }
}
