/*
 * Row view for one same-day combination: the constructor inflates the layout once and attaches it
 * to this view, and bind fills the branch title, the branch name and a translated label for the
 * select button for each item.
 */
package app.sameday;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.binding.SameDayItemBinding;
import app.shop.Localizer;

import com.torlera.core.models.views.SameDayCombinationDisplayItem;

public class SameDayCombinationView extends RelativeLayout {

	private SameDayItemBinding binding;

	public SameDayCombinationView(Context context) {
		super(context);
		binding = SameDayItemBinding.inflate(LayoutInflater.from(context), this, true);
	}

	public static SameDayCombinationView create(Context context) {
		return new SameDayCombinationView(context);
	}

	public void bind(SameDayCombinationDisplayItem combination, View.OnClickListener onClickListener) {
		binding.branchTitle.setText(combination.getBranchTitle());
		binding.branchName.setText(combination.getBranchName());
		binding.selectButton.setText(Localizer.translate("order_sameday_combination_select"));
		// Each bind replaces the listener, so a recycled row never fires for the item it showed
		// before.
		binding.selectButton.setOnClickListener(onClickListener);
	}
}
