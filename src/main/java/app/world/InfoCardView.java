/*
 * Renders a heading card: a LinearLayout that inflates ThemeLandHeadingBinding into itself and, in
 * bind, shows a logo loaded by Glide, a title and an optional formatted description.
 */
package app.world;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import app.binding.ThemeLandHeadingBinding;

import app.style.TextFormatter;

public class InfoCardView extends LinearLayout {

    private ThemeLandHeadingBinding binding;

    public InfoCardView(Context context) {
        super(context);
        binding = ThemeLandHeadingBinding.inflate(LayoutInflater.from(context),
        this, true);
    }

    public static InfoCardView create(Context context) {
        return new InfoCardView(context);
    }

    public void bind(String logoUrl, String header, String subHeader) {
        binding.imageView.setVisibility(VISIBLE);
        binding.title.setVisibility(VISIBLE);
        Glide.with(getContext())
           .load(logoUrl)
           .into(binding.imageView);

        binding.title.setText(header);

        // A null subHeader hides the description with GONE, so it takes no space; otherwise the
        // text goes through TextFormatter first.
        if (subHeader != null) {
            binding.description.setVisibility(VISIBLE);
            binding.description.setText(TextFormatter.format(subHeader));
        } else {
            binding.description.setVisibility(GONE);
        }
    }
}
