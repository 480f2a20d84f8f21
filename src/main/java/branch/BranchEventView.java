/*
 * Card for one branch event, with a date line, a title, a description, an image, an optional link
 * and a check box shown only for the fair type. Setters return the view for chaining. Tapping the
 * check box calls the callback set through setCallback.
 */
package branch;

import android.content.Context;
import android.util.AttributeSet;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import app.style.TextFormatter;

import ui.binding.ActivityItemBinding;

/**
 * Branch event card display.
 */
public class BranchEventView extends RelativeLayout {

    public interface Callback {
        void onSelected();
    }

    private ActivityItemBinding binding;
    private Callback callback;

    public static BranchEventView create(Context context) {
        return new BranchEventView(context);
    }

    public BranchEventView(Context context) {
        this(context, null);
    }

    /**
     * Used where a layout holds the card.
     */
    public BranchEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ActivityItemBinding.inflate(LayoutInflater.from(context), this, true);
        // Only the check box reacts to clicks, and the callback must be set before it is tapped.
        binding.checkBox.setOnClickListener(this::onClicked);
    }
    private void onClicked(View v) {
        callback.onSelected();
    }
    public BranchEventView setDate(String date) {
        // A null date hides the line in titleView instead of showing empty text.
        if (date != null) {
            binding.titleView.setVisibility(VISIBLE);
            binding.titleView.setText(date);
        } else {
            binding.titleView.setVisibility(GONE);
        }
        return this;
    }
    public BranchEventView setTitle(String title) {
        binding.detailView.setText(title);
        return this;
    }
    public BranchEventView setDescription(String description) {
        binding.valueView.setText(description);
        return this;
    }
    public BranchEventView setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }
    public BranchEventView setImageUrl(String imageUrl) {
        // Glide loads the image asynchronously into the arrowIcon view.
        Glide.with(getContext()).load(imageUrl).into(binding.arrowIcon);
        return this;
    }

    public BranchEventView setType(String type) {
        // Only the exact, case-sensitive type fair shows the check box; null and all other types
        // hide it.
        if ("fair".equals(type)) {
            binding.checkBox.setVisibility(VISIBLE);
        } else {
            binding.checkBox.setVisibility(GONE);
        }
        return this;
    }

    public BranchEventView setLink(String href, String title) {
        if (href != null) {
            binding.subtitleView.setVisibility(VISIBLE);
            // The link is rendered as an HTML anchor with the title as its text.
            // LinkMovementMethod makes the anchor respond to taps, and a null href hides the line.
            binding.subtitleView.setText(TextFormatter.fromHtml(
                    "<a href=\"" + href + "\">" + title + "</a>"
            ));
            binding.subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.subtitleView.setVisibility(GONE);
        }
        return this;
    }
}
