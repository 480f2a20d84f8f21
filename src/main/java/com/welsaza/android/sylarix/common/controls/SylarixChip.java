/*
 * Extends the Material chip and, when given a style name, builds its look from
 * StyleConfig.styleJson. That look covers separate unchecked and checked colours for text,
 * background and border, a fresh chip drawable, rounded corners and fixed paddings. Both
 * constructors store the context and style, then call applyStyle, which ends by loading the font
 * through the shared typeface cache. The second constructor lets code create a chip from a style
 * name without any layout attributes.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import style.Styles;
import app.style.StyleConfig;

import app.feedback.TypefaceCacheSpan;

import org.json.JSONException;
import org.json.JSONObject;

public class SylarixChip extends Chip {
    private Context context;
    private String style;
    private String fontName;
    private int fontSize;



    public SylarixChip(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Style may be null; applyStyle then skips the JSON styling and the font.
        this.style = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style");
        applyStyle();
    }


    public SylarixChip(Context context, String style, int defStyleAttr) {
        // No AttributeSet is passed, so only defStyleAttr and the JSON style shape the chip.
        super(context, null, defStyleAttr);
        this.context = context;
        this.style = style;
        applyStyle();
    }


    private void applyStyle() {
        if (style != null) {
            try {
                JSONObject textStyle = StyleConfig.styleJson.getJSONObject(this.style);
                // Font name and size are read before any colours. If a later key such as
                // borderColorActive is missing, the JSONException skips the colour setup, but
                // fontName is already set and the font is still applied below.
                fontName = textStyle.getString("fontFamily") + ".ttf";
                fontSize = textStyle.getInt("fontSize");
                this.setAllCaps(false);
                String textColors = textStyle.getString("textColor");
                String chipBackgroundColor = textStyle.getString("backgroundColor");
                String strokeColor = textStyle.getString("borderColor");
                // Each pair is an unchecked colour followed by a checked colour: textColor with
                // textColorActive, backgroundColor with backgroundColorActive, and borderColor
                // with borderColorActive.
                ColorStateList textColor = createColorStates(textColors, textStyle.getString("textColorActive"));
                ;
                ColorStateList chipBackgroundColors = createColorStates(chipBackgroundColor, textStyle.getString("backgroundColorActive"));
                ColorStateList strokeColors = createColorStates(strokeColor, textStyle.getString("borderColorActive"));
                ;
                // A new drawable from the Styles.chip style replaces the one inflated from
                // attributes. It is set before the tint, stroke, shape and colour calls that
                // follow, because those calls act on the chip's current drawable.
                ChipDrawable chipDrawable = ChipDrawable.createFromAttributes(context,
                        null,
                        0,
                        Styles.chip);
                this.setChipDrawable(chipDrawable);
                this.setCheckedIconVisible(true);
                // The check mark reuses the border colours, so it matches the stroke in both
                // states.
                this.setCheckedIconTint(strokeColors);
                this.setChipStrokeWidth(3.0f);

                // Corner size, stroke width, padding and icon sizes in this block are given in
                // pixels, not dp.
                this.setShapeAppearanceModel(
                        this.getShapeAppearanceModel()
                                .toBuilder()
                                .setAllCornerSizes(10.0f)
                                .build());
                // Turning off the minimum touch target keeps the chip at its drawn size instead of
                // padding it out to the 48dp minimum.
                this.setEnsureMinTouchTargetSize(false);
                this.setPadding(10, 10, 10, 10);
                this.setIconStartPadding(15.0f);
                this.setChipIconSize(50.0f);
                this.setTextColor(textColor);
                this.setChipBackgroundColor(chipBackgroundColors);
                this.setChipStrokeColor(strokeColors);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!this.isInEditMode() && fontName != null) {
            applyFont();
        }
    }

    /**
     * The first colour applies while the chip is unchecked and the second while it is checked.
     * With these two entries, every state matches one of them.
     */
    private ColorStateList createColorStates(String activeColor, String disabledColor) {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked}, // checked
        };
        int[] colors = new int[]{
                Color.parseColor(activeColor),
                Color.parseColor(disabledColor)
        };
        ColorStateList myList = new ColorStateList(states, colors);
        return myList;
    }

    private void applyFont() {
        // Shares the static cache with the other controls, keyed by the file name including .ttf.
        Typeface face = TypefaceCacheSpan.typefaceCache.get(fontName);

        if (face == null) {
            face = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                    String.format("fonts/%s", fontName));

            TypefaceCacheSpan.typefaceCache.put(fontName, face);
        }

        setTypeface(face);
        // The size is applied after the font, and only when the style gave a positive fontSize.
        // Without a style, fontName is null and this method is not reached at all.
        if (fontSize > 0) {
            this.setTextSize(fontSize);

        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }
}
