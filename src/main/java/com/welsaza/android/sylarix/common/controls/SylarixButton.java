/*
 * Material button styled from a named entry in a shared JSON style table, or from a font name
 * attribute when no style is given. loadStyle reads shadow, font and size. Then setTextStyle
 * stores the text color and transform, and setButtonStyle builds state-based color lists from
 * them. applyAppearance applies the stored font, size and caps, and the icon helpers reuse the
 * stored text color, so a style must be loaded before they are called.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import app.style.ColorUtils;
import app.style.DimenUtils;
import app.style.StyleConfig;

import app.feedback.TypefaceCacheSpan;

import icons.BrandIconFont;

import icons.IconBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class SylarixButton extends MaterialButton {
    String fontFile;
    Context context;

    int textSize;
    String textColor;
    String textTransform;
    String styleName;

    public SylarixButton(Context context) {
        super(context);
        this.context = context;
    }

    public SylarixButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // The app style attribute takes precedence; font_name is read only when no style is given.
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style") != null) {
            styleName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style");
            try {
                if (!isInEditMode()) {
                    loadStyle();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            fontFile = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "font_name");
            // Concatenating null gives "null.ttf", which the next check uses to detect a missing
            // font_name.
            fontFile = fontFile + ".ttf";
        }

        if ("null.ttf".equals(fontFile)) {
            String libFont = attrs.getAttributeValue("http://schemas.android.com/apk/lib/com.welsaza.android.sylarix.common", "font_name");
            // Falls back to font_name in the library namespace; if that is also absent, fontFile
            // becomes null and applyAppearance skips the typeface.
            fontFile = libFont != null ? libFont + ".ttf" : null;
        }

        if (!isInEditMode()) {
            applyAppearance();
        }
    }

    /**
     * Returns the parsed color for key when present and the given default otherwise; a
     * JSONException from getString also yields the default.
     */
    private int getColorOr(JSONObject style, String key, int defaultColor) {
        int color;
        try {
            if (style.has(key)) {
                color = Color.parseColor(style.getString(key));
            } else {
                color = defaultColor;
            }
        } catch (JSONException e) {
            color = defaultColor;
            e.printStackTrace();
        }
        return color;
    }

    private int getColorOrDefault(JSONObject style, String key, String defaultColor) {
        return getColorOr(style, key, Color.parseColor(defaultColor));
    }

    private ColorStateList createColorStateList(String textColor, String textColorDisabled) {
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_enabled},
                },
                new int[]{
                        Color.parseColor(textColor),
                        Color.parseColor(textColorDisabled)
                }
        );
    }

    private void applyAppearance() {
        if (fontFile != null) {
            Typeface typeface = TypefaceCacheSpan.typefaceCache.get(fontFile);
            if (typeface == null) {
                String fontPath = String.format("fonts/%s", fontFile);
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), fontPath);
                TypefaceCacheSpan.typefaceCache.put(fontFile, typeface);
            }
            setTypeface(typeface);
        }
        // Zero means no size was loaded, since the field starts at 0; setTextSize with a plain
        // number uses sp.
        if (textSize > 0)
            setTextSize(textSize);


        if ("uppercase".equals(textTransform)) {
            setSupportAllCaps(true);
            setAllCaps(true);
        } else {
            setAllCaps(false);
        }


        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    private void loadStyle() throws JSONException {
        JSONObject styleJSON = StyleConfig.styleJson.getJSONObject(styleName);

        JSONObject style = styleJSON;

        // Without buttonShadow, the state animator and elevation are cleared, removing the raised
        // shadow.
        if (!style.getBoolean("buttonShadow")) {
            setStateListAnimator(null);
            setElevation(0);
        }

        fontFile = style.getString("fontFamily") + ".ttf";
        textSize = style.getInt("fontSize");

        // setTextStyle must run first: it stores the textColor field that setButtonStyle parses.
        setTextStyle(style);
        setButtonStyle(style);
    }

    private void setButtonStyle(JSONObject style) throws JSONException {
        // textColorD is the style's textColor, while the local textColor holds textColorDisabled,
        // white when absent; the border colors default to the matching background colors.
        int textColorD = Color.parseColor(textColor);
        int textColor = getColorOrDefault(style, "textColorDisabled", "#ffffff");
        int bgColor = getColorOrDefault(style, "backgroundColor", "#cc0000");
        int bgColorD = getColorOrDefault(style, "backgroundColorDisabled", "#959595");
        int borderColor = getColorOr(style, "borderColor", bgColor);
        int borderColorD = getColorOr(style, "borderColorDisabled", bgColorD);

        int buttonRadius = style.has("buttonRadius") ? style.getInt("buttonRadius") : 0;

        // A ColorStateList takes the first matching row. A disabled button gets bgColorD with
        // textColorDisabled text. An enabled checked one gets textColorD as background and bgColor
        // as text. An enabled unchecked one gets bgColor with textColorD text.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_enabled},
                new int[] { android.R.attr.state_checked},
                new int[] { android.R.attr.state_enabled}
        };

        int[] bcolors = new int[] {
                bgColorD,
                textColorD,
                bgColor
        };

        int[] tcolors = new int[] {
                textColor,
                bgColor,
                textColorD
        };

        int[] ccolors = new int[] {
                borderColorD,
                borderColor,
                borderColor
        };


        ColorStateList btnBgColor = new ColorStateList(states, bcolors),
                btnTextColor = new ColorStateList(states, tcolors),
                btnBorderColor = new ColorStateList(states, ccolors);

        setBackgroundTintList(btnBgColor);
        setTextColor(btnTextColor);
        setStrokeColor(btnBorderColor);
        setStrokeWidth(DimenUtils.dpToPx(5));
        // buttonRadius is passed as-is in pixels, and is 0 when the key is absent.
        setCornerRadius(buttonRadius);

        int rColor = ColorUtils.withAlpha(bgColor, 0.4f);
        int[][] rstates = new int[][] {
                new int[] { rColor }
        };

        int[] rcolors = new int[] { rColor };

        ColorStateList rippleColor = new ColorStateList(rstates, rcolors);
        setRippleColor(rippleColor);

        // With both minimum heights cleared, the height comes from the content plus 18 dp of
        // padding on every side.
        setMinHeight(0);
        setMinimumHeight(0);
        int padding = DimenUtils.dpToPx(18);
        setPadding(padding, padding, padding, padding);
    }

    private void setTextStyle(JSONObject style) throws JSONException {
        textColor = style.getString("textColor");

        if (style.has("textTransform")) {
            textTransform = style.getString("textTransform");
        }

        if (style.has("textColorDisabled")) {
            // The two-entry list uses the first color when enabled and the second otherwise;
            // setButtonStyle runs afterwards and sets its own text color list in place of this
            // one.
            setTextColor(createColorStateList(
                    textColor,
                    style.getString("textColorDisabled")
            ));
        } else {
            setTextColor(Color.parseColor(textColor));
        }
    }

    public void setIconWithTint(String icon, String color) {
        setIcon(new IconBuilder(context).icon("wbi-" + icon).build());
        setIconGravity(ICON_GRAVITY_TEXT_END);
        // The same color in both states keeps the icon tint unchanged when disabled; the icon sits
        // after the text with 10 dp between them.
        setIconTint(createColorStateList(color, color));
        setIconPadding(DimenUtils.dpToPx(10));
    }

    public void setRightIcon(String icon) {
        // Uses the textColor field, which is set only once a style has been loaded.
        setIconWithTint(icon, textColor);
    }

    public void setRightIcon(BrandIconFont.IconName icon) {
        setIconWithTint(icon.getName(), textColor);
    }

    public void setStyle(String styleName) {
        this.styleName = styleName;
        try {
            // Unlike the constructor, this path has no edit-mode check, and it reapplies font,
            // size and caps after loading the new style.
            loadStyle();
            applyAppearance();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }
}
