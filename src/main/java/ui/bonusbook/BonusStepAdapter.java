/*
 * Shows bonus book steps as overlay cards in a RecyclerView. The adapter hands each step and the
 * shared click listener to StepViewHolder.bind. bind styles the card by step type and, for reached
 * steps, loads the stamp image with a fixed tilt and offset. setSteps swaps the whole list and
 * redraws every row.
 */
package ui.bonusbook;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torlera.core.models.views.BonusBookDetailDisplayItem;

import app.binding.OverlayLayoutBinding;
import app.ids.ColorIds;
import app.ids.DrawableIds;

import java.util.List;
import java.util.Random;

public class BonusStepAdapter extends RecyclerView.Adapter<BonusStepAdapter.StepViewHolder> {

    public interface StepClickListener {
        void onStepClick(BonusBookDetailDisplayItem.StepItem stepItem);
    }

    private final StepClickListener listener;
    /**
     * Must not be null, because getItemCount and onBindViewHolder read it directly.
     */
    private List<BonusBookDetailDisplayItem.StepItem> steps;

    public BonusStepAdapter(List<BonusBookDetailDisplayItem.StepItem> steps, StepClickListener listener) {
        this.steps = steps;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(StepViewHolder holder, int position) {
        holder.bind(steps.get(position), listener);
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        OverlayLayoutBinding binding = OverlayLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StepViewHolder(binding);
    }

    public void setSteps(List<BonusBookDetailDisplayItem.StepItem> steps) {
        this.steps = steps;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    public static class StepViewHolder extends RecyclerView.ViewHolder {
        private final OverlayLayoutBinding binding;
        public StepViewHolder(OverlayLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(BonusBookDetailDisplayItem.StepItem item, StepClickListener listener) {
            binding.text.setText(item.getText());
            binding.text.setTextColor(binding.getRoot().getContext().getResources().getColor(ColorIds.SYLARIX_RED));

            // Type 0 marks a done step: it takes no clicks, shows the done overlay at alpha 128 of
            // 255 and half-transparent text. Type 1 is an open step that forwards clicks to the
            // listener. Any other type leaves the click handler, overlay and alpha as the recycled
            // view last had them.
            if (item.getType() == 0) {
                binding.layout.setOnClickListener(null);
                binding.layout.setClickable(false);
                binding.overlay.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), DrawableIds.STEP_OVERLAY_DONE));
                binding.overlay.getBackground().setAlpha(128);
                binding.text.setAlpha(0.5f);
            } else if (item.getType() == 1) {
                binding.layout.setClickable(true);
                binding.layout.setOnClickListener(v -> listener.onStepClick(item));
                binding.text.setAlpha(1f);
                binding.overlay.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), DrawableIds.STEP_OVERLAY_OPEN));
            }

            if (item.isReached()) {
                binding.image.setAlpha(0.5f);
                // The transparent placeholder replaces the previous row's stamp while the new
                // image loads.
                Glide.with(binding.getRoot().getContext())
                        .load(item.getStampImageUrl())
                        .placeholder(android.R.color.transparent)
                        .into(binding.image);
                // seeded by the step, so the stamp keeps the same tilt and offset on every bind
                int ia = new Random(item.getStep()).nextInt(30 + 30 + 1) - 30;
                // nextInt(21) minus 10 gives offsets from -10 to 10 pixels, just as nextInt(61)
                // minus 30 above gives rotations from -30 to 30 degrees; a draw of 0 here gives
                // -10.
                int ta = new Random(item.getStep()).nextInt(10 + 10 + 1) - 10;
                int ra = new Random(item.getStep()).nextInt(10 + 10 + 1) - 10;
                binding.image.setRotation(ia);
                binding.image.setScaleX(0.85f);
                binding.image.setScaleY(0.85f);
                binding.image.setTranslationY(ta);
                binding.image.setTranslationX(ra);
            } else {
                // Holders are reused, so the pending stamp load is cancelled and rotation and
                // offsets go back to zero.
                Glide.with(binding.getRoot().getContext()).clear(binding.image);
                binding.image.setRotation(0);
                binding.image.setTranslationY(0);
                binding.image.setTranslationX(0);
            }
        }
    }
}
