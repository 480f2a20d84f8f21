package dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.binding.AppShortcutRoundBinding;

import app.feedback.LoadingSpinner;

import options.DrawableOptions;

import transition.FadeFactory;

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
        ((RequestBuilder) ((RequestBuilder) builder.K0(DrawableOptions.withFactory(new FadeFactory.Builder().setEnabled(true).build()))
                .a0(new LoadingSpinner(getContext())))
                .e()).into(binding.icon);

        return this;
    }

    public ImageLabelView setLabel(String label) {
        binding.title.setText(label);
        return this;
    }
}
