/*
 * Contract for the profile screen, extending AuthView. It covers profile lists and fields, picture
 * actions, read and edit modes, and the password, language, notification, document and
 * delete-account screens. It also has a logout prompt and a permission rationale whose answer
 * returns through ProfileCallback.
 */
package app.ui;

import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.ProfileDisplayItem;
import com.torlera.core.models.views.ProfilePictureDialogAction;

import java.util.List;

public interface ProfileView extends AuthView {
    void showProfileList(List<ProfileDisplayItem> profileItems);
    void showCancelled();
    void showAddressForm();
    /**
     * The callback's onProfileConfirmed carries no data back.
     */
    void showPermissionRationale(String title, String message, ProfileCallback callback);
    void showAvatarPicker();
    void showReadMode();
    void hideProfilePicture();
    void showProfileEmail(String emailMasked);
    void showLanguageOptions();
    void showPasswordForm();
    void showEditMode();
    void showNotificationSettings();
    void showDocuments();
    void clearProfile();
    void showContactInfo(String imageLabel, String imageId, String emailMasked);
    void reloadProfile();
    void showLogoutPrompt();
    void showProfileName(String imageUrl);
    void hideLoadingProfile();
    void showPasswordError();
    void showDeleteAccount();
    void showProfileSaved();
    void showProfileFields(String fullName, String company, String phone, String address);
    /**
     * Takes two cart responses, labelled before and after an add.
     */
    void showCartSummary(GetShoppingCartResponse cartBeforeAdd, GetShoppingCartResponse cartAfterAdd);
    void showPictureActions(List<ProfilePictureDialogAction> actions);
    void showProfilePicture();
    void showLoadingProfile();

    /**
     * Has a single abstract method, so a lambda works for showPermissionRationale.
     */
    interface ProfileCallback {
        void onProfileConfirmed();
    }

    /**
     * Passes the item together with its int position.
     */
    void showProfileItem(ProfileDisplayItem profileItem, int index);

    /**
     * Passes the sections with phone and email as separate strings.
     */
    void showProfileSections(List<DisplayItem> sections, String phone, String email);
}
