/*
 * Drives a screen that adds a product given by an image URL and a description instead of a scan.
 * The initial state fills the view's texts with submit disabled. The camera is opened only with
 * camera permission, which is requested when missing. Submit is enabled only for a non-blank
 * description. Adding builds a one-unit cart item, passes it to the cart store, shows the
 * article_cart_added text and dismisses the view. Camera permission leads to the same
 * showSettingsEmpty call whether it was already held or granted on request.
 */
package app.presenter;

import com.torlera.core.models.database.FendeMexCartItem;

import java.util.UUID;

import app.shop.Strings;

import app.contracts.PermissionManager;
import app.contracts.PermissionManager.Permission;
import app.contracts.FendeMexCartStore;

import app.remote.Analytics;

import app.ui.ImageDescriptionView;
import javax.inject.Inject;

public class FendeMexManualProductPresenter implements FendeMexManualProductView {

    private final ImageDescriptionView fendeMexView;
    private final Analytics tracker;
    private final FendeMexCartStore cartRepository;
    private final PermissionManager permissions;

    @Inject
    FendeMexManualProductPresenter(ImageDescriptionView fendeMexView,
                                    Analytics tracker,
                                    FendeMexCartStore cartRepository,
                                    PermissionManager permissions) {
        this.fendeMexView = fendeMexView;
        this.tracker = tracker;
        this.cartRepository = cartRepository;
        this.permissions = permissions;
    }

    @Override
    public void trackScreen() {
        tracker.applyCoupons("FendeMexManualProduct");
    }

    @Override
    public void onPause2() {
        //nothing to do
    }

    @Override
    public void onDestroy() {
        //nothing to do
    }

    /**
     * Submit starts disabled; only setSubmitEnabled turns it on later.
     */
    @Override
    public void showInitialState() {
        fendeMexView.showSettingsNote(Strings.getString("scan_and_go_manual_product_title"));
        fendeMexView.showSettingsTitle(Strings.getString("scan_and_go_upload_photo"));
        fendeMexView.showSettingsError(Strings.getString("scan_and_go_manual_product_description"));
        fendeMexView.showSettingsHint(Strings.getString("STR_Approve"));
        fendeMexView.setSettingsEnabled(false);
    }

    @Override
    public void openCamera() {
        // Without permission the request answers through onCameraPermissionResult, and nothing
        // else happens here.
        if (permissions.hasPermission(Permission.CAMERA)) {
            fendeMexView.showSettingsEmpty();
        } else {
            permissions.requestPermission(Strings.getString("scan_and_go_manual_product_camera_permission"),
                    Permission.CAMERA,
                    this::onCameraPermissionResult);
        }
    }

    /**
     * Both the flag and a non-empty trimmed description are needed, e.g. a description of three
     * spaces keeps submit off even when enabled is true; description must not be null.
     */
    @Override
    public void setSubmitEnabled(boolean enabled, String description) {
        fendeMexView.setSettingsEnabled(enabled && description.trim().length() > 0);
    }

    @Override
    public void dismiss() {
        fendeMexView.dismiss();
    }

    @Override
    public void addManualProductToCart(String imageUrl, String description) {
        // The EAN is a random UUID, so two manual items with the same description still carry
        // different EANs; the article number is NO_SCAN and the amount always 1.
        tracker.trackManualProduct();
        FendeMexCartItem item = new FendeMexCartItem()
                .setAmount(1)
                .setArticleNumber("NO_SCAN")
                .setEan(UUID.randomUUID().toString())
                .setImageUrl(imageUrl)
                .setName(description);
        // The item is handed to the store's removeItem, then the text is shown and the view
        // dismissed, in that order.
        cartRepository.removeItem(item);
        fendeMexView.showSettingsWarning(Strings.getString("article_cart_added"));
        fendeMexView.dismiss();
    }

    /**
     * Denial shows a detail with a title and a message instead of the camera.
     */
    private void onCameraPermissionResult(boolean hasPermission) {
        if (hasPermission) {
            fendeMexView.showSettingsEmpty();
        } else {
            String title = Strings.getString("productsearch_camera_perm_expl_title");
            String message = Strings.getString("scan_and_go_manual_product_permission_missing");
            fendeMexView.showSettingsDetail(title, message);
        }
    }

}
