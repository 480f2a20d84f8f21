/*
 * A linear-layout row that inflates its binding into itself and shows two text views and an image,
 * each hidden until a setter fills it. The setters return the view so calls can be chained, and
 * reset hides all three parts again.
 */
package dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import app.binding.DashboardItemBinding;

public class DashboardItemView extends LinearLayout {
    private DashboardItemBinding binding;

    public DashboardItemView(Context context) {
        super(context);

        // Attaching to this view at inflate time makes the layout's children direct content of the
        // row; reset then hides them until data arrives.
        binding = DashboardItemBinding.inflate(LayoutInflater.from(context), this, true);
        reset();
    }

    public static DashboardItemView create(Context context) {
        return new DashboardItemView(context);
    }

    public void reset() {
        binding.title.setVisibility(GONE);
        binding.description.setVisibility(GONE);
        binding.image.setVisibility(GONE);
    }

    public DashboardItemView setTitle(String title) {
        // This setter writes to the description view. A null, empty or blank-only text such as "
        // " hides it, though the text is still set.
        binding.description.setVisibility(title == null || "".equals(title.trim()) ? GONE : VISIBLE);
        binding.description.setText(title);
        return this;
    }

    public DashboardItemView setImage(String imageUrl) {
        // The image is made visible before Glide loads, whatever the URL is.
        binding.image.setVisibility(VISIBLE);
        Glide.with(getContext()).load(imageUrl).into(binding.image);
        return this;
    }

    public DashboardItemView setSubtitle(String subtitle) {
        binding.title.setVisibility(subtitle == null || "".equals(subtitle.trim()) ? GONE : VISIBLE);
        binding.title.setText(subtitle);
        return this;
    }
}
