/*
 * Shows a remote image cropped to a circle next to a text label, both set with chained setters
 * after create. Glide loads the image and cross-fades from a spinner placeholder.
 */
package dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.binding.AppShortcutRoundBinding;

import app.feedback.LoadingSpinner;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class ImageLabelView extends LinearLayout {
    private AppShortcutRoundBinding binding;

    public ImageLabelView(Context context) {
        super(context);

        binding = AppShortcutRoundBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static ImageLabelView create(Context context) {
        return new ImageLabelView(context);
    }

    public ImageLabelView setImageUrl(String imageUrl) {

        RequestBuilder builder = Glide.with(getContext()).load(imageUrl.replace("http:", "https:"));
        ((RequestBuilder) ((RequestBuilder) builder.transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .placeholder(new LoadingSpinner(getContext())))
                .circleCrop()).into(binding.icon);

        return this;
    }

    public ImageLabelView setLabel(String label) {
        binding.title.setText(label);
        return this;
    }
}
