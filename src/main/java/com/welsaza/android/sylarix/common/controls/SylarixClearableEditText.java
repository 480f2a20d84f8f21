/*
 * Combines an EditText and a clear button in a RelativeLayout inflated from
 * Layouts.clearableEditText. init styles the text field from a StyleConfig style or a font_name
 * attribute, sets a numeric input type, gives the button a cross icon and wires up its click. A
 * text watcher then shows the button only while the field holds text. Tapping the button empties
 * the field and then calls the optional ClearListener, so callers hear of the clear after the text
 * is already gone.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import icons.BrandIconFont;

import style.Colors;
import app.style.ControlViewIds;
import style.Layouts;
import app.style.StyleConfig;

import app.feedback.TypefaceCacheSpan;

import org.json.JSONException;
import org.json.JSONObject;

import com.mikepenz.iconics.IconicsDrawable;

public class SylarixClearableEditText extends RelativeLayout {


    private Context context;
    private LayoutInflater inflater = null;
    private EditText editText;
    private Button clearButton;
    /**
     * Optional. It is set through setClearListener and called after each clear.
     */
    private ClearListener clearListener;

    public interface ClearListener {
        public void onClear();
    }

    public SylarixClearableEditText(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        this.context = context;
        init(attr);


    }

    public void setupClearButton() {
        clearButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting empty text fires the text watcher, which hides the button before onClear
                // runs.
                editText.setText("");

                if (clearListener != null) {
                    clearListener.onClear();
                }
            }

        });
    }

    public void init(AttributeSet attr) {
        String fontName = null;
        String textColor = null;
        int fontSize = 0;

        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this layout (the true argument) makes the inflated children part of it, so
        // findViewById below can find the field and the button.
        inflater.inflate(Layouts.clearableEditText, this, true);
        if (attr != null) {
            // The body does not depend on i and repeats the same style lookup for each attribute,
            // so the last pass decides fontName, fontSize and textColor.
            for (int i = 0; i < attr.getAttributeCount(); i++) {

                String styleId = attr.getAttributeValue("http://schemas.android.com/apk/res-auto", "style");
                if (!this.isInEditMode()) {
                    try {
                        JSONObject textStyle = StyleConfig.styleJson.getJSONObject(styleId);
                        fontName = textStyle.getString("fontFamily") + ".ttf";
                        fontSize = textStyle.getInt("fontSize");
                        textColor = textStyle.getString("textColor");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached when no style was read, for example in edit mode or after a JSON error.
                // A missing library font_name then yields "null.ttf".
                if (fontName == null || "null.ttf".equals(fontName)) {
                    fontName = attr.getAttributeValue("http://schemas.android.com/apk/lib/com.welsaza.android.sylarix.common", "font_name");
                    fontName = fontName + ".ttf";
                }
            }
            if (!this.isInEditMode()) {
                // editText is assigned only on this path, that is, when an AttributeSet was given
                // and the view is not in the layout editor preview. getText and getEditTextView
                // rely on it being set.
                editText = (EditText) findViewById(ControlViewIds.clearableEditText);
                // Without any font name ("null.ttf") no font is loaded.
                if (!"null.ttf".equals(fontName)) {
                    Typeface face = TypefaceCacheSpan.typefaceCache.get(fontName);

                    if (face == null) {
                        face = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                                String.format("fonts/%s", fontName));

                        TypefaceCacheSpan.typefaceCache.put(fontName, face);
                    }

                    editText.setTypeface(face);
                }
                if (fontSize > 0) {
                    editText.setTextSize(fontSize);

                }
                if (textColor != null) {
                    int currentTextColor = Color.parseColor(textColor);

                    editText.setTextColor(currentTextColor);
                }
                // The raw input type requests a numeric keyboard without changing how the text is
                // shown.
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }


        clearButton = (Button) findViewById(ControlViewIds.clearButton);
        // The cross icon is drawn at 12dp in the Colors.clearIcon colour and set as the button's
        // whole background.
        clearButton.setBackground(new IconicsDrawable(context)
                .icon(BrandIconFont.IconName.interface_cross)
                .colorRes(Colors.clearIcon)
                .sizeDp(12));

        // The button starts hidden because the field is empty; the text watcher reveals it.
        clearButton.setVisibility(View.INVISIBLE);
        setupClearButton();

        if (!this.isInEditMode()) {
            addTextWatcher();
        }    }

    public void addTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Any non-empty text shows the button, including text set from code, and removing
                // every character hides it again. INVISIBLE keeps the button's space in the
                // layout, so the field does not shift.
                if (s.length() > 0)
                    clearButton.setVisibility(View.VISIBLE);
                else
                    clearButton.setVisibility(View.INVISIBLE);
            }
        });

    }

    public EditText getEditTextView() {
        return this.editText;
    }

    public Editable getText() {
        return this.editText.getText();
    }

    public void setClearListener(ClearListener listener) {
        this.clearListener = listener;
    }


    /**
     * Two-argument form used when inflating from XML; it runs the same init as the three-argument
     * constructor.
     */
    public SylarixClearableEditText(Context context,AttributeSet attr) {
        super(context,attr);
        this.context=context;
        init(attr);

    }
}
