/*
 * Shows the profile screen by carrying out the display calls of the injected presenter, and
 * forwards most navigation requests to the host activity's MainView. Profile entries go through
 * ProfileAdapter, whose taps return to the presenter; showContactInfo swaps the list for a locked
 * panel. The picture flow chains three result launchers: a camera capture or gallery pick leads to
 * startCrop, and the crop result is decoded, encoded by BitmapUtils and sent to the presenter with
 * the action type picked earlier in the picture actions dialog. setupViews registers the
 * launchers, so they must exist before capture, pick or crop is launched.
 */
package profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.ProfileDisplayItem;
import com.torlera.core.models.views.ProfilePictureDialogAction;

import dialogs.BaseFragment;

import androidx.activity.result.contract.ActivityResultContracts;

import app.sylarix.ui.DisplayItemFactories;
import app.sylarix.ui.ItemListAdapter;
import app.sylarix.ui.MainView;

import imaging.BitmapUtils;

import app.feedback.LoadingDialog;

import app.presenter.UserProfileView;

import app.shop.Localizer;

import app.ui.ProfileView;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import icons.IconBuilder;

import icons.BrandIconFont.IconName;

import bindings.ProfileFragmentBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * Profile screen: lists the profile entries and handles the profile picture.
 */
public class ProfileFragment extends BaseFragment implements ProfileView {
    /**
     * ProfileFragmentInjector writes this field directly. It must be set before setupViews,
     * onStart or onStop run, since each of them calls it.
     */
    @Inject
    UserProfileView presenter;

    /**
     * Survives view recreation: onCreateView inflates only when this is null and otherwise reuses
     * the same binding.
     */
    private ProfileFragmentBinding binding;

    /**
     * Created on the first showProfileList, so showProfileItem needs that call to have happened
     * first.
     */
    private ProfileAdapter adapter;
    private MainView navigationHelper;

    private ActivityResultLauncher<Uri> takePictureLauncher;
    private ActivityResultLauncher<String> pickImageLauncher;
    private ActivityResultLauncher<CropImageContractOptions> cropLauncher;

    /**
     * Target file of the camera capture; onPictureTaken reads it back to start cropping.
     */
    private Uri photoUri;
    /**
     * The sections dialog, kept so that onItemSelected can dismiss it.
     */
    private MaterialDialog dialog;
    /**
     * Picture action type chosen in the actions dialog. It stays -1 until a choice is made and is
     * the type sent along with the cropped image.
     */
    private int selectedActionType = -1;

    /**
     * Returns a content uri for the fixed file pickImageResult.jpeg in the external cache dir,
     * under the "<package>.fileprovider" authority. It returns null when no external cache dir
     * exists. Every call names the same file, so a new capture overwrites the previous one.
     */
    private Uri createImageUri() {
        Uri uri = null;
        File dir = requireActivity().getExternalCacheDir();
        if (dir != null) {
            uri = FileProvider.getUriForFile(requireActivity(),
                    requireActivity().getApplicationContext().getPackageName() + ".fileprovider",
                    new File(dir.getPath(), "pickImageResult.jpeg"));
        }
        return uri;
    }

    /*
     * Starts cropping the given image with an oval crop shape
     */
    private void startCrop(Uri uri) {
        final CropImageOptions cropImageOptions = new CropImageOptions();
        cropImageOptions.guidelines = CropImageView.Guidelines.ON;
        cropImageOptions.cropShape = CropImageView.CropShape.OVAL;
        // Output is resized to exactly 1200x1200 with a fixed aspect ratio, so every crop becomes
        // a square of that size.
        cropImageOptions.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_EXACT;
        cropImageOptions.outputRequestHeight = 1200;
        cropImageOptions.outputRequestWidth = 1200;
        cropImageOptions.fixAspectRatio = true;

        CropImageContractOptions cropRequest = new CropImageContractOptions(uri, cropImageOptions);
        // cropLauncher must already be registered by setupViews; its result arrives in
        // onCropResult.
        cropLauncher.launch(cropRequest);
    }

    /*
     * Bitmap result after crop
     */
    private void onCropResult(CropImageView.CropResult result) {
        if (result.isSuccessful()) {
            try {
                // The bitmap is encoded and sent with the action type chosen earlier. Failures
                // here are logged and shown to the user, and the presenter gets no call.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(requireContext().getContentResolver(), result.getUriContent());
                presenter.showMessage(BitmapUtils.encode(bitmap), selectedActionType);
            } catch (IOException e) {
                e.printStackTrace();
                showErrorMessage(Localizer.getString("profile_picture_upload_error"));
            }
        } else {
            // A failed result without an error shows nothing. When there is an error, the message
            // appears only if the crop had an original uri.
            Throwable error = result.getError();
            if (error != null) {
                error.printStackTrace();
                if (result.getOriginalUri() != null) {
                    showErrorMessage(Localizer.getString("profile_picture_upload_error"));
                }
            }
        }
    }

    /*
     * Initialize the views and the result launchers
     */
    private void setupViews() {
        // The screen starts in list mode; showContactInfo switches it to the locked panel.
        binding.profileList.setVisibility(View.VISIBLE);
        binding.lockedLayout.setVisibility(View.GONE);
        // The lock icon uses the primary tint here, sized in dp from an integer resource;
        // showContactInfo redraws it with the secondary tint.
        binding.lockedIcon.setImageDrawable(new IconBuilder(requireContext()).icon(IconName.user_lock).colorRes(ColorRes.tintPrimary).sizeDp(getResources().getInteger(IntegerRes.maxCount)));
        // Both button taps only notify the presenter; nothing is launched from here.
        binding.actionButton.setOnClickListener(this::onCameraClicked);
        binding.secondaryButton.setOnClickListener(this::onGalleryClicked);
        // Each contract's result goes to its own handler: crop to onCropResult, capture to
        // onPictureTaken, gallery pick to onGalleryPicked.
        cropLauncher = registerForActivityResult(new CropImageContract(), this::onCropResult);
        takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), this::onPictureTaken);
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onGalleryPicked);
        presenter.hideLoading();
    }

    private void onPictureTaken(Boolean result) {
        // TakePicture reports true only when an image was saved to the given uri; a false result
        // ends the flow without cropping.
        if (result) {
            startCrop(photoUri);
        }
    }

    private void onGalleryPicked(Uri uri) {
        // GetContent yields null when the picker is cancelled, and then no crop starts.
        if (uri != null) {
            startCrop(uri);
        }
    }

    private void onCameraClicked(View view) {
        presenter.showLoading();
    }

    private void onGalleryClicked(View view) {
        presenter.showCancelled();
    }

    private void onActionSelected(List<ProfilePictureDialogAction> actions, MaterialDialog popupDialog, View view, int position, CharSequence charSequence) {
        final ProfilePictureDialogAction action = actions.get(position);
        // Stored for the later upload in onCropResult as well as passed to the presenter right
        // away.
        selectedActionType = action.getType();
        presenter.showTitle(selectedActionType);
    }

    /*
     * Response from Cancel button from loading overlay
     */
    private void onProgressCancelled(DialogInterface dialogInterface) {
        // Cancelling the loading overlay reaches the presenter through the same call that onStop
        // makes.
        presenter.onPause2();
    }

    /**
     * The dialog and action arguments are unused; they only fit the positive-button callback.
     */
    private static void invokeCallback(ProfileView.ProfileCallback callback, MaterialDialog popupDialog, DialogAction popupAction) {
        callback.onProfileConfirmed();
    }

    private void onItemSelected(DisplayItem displayItem) {
        // Dismisses the dialog from the latest showProfileSections before passing the choice on.
        dialog.dismiss();
        presenter.showItem(displayItem);
    }

    private void onDialogConfirm(MaterialDialog popupDialog, DialogAction popupAction) {
        presenter.showEditor();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MainView; any other host fails at attach with a
        // RuntimeException.
        if (context instanceof MainView) {
            navigationHelper = (MainView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = ProfileFragmentBinding.inflate(inflater, container, false);
        }
        return createContentView(binding, this::setupViews);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracking runs on every start, so each return to the screen is reported again.
        presenter.trackScreen();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onPause2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showLoadingProfile() {
    }

    @Override
    public void hideLoadingProfile() {
        navigationHelper.showEmptyState();
    }

    @Override
    public void showProfileList(List<ProfileDisplayItem> list) {
        binding.profileList.setVisibility(View.VISIBLE);
        binding.lockedLayout.setVisibility(View.GONE);
        // The first call builds the layout manager and adapter; later calls only swap the list.
        if (adapter != null) {
            adapter.setItems(list);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            binding.profileList.setLayoutManager(layoutManager);
            // Row taps map to presenter calls: an action item goes to showProfile, the picture to
            // showRetry and the contact name to showSaved.
            adapter = new ProfileAdapter(list, new ProfileAdapter.ProfileListener() {
                @Override
                public void onItemClicked(ProfileDisplayItem item) {
                    presenter.showProfile(item);
                }

                @Override
                public void onPictureClicked() {
                    presenter.showRetry();
                }

                @Override
                public void onContactClicked() {
                    presenter.showSaved();
                }
            });
            binding.profileList.setAdapter(adapter);
        }
    }

    @Override
    public void showPasswordForm() {
        navigationHelper.showHome();
    }

    @Override
    public void showAddressForm() {
        navigationHelper.showNoInternet();
    }

    @Override
    public void showLanguageOptions() {
        navigationHelper.showWishlist();
    }

    @Override
    public void showDocuments() {
        navigationHelper.showHelp();
    }

    @Override
    public void showNotificationSettings() {
        navigationHelper.showSplash();
    }

    @Override
    public void clearProfile() {
        navigationHelper.hideBadge();
    }

    @Override
    public void reloadProfile() {
        navigationHelper.refreshMenu();
    }

    @Override
    public void showProfileItem(ProfileDisplayItem item, int position) {
        // Requires an earlier showProfileList, which creates the adapter; position indexes the
        // adapter's current list.
        adapter.updateItem(item, position);
    }

    @Override
    public void showProfileEmail(String email) {
        // Passes the three booleans and FLAG_ACTIVITY_NEW_TASK through to MainView unchanged.
        navigationHelper.showSearchResults(email, false, false, true, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public void showProfileName(String name) {
        Toast.makeText(requireContext(), name, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSignatureImage(byte[] data) {

    }

    @Override
    public void showContactInfo(String name, String position, String phone) {
        // Locked mode hides the list and reuses the panel's title, message and action button to
        // show the name, position and phone.
        binding.profileList.setVisibility(View.GONE);
        binding.lockedLayout.setVisibility(View.VISIBLE);
        binding.lockedTitle.setText(name);
        binding.lockedMessage.setText(position);
        binding.lockedIcon.setImageDrawable(new IconBuilder(requireContext()).icon(IconName.user_lock).colorRes(ColorRes.tintSecondary).sizeDp(getResources().getInteger(IntegerRes.maxCount)));
        binding.actionButton.setText(phone);
    }


    @Override
    public void showAuthMessage(String message) {
    }

    @Override
    public void showAuthPrompt() {
        navigationHelper.showOffline();
    }

    @Override
    public void showErrorMessage(String message) {
        // Error dialog with a single OK button and no callback. It closes only through that
        // button, and the crop flow uses it for upload errors.
        new MaterialDialog.Builder(requireActivity())
                .content(message)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveText(getResources().getString(android.R.string.ok))
                .build().show();
    }

    @Override
    public void showLogoutPrompt() {
        // photoUri and the launched uri come from two createImageUri calls. Both name the same
        // cache file, so onPictureTaken crops what the camera wrote.
        photoUri = createImageUri();
        takePictureLauncher.launch(createImageUri());
    }

    @Override
    public void showCartSummary(GetShoppingCartResponse getShoppingCartResponse, GetShoppingCartResponse getShoppingCartResponse2) {
        navigationHelper.updateCart(getShoppingCartResponse, getShoppingCartResponse2);
    }

    @Override
    public void hideLoadingIndicator() {
        LoadingDialog.dismissDialog();
    }

    @Override
    public void showLoadingIndicator() {
        // Cancelling this overlay is routed to onProgressCancelled.
        LoadingDialog.show(requireContext(), Localizer.translate("applications_garneto_please_wait"), this::onProgressCancelled);
    }

    @Override
    public void showAvatarPicker() {
        navigationHelper.hideOffline();
    }

    @Override
    public void hideProfilePicture() {
        navigationHelper.hideRefreshing();
    }

    @Override
    public void showCancelled() {
        navigationHelper.showBadge(0);
    }

    @Override
    public void showPasswordError() {
        navigationHelper.showEmptyCart();
    }

    @Override
    public void showProfileFields(String password, String name, String address, String company) {
        new MaterialDialog.Builder(requireActivity())
                .title(password)
                .content(name)
                .positiveText(address)
                .negativeText(company)
                .onPositive(this::onDialogConfirm)
                .build().show();
    }

    @Override
    public void showProfileSections(List<DisplayItem> items, String title, String cncel) {
        // Kept in the field so that a tap on an entry can dismiss it in onItemSelected.
        dialog = new MaterialDialog.Builder(requireContext())
                .title(title)
                .adapter(new ItemListAdapter<>(requireContext(), items, DisplayItemFactories.iconItemFactory(null), item -> onItemSelected(item)), new LinearLayoutManager(requireContext()))
                .negativeText(cncel)
                .canceledOnTouchOutside(false)
                .build();
        dialog.show();
    }

    @Override
    public void showProfilePicture() {
        navigationHelper.showLogout();
    }

    @Override
    public void showEditMode() {
        navigationHelper.showLogin();
    }

    @Override
    public void showReadMode() {
        navigationHelper.hideCart();
    }

    @Override
    public void showProfileSaved() {
        navigationHelper.showCart();
    }

    @Override
    public void showDeleteAccount() {
        // Opens the system picker for any image type; the chosen uri goes to onGalleryPicked and
        // on to cropping.
        pickImageLauncher.launch("image/*");
    }

    @Override
    public void showPermissionRationale(String title, String message, ProfileView.ProfileCallback callback) {
        new MaterialDialog.Builder(requireActivity())
                .title(title == null ? "" : title)
                .content(message)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveText(getResources().getString(android.R.string.ok))
                .onPositive((popupDialog, popupAction) -> invokeCallback(callback, popupDialog, popupAction))
                .build().show();
    }

    @Override
    public void showPictureActions(List<ProfilePictureDialogAction> items) {
        // Titles keep the order of items, so the tapped index selects the matching action in
        // onActionSelected.
        final List<String> actions = new ArrayList<>();
        for (ProfilePictureDialogAction action : items) {
            actions.add(action.getTitle());
        }
        new MaterialDialog.Builder(requireContext())
                .items(actions)
                .itemsCallback((popupDialog, view, i, charSequence) -> onActionSelected(items, popupDialog, view, i, charSequence))
                .show();
    }

}
