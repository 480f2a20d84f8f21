/*
 * Lays out a titled set of shortcuts in one of two styles. setStyle chooses the style and must be
 * called before setShortcuts. Mode 1 builds a table of icon tiles; mode 0 fills a flexible layout
 * with round image labels; any other value leaves both containers hidden. Taps in either style go
 * to the listener stored at the moment of the tap, so a listener set after setShortcuts still
 * receives them.
 */
package dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;

import app.binding.AppShortcutsItemBinding;

import com.welsaza.android.sylarix.wuerthapp.R;
import com.torlera.core.models.views.DashboardDisplayItem;

import java.util.List;

import icons.IconBuilder;

public class ShortcutGridView extends LinearLayout {
    private AppShortcutsItemBinding binding;

    /**
     * 0 selects the list style and 1 the grid style. The field defaults to 0, so the list style is
     * used unless setStyle says otherwise.
     */
    private int layoutMode;
    private ShortcutClickListener listener;

    public ShortcutGridView(Context context) {
        super(context);
        binding = AppShortcutsItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static ShortcutGridView create(Context context) {
        return new ShortcutGridView(context);
    }

    /**
     * Both click handlers ignore taps while no listener is set.
     */
    private void onGridShortcutClick(DashboardDisplayItem.Shortcut shortcut, View view) {
        if (listener != null) {
            listener.onShortcutClick(shortcut);
        }
    }

    private void onListShortcutClick(DashboardDisplayItem.Shortcut shortcut, View view) {
        if (listener != null) {
            listener.onShortcutClick(shortcut);
        }
    }

    public ShortcutGridView setListener(ShortcutClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ShortcutGridView setStyle(int layoutMode) {
        this.layoutMode = layoutMode;
        return this;
    }

    public ShortcutGridView setShortcuts(List<DashboardDisplayItem.Shortcut> shortcuts) {
        // Both containers are reset and hidden before either is rebuilt, so changing the mode
        // between calls leaves no old content visible.
        binding.budiconTable.removeAllViews();
        binding.budiconTable.setVisibility(GONE);
        binding.flexLayout.setVisibility(GONE);

        if (layoutMode == 1) {
            // grid style
            int perRow = getResources().getInteger(R.integer.budicon_shortcuts_per_row);
            binding.budiconTable.setVisibility(VISIBLE);
            TableRow totalMargin = new TableRow(getContext());

            // Each row should consist of up to "perRow" items. Space is equally allocated by using the
            // weight value for each item.
            int rowItemCount = 0;
            for (DashboardDisplayItem.Shortcut sc : shortcuts) {
                rowItemCount++;
                if ((rowItemCount < perRow + 1) == false) {
                    // finalize current row, begin a new row
                    binding.budiconTable.addView(totalMargin);
                    totalMargin = new TableRow(getContext());
                    rowItemCount = 1;
                }

                String iconName = sc.getIcon();
                // A leading "icon-" is stripped before the "wbi-" prefix is added, so "icon-cart"
                // and "cart" both become "wbi-cart". A null icon name throws NullPointerException
                // here.
                if (iconName.startsWith("icon-")) iconName = iconName.substring(5);

                String fullIconName = "wbi-" + iconName;
                IconBuilder iconBuilder = new IconBuilder(getContext())
                        .iconName(fullIconName)
                        .size(getResources().getInteger(R.integer.action_icon_size))
                        .colorRes(R.color.colorDefaultText);

                // Width 0 with weight 1 shares the row width equally among its tiles. Only the
                // first tile in each row gets a 10-pixel right margin; every tile gets a 10-pixel
                // bottom margin.
                TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
                if (rowItemCount == 1) {
                    // use margins, and weight
                    params.rightMargin = 10;
                }
                params.bottomMargin = 10;
                params.weight = 1;

                IconTile budiconItem = IconTile.create(this.getContext());
                budiconItem.setLayoutParams(params);
                // IconBuilder is passed where a Drawable is expected, so IconBuilder is itself a
                // Drawable.
                budiconItem.setIconAndText(iconBuilder, sc.getTitle());

                budiconItem.setClickable(true);
                budiconItem.setOnClickListener((View v) -> {
                    this.onGridShortcutClick(sc, v);
                });

                totalMargin.addView(budiconItem);
            }

            // The last row is added after the loop, because inside the loop a row is added only
            // when the next one begins.
            binding.budiconTable.addView(totalMargin);
        } else if (layoutMode == 0) {
            // list style
            binding.flexLayout.removeAllViews();
            binding.flexLayout.setVisibility(VISIBLE);

            for (DashboardDisplayItem.Shortcut shortcut : shortcuts) {
                // In this style the shortcut's icon is treated as an image URL and loaded by
                // ImageLabelView, unlike the icon-font names used in grid mode.
                ImageLabelView budiconRoundItem = ImageLabelView.create(this.getContext())
                        .setImageUrl(shortcut.getIcon())
                        .setLabel(shortcut.getTitle());

                budiconRoundItem.setClickable(true);
                budiconRoundItem.setOnClickListener((View v) -> {
                    this.onListShortcutClick(shortcut, v);
                });

                binding.flexLayout.addView(budiconRoundItem);
            }
        }

        return this;
    }

    public ShortcutGridView setTitle(String title) {
        binding.title.setText(title);
        return this;
    }

    /**
     * Receives the shortcut that was tapped, in either style.
     */
    public interface ShortcutClickListener {
        void onShortcutClick(DashboardDisplayItem.Shortcut shortcut);
    }
}
