/*
 * Shows one level's details in a bottom sheet: the builder's arguments are read into levelItem in
 * onCreate, the binding is inflated in onCreateView, and onViewCreated fills it with two remote
 * images, two texts and an information icon. The call order matters because onViewCreated reads
 * both levelItem and binding, so neither may be null by then.
 */
package app.barcode;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torlera.core.models.views.BonusBookDetailDisplayItem;

import icons.BrandIconFont;
import app.ids.ColorIds;
import app.ids.ViewIds;
import app.binding.DetailLayoutBinding;
import icons.IconBuilder;

public class LevelDetailSheet extends BottomSheetDialogFragment {
    /**
     * Left package-private so LevelDetailSheetBuilder.inject can assign it from the fragment
     * arguments.
     */
    BonusBookDetailDisplayItem.LevelItem levelItem;

    private DetailLayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated; it throws IllegalStateException when the sheet was
        // created without the builder's arguments.
        LevelDetailSheetBuilder.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only for layout parameters; attachToRoot is false because the
        // fragment attaches the returned root itself.
        binding = DetailLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Glide.with(requireContext())
                .load(levelItem.getBackgroundImageUrl())
                .into(binding.imageThree);

        // The transparent placeholder keeps imageTwo empty until the image loads, instead of
        // showing whatever drawable the view already held.
        Glide.with(requireContext())
                .load(levelItem.getImageUrl())
                .placeholder(new ColorDrawable(Color.TRANSPARENT))
                .into(binding.imageTwo);

        binding.titleOne.setText(levelItem.getText());
        binding.titleTwo.setText(levelItem.getHintText());
        // Draws the information glyph from the icon font as a drawable, with its size taken from
        // an integer resource.
        binding.imageOne.setImageDrawable(new IconBuilder(requireContext())
                .icon(BrandIconFont.IconName.sylarix_information)
                .color(ColorIds.SYLARIX_RED)
                .size(getResources().getInteger(ViewIds.ICON_SIZE)));
    }

}
