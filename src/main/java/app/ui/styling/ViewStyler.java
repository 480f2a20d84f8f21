/*
 * Styles each view produced during layout inflation, once per view, using a tag as the marker.
 * Action menu items and image views get an icon drawable built from custom icon attributes. Text
 * views, including edit texts, get icon-font processing. Plain text views are also restyled after
 * every text change. Views created without an attribute set are only tagged.
 */
package app.ui.styling;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;

import styleres.LayoutIds;
import styleres.StyleAttrs;

import icons.IconFontManager;
import icons.IconBuilder;

class ViewStyler {

    /**
     * Every attribute is read with a sentinel default, -1 for dimensions and 0 for colors, and
     * only values that differ from the sentinel are applied. This means a value equal to a
     * sentinel, such as a fully transparent color 0, counts as unset.
     */
    IconBuilder createIconDrawable(Context context, TypedArray styledAttributes, String iconName) {

        ColorStateList iconTint = styledAttributes.getColorStateList(StyleAttrs.iconTint);
        // getDimensionPixelSize converts units such as dp into whole pixels.
        int iconSize = styledAttributes.getDimensionPixelSize(StyleAttrs.iconSize, -1);
        int iconWidth = styledAttributes.getDimensionPixelSize(StyleAttrs.iconWidth, -1);
        int iconHeight = styledAttributes.getDimensionPixelSize(StyleAttrs.iconHeight, -1);
        int iconPadding = styledAttributes.getDimensionPixelSize(StyleAttrs.iconPadding, -1);
        int iconColor = styledAttributes.getColor(StyleAttrs.iconColor, 0);
        int iconStrokeWidth = styledAttributes.getDimensionPixelSize(StyleAttrs.iconStrokeWidth, -1);
        int iconStrokeColor = styledAttributes.getColor(StyleAttrs.iconStrokeColor, 0);
        int iconElevation = styledAttributes.getDimensionPixelSize(StyleAttrs.iconElevation, -1);

        IconBuilder icon = new IconBuilder(context, iconName);
        if (iconTint != null) icon.setTint(iconTint);
        if (iconSize != -1) icon.setIconSize(iconSize);
        if (iconWidth != -1) icon.setWidth(iconWidth);
        if (iconHeight != -1) icon.setHeight(iconHeight);
        if (iconPadding != -1) icon.setPadding(iconPadding);
        if (iconColor != 0) icon.setColor(iconColor);
        if (iconStrokeWidth != -1) icon.setStrokeWidth(iconStrokeWidth);
        if (iconStrokeColor != 0) icon.setStrokeColor(iconStrokeColor);
        if (iconElevation != -1) icon.setElevation(iconElevation);

        return icon;
    }

    public View applyStyle(View view, Context context, AttributeSet attrs) {
        // Found a view we need to style. Do it right away.
        if (view != null && view.getTag(LayoutIds.contentLayout) != Boolean.TRUE) {
            // The view is tagged after styling, so a view passed in again is skipped and does not
            // get a second text watcher. The tag is set even when styleView returns early because
            // there are no attributes.
            styleView(view, context, attrs);
            view.setTag(LayoutIds.contentLayout, Boolean.TRUE);
        }
        return view;
    }

    /**
     * The order of the instanceof checks matters. ActionMenuItemView and EditText are both text
     * views, so each is tested before the TextView branch, and edit texts do not get the change
     * watcher.
     */
    void styleView(View view, Context context, AttributeSet attrs) {
        if (attrs == null) return;

        // get styleable attributes
        if (view instanceof ActionMenuItemView) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleAttrs.styleable);
            String iconName = styledAttributes.getString(StyleAttrs.iconName);
            if (!TextUtils.isEmpty(iconName)) {
                IconBuilder icon = createIconDrawable(context, styledAttributes, iconName);
                ((ActionMenuItemView) view).setIcon(icon);
            }
            // The array is recycled only after createIconDrawable has finished reading from it.
            styledAttributes.recycle();

        } else if (view instanceof EditText) {
            new IconFontManager.Builder().withContext(context).onView((TextView) view).build();

        } else if (view instanceof TextView) {
            new IconFontManager.Builder().withContext(context).onView((TextView) view).build();
            ((TextView) view).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void afterTextChanged(Editable editable) {
                    // Each edit to the text runs the style pass again on the editable, so the
                    // styling also covers text set after inflation.
                    IconFontManager.applyTextStyle(context, editable);
                }
            });

        } else if (view instanceof ImageView) {
            // ImageView subclasses such as ImageButton also take this branch.
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleAttrs.styleable);
            String iconName = styledAttributes.getString(StyleAttrs.iconName);
            if (!TextUtils.isEmpty(iconName)) {
                IconBuilder icon = createIconDrawable(context, styledAttributes, iconName);
                ((ImageView) view).setImageDrawable(icon);
            }
            styledAttributes.recycle();
        }
    }
}
