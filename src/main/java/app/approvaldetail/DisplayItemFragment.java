/*
 * Shows either a list of DisplayItems or a single title and detail message, along with a progress
 * view, and forwards item taps to an injected presenter of type ApprovalOverviewView. The
 * presenter drives the screen through the DisplayItemDetailView callbacks, each of which sets
 * which of the progress view, message container and list is visible. onStart, onStop and onDestroy
 * are forwarded to the presenter, and the hosting activity must implement MainView.
 */
package app.approvaldetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torlera.core.models.views.DisplayItem;

import databinding.DisplayItemFragmentBinding;
import dialogs.BaseFragment;
import app.sylarix.ui.DisplayItemAdapter;
import app.sylarix.ui.MainView;
import app.presenter.ApprovalOverviewView;
import app.shop.Localizer;
import app.ui.DisplayItemDetailView;

import java.util.List;
import javax.inject.Inject;

public class DisplayItemFragment extends BaseFragment implements DisplayItemDetailView {
    private DisplayItemFragmentBinding binding;

	@Inject
	ApprovalOverviewView presenter;

	private MainView navigationHelper;

	private void onItemClicked(AdapterView l, View v, int position, long id) {
		// The cast holds because showDetailItems installs a DisplayItemAdapter over a list of
		// DisplayItems.
		DisplayItem selectedItem = (DisplayItem) binding.listView.getItemAtPosition(position);
		presenter.onItemSelected(selectedItem);
	}

	private void setupViews() {
		binding.progressView.setTitleText(Localizer.translate("applications_garneto_please_wait"));
		binding.listView.setOnItemClickListener(this::onItemClicked);
	}

	@Override
	public void showTitle(String s) {

	}

	@Override
	public void showDetailTitle(String s) {
		// Shown as a snackbar through the hosting activity rather than in this layout.
		navigationHelper.showSnackbar(s);
	}

	@Override
	public void showDetailRow(String title, String detail) {
		// Message mode: the message container is the only one of the three views left visible.
		binding.messageContainer.setVisibility(View.VISIBLE);
		binding.progressView.setVisibility(View.GONE);
		binding.listView.setVisibility(View.GONE);
		binding.messageTitle.setText(title);
		binding.messageDetail.setText(detail);
	}

	@Override
	public void showLoading() {
		binding.progressView.setVisibility(View.GONE);
	}

	@Override
	public void hideLoading() {
		// Shows the progress view by itself, hiding both the message and the list.
		binding.progressView.setVisibility(View.VISIBLE);
		binding.messageContainer.setVisibility(View.GONE);
		binding.listView.setVisibility(View.GONE);
	}

    @Override
     public void onAttach(Context context) {
        super.onAttach(context);

        if (!(context instanceof MainView)) {
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
        }

        navigationHelper = (MainView) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = binding != null ? binding : DisplayItemFragmentBinding.inflate(inflater, container, false);
        return createContentView(binding, this::setupViews);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onPause2();
    }

	@Override
	public void showDetailItems(List<DisplayItem> items) {
		binding.progressView.setVisibility(View.GONE);
		binding.messageContainer.setVisibility(View.GONE);
		binding.listView.setVisibility(View.VISIBLE);
		// A new adapter replaces the previous one on each call.
		binding.listView.setAdapter(new DisplayItemAdapter(getContext(), items));
	}

}
