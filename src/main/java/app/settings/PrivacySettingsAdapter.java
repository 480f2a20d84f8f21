/*
 * Shows privacy settings in a RecyclerView, where each item's getType picks its row: type 0
 * becomes a text row and any other type a switch row. Each holder's bind casts the item to the
 * class its row expects, so an item's type must agree with its class. Toggling a switch, either by
 * tapping the row or the switch itself, reports the item to the listener. setItemChecked only
 * updates the model and does not redraw the row.
 */
package app.settings;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torlera.core.models.views.PrivacySettingsDisplayItem;
import com.torlera.core.models.views.PrivacySettingsDisplayItem.SwitchItem;
import com.torlera.core.models.views.PrivacySettingsDisplayItem.TextItem;

import app.style.DimenUtils;
import app.style.TextFormatter;
import app.sylarix.ui.LinkFormatter;
import ui.bindings.SimpleTextBinding;
import ui.bindings.SwitchRowBinding;

import java.util.List;

public class PrivacySettingsAdapter extends RecyclerView.Adapter<PrivacySettingsAdapter.PrivacyViewHolder> {
    /**
     * The caller's list is kept by reference; edits to it show only after a notify call on this
     * adapter.
     */
    private List<PrivacySettingsDisplayItem> items;
    private SwitchListener listener;

    public interface SwitchListener {
        void onSwitchChanged(SwitchItem item);
    }

    public PrivacySettingsAdapter(List<PrivacySettingsDisplayItem> items, SwitchListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public PrivacyViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than 0 gets a switch row, whose bind casts the item to SwitchItem.
        if (viewType == 0) {
            return new TextViewHolder(SimpleTextBinding.inflate(inflater, parent, false));
        } else {
            return new SwitchViewHolder(SwitchRowBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(PrivacyViewHolder holder, int position) {
        // Every holder receives the same listener; text rows ignore it.
        holder.bind(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * Only the model's checked flag changes; the visible row keeps its old state until rebound,
     * and positions that are not switch items are ignored.
     */
    public void setItemChecked(int position, boolean checked) {
        if (items.get(position) instanceof SwitchItem)
            ((SwitchItem) items.get(position)).setChecked(checked);
    }

    abstract static class PrivacyViewHolder extends RecyclerView.ViewHolder {

        PrivacyViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bind(PrivacySettingsDisplayItem item, SwitchListener listener);
    }

    static class SwitchViewHolder extends PrivacyViewHolder {
        private SwitchRowBinding binding;

        SwitchViewHolder(SwitchRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(PrivacySettingsDisplayItem item, SwitchListener listener) {
            SwitchItem switchItem = (SwitchItem) item;

            binding.valueView.setText(switchItem.getLabel());
            binding.toggleSwitch.setEnabled(switchItem.isEnabled());

            // A disabled item gets no row click handler, and its switch is disabled above, so
            // neither can toggle it.
            if (switchItem.isEnabled()) {
                // Tapping the row flips the switch, which in turn fires the checked-change
                // listener set below.
                itemView.setOnClickListener(this::toggle);
            } else {
                itemView.setOnClickListener(null);
            }

            // The previous listener is removed before setChecked, so restoring this item's state
            // on a recycled row is not reported as a user change.
            binding.toggleSwitch.setOnCheckedChangeListener(null);
            binding.toggleSwitch.setChecked(switchItem.isChecked());
            binding.toggleSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // Only the item is forwarded; the new checked value and the button are not passed
                // on, and the item's own checked flag is not changed here.
                notifyChecked(listener, switchItem, compoundButton, isChecked);
            });

            if (switchItem.getBadge() != null) {
                binding.labelView.setText(switchItem.getBadge());
                // Padding values are raw pixels.
                binding.labelView.setPadding(16, 8, 16, 8);
                binding.labelView.setVisibility(View.VISIBLE);
            } else {
                // GONE is needed on recycled rows that showed a badge for an earlier item.
                binding.labelView.setVisibility(View.GONE);
            }
        }

        private void toggle(View view) {
            binding.toggleSwitch.setChecked(!binding.toggleSwitch.isChecked());
        }

        private static void notifyChecked(SwitchListener listener, SwitchItem switchItem, CompoundButton compoundButton, boolean isChecked) {
            listener.onSwitchChanged(switchItem);
        }
    }

    static class TextViewHolder extends PrivacyViewHolder {
        private SimpleTextBinding binding;

        TextViewHolder(SimpleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(PrivacySettingsDisplayItem item, SwitchListener listener) {
            TextItem textItem = (TextItem) item;

            // Clickable text goes through the link formatter with the item key. It needs
            // LinkMovementMethod so that taps on the links are handled.
            if (textItem.hasClickableText()) {
                binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
                binding.textView.setText(TextFormatter.format(LinkFormatter.formatLink(textItem.getText(), textItem.getKey())));
            } else {
                binding.textView.setText(textItem.getText());
            }
            binding.textView.setStyle(textItem.getStyle());
            // Only the h1 style is upper-cased; setting false for every other style resets
            // recycled rows.
            binding.textView.setAllCaps("h1".equals(textItem.getStyle()));

            // Fresh params on each bind replace those of the previous item; the item's top margin
            // is given in dp and converted to pixels.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, DimenUtils.dpToPx(textItem.getMarginTop()), 0, 0);
            binding.contentContainer.setLayoutParams(params);

        }
    }

}
