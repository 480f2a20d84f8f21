/*
 * Builds a configurable list row from an inflated card layout, set up through chained setters that
 * each return the same view. The constructor inflates the layout and then hides the optional
 * slots, so a new row starts empty. Most setters show their slot for a non-null value and hide it
 * for null. Most text goes through TextFormatter before display, and icons are either a font glyph
 * tinted with a colour or a drawable looked up by name. A payload stored by setData is what the
 * icon, image and wrapped-text click handlers pass to the caller's listeners.
 */
package app.style;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import app.feedback.LoadingSpinner;
import databinding.ItemCardBinding;
import icons.IconBuilder;

import java.util.List;

/**
 * T is the payload type handed back to listeners; most setters return the raw ListItemView type,
 * so a chain that needs T checked must keep a typed reference.
 */
public class ListItemView<T> extends RelativeLayout {
    /**
     * Used for font, icon-glyph and drawable-resource lookups; it is the same context passed to
     * the superclass.
     */
    private Context context;
    /**
     * Generated binding for the inflated card layout; every slot is reached through it, so it must
     * be assigned before any setter or hideAllViews runs.
     */
    private ItemCardBinding binding;
    /**
     * Read when a click happens, not when a listener is registered, so setData may come before or
     * after the listener setters; it stays null until setData is called.
     */
    private T data;

    /**
     * Returns the raw type, so callers lose T unless they cast or use the constructor.
     */
    public static ListItemView create(Context context) {

        return new ListItemView(context);
    }

    public ListItemView(Context context) {
        super(context);
        this.context = context;
        // attachToParent is true, so the inflated root becomes a child of this RelativeLayout
        // rather than a detached tree.
        this.binding = ItemCardBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Runs after the binding is assigned, since it reaches every slot through it.
        hideAllViews();
    }

    /**
     * Keeps the old width and start/end margins, switches height to wrap_content and sets 10dp top
     * and bottom margins; e.g. width 48px with 8px side margins stays 48px wide with 8px sides.
     * The cast needs the image's current params to be LinearLayout params.
     */
    private LinearLayout.LayoutParams createIconLayoutParams(ImageView imageView) {
        final LinearLayout.LayoutParams oldParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        final LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(oldParams.width, LayoutParams.WRAP_CONTENT);
        newParams.setMargins(oldParams.getMarginStart(), DimenUtils.dpToPx(10f), oldParams.getMarginEnd(), DimenUtils.dpToPx(10f));
        return newParams;
    }

    /**
     * A null url leaves the right slot as it was rather than hiding it; a spinner placeholder
     * shows until the image arrives, and exceptions raised while building the request are printed
     * and the view is still returned.
     */
    public ListItemView setRightImageUrl(String url) {
        try {
            if (url!=null) {
                this.binding.rightIconContainer.setVisibility(View.VISIBLE);
                this.binding.rightIcon.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(url)
                        .placeholder(new app.feedback.LoadingSpinner(getContext(), 15f))
                        .into(this.binding.rightIcon);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public ListItemView setDividerVisible(boolean isVisible) {
        binding.divider.setVisibility(isVisible?View.VISIBLE:View.GONE);
        return this;
    }

    public ListItemView setDetail(String detail) {
        return setDetailWithSize(detail, false);
    }

    /**
     * large sets 15sp, since setTextSize(float) takes scaled pixels; passing false does not undo a
     * size set earlier, and setCompactText also rewrites this size.
     */
    public ListItemView setDetailWithSize(String detail, boolean large) {
        if (detail != null) {
            this.binding.detailText.setVisibility(VISIBLE);
            this.binding.detailText.setText(TextFormatter.format(detail));
            if (large) {
                this.binding.detailText.setTextSize(15f);
            }
        } else {
            this.binding.detailText.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Color.parseColor needs a full colour string such as "#RRGGBB" and throws
     * IllegalArgumentException otherwise; null keeps the current colour.
     */
    public ListItemView setDetailColor(String color) {
        if (color != null) {
            this.binding.detailText.setTextColor(Color.parseColor(color));
        }
        return this;
    }

    public ListItemView setInfo(String info) {
        return setInfoWithSize(info, false);
    }

    public ListItemView setInfoWithSize(String info, boolean large) {
        if (info != null) {
            this.binding.infoText.setVisibility(VISIBLE);
            this.binding.infoText.setText(TextFormatter.format(info));
            if (large) {
                this.binding.infoText.setTextSize(15f);
            }
        } else {
            this.binding.infoText.setVisibility(GONE);
        }
        return this;
    }

    public ListItemView setInfoColor(String color) {
        if (color != null) {
            this.binding.infoText.setTextColor(Color.parseColor(color));
        }
        return this;
    }

    public ListItemView setNote(String note) {
        return setNoteWithSize(note, false);
    }

    /**
     * The note uses a larger step than detail and info: 18sp when large.
     */
    public ListItemView setNoteWithSize(String note, boolean large) {
        if (note != null) {
            this.binding.noteText.setVisibility(VISIBLE);
            this.binding.noteText.setText(TextFormatter.format(note));
            if (large) {
                this.binding.noteText.setTextSize(18f);
            }
        } else {
            this.binding.noteText.setVisibility(GONE);
        }
        return this;
    }

    public ListItemView setNoteColor(String color) {
        if (color != null) {
            this.binding.noteText.setTextColor(Color.parseColor(color));
        }
        return this;
    }

    /**
     * Switches the note between two bundled font files and turns upper-case display on only for
     * the bold form.
     */
    public ListItemView setBoldText(boolean isBold) {
        if (isBold) {
            binding.noteText.setTypeface(FontLoader.loadTypeface(context, "SylarixExtraBoldCond.ttf"));
        } else {
            binding.noteText.setTypeface(FontLoader.loadTypeface(context, "SylarixBook.ttf"));
        }
        binding.noteText.setAllCaps(isBold);
        return this;
    }

    /**
     * Shows the checkbox row and sets its state; with a listener a tap on the container reports
     * and flips the box, without one the container is made non-clickable. The container is kept
     * out of focus in both cases.
     */
    public ListItemView setCheckbox(boolean isChecked, CheckedListener onChecked) {
        this.binding.checkboxContainer.setVisibility(VISIBLE);
        this.binding.checkbox.setChecked(isChecked);
        this.binding.checkboxContainer.setFocusableInTouchMode(false);
        this.binding.checkboxContainer.setFocusable(false);
        if (onChecked != null) {
            this.binding.checkboxContainer.setOnClickListener(e -> onCheckboxClick(onChecked, e));
        } else {
            this.binding.checkboxContainer.setFocusable(false);
            this.binding.checkboxContainer.setFocusableInTouchMode(false);
            this.binding.checkboxContainer.setClickable(false);
        }
        return this;
    }

    /**
     * Changes only the box; the CheckedListener is called from container taps, not from here.
     */
    public ListItemView setChecked(boolean isChecked) {
        this.binding.checkbox.setChecked(isChecked);
        return this;
    }

    /**
     * Colours descriptionText, the view returned by getTextViewDetail and filled by
     * setDescription, not detailText.
     */
    public ListItemView setDetailTextColor(String color) {
        if (color != null) {
            this.binding.descriptionText.setTextColor(Color.parseColor(color));
        }
        return this;
    }

    /**
     * One listener serves both icons: a left tap calls onSecondary and a right tap calls
     * onPrimary, each with the current payload. A null icon hides its container; a null listener
     * disables the shown container.
     */
    public ListItemView setLeftAndRightIcons(Drawable detailIcon, Drawable fastIcon, ButtonListener<T> listener) {
        if (detailIcon != null) {
            this.binding.leftIconContainer.setVisibility(VISIBLE);
            this.binding.leftIcon.setVisibility(VISIBLE);
            this.binding.leftIcon.setImageDrawable(detailIcon);
            if (listener != null) {
                this.binding.leftIconContainer.setOnClickListener(e -> onRemoveClick(listener, e));
            } else {
                this.binding.leftIconContainer.setEnabled(false);
            }
        } else {
            this.binding.leftIconContainer.setVisibility(GONE);
        }

        if (fastIcon != null) {
            this.binding.rightIconContainer.setVisibility(VISIBLE);
            this.binding.rightIcon.setVisibility(VISIBLE);
            this.binding.rightIcon.setImageDrawable(fastIcon);
            if (listener != null) {
                this.binding.rightIconContainer.setOnClickListener(e -> onActionClick(listener, e));
            } else {
                this.binding.rightIconContainer.setEnabled(false);
            }
        } else {
            this.binding.rightIconContainer.setVisibility(GONE);
        }
        return this;
    }

    /**
     * While loading, a small spinner stands before the detail text.
     */
    public ListItemView setDetailLoading(boolean loading) {
        setTextLoading(this.binding.detailText, loading);
        return this;
    }

    /**
     * Same spinner behaviour as setDetailLoading, applied to the secondary text.
     */
    public ListItemView setSecondaryLoading(boolean loading) {
        setTextLoading(this.binding.secondaryText, loading);
        return this;
    }

    /**
     * Puts a spinner at the start of the text; setCompoundDrawablesRelative draws nothing without
     * bounds, hence the 20dp square setBounds. Turning loading on also makes the text visible,
     * while turning it off clears every compound drawable on that view but leaves visibility as
     * is.
     */
    private void setTextLoading(SylarixTextView textView, boolean loading) {
        if (loading) {
            LoadingSpinner spinner = new LoadingSpinner(this.context, 15f);
            int size = DimenUtils.dpToPx(20f);
            spinner.setBounds(0, 0, size, size);
            textView.setVisibility(VISIBLE);
            textView.setCompoundDrawablesRelative(spinner, null, null, null);
        } else {
            textView.setCompoundDrawablesRelative(null, null, null, null);
        }
    }

    /**
     * Compact mode copies pixel sizes from other slots: description takes subtitle, secondary
     * takes footer, detail takes footer note, info takes footer label, note takes tag.
     * COMPLEX_UNIT_PX is needed because getTextSize and getDimension return pixels, which the
     * default sp unit would scale again.
     */
    public ListItemView setCompactText(boolean compact) {
        if (compact) {
            this.binding.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.binding.subtitleText.getTextSize());
            this.binding.secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.binding.footerText.getTextSize());
            this.binding.detailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.binding.footerNoteText.getTextSize());
            this.binding.infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.binding.footerLabelText.getTextSize());
            this.binding.noteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.binding.tagText.getTextSize());
        } else {
            // Non-compact mode gives all five slots the same dimension resource, overriding any
            // earlier large or compact size.
            this.binding.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenRes.compactTextSize));
            this.binding.secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenRes.compactTextSize));
            this.binding.detailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenRes.compactTextSize));
            this.binding.infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenRes.compactTextSize));
            this.binding.noteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenRes.compactTextSize));
        }
        return this;
    }

    public ListItemView setMarkerVisible(boolean isVisible) {
        binding.marker.setVisibility(isVisible?View.VISIBLE:View.GONE);
        return this;
    }

    /**
     * Takes a raw View visibility constant; hideAllViews does not touch this view, so its
     * visibility survives a reset.
     */
    public ListItemView setExtraVisibility(int visibility) {
        this.binding.extraView.setVisibility(visibility);
        return this;
    }

    /**
     * New icon-style layout params are applied before the drawable is shown; a null image hides
     * the slot.
     */
    public ListItemView setMainImage(Drawable image) {
        if (image != null) {
            this.binding.mainImage.setLayoutParams(createIconLayoutParams(this.binding.mainImage));
            this.binding.mainImage.setVisibility(VISIBLE);
            this.binding.mainImage.setImageDrawable(image);
        } else {
            this.binding.mainImage.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Shows the image even for a null url, keeps the current layout params and has no exception
     * guard; fitCenter scales the loaded image to fit inside the view.
     */
    public ListItemView setMainImageUrl(String url) {
        this.binding.mainImage.setVisibility(VISIBLE);
        Glide.with(getContext())
                .load(url)
                .placeholder(new LoadingSpinner(getContext()))
                .fitCenter()
                .into(this.binding.mainImage);
        return this;
    }

    public ListItemView setMainImageWithAction(String url, ActionListener<T> onClick) {
        setMainImageUrl(url);
        // The tap hands the payload as it is at click time to onClick.
        this.binding.mainImage.setOnClickListener(e -> onIconClick(onClick, e));
        return this;
    }

    public ListItemView setMainIcon(String iconName, String color) {
        // 32 is the default glyph size used by the icon setters that take no size.
        return setMainIconWithSize(iconName, color, 32);
    }

    public ListItemView setMainIconWithSize(String iconName, String color, int size) {
        if (iconName != null) {
            this.binding.mainImage.setVisibility(VISIBLE);
            this.binding.mainImage.setLayoutParams(createIconLayoutParams(this.binding.mainImage));
            if (color != null) {
                // Normalises to a single leading '#': both "ff0000" and "#ff0000" become
                // "#ff0000", since every '#' is removed before one is added back.
                color = "#"+color.replace("#","");
                // The glyph named "wbi-" plus iconName is taken from the first icon source
                // returned for this context.
                this.binding.mainImage.setImageDrawable(new IconBuilder(this.context)
                        .withSource(icons.IconFontManager.getIconSources(getContext()).iterator().next().getIcon("wbi-"+iconName))
                        .withColor(Color.parseColor(color)).withSize(size));
            } else {
                // Without a colour the name is resolved as a drawable resource in the app package;
                // getIdentifier returns 0 when no such resource exists.
                int resourceId = this.context.getResources().getIdentifier(iconName, "drawable", this.context.getPackageName());
                this.binding.mainImage.setImageResource(resourceId);
            }
        } else {
            this.binding.mainImage.setVisibility(GONE);
        }
        return this;
    }

    public ListItemView setData(T data) {
        this.data = data;
        return this;
    }

    /**
     * Rebuilds the container on every call, one styled text per string in list order; an empty or
     * null list hides it. Padding and margins are raw pixels, and the buttons get no click
     * listener here.
     */
    public ListItemView<T> setNegativeButtons(List<String> values) {
        if (values != null && values.size()>0) {
            this.binding.negativeButtonContainer.setVisibility(VISIBLE);
            this.binding.negativeButtonContainer.removeAllViews();
            for (String value : values) {
                SylarixTextView button = new SylarixTextView(this.context);
                button.setStyle("ctaButtonNegative");
                button.setGravity(Gravity.END);
                button.setText(value);
                button.setPadding(10,5,10,5);
                // Inside this class LayoutParams means RelativeLayout.LayoutParams; addView lets
                // the container convert them, which is why they are read back and cast to
                // LinearLayout.LayoutParams only after adding.
                button.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                this.binding.negativeButtonContainer.addView(button);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
                params.setMargins(10,5,0,5);
                button.setLayoutParams(params);
            }
        } else {
            this.binding.negativeButtonContainer.setVisibility(GONE);
        }
        return this;
    }

    @SuppressLint("RestrictedApi")
    public ListItemView setToggle(boolean isChecked, boolean hasEvent, String text) {
        // The toggle is shown but made non-focusable and non-clickable, so its state changes only
        // through code.
        this.binding.toggle.setVisibility(View.VISIBLE);
        this.binding.toggle.setChecked(isChecked);
        this.binding.toggle.setFocusable(false);
        this.binding.toggle.setFocusableInTouchMode(false);
        this.binding.toggle.setClickable(false);

        // Create a ColorStateList
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked}, // Unchecked state
                        new int[]{android.R.attr.state_checked}, // Checked state
                },
                new int[]{
                        Color.BLACK, // Color for the unchecked state
                        Color.parseColor(StyleConfig.getPrimaryColor()), // Color for the checked state
                }
        );

        // CompoundButtonCompat applies the tint on older API levels as well; ColorStateList uses
        // the first matching state set, so the negated entry covers unchecked.
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(this.binding.toggle, colorStateList);

        //style text
        this.binding.titleText.setTypeface(StyleConfig.getTypeface(this.context, "h3withSubtitle"));
        this.binding.titleText.setTextSize(StyleConfig.getFontSize("h3withSubtitle"));
        return this;
    }

    /**
     * Also picks the title style: "h3withSubtitle" when a header is given and "h3" when it is
     * null, so calling this after setTitleStyle or setToggle overrides their title styling.
     */
    public ListItemView setHeaderText(String header) {
        if (header != null) {
            this.binding.subtitleText.setVisibility(VISIBLE);
            this.binding.subtitleText.setText(TextFormatter.format(header));
            this.binding.titleText.setTypeface(StyleConfig.getTypeface(this.context, "h3withSubtitle"));
            this.binding.titleText.setTextSize(StyleConfig.getFontSize("h3withSubtitle"));
        } else {
            this.binding.subtitleText.setVisibility(GONE);
            this.binding.titleText.setTypeface(StyleConfig.getTypeface(this.context, "h3"));
            this.binding.titleText.setTextSize(StyleConfig.getFontSize("h3"));
        }
        return this;
    }

    /**
     * Footer, footer note and footer label follow the same show-on-value, hide-on-null rule.
     */
    public ListItemView setFooterText(String footer) {
        if (footer != null) {
            this.binding.footerText.setVisibility(VISIBLE);
            this.binding.footerText.setText(TextFormatter.format(footer));
        } else {
            this.binding.footerText.setVisibility(GONE);
        }
        return this;
    }

    public ListItemView setFooterColor(String color) {
        if (color != null) {
            this.binding.footerText.setTextColor(Color.parseColor(color));
        }
        return this;
    }

    public ListItemView setFooterNote(String footerNote) {
        if (footerNote != null) {
            this.binding.footerNoteText.setVisibility(VISIBLE);
            this.binding.footerNoteText.setText(TextFormatter.format(footerNote));
        } else {
            this.binding.footerNoteText.setVisibility(GONE);
        }
        return this;
    }

    public ListItemView setFooterNoteColor(String footerNoteColor) {
        if (footerNoteColor != null) {
            this.binding.footerNoteText.setTextColor(Color.parseColor(footerNoteColor));
        }
        return this;
    }

    public ListItemView setFooterLabel(String label) {
        if (label != null) {
            this.binding.footerLabelText.setVisibility(VISIBLE);
            this.binding.footerLabelText.setText(TextFormatter.format(label));
        } else {
            this.binding.footerLabelText.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Reads the box directly, so it reflects both setChecked and container taps.
     */
    public boolean getCheckboxValue() {
        return this.binding.checkbox.isChecked();
    }

    /**
     * Returns descriptionText, not detailText.
     */
    public SylarixTextView getTextViewDetail() {
        return this.binding.descriptionText;
    }

    public SylarixTextView getTextViewSubtitle() {
        return this.binding.subtitleText;
    }

    public SylarixTextView getTextViewTitle() {
        return this.binding.titleText;
    }

    public ListItemView setFooterLabelColor(String footerLabelColor) {
        if (footerLabelColor != null) {
            this.binding.footerLabelText.setTextColor(Color.parseColor(footerLabelColor));
        }
        return this;
    }

    /**
     * Hides the slots only: text, colours, sizes, listeners, extraView and backgrounds are kept,
     * so a reused row must be filled again by its setters after this call.
     */
    public void hideAllViews() {
        this.binding.titleText.setVisibility(GONE);
        this.binding.tagText.setVisibility(GONE);
        this.binding.descriptionText.setVisibility(GONE);
        this.binding.tagLabel.setVisibility(GONE);

        this.binding.secondaryText.setVisibility(GONE);
        this.binding.detailText.setVisibility(GONE);
        this.binding.infoText.setVisibility(GONE);
        this.binding.noteText.setVisibility(GONE);

        this.binding.subtitleText.setVisibility(GONE);
        this.binding.footerText.setVisibility(GONE);
        this.binding.footerNoteText.setVisibility(GONE);
        this.binding.footerLabelText.setVisibility(GONE);

        this.binding.mainImage.setVisibility(GONE);
        this.binding.toggle.setVisibility(GONE);
        this.binding.leftIcon.setVisibility(GONE);
        this.binding.rightIcon.setVisibility(GONE);
        this.binding.leftIconContainer.setVisibility(GONE);
        this.binding.rightIconContainer.setVisibility(GONE);

        this.binding.auxiliaryView.setVisibility(GONE);
        this.binding.marker.setVisibility(GONE);
        this.binding.divider.setVisibility(GONE);
        this.binding.checkboxContainer.setVisibility(GONE);

        this.binding.positiveButtonContainer.setVisibility(GONE);
        this.binding.negativeButtonContainer.setVisibility(GONE);
        this.binding.wrappedText.setVisibility(GONE);
    }

    public ListItemView setSubtitleColor(String color) {
        if (color != null) {
            this.binding.subtitleText.setTextColor(Color.parseColor(color));
        }
        return this;
    }

    /**
     * Takes a packed ARGB int, not a colour string; the background button becomes clickable and
     * focusable, but no listener is attached here.
     */
    public ListItemView setBackgroundWithImage(int color, Drawable image) {
        this.binding.backgroundLayout.setBackgroundColor(color);
        this.binding.backgroundButton.setClickable(true);
        this.binding.backgroundButton.setFocusable(true);
        this.binding.backgroundIcon.setImageDrawable(image);
        return this;
    }

    /**
     * Same rebuild as setNegativeButtons but with the "ctaButton" style and Gravity.RIGHT, which
     * ignores layout direction where END does not.
     */
    public ListItemView<T> setPositiveButtons(List<String> values) {
        if (values != null && values.size()>0) {
            this.binding.positiveButtonContainer.setVisibility(VISIBLE);
            this.binding.positiveButtonContainer.removeAllViews();
            for (String value : values) {
                SylarixTextView button = new SylarixTextView(this.context);
                button.setStyle("ctaButton");
                button.setGravity(Gravity.RIGHT);
                button.setText(value);
                button.setPadding(10,5,10,5);
                button.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                this.binding.positiveButtonContainer.addView(button);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
                params.setMargins(10,5,0,5);
                button.setLayoutParams(params);
            }
        } else {
            this.binding.positiveButtonContainer.setVisibility(GONE);
        }
        return this;
    }

    public ListItemView setTitleText(String title) {
        if (title != null) {
            this.binding.titleText.setVisibility(VISIBLE);
            this.binding.titleText.setText(TextFormatter.format(title));
        } else {
            this.binding.titleText.setVisibility(GONE);
        }
        return this;
    }

    public ListItemView setTagText(String tag) {
        if (tag != null) {
            this.binding.tagText.setVisibility(VISIBLE);
            this.binding.tagText.setText(TextFormatter.format(tag));
        } else {
            this.binding.tagText.setVisibility(GONE);
        }
        return this;
    }

    public ListItemView setTagColor(String color) {
        if (color != null) {
            this.binding.tagText.setTextColor(Color.parseColor(color));
        }
        return this;
    }

    /**
     * Greedy word wrap: a word moves to a new line only when the current line is non-empty and
     * adding the word plus a space exceeds maxCharacters. Trace "aa bb cc" with 6: "aa bb " has
     * length 6 and fits, "aa bb cc " is 9 and overflows, giving "aa bb \ncc ". Each line keeps its
     * trailing space, and a word longer than the limit stays whole on its own line.
     */
    public ListItemView setWrappedText(String text, ClickListener<T> clickListener, int maxCharacters) {
        if(text != null) {
            if(maxCharacters > 0) {
                String[] words = text.split("\\s+");

                StringBuilder stringBuilder = new StringBuilder();
                String currentLine = "";

                for (String word : words) {
                    if (currentLine.length() > 0 && (currentLine + word + " ").length() > maxCharacters) {
                        stringBuilder.append(currentLine).append("\n");
                        currentLine = word + " ";
                    } else {
                        currentLine += word + " ";
                    }
                }
                if (currentLine.length() > 0) {
                    stringBuilder.append(currentLine);
                }
                this.binding.wrappedText.setText(stringBuilder);
            } else {
                this.binding.wrappedText.setText(text);
            }
            // A null text changes nothing, not even visibility or the click listener.
            this.binding.wrappedText.setVisibility(VISIBLE);
            this.binding.wrappedText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the payload as it is at tap time.
                    clickListener.accept(data);
                }
            });
        }
        return this;
    }

    /**
     * Unlike setBoldText, this leaves upper-case display unchanged.
     */
    public ListItemView setTagBold(boolean isBold) {
        if (isBold) {
            binding.tagText.setTypeface(FontLoader.loadTypeface(context, "SylarixExtraBoldCond.ttf"));
        } else {
            binding.tagText.setTypeface(FontLoader.loadTypeface(context, "SylarixBook.ttf"));
        }
        return this;
    }

    public ListItemView setDescription(String description) {
        return setDescriptionWithSize(description, false);
    }

    public ListItemView setTitleColor(String color) {
        if (color != null) {
            this.binding.titleText.setTextColor(Color.parseColor(color));
        }
        return this;
    }

    /**
     * Description uses the largest step: 20sp when large.
     */
    public ListItemView setDescriptionWithSize(String description, boolean large) {
        if (description != null) {
            this.binding.descriptionText.setVisibility(VISIBLE);
            this.binding.descriptionText.setText(TextFormatter.format(description));
            if (large) {
                this.binding.descriptionText.setTextSize(20f);
            }
        } else {
            this.binding.descriptionText.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Passes a null right icon, so this also hides the right icon container.
     */
    public ListItemView setLeftIcon(Drawable detailIcon, ButtonListener<T> listener) {
        return setLeftAndRightIcons(detailIcon, null, listener);
    }

    /**
     * Fills the left slot (leftIcon and leftIconContainer) using the same glyph-or-drawable lookup
     * as setMainIconWithSize at size 32; a left tap calls onSecondary with the payload.
     */
    public ListItemView setRightIcon(String detailIconName, String detailIconColor, ButtonListener<T> listener) {
        if (detailIconName != null) {
            this.binding.leftIconContainer.setVisibility(VISIBLE);
            this.binding.leftIcon.setVisibility(VISIBLE);
            if (detailIconColor != null) {
                detailIconColor = "#"+detailIconColor.replace("#","");
                this.binding.leftIcon.setImageDrawable(new IconBuilder(this.context)
                        .withSource(icons.IconFontManager.getIconSources(getContext()).iterator().next().getIcon("wbi-"+detailIconName))
                        .withColor(Color.parseColor(detailIconColor)).withSize(32));
            } else {
                int resourceId = this.context.getResources().getIdentifier(detailIconName, "drawable", this.context.getPackageName());
                this.binding.leftIcon.setImageResource(resourceId);
            }
            if (listener != null) {
                this.binding.leftIconContainer.setOnClickListener(detail -> onDetailClick(listener, detail));
            } else {
                this.binding.leftIconContainer.setEnabled(false);
            }
        } else {
            this.binding.leftIconContainer.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public void setBackground(Drawable color) {
        this.binding.contentLayout.setBackground(color);
    }

    /**
     * Left-slot counterpart of setRightImageUrl: null leaves the slot unchanged and exceptions are
     * printed, not thrown.
     */
    public ListItemView setLeftImageUrl(String url) {
        try {
            if (url!=null) {
                this.binding.leftIconContainer.setVisibility(View.VISIBLE);
                this.binding.leftIcon.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(url)
                        .placeholder(new app.feedback.LoadingSpinner(getContext(), 15f))
                        .into(this.binding.leftIcon);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public ListItemView setTagLabel(String label) {
        if (label != null) {
            this.binding.tagLabel.setVisibility(VISIBLE);
            this.binding.tagLabel.setText(TextFormatter.format(label));
            // The tag label takes its background drawable from StyleConfig each time a label is
            // set.
            this.binding.tagLabel.setBackgroundDrawable(StyleConfig.getIndicatorDrawable());
        } else {
            this.binding.tagLabel.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Null resets the description to the "subtitle" style, whereas setTitleStyle keeps the current
     * style on null.
     */
    public ListItemView setDetailStyle(String style) {
        if (style != null) {
            this.binding.descriptionText.setStyle(style);
        } else {
            this.binding.descriptionText.setStyle("subtitle");
        }
        return this;
    }

    public ListItemView setTitleStyle(String style) {
        if (style != null) {
            this.binding.titleText.setStyle(style);
        }
        return this;
    }

    /**
     * Shows the toggle as the row's radio button: its checked and enabled state, tinted with the
     * given colour when checked (the primary colour when the colour is null).
     */
    public ListItemView setRadioState(boolean isChecked, boolean isEnabled, String color) {
        this.binding.toggle.setVisibility(View.VISIBLE);
        this.binding.toggle.setChecked(isChecked);
        this.binding.toggle.setEnabled(isEnabled);
        this.binding.toggle.setFocusable(false);
        this.binding.toggle.setClickable(false);
        // With a colour, "3366ff" or "#3366ff" both give "#3366ff"; otherwise the primary colour
        // is used. The unchecked tint comes from the disabled colour of "generalStyle".
        int checkedColor = Color.parseColor(color != null ? "#" + color.replace("#", "") : StyleConfig.getPrimaryColor());
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(this.binding.toggle, new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_checked},
                },
                new int[]{
                        Color.parseColor(StyleConfig.getDisabledColor("generalStyle")),
                        checkedColor,
                }
        ));
        return this;
    }

    public ListItemView setSecondaryText(String secondaryText) {
        return setSecondaryTextWithSize(secondaryText, false);
    }

    /**
     * large sets 15sp, like detail and info.
     */
    public ListItemView setSecondaryTextWithSize(String secondaryText, boolean large) {
        if (secondaryText != null) {
            this.binding.secondaryText.setVisibility(VISIBLE);
            this.binding.secondaryText.setText(TextFormatter.format(secondaryText));
            if (large) {
                this.binding.secondaryText.setTextSize(15f);
            }
        } else {
            this.binding.secondaryText.setVisibility(GONE);
        }
        return this;
    }

    public ListItemView setSecondaryColor(String secondaryColor) {
        if (secondaryColor != null) {
            this.binding.secondaryText.setTextColor(Color.parseColor(secondaryColor));
        }
        return this;
    }

    /**
     * Right-slot counterpart of setRightIcon, with the same glyph-or-drawable lookup at size 32; a
     * right tap calls onPrimary with the payload.
     */
    public ListItemView setIconAndListener(String fastIconName, String fastIconColor, ButtonListener<T> listener) {
        if (fastIconName != null) {
            this.binding.rightIconContainer.setVisibility(VISIBLE);
            this.binding.rightIcon.setVisibility(VISIBLE);
            if (fastIconColor != null) {
                fastIconColor = "#"+fastIconColor.replace("#","");
                this.binding.rightIcon.setImageDrawable(new IconBuilder(this.context)
                        .withSource(icons.IconFontManager.getIconSources(getContext()).iterator().next().getIcon("wbi-"+fastIconName))
                        .withColor(Color.parseColor(fastIconColor)).withSize(32));
            } else {
                int resourceId = this.context.getResources().getIdentifier(fastIconName, "drawable", this.context.getPackageName());
                this.binding.rightIcon.setImageResource(resourceId);
            }

            if (listener != null) {
                this.binding.rightIconContainer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPrimary(data);
                    }
                });
            } else {
                this.binding.rightIconContainer.setEnabled(false);
            }
        } else {
            this.binding.rightIconContainer.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Packed ARGB overload, also applied to the content layout.
     */
    public void setBackground(int color) {
        this.binding.contentLayout.setBackgroundColor(color);
    }

    /**
     * Left-icon taps from setRightIcon end here, reporting through onSecondary.
     */
    private void onDetailClick(ButtonListener<T> listener, View v) {
        listener.onSecondary(data);
    }

    /**
     * Reports the negation of the current state before flipping, so the listener sees the state
     * the box is about to take: tapping an unchecked box calls accept(true), then checks it.
     */
    private void onCheckboxClick(CheckedListener listener, View v) {
        listener.accept(!this.binding.checkbox.isChecked());
        this.binding.checkbox.setChecked(!this.binding.checkbox.isChecked());
    }

    /**
     * Left-icon taps from setLeftAndRightIcons also map to onSecondary.
     */
    private void onRemoveClick(ButtonListener<T> listener, View v) {
        listener.onSecondary(data);
    }

    /**
     * Right-icon taps map to onPrimary.
     */
    private void onActionClick(ButtonListener<T> listener, View v) {
        listener.onPrimary(data);
    }

    private void onIconClick(ActionListener<T> listener, View v) {
        listener.accept(data);
    }

    public interface CheckedListener {
        void accept(boolean isChecked);
    }
    public interface ClickListener<T> {
        void accept(T data);
    }

    /**
     * onPrimary serves right-icon taps and onSecondary serves left-icon taps, both with the
     * payload stored by setData.
     */
    public interface ButtonListener<T> {
        void onPrimary(T data);
        void onSecondary(T data);
    }

    public interface ActionListener<T> {
        void accept(T data);
    }
}
