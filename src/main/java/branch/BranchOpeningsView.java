/*
 * Shows a branch's opening times as a title plus seven weekday rows. bind sets each weekday label
 * from a translated string, and shows or hides each row by the item's flag for that day. It then
 * writes each day's time text. The rows are independent, so any subset of days can be hidden.
 */
package branch;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.torlera.core.models.views.BranchDetailDisplayItem;

import app.shop.Strings;

import ui.binding.BranchOpeningsBinding;

/**
 * Branch opening times display.
 */
public class BranchOpeningsView extends RelativeLayout {
    private BranchOpeningsBinding binding;

    public static BranchOpeningsView create(Context context) {
        return new BranchOpeningsView(context);
    }

    public BranchOpeningsView(Context context) {
        super(context);
        binding = BranchOpeningsBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(BranchDetailDisplayItem.BranchDetailItem item) {
        // Titles
        binding.openingsTitle.setText(item.getOpeningsTitle());
        // Weekday labels come from Strings.translate, while the title comes from the item.
        binding.mondayLabel.setText(Strings.translate("branch_single_monday"));
        binding.tuesdayLabel.setText(Strings.translate("branch_single_tuesday"));
        binding.wednesdayLabel.setText(Strings.translate("branch_single_wednesday"));
        binding.thursdayLabel.setText(Strings.translate("branch_single_thursday"));
        binding.fridayLabel.setText(Strings.translate("branch_single_friday"));
        binding.saturdayLabel.setText(Strings.translate("branch_single_saturday"));
        binding.sundayLabel.setText(Strings.translate("branch_single_sunday"));

        // Visibility
        binding.mondayRow.setVisibility(item.isOpeningsMonVisible() ? VISIBLE : GONE);
        binding.tuesdayRow.setVisibility(item.isOpeningsTueVisible() ? VISIBLE : GONE);
        binding.wednesdayRow.setVisibility(item.isOpeningsWedVisible() ? VISIBLE : GONE);
        binding.thursdayRow.setVisibility(item.isOpeningsThuVisible() ? VISIBLE : GONE);
        binding.fridayRow.setVisibility(item.isOpeningsFriVisible() ? VISIBLE : GONE);
        binding.saturdayRow.setVisibility(item.isOpeningsSatVisible() ? VISIBLE : GONE);
        binding.sundayRow.setVisibility(item.isOpeningsSunVisible() ? VISIBLE : GONE);

        // Times
        binding.mondayValue.setText(item.getOpeningsMon());
        binding.tuesdayValue.setText(item.getOpeningsTue());
        binding.wednesdayValue.setText(item.getOpeningsWed());
        binding.thursdayValue.setText(item.getOpeningsThu());
        binding.fridayValue.setText(item.getOpeningsFri());
        binding.saturdayValue.setText(item.getOpeningsSat());
        binding.sundayValue.setText(item.getOpeningsSun());
    }
}
