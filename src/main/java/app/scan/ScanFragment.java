/*
 * Runs a CameraX preview with ML Kit barcode analysis and passes usable single-barcode results to
 * the injected presenter. The presenter then drives this view through the ScanView callbacks for
 * buttons, torch, note banner, dialogs and bottom sheets. Camera setup starts only when the
 * presenter calls hideScanResult: once the provider future completes on the main executor,
 * bindCamera binds preview and analysis to this fragment's lifecycle, and BarcodeProcessor decodes
 * every analysed frame on a new thread. A result gets through only when scanPaused, scanEnabled
 * and loginSheetShown allow it and no preview sheet is open.
 */
package app.scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;
import com.torlera.core.models.presenters.ScanMetaData;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.MultipleProductDisplayItem;

import app.binding.ScanCameraBinding;
import app.sylarix.ui.DisplayItemFactories;
import app.sylarix.ui.ItemListAdapter;
import app.sylarix.ui.MainView;
import app.presenter.CameraScanView;
import app.resources.BarcodeMapper;
import app.resources.BarcodeProcessor;
import app.resources.ScanFeedback;
import app.ui.ScanView;
import dialogs.BaseFragment;
import app.feedback.LoadingDialog;
import app.feedback.SnackbarHelper;
import icons.BrandIconFont.IconName;
import icons.IconBuilder;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class ScanFragment extends BaseFragment implements ScanView {
    @Inject
    CameraScanView presenter;

    /**
     * Set by showScanEmpty. Cleared by onScanRefresh, or by updateLoginSheetState once the login sheet
     * has closed.
     */
    private boolean scanPaused = false;
    /**
     * Toggled by onScanConfirm and onScanPause. It also drives the visibility of the scan
     * overlay.
     */
    private boolean scanEnabled = true;

    /**
     * Only updateLoginSheetState changes this flag, and when it changes from true to false
     * scanPaused is cleared too.
     */
    private boolean loginSheetShown = false; //To track the state of the Login Dialog

    /**
     * The host activity, cast in onAttach; showScanResult sends links through it.
     */
    private MainView navigationHelper;
    /**
     * onItemSelected is wired only into this dialog's adapter, so this field is already set
     * whenever onItemSelected runs. Every showScanSection call replaces it.
     */
    private MaterialDialog sheetDialog;
    private ScanCameraBinding binding;
    private Camera camera;
    /**
     * Created at most once per instance in bindCamera and reused on every rebind; onDestroy closes
     * it.
     */
    private BarcodeScanner scanner;

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainView) {
            navigationHelper = (MainView) context;
        } else {
            // Fails at attach time, so navigationHelper is never null once attaching has
            // succeeded.
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so the camera field survives. The
        // binding is inflated again for every new view.
        setRetainInstance(true);
    }

    @SuppressLint ("ClickableViewAccessibility")
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the current inflater so the views belong to the current activity.
        binding = ScanCameraBinding.inflate(inflater, container, false);
        return createContentView(binding, this::setupControls);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Only bindCamera creates the scanner, so it is still null if camera setup never ran.
        if (scanner != null) {
            scanner.close();
        }
    }

    @Override public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    /**
     * This runs on the main executor after the provider future has completed, so future.get()
     * returns without waiting. Any exception is printed and swallowed; camera then keeps its
     * earlier value and showEmptyState is not called.
     */
    private void bindCamera(ListenableFuture<ProcessCameraProvider> future) {
        try {
            final var preview = binding.scanPreview.getPreviewView();
            final var provider = future.get();
            final var useCase = new Preview.Builder().build();
            useCase.setSurfaceProvider(preview.getSurfaceProvider());

            final var scannerOptions = new BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(
                            Barcode.FORMAT_EAN_13,
                            Barcode.FORMAT_CODE_128,
                            Barcode.FORMAT_CODE_39,
                            Barcode.FORMAT_QR_CODE)
                    .build();

            // Later calls reuse the first client, so options built during a rebind are not applied
            // to it.
            if (scanner == null) {
                scanner = BarcodeScanning.getClient(scannerOptions);
            }
            final var processor = new BarcodeProcessor(requireContext(), scanner);

            // The analysis resolution follows the preview view's current pixel size. For example,
            // a 1080×1920 view asks for 1080×1920 frames.
            final var analyzer = new ImageAnalysis.Builder().setTargetResolution(new Size(preview.getWidth(), preview.getHeight())).setBackpressureStrategy(0).build();
            // The analyzer callback runs on the main thread but only starts a thread, so the
            // decode work happens off that thread.
            analyzer.setAnalyzer(ContextCompat.getMainExecutor(requireContext()), imageProxy -> startScanThread(processor, imageProxy));
            // Sharing the preview's viewport keeps the analysed crop in line with what the user
            // sees.
            final var useCaseGroup = new UseCaseGroup.Builder().addUseCase(analyzer).addUseCase(useCase).setViewPort(preview.getViewPort()).build();

            // Clears any earlier binding, such as one from a previous hideScanResult call, before
            // the new group is bound.
            provider.unbindAll();
            // When this branch is skipped, camera stays null. hideScanLoading, updateTorchIcon and
            // clearScan then return early.
            if (provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                camera = provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, useCaseGroup);
            }

            // Called whether or not a back camera was found.
            presenter.showEmptyState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startScanThread(BarcodeProcessor processor, ImageProxy image) {
        // Each analysed frame starts its own new thread that runs scanFrame.
        new Thread(() -> scanFrame(processor, image)).start();
    }

    private void scanFrame(BarcodeProcessor processor, ImageProxy image) {
        // Decoded barcodes come back through onBarcodesScanned, and the scan overlay goes to the
        // processor along with the frame.
        processor.process(image, binding.scanPreview.getScanOverlay(), this::onBarcodesScanned);
    }

    private void onItemSelected(Object item) {
        sheetDialog.dismiss();
        // The cast holds because showScanSection builds this adapter from a List<DisplayItem>.
        presenter.showDisplayItem((DisplayItem) item);
    }

    private void onNegativeAction(ScanDialogListener listener, MaterialDialog dialog, DialogAction action) {
        listener.onNegative();
    }

    private void onPositiveAction(ScanDialogListener listener, MaterialDialog dialog, DialogAction action) {
        listener.onPositive();
    }

    private void onAlertAction(ScanCallback callback, MaterialDialog dialog, DialogAction action) {
        callback.onScanConfirmed();
    }

    /**
     * Every torch state change redraws the icon from the camera's current state; the status
     * argument itself is not read.
     */
    private void onTorchChanged(Integer status) {
        updateTorchIcon();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        // Dismissing the loading dialog opened by showScanNote is reported to the presenter as
        // onPause2.
        presenter.onPause2();
    }

    private Unit onPreviewDismissed() {
        // Closing the scan preview sheet asks the presenter to show the keyboard.
        presenter.showKeyboard();
        return null;
    }

    private void onSettingsClicked(View v) {

        presenter.showError();
    }

    private void onFlashlightClicked(View v) {

        presenter.showLoading();
    }

    /**
     * Pressing calls showResults and releasing or cancelling calls showScanner. Other touch actions are not
     * consumed.
     */
    private boolean onFlashTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                presenter.showResults();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                presenter.showScanner();
                return true;
        }
        return false;

    }

    private void onGalleryClicked(View view) {
        presenter.clearResults();
    }

    private void onManualEntryClicked(View v) {
        presenter.hideLoading();
    }

    private void setupControls() {
        binding.settingsButton.setIconDrawable(new IconBuilder(requireActivity()).icon(IconName.setting_gear_b));
        binding.settingsButton.setOnClickListener(this::onSettingsClicked);

        binding.flashButton.setIconDrawable(new IconBuilder(requireActivity()).icon(IconName.tool_flashlight));
        binding.flashButton.setOnClickListener(this::onFlashlightClicked);

        // The round push button gets its icon at size 60 in the dark gray colour. Press and
        // release are handled by onFlashTouch, not by a click listener.
        binding.scanPushButton.setImageDrawable(new IconBuilder(requireActivity())
                .icon(IconName.interface_circle)
                .size(60)
                .color(ContextCompat.getColor(getActivity(), R.color.sylarix_gray_darker)));
        binding.scanPushButton.setOnTouchListener(this::onFlashTouch);

        binding.noteButton.setOnClickListener(this::onGalleryClicked);

        binding.scanButton.setOnClickListener(this::onManualEntryClicked);

        // The presenter is asked for the title only after every control has its listener.
        presenter.showTitle();
    }

    /**
     * Results are dropped once the view is gone. The login sheet state is refreshed before the
     * gate below reads it.
     * Package-private: on a host without a camera, stubs' CameraStandIn hands decoded codes in here.
     */
    void onBarcodesScanned(List<Barcode> barcodes) {

        if (getView() == null) {
            return;
        }
        updateLoginSheetState();
        // The preview sheet is looked up in the parent fragment manager, under the tag that
        // showScanMetadata uses. The login sheet is looked up in the activity's manager.
        final var sheetFragment = getParentFragmentManager().findFragmentByTag("ScanPreviewBottomSheetDialogFragment");
        // Only a single barcode is handled, and only while scanning is active
        // and neither the QR code login sheet nor the scan preview is shown

        if (barcodes.size() == 1 && !scanPaused && scanEnabled && !loginSheetShown && sheetFragment == null) {
            final var barcode = barcodes.get(0);
            final var format = BarcodeMapper.map(barcode);
            // The raw value goes to the presenter together with the format that BarcodeMapper
            // chose.
            presenter.showSearchResult(barcode.getRawValue(), format);
        }
    }
    /**
     * Example: if the sheet is found, the flag becomes true; if a later call finds it gone, both
     * flags reset, which lifts any pause set while it was open. If the sheet was never seen,
     * scanPaused is left alone, so a pause from showScanEmpty stays.
     */
    private void updateLoginSheetState() {
        Fragment sheet = requireActivity().getSupportFragmentManager().findFragmentByTag("QRCodeLoginBottomSheetDialogFragment");
        if (sheet != null) {
            loginSheetShown = true; //If not null => login sheet is shown
        } else if (loginSheetShown && sheet == null) {
            loginSheetShown = false;
            scanPaused = false;
        }
    }

    private void updateOverlayVisibility() {
        // INVISIBLE keeps the overlay's layout space, so hiding it does not shift the preview.
        binding.scanPreview.getScanOverlay().setVisibility(scanEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateTorchIcon() {
        if (camera == null) {
            return;
        }
        //checking if the torch state is known
        if (camera.getCameraInfo().getTorchState().getValue() != null) {
            boolean flashModeEnabled = camera.getCameraInfo().getTorchState().getValue() == TorchState.ON;
            // The icon turns red while the torch is ON and black in any other known state.
            int torchColor = flashModeEnabled ? R.color.sylarix_red : R.color.sylarix_black;
            binding.flashButton.setIconDrawable(new IconBuilder(requireActivity()).icon(IconName.tool_flashlight).color(ContextCompat.getColor(requireActivity(), torchColor)));
        }
    }

    /**
     * Blocks every result in onBarcodesScanned until onScanRefresh runs, or until the login sheet
     * is seen and then closes.
     */
    @Override public void showScanEmpty() {
        scanPaused = true;
    }

    @Override public void resetScan() {
        binding.settingsButton.setVisibility(View.VISIBLE);
        // The menu has to be recomputed here because it is hidden only when both settings and
        // flash are GONE.
        updateToolbarVisibility();
    }

    @Override public void onScanStart() {
        binding.scanPushButton.setVisibility(View.VISIBLE);
    }

    @Override public void showScanLoading() {
        binding.scanPushButton.setVisibility(View.GONE);
    }

    @Override public void hideScan() {
        binding.scanButton.setVisibility(View.GONE);
        binding.floatingActionMenu.setTranslationY(0);
    }

    @Override public void onScanBack() {
        binding.scanButton.setVisibility(View.VISIBLE);
    }

    @Override public void onScanCancel() {
        // The note is hidden with the top_down animation only if it is showing. The menu offset is
        // reset only when the scan button is not visible.
        final var slideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.top_down);
        if (binding.noteView.getVisibility() == View.VISIBLE) {
            binding.noteView.setVisibility(View.GONE);
            binding.noteView.startAnimation(slideAnimation);
        }

        if (binding.scanButton.getVisibility() != View.VISIBLE) {
            binding.floatingActionMenu.setTranslationY(0);
        }
    }

    @Override public void onScanConfirm() {
        scanEnabled = true;
        updateOverlayVisibility();
    }

    @Override public void onScanPause() {
        scanEnabled = false;
        updateOverlayVisibility();
    }

    @Override public void onScanDismiss() {
        LoadingDialog.dismissDialog();
    }

    @Override public void onScanRefresh() {
        scanPaused = false;
    }

    /**
     * The cast requires the host to be a MainActivity, which is narrower than the MainView check
     * in onAttach; any other host throws ClassCastException here.
     */
    @Override public void onScanStop() {
        ((MainActivity) requireActivity()).showFragment(new ScanSettingsFragmentBuilder().build());
    }

    @Override public void onScanResume() {
        ScanFeedback.play(requireContext());
    }

    /**
     * Inverts the torch: OFF leads to enableTorch(true), and ON leads to enableTorch(false). If
     * clearScan has registered the torch observer, the new state then redraws the icon.
     */
    @Override public void hideScanLoading() {
        if (camera == null || camera.getCameraInfo().getTorchState().getValue() == null) {
            return;
        }
        boolean torchOn = camera.getCameraInfo().getTorchState().getValue() == TorchState.ON;
        camera.getCameraControl().enableTorch(!torchOn);
    }

    @Override public void showScanTitle(String title, String action) {
        final var slideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_up);

        binding.noteText.setText(title);
        binding.noteButton.setText(action);

        binding.noteView.setVisibility(View.VISIBLE);
        binding.noteView.startAnimation(slideAnimation);
    }

    @Override public void showScanMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override public void showScanError(String message) {
        binding.scanButton.setText(message);
    }

    /**
     * Neither back nor a tap outside closes this dialog, so choosing an item, which dismisses it,
     * is the way out.
     */
    @Override public void showScanSection(String title, List<DisplayItem> items, String id) {
        sheetDialog = new MaterialDialog
                .Builder(requireContext())
                .title(title)
                .adapter(new ItemListAdapter<DisplayItem>(getContext(), items, DisplayItemFactories.iconItemFactory(null), this::onItemSelected), new LinearLayoutManager(getContext()))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();

        sheetDialog.show();
    }

    @Override public void showScanNote(String message) {
        LoadingDialog.show(requireContext(), message, this::onDialogDismissed);
    }

    @SuppressLint ("UnsafeOptInUsageError")
    @Override public void hideScanResult() {
        // Starts camera setup; bindCamera runs on the main thread once the provider future
        // completes.
        final var cameraFuture = ProcessCameraProvider.getInstance(requireContext());
        cameraFuture.addListener(() -> bindCamera(cameraFuture), ContextCompat.getMainExecutor(requireContext()));
    }

    @Override public void showScanHint(String hint) {
        SnackbarHelper.showSnackbar(requireView(), hint, -1);
    }

    @Override public void showScanProducts(List<MultipleProductDisplayItem> products) {
        // The sheet receives a new ArrayList copy holding the same items as products.
        final var errorList = new ArrayList<>(products);
        ProductListFragment
                .Companion
                .newInstance(errorList)
                .show(getParentFragmentManager(), "ScanErrorBottomSheetDialogFragmentBuilder");
    }

    /**
     * Does nothing until a camera with a flash unit is bound. The torch observer is tied to the
     * view lifecycle, so it goes away when the view is destroyed.
     */
    @Override public void clearScan() {
        if (camera == null || !camera.getCameraInfo().hasFlashUnit()) {
            return;
        }

        binding.flashButton.setVisibility(View.VISIBLE);
        binding.flashButton.setIconDrawable(new IconBuilder(requireActivity()).icon(IconName.tool_flashlight).color(ContextCompat.getColor(requireActivity(), R.color.sylarix_black)));
        updateToolbarVisibility();
        final var torchObserver = camera.getCameraInfo().getTorchState();
        torchObserver.observe(getViewLifecycleOwner(), this::onTorchChanged);
    }

    private void updateToolbarVisibility() {
        // Example: settings GONE and flash GONE hides the menu. INVISIBLE counts as shown, so
        // settings INVISIBLE with flash GONE keeps the menu visible.
        if (binding.settingsButton.getVisibility() == View.GONE && binding.flashButton.getVisibility() == View.GONE) {
            binding.floatingActionMenu.setVisibility(View.GONE);
        } else {
            binding.floatingActionMenu.setVisibility(View.VISIBLE);
        }
    }

    @Override public void showScanDetail(String title, String detail) {
        final var detailsDialog = new MaterialDialog
                .Builder(requireContext())
                .title(title)
                .content(detail)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveText(android.R.string.ok)
                .build();
        detailsDialog.show();
    }

    @Override public void showScanMetadata(ScanMetaData metaData, int cartAmount) {
        // The tag must stay the same as the one onBarcodesScanned looks up, because that lookup is
        // what blocks scanning while this sheet is open.
        final var cartFragment = ScanPreviewBottomSheetDialogFragment.Companion.newInstance(metaData, cartAmount);
        cartFragment.setDismissListener(this::onPreviewDismissed);
        cartFragment.show(getParentFragmentManager(), "ScanPreviewBottomSheetDialogFragment");
    }

    @Override public void showScanWarning(String warning) {
        // The warning string is opened as a URI; if no activity handles it, startActivity throws
        // ActivityNotFoundException.
        final var intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(warning));
        startActivity(intent);
    }

    @Override public void showScanResult(String itemId, String query, String quantityType) {
        navigationHelper.showLink(itemId, query, quantityType);
    }

    @Override public void showScanDialog(String contentMessage, String contentDescription, String positiveMessage, String negativeMessage, ScanDialogListener callback) {
        // Only the two buttons close this dialog, and each one calls the matching method on the
        // listener.
        final var detailsDialog = new MaterialDialog
                .Builder(requireContext())
                .title(contentMessage)
                .content(contentDescription)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .positiveText(positiveMessage)
                .negativeText(negativeMessage)
                .onPositive((dialog, action) -> onPositiveAction(callback, dialog, action))
                .onNegative((dialog, action) -> onNegativeAction(callback, dialog, action))
                .build();
        detailsDialog.show();
    }

    @Override public void confirmScan(String contentMessage, String contentDescription, ScanCallback callback) {
        // Returns without showing anything when the fragment is not attached to an activity.
        if (getActivity() == null) {
            return;
        }

        final var dialog = new MaterialDialog
                .Builder(getActivity())
                .title(contentMessage)
                .content(contentDescription)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .positiveText(getResources().getString(android.R.string.ok))
                .onPositive((materialDialog, action) -> onAlertAction(callback, materialDialog, action))
                .build();
        dialog.show();
    }

    @Override public void clearScanSelection() {
    }
}
