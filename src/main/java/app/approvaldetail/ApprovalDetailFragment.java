/*
 * Shows one approval workflow and relays user actions to an injected ApprovalDetailPresenter,
 * implementing ApprovalDetailView so the presenter can drive the screen back. setupViews reads the
 * workflowId from the arguments and asks the presenter to load that workflow, then labels and
 * wires the approve and deny buttons. The presenter answers through the show and hide callbacks,
 * which fill the header, list, dialogs and snackbars. Lifecycle events are forwarded as well:
 * onStart tracks the screen, onStop calls onPause2 and onDestroy calls presenter.onDestroy. The
 * hosting activity must implement MainView.
 */
package app.approvaldetail;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.torlera.core.models.views.approvaldetail.ApprovalDetailDisplayItem;
import com.torlera.core.models.views.approvaldetail.Product;

import databinding.ApprovalDetailFragmentBinding;
import dialogs.BaseFragment;
import app.feedback.LoadingDialog;
import app.feedback.SnackbarHelper;
import app.sylarix.ui.MainView;
import app.presenter.ApprovalDetailPresenter;
import app.shop.Localizer;
import app.ui.ApprovalDetailView;

import java.util.List;
import javax.inject.Inject;

public class ApprovalDetailFragment extends BaseFragment implements ApprovalDetailView {
    private ApprovalDetailFragmentBinding binding;

	/**
	 * Package-visible so ApprovalDetailFragmentBuilder.injectArguments can assign it; it stays
	 * null when the arguments carry no workflowId.
	 */
	String workflowId;

	/**
	 * Package-visible so ApprovalDetailFragmentInjector can set it; every lifecycle method and
	 * view callback here dereferences it, so it must be set before they run.
	 */
	@Inject
	ApprovalDetailPresenter presenter;

	private MainView navigationHelper;

	private void setupViews() {
        // Must come before the next call, or showApprovalMessage would receive a null workflowId;
        // it throws IllegalStateException when the fragment has no arguments.
        ApprovalDetailFragmentBuilder.injectArguments(this);
		presenter.showApprovalMessage(workflowId);

		binding.progressView.setTitleText(Localizer.translate("applications_garneto_please_wait"));
		binding.denyButton.setText(Localizer.translate("approval_order_deny_approval"));
		binding.approveButton.setText(Localizer.translate("approval_order_approve"));

		binding.approveButton.setOnClickListener(this::onApproveClicked);
		binding.denyButton.setOnClickListener(this::onDenyClicked);
	}

	/**
	 * Registered only through onPositive, so each call means approve was tapped; only the checkbox
	 * state is passed on, not the action.
	 */
	private static void forwardDialogResult(final ApprovalCallback approvalCallback, MaterialDialog dialog, DialogAction action) {
		approvalCallback.onApprovalChanged(dialog.isPromptCheckBoxChecked());
	}

	private static void forwardTextInput(final ApprovalNoteCallback noteCallback, MaterialDialog dialog, CharSequence input) {
		noteCallback.onApprovalNoteEntered(input.toString());
	}

	private void onApproveClicked(View v) {
		presenter.hideApprovalLoading();
	}

	private void onDenyClicked(View v) {
		presenter.showApprovalActions();
	}

	@Override
	public void showApprovalNoteDialog(String title, String content, String hint, String yes, String no, ApprovalNoteCallback noteCallback) {
		// The false argument to input disallows empty text, and the entered text reaches the
		// callback as a String.
		new MaterialDialog.Builder(requireActivity())
			.title(title)
			.content(content)
			.positiveText(yes)
			.negativeText(no)
			.input(hint, null, false, (d, i) ->
				forwardTextInput(noteCallback, d, i))
			.build()
			.show();
	}
	@Override
	public void showApprovalHeader(String title, String detail) {
		binding.headerContainer.setVisibility(View.VISIBLE);
		binding.headerTitle.setText(title);
		binding.headerDetail.setText(detail);
	}

	@Override
	public void showApprovalDialog(String title, String content, String required, String approve, String decline, ApprovalCallback approvalCallback) {
		// The checkbox starts unchecked and has no listener of its own; its state is read only
		// when the positive button is tapped.
		new MaterialDialog.Builder(requireActivity())
			.title(title)
			.content(content)
			.positiveText(approve)
			.negativeText(decline)
			.checkBoxPrompt(required, false, null)
			.onPositive((d, a) ->
				forwardDialogResult(approvalCallback, d, a))
			.build()
			.show();

	}

	@Override
	public void showApprovalEmpty() {
		binding.approveButton.setEnabled(false);
	}

	@Override
	public void showLoading() {
		binding.progressView.setVisibility(View.GONE);
	}

	@Override
	public void hideLoading() {
		LoadingDialog.dismissDialog();
	}

	@Override
	public void showApprovalTitle(String approvaltitle) {
		// A null title falls back to the translated productsearch_waiting text; cancelling the
		// dialog calls presenter.onPause2, the same call onStop makes.
		LoadingDialog.show(getContext(),
                (approvaltitle == null ? Localizer.translate("productsearch_waiting") : approvaltitle),
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        presenter.onPause2();
                    }
                });
	}

	@Override
	public void hideProgress() {
		binding.progressView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showApprovalStatus(String msg) {
		SnackbarHelper.showSnackbar(getView(), msg, Snackbar.LENGTH_SHORT);
	}

	@Override
	public void refreshApproval() {
		// Leaves the screen by triggering a back press on the activity.
		requireActivity().onBackPressed();
	}

    @Override
     public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time rather than later, when showApprovalReason would dereference
        // navigationHelper.
        if (!(context instanceof MainView)) {
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
        }

        navigationHelper = (MainView) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An existing binding is reused instead of inflating a new one when the view is created
        // again for this instance.
        binding = binding != null ? binding : ApprovalDetailFragmentBinding.inflate(inflater, container, false);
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
	public void showApprovalReason(String msg) {
		navigationHelper.showPriceDetails(msg, null, null, "ApprovalDetail", null, 1);
	}

	@Override
	public void showApprovalError(String err) {
        SnackbarHelper.showSnackbar(getView(), err, Snackbar.LENGTH_SHORT);
	}

	@Override
	public void showApprovalItems(List<ApprovalDetailDisplayItem> items) {
		binding.contentContainer.setVisibility(View.VISIBLE);
		// A new layout manager and adapter are set on every call, so each call replaces the whole
		// list rather than updating rows.
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
		// Product taps go to presenter.showProduct and the action button to
		// presenter.showApprovalLoading.
		binding.recyclerView.setAdapter(new ApprovalDetailAdapter(items, new ApprovalDetailAdapter.ItemListener() {

			@Override
			public void onProductClicked(Product product) {
				presenter.showProduct(product);
			}

			@Override
			public void onActionClicked() {
				presenter.showApprovalLoading();
			}
		}));
	}

}
