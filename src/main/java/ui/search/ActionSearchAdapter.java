/*
 * Binds search rows by item type and adds a row with two toggle options. Type 0 is a plain title
 * on a transparent background, type 1 a full row with texts, image and data. Type 5 builds a
 * toggle group whose buttons report index 0 or 1 through ToggleActionListener. Every row, whatever
 * its type, also forwards taps to onItemClick with the bound item.
 */
package ui.search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.torlera.core.models.views.SearchDisplayItem;

import app.style.DimenUtils;

public class ActionSearchAdapter extends SearchAdapter {

    public interface ToggleActionListener extends SearchItemClickListener {
        void onToggleSelected(int index);
    }

    private ToggleActionListener listener;

    public ActionSearchAdapter(ToggleActionListener listener) {
        this.listener = listener;
    }

    private SylarixButton createToggleButton(Context context, String title, View.OnClickListener clickListener) {
        // Zero width with weight 1 lets the two buttons split the row's width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        SylarixButton btn = new SylarixButton(context);
        btn.setStyle("ctaButtonOutline");
        btn.setText(title);
        btn.setLayoutParams(params);
        btn.setOnClickListener(clickListener);
        return btn;
    }

    private void onFirstToggle(View v) {
        listener.onToggleSelected(0);
    }

    private void onSecondToggle(View v) {
        listener.onToggleSelected(1);
    }

    private void onItemTap(SearchDisplayItem item, View v) {
        listener.onItemClick(item);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        SearchDisplayItem sddi = items.get(position);
        Context context = holder.binding.getContext();
        // Types other than 0, 1 and 5 set no content and only get the tap handler below.
        switch (items.get(position).getType()) {
            case 0: {
                holder.binding.setTitleText(sddi.getTitle());
                holder.binding.setBackground(android.R.color.transparent);
                break;
            }
            case 1: {
                holder.binding
                        .setTitleText(sddi.getTitle())
                        .setHeaderText(sddi.getSubtitle())
                        .setFooterText(sddi.getSubtitle2())
                        .setMainImageUrl(sddi.getImageUrl())
                        .setData(sddi);
                break;
            }
            case 5: {
                // A new toggle group is built on every bind, and the row's children are removed
                // first, so rebinding never stacks groups. Holders are pooled by view type, which
                // getItemViewType takes from the item type, so a row emptied here is reused only
                // for type 5.
                MaterialButtonToggleGroup toggleGroup = new MaterialButtonToggleGroup(context);
                toggleGroup.setSingleSelection(true);
                // Single selection with selection required keeps exactly one option checked.
                toggleGroup.setSelectionRequired(true);

                LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );

                MaterialButton troutBtn = createToggleButton(context, sddi.getSubtitle(), this::onFirstToggle);
                MaterialButton speedBtn = createToggleButton(context, sddi.getSubtitle2(), this::onSecondToggle);

                toggleGroup.addView(troutBtn);
                toggleGroup.addView(speedBtn);

                toggleGroup.setLayoutParams(groupParams);

                holder.binding.removeAllViews();
                holder.binding.addView(toggleGroup);

                // isEnabled true checks the first button (subtitle) and false checks the second
                // (subtitle2).
                troutBtn.setChecked(sddi.isEnabled());
                speedBtn.setChecked(!sddi.isEnabled());

                int verticalPadding = DimenUtils.dpToPx(10f);
                int horizontalPadding = DimenUtils.dpToPx(20f);
                holder.binding.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

                break;
            }
        }

        // Captures the item itself rather than its position.
        holder.binding.setOnClickListener(v -> onItemTap(sddi, v));
    }
}
