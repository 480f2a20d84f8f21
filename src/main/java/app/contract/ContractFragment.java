/*
 * Fragment that shows contract results supplied by a presenter. It inflates a results layout,
 * wires an action button and a filter checkbox to the presenter, and exposes view methods the
 * presenter calls. Those methods show or hide the header list, footer hint, progress view, loading
 * dialog and detail dialog. Items are rendered through a list adapter whose factory builds styled
 * text views or ContractItemView rows by item type. Setup requires fragment arguments; the
 * presenter is started during setup and destroyed in onDestroy.
 */
package app.contract;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.list.ResultsBinding;
import app.presenter.ViewLifecycle;
import app.ui.ContractView;
import app.sylarix.ui.GenericListAdapter;
import app.sylarix.ui.ItemListAdapter;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.torlera.core.models.views.ContractItem;

import dialogs.BaseFragment;

import app.feedback.LoadingDialog;

import resourceids.DimenIds;

import java.util.List;
import javax.inject.Inject;

public class ContractFragment extends BaseFragment implements ContractView {
    /**
     * Filled by injection or by ContractFragmentInjector. Every callback below dereferences it, so
     * it must be set before the view is created.
     */
    @Inject
    ViewLifecycle presenter;

    /**
     * Kept across view recreation, because onCreateView inflates only when this is null.
     */
    private ResultsBinding binding;

    private void onButtonClicked(View v) {
        presenter.onStop();
    }

    private void onToggleChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.setLoadingVisible(isChecked);
    }

    private void setupViews() {
        // Throws IllegalStateException when the fragment has no arguments. In that case the
        // listeners are never wired and the presenter is never started.
        ContractFragmentBuilder.checkArguments(this);
        binding.actionButton.setOnClickListener(v -> onButtonClicked(v));
        binding.filterCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> onToggleChanged(buttonView,isChecked));
        // The presenter's onStart runs on view setup, apart from the fragment's own onStart, which
        // only tracks the screen.
        presenter.onStart();
    }

    @Override
    public void showContractEmpty() {
        binding.actionButton.setEnabled(false);
    }

    @Override
    public void showContractItems(List<ContractItem> contractItems, String filterText, boolean filterValue, boolean actionValue, String actionText) {
        binding.headerContainer.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are created on every call, so each call replaces the
        // list contents rather than appending.
        binding.resultsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.resultsList.setAdapter(new ItemListAdapter<>(getContext(), contractItems, new GenericListAdapter.ItemViewFactory<ContractItem>() {
            @Override
            public int getViewTypeCount() {
                // getItemType passes item.getType() through unchanged, so any value other than 0
                // to 3 reaches the default branches of bindView and createView.
                return 4;
            }

            @Override
            public int getItemType(ContractItem item) {
                return item.getType();
            }

            @Override
            public boolean isItemEnabled(ContractItem item) {
                return false;
            }

            @Override
            public View bindView(ContractItem item, View view, int type) {
                switch (type) {
                    case 0: {
                        ((TextView)view).setText(item.getText());
                        break;
                    }
                    case 1: {
                        ((TextView)view).setText(item.getText());
                        break;
                    }
                    // This cast holds only because createView returns a ContractItemView for type
                    // 2. Changing one branch without the other throws ClassCastException.
                    case 2: {
                        ((ContractItemView)view).bindDescription(item.getText());
                        break;
                    }
                    default: {
                        ((TextView)view).setText(item.getText());
                        break;
                    }
                }
                return view;
            }

            @Override
            public View createView(Context context, int type) {
                // Margin and padding are read as dimension resources and converted to pixels with
                // the display metrics. The int cast truncates, so 15.75 px becomes 15.
                TypedValue marginValue = new TypedValue();
                TypedValue paddingValue = new TypedValue();
                DisplayMetrics dm = getResources().getDisplayMetrics();

                getResources().getValue(DimenIds.marginId, marginValue, true);
                getResources().getValue(DimenIds.paddingId, paddingValue, true);

                int margin = (int)marginValue.getDimension(dm);
                int padding = (int)paddingValue.getDimension(dm);

                switch (type) {
                    case 0: {
                        final LinearLayout.LayoutParams lp =
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The h1 heading gets horizontal margins and uses the padding value as its
                        // top margin.
                        lp.setMargins(margin, padding, margin, 0);
                        SylarixTextView header = new SylarixTextView(getContext());
                        header.setLayoutParams(lp);
                        header.setStyle("h1");
                        return header;
                    }
                    case 1: {
                        SylarixTextView header = new SylarixTextView(getContext());
                        header.setStyle("h2");
                        // Type 1 sets no layout params and gives the same spacing through padding
                        // instead of margins.
                        header.setPadding(margin, padding, margin, 0);
                        return header;
                    }
                    case 2: {
                        final LinearLayout.LayoutParams lp =
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(margin, 0, margin, 0);
                        View itemView = ContractItemView.create(getContext());
                        itemView.setLayoutParams(lp);
                        return itemView;
                    }
                    // Type 3 and the default branch build identical full-width defaultText views
                    // with horizontal margins only.
                    case 3: {
                        final LinearLayout.LayoutParams lp =
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(margin, 0, margin, 0);
                        SylarixTextView header = new SylarixTextView(getContext());
                        header.setStyle("defaultText");
                        header.setLayoutParams(lp);

                        return header;
                    }
                    default: {
                        final LinearLayout.LayoutParams lp =
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(margin, 0, margin, 0);
                        SylarixTextView defaultText = new SylarixTextView(getContext());
                        defaultText.setStyle("defaultText");
                        defaultText.setLayoutParams(lp);
                        return defaultText;
                    }
                }
            }
        }, null, 4));
        // The text is set even when the button is hidden below.
        binding.actionButton.setText(actionText);
        // When filterValue is true, the button is shown and styled by actionValue, and the
        // checkbox is shown only if filterText is non-null. When false, the button is hidden and
        // the checkbox keeps its state. Example: filterValue true, actionValue false and
        // filterText null give a visible ctaButtonNegative button and a gone checkbox.
        if (filterValue) {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setStyle(actionValue ? "ctaButton" : "ctaButtonNegative");
            binding.filterCheckbox.setVisibility(filterText == null ? View.GONE : View.VISIBLE);
            binding.filterCheckbox.setText(filterText);
        } else {
            binding.actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearContracts() {
        binding.headerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onContractOpen() {
        // Hides the progress view that showContractTitle makes visible.
        binding.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onContractClose() {
        // Pairs with showContractNote, which opens the loading dialog through the same static
        // helper.
        LoadingDialog.dismissDialog();
    }

    @Override
    public void showContractNote(String title) {
        LoadingDialog.show(getContext(), title);
    }

    @Override
    public void showContractDetail(String title, String text) {
        // requireContext throws IllegalStateException if the fragment is not attached. The dialog
        // is not cancelable, so back presses and outside taps do not close it.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this.requireContext())
                .title(title)
                .content(text)
                .positiveText(getResources().getString(android.R.string.ok))
                .cancelable(false).build()
                .show();
    }

    @Override
    public void showContractTitle(String title) {
        binding.progressView.setVisibility(View.VISIBLE);
        binding.progressView.setTitleText(title);
    }

    @Override
    public void hideContracts() {
        binding.footerContainer.setVisibility(View.GONE);
    }

    @Override
    public void showContractHint(String title, String subtitle) {
        binding.footerContainer.setVisibility(View.VISIBLE);
        binding.titleText.setText(title);
        binding.subtitleText.setText(subtitle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupViews is passed to createContentView as a callback rather than called here.
        if (binding == null) {
            binding = ResultsBinding.inflate(inflater, container, false);
        }
        return createContentView(binding, () -> setupViews());
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onContractRefresh() {
        // Re-enables the button that showContractEmpty disables.
        binding.actionButton.setEnabled(true);
    }
}
