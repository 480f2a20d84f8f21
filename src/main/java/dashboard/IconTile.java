/*
 * Shows one icon with a caption inside a card. Clickability and click listeners set on the outer
 * layout are redirected to that inner card, so a tap on the card triggers them.
 */
package dashboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.binding.AppShortcutBudiconBinding;

public class IconTile extends LinearLayout {
    private AppShortcutBudiconBinding binding;

    public IconTile(Context context) {
        super(context);

        binding = AppShortcutBudiconBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static IconTile create(Context context) {
        return new IconTile(context);
    }

    public void setIconAndText(Drawable drawable, String text) {
        binding.icon.setImageDrawable(drawable);
        binding.title.setText(text);
    }

    /**
     * This forwards to the card instead of calling super, so this layout's own clickable state
     * stays as it was.
     */
    @Override
    public void setClickable(boolean stuff) {
        binding.card.setClickable(stuff);
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        binding.card.setOnClickListener(clickListener);
    }
}
