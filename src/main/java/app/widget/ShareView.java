/*
 * Share row that inflates its own layout once at construction. Calling bind fills in formatted
 * text and a tinted share icon, and sends icon taps to a listener. Calling bind again replaces the
 * text, the icon and the listener.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import icons.BrandIconFont;
import app.binding.ShareViewBinding;
import icons.IconBuilder;
import app.share.ResourceIdsShare;
import app.share.ShareResIds;
import app.style.TextFormatter;

public class ShareView extends LinearLayout {
    private final ShareViewBinding binding;

    public ShareView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this layout makes the inflated views its children, so no separate addView
        // is needed.
        binding = ShareViewBinding.inflate(inflater, this, true);
    }

    public static ShareView create(Context context) {
        return new ShareView(context);
    }

    public void bind(String text, OnShareListener listener) {
        // Null text shows as an empty string and is never passed to the formatter.
        this.binding.textView.setText((null != text) ? TextFormatter.format(text) : "");

        this.binding.imageView.setImageDrawable(new IconBuilder(getContext())
            .icon(BrandIconFont.IconName.web_share)
            .tint(ShareResIds.primaryResId)
            .size(getResources().getInteger(ResourceIdsShare.integerResId)));

        // A view keeps only one click listener, so each bind replaces the previous one.
        this.binding.imageView.setOnClickListener((v) -> {
            listener.onShare();
        });
    }

    public interface OnShareListener {
        void onShare();
    }
}
