/*
 * Builds a vertical tile in code with 8 dp padding: an ImageView 120 dp high, then a title in
 * SylarixExtraBoldCond and a subtitle in SylarixBook, both centred. All three parts start hidden,
 * and each setter shows or hides its own part. Text is rendered as HTML through TextFormatter.
 * URLs are loaded by Glide with a LoadingSpinner placeholder, and setIcon draws either an
 * icon-font glyph or a drawable resource into the same ImageView. The other setters are aliases
 * that forward to these.
 */
package app.style;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import app.feedback.LoadingSpinner;
import icons.IconBuilder;

/**
 * Tile view: an image above a title and a subtitle. Setters return this for chaining; a null
 * value hides its part.
 */
public class ItemView extends LinearLayout {
    private final ImageView image;
    private final SylarixTextView titleText;
    private final SylarixTextView subtitleText;

    public static ItemView create(Context context) {
        return new ItemView(context);
    }

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // dpToPx uses the system display density, e.g. 8 dp becomes 16 px at density 2.0 and 12 px
        // at density 1.5.
        int padding = DimenUtils.dpToPx(8f);
        setPadding(padding, padding, padding, padding);

        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Starts GONE so that a part no setter has filled takes no space in the tile.
        image.setVisibility(GONE);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(120f)));

        titleText = new SylarixTextView(context, "SylarixExtraBoldCond");
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setVisibility(GONE);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        subtitleText = new SylarixTextView(context, "SylarixBook");
        subtitleText.setGravity(Gravity.CENTER_HORIZONTAL);
        subtitleText.setVisibility(GONE);
        addView(subtitleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Null hides the view but leaves its previous text set, so showing the view again needs a new
     * value.
     */
    private static void setTextOrHide(String text, TextView textView) {
        if (text == null) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(TextFormatter.format(text));
        }
    }

    public ItemView setTitle(String title) {
        setTextOrHide(title, titleText);
        return this;
    }

    public ItemView title(String title) {
        return setTitle(title);
    }

    public ItemView setName(String name) {
        return setTitle(name);
    }

    public ItemView setSubtitle(String subtitle) {
        setTextOrHide(subtitle, subtitleText);
        return this;
    }

    public ItemView subtitle(String subtitle) {
        return setSubtitle(subtitle);
    }

    public ItemView setDesignation(String designation) {
        return setSubtitle(designation);
    }

    public ItemView setImageUrl(String url) {
        // A null URL only hides the image view; whatever was loaded before stays in it.
        image.setVisibility(url == null ? GONE : VISIBLE);
        if (url != null) {
            // Glide ties the request to this view's context and shows a new LoadingSpinner until
            // the image arrives.
            Glide.with(getContext()).load(url)
                    .placeholder(new LoadingSpinner(getContext()))
                    .into(image);
        }
        return this;
    }

    public ItemView setImage(String url) {
        return setImageUrl(url);
    }

    public ItemView imageUrl(String url) {
        return setImageUrl(url);
    }

    /**
     * With a colour the name is an icon of the "wbi-" icon font, without one a drawable resource.
     */
    public ItemView setIcon(String iconName, String color) {
        // This shares the ImageView with setImageUrl, so whichever setter runs last decides what
        // the tile shows.
        image.setVisibility(iconName == null ? GONE : VISIBLE);
        if (iconName != null) {
            if (color != null) {
                // Takes the glyph from the first registered icon source at size 48. The colour is
                // accepted with or without a leading #, e.g. "ff0000" and "#ff0000" both parse as
                // #ff0000, and Color.parseColor throws on a malformed value.
                image.setImageDrawable(new IconBuilder(getContext())
                        .withSource(icons.IconFontManager.getIconSources(getContext()).iterator().next().getIcon("wbi-" + iconName))
                        .withColor(Color.parseColor("#" + color.replace("#", ""))).withSize(48));
            } else {
                // Looks the name up as a drawable in the app's own package; getIdentifier returns
                // 0 for a name it does not know.
                image.setImageResource(getResources().getIdentifier(iconName, "drawable", getContext().getPackageName()));
            }
        }
        return this;
    }
}
