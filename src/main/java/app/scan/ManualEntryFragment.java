/*
 * Runs a manual code entry screen whose views report user actions to an injected presenter, while
 * the presenter drives the screen back through the BluetoothScanQueueView callbacks. Once the
 * content view exists, setupInput wires the field and the two buttons and then calls the
 * presenter. Start, stop and destroy are forwarded to the presenter, so the presenter must be
 * injected before the fragment starts. The scan button's label and enabled state, the field text
 * and the list adapter are all set from those presenter callbacks.
 */
package app.scan;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.binding.ScanBluetoothBinding;
import app.sylarix.ui.DisplayItemAdapter;
import app.presenter.BluetoothScanView;
import app.ui.BluetoothScanQueueView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.MultipleProductDisplayItem;
import dialogs.BaseFragment;
import app.feedback.LoadingDialog;
import app.feedback.SnackbarHelper;
import icons.BrandIconFont.IconName;
import icons.IconBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import javax.inject.Inject;

/**
 * Manual code entry. The typed text goes to the presenter on the Done action or a key press, and
 * focus then returns to the field.
 */
public class ManualEntryFragment extends BaseFragment implements BluetoothScanQueueView {
    /**
     * Package-private so that ManualEntryPresenterInjector, in the same package, can assign it.
     */
    @Inject
    BluetoothScanView presenter;
    private ScanBluetoothBinding binding;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first view creation; later view creations on the same instance
        // reuse these same views.
        binding = binding == null ? ScanBluetoothBinding.inflate(inflater, container, false) : binding;

        // createContentView receives setupInput and the binding, so the listeners are wired from
        // there.
        return createContentView(binding, this::setupInput);
    }

    private void onBackClicked(View view) {
        presenter.hideLoading();
    }

    private void onSearchClicked(View view) {
        presenter.showUnlockSuccess();
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // IME actions pass a null KeyEvent. For hardware keys only ACTION_DOWN submits, so a
        // single press sends the text once.
        if ((keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {
            // The text is read at the moment of submission, and the field is not cleared here.
            presenter.showValidationError(binding.eanNumber.getText().toString());

            //Set focus again on search field
            final Timer timer = new Timer();
            // Timer runs its task on its own background thread after 100 ms. The task cancels the
            // timer so that thread ends after one run, and it posts the focus request to the UI
            // thread, skipping it when the fragment has no activity.
            timer.schedule(new TimerTask() {
                @Override public void run() {
                    timer.cancel();
                    final var activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> binding.eanNumber.requestFocus());
                    }
                }
            }, 100);
            // Returning true consumes the event; on false, the default editor handling runs, for
            // example for ACTION_UP or for IME actions other than Done.
            return true;
        }
        return false;
    }

    private void setupInput() {

        binding.actionSettings.setIconDrawable(new IconBuilder(requireActivity()).icon(IconName.setting_gear_b));

        binding.eanNumber.requestFocus();

        // The scan button goes to presenter.hideLoading through onBackClicked, and the settings
        // icon goes to showUnlockSuccess through onSearchClicked.
        binding.scanButton.setOnClickListener(this::onBackClicked);
        binding.actionSettings.setOnClickListener(this::onSearchClicked);
        binding.eanNumber.setOnEditorActionListener(this::onEditorAction);

        // Called last, so any callbacks it triggers find the listeners already attached.
        presenter.showUnlockDialog();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    /**
     * Pending requests are cancelled every time this screen stops.
     */
    @Override public void onStop() {
        super.onStop();
        presenter.onPause2();
    }

    @Override public void showProductTitle(String message) {
        // Uses the static LoadingDialog helper; onProductBack calls that helper's dismissDialog.
        LoadingDialog.show(getContext(), message);
    }

    @Override public void showProductDetail(String title, String message) {
        // Offers only an OK button with no listener, so pressing it just closes the dialog.
        final var materialDialog = new MaterialDialog
                .Builder(requireContext())
                .title(title)
                .content(message)
                .positiveText(android.R.string.ok)
                .build();
        materialDialog.show();
    }

    /**
     * Re-enables the button that clearProductGroups turned off.
     */
    @Override public void hideProductDetail() {
        binding.scanButton.setEnabled(true);
    }

    @Override public void clearProductGroups() {
        binding.scanButton.setEnabled(false);
    }

    @Override public void showProductItems(List<DisplayItem> items) {
        // The adapter is created once. Later lists replace its items and scroll to the last entry.
        if (binding.listView.getAdapter() != null) {
            ((DisplayItemAdapter) binding.listView.getAdapter()).setItems(items);
            ((DisplayItemAdapter) binding.listView.getAdapter()).notifyDataSetChanged();
            // For example, with 5 items this selects position 4.
            binding.listView.setSelection(items.size() - 1);
        } else {
            binding.listView.setAdapter(new DisplayItemAdapter(getContext(), items));
        }
    }

    @Override public void showProductGroups(List<MultipleProductDisplayItem> products) {
        // The copy keeps later changes to the caller's list out of the sheet.
        final var errorList = new ArrayList<>(products);
        ProductListFragment pf = ProductListFragment.Companion.newInstance(errorList);
        // Uses the child manager, so the sheet belongs to this fragment. ScanFragment uses the
        // parent manager instead.
        pf.show(getChildFragmentManager(), "ScanErrorBottomSheetDialogFragment");
    }
    @Override public void onProductBack() {
        LoadingDialog.dismissDialog();
    }

    /**
     * The cast throws ClassCastException if the host activity is not a MainActivity.
     */
    @Override public void onProductRefresh() {
        ((MainActivity) requireActivity()).showFragment(new ScanSettingsFragmentBuilder().build());
    }

    @Override public void showProductNote(String note) {
        binding.scanButton.setText(note);
    }


    @Override public void showProductError(String error) {
        SnackbarHelper.showSnackbar(getView(), error, -1);
    }

    @Override public void showProductHint(String hint) {
        // Overwrites whatever the user has typed in the field.
        binding.eanNumber.setText(hint);
    }
}
