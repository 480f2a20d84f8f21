/*
 * Styles the tab titles of a Material tab layout from a named JSON style, or else with a fixed
 * bold font. Both constructors run setStyles. It reads the style into fields, colours the
 * selected-tab indicator and resolves one typeface through the shared cache. addTab puts that
 * typeface on each new tab's text. setupWithViewPager rebuilds the tabs from the pager adapter so
 * that each title also gets the style's size, colours and caps.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.style.StyleConfig;

import app.feedback.TypefaceCacheSpan;

import org.json.JSONException;
import org.json.JSONObject;

public class SylarixTabLayout extends TabLayout {

    Typeface typeface;
    String fontFileName;
    String styleName;
    int fontSize;
    String textColor;
    String selectedTextColor;
    Context context;
    String textTransform;

    public SylarixTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setStyles(attrs);
    }


    public SylarixTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setStyles(attrs);
    }


    /**
     * Without a style attribute the font is fixed to SylarixBold.ttf, and no text colours are read.
     */
    private void setStyles(AttributeSet attrs) {
        int count = attrs.getAttributeCount();
        for (int x = 0; x < count; x++) {
            if (attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style") != null) {
                styleName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "style");
                if (!isInEditMode()) {
                    try {
                        JSONObject style = StyleConfig.styleJson.getJSONObject(styleName);
                        fontFileName = style.getString("fontFamily") + ".ttf";
                        fontSize = style.getInt("fontSize");
                        textColor = style.getString("textColor");
                        // textColorSelected is required here. Without it the JSONException leaves
                        // fontFileName, fontSize and textColor set but selectedTextColor null, so
                        // the text colours below are skipped.
                        selectedTextColor = style.getString("textColorSelected");
                        setSelectedTabIndicatorColor(Color.parseColor(selectedTextColor));
                        if(style.has("textTransform"))
                            textTransform = style.getString("textTransform");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The font falls back to SylarixBold.ttf only when fontFamily itself was
                        // missing; a failure on a later key keeps the style's font.
                        if (fontFileName == null)
                            fontFileName = "SylarixBold.ttf";
                    }
                }
            } else {
                fontFileName = "SylarixBold.ttf";
            }
            // fall back to the library namespace when no font name was found
            if ("null.ttf".equals(fontFileName)) {
                fontFileName = attrs.getAttributeValue("http://schemas.android.com/apk/lib/com.welsaza.android.sylarix.common", "font_name");
                fontFileName = fontFileName + ".ttf";
            }

        }
        // One typeface is resolved for the whole layout and kept in the field that addTab and
        // setupWithViewPager read; in edit mode it stays null.
        if (!isInEditMode()) {
            typeface = TypefaceCacheSpan.typefaceCache.get(fontFileName);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(),String.format("fonts/%s", fontFileName));
                TypefaceCacheSpan.typefaceCache.put(fontFileName, typeface);
            }
        }

    }


    @Override
    public void addTab(Tab tab) {
        super.addTab(tab);
        // Child 0 is the strip that holds the tab views in position order, so the new tab's view
        // is found by its position.
        ViewGroup vg = (ViewGroup) getChildAt(0);
        ViewGroup tabsContainer = (ViewGroup) vg.getChildAt(tab.getPosition());
        int tabChildsCount = tabsContainer.getChildCount();
        for (int i = 0; i < tabChildsCount; i++) {
            View tabViewChild = tabsContainer.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(typeface, Typeface.NORMAL);
            }
        }
    }

    @Override
    public void setupWithViewPager(final ViewPager viewPager) {
        super.setupWithViewPager(viewPager);

        // super.setupWithViewPager has already created tabs from the adapter; they are removed and
        // rebuilt below so that each one is styled as it is created.
        removeAllTabs();

        ViewGroup tabStrip = (ViewGroup) getChildAt(0);

        // The colours come from a style with textColor and textColorSelected; without both the
        // tabs keep their default colours.
        if (textColor != null && selectedTextColor != null)
            this.setTabTextColors(Color.parseColor(textColor), Color.parseColor(selectedTextColor));

        if (viewPager != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            if(adapter != null){
                int adapterCount = adapter.getCount();
                for (int i = 0; i < adapterCount; i++) {
                    // This calls the addTab override above, so the title already has the typeface
                    // before the lines below set it again, together with size and caps.
                    this.addTab(newTab().setText(viewPager.getAdapter().getPageTitle(i)));
                    ViewGroup tabContainer = (ViewGroup) tabStrip.getChildAt(i);
                    // Takes child 1 of the tab view as its title and casts it to
                    // AppCompatTextView, which depends on the tab view's child order.
                    AppCompatTextView title = (AppCompatTextView) tabContainer.getChildAt(1);
                    title.setTypeface(typeface);
                    // A positive style fontSize is used as scaled pixels; otherwise, as in every
                    // layout without a style, titles are 30sp.
                    if((fontSize) > 0)
                        title.setTextSize(fontSize);
                    else
                        title.setTextSize(TypedValue.COMPLEX_UNIT_SP,30f);

                    // Rewrites the title text itself using the default locale, e.g. a page title
                    // "Items" becomes "ITEMS".
                    if("uppercase".equals(textTransform))
                        title.setText(title.getText().toString().toUpperCase());

                    // ORs this flag into the existing paint flags, as the other controls do.
                    title.setPaintFlags(title.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
                }
            }
        }

    }

}
