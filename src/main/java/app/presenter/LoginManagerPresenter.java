/*
 * Shows the saved logins as display items and writes the identifiers of the chosen one into
 * preferences. load shows either the mapped list or an empty notice. onItemSelected notifies each
 * entry in LoginPresenter.activePresenters, stores the values and clears the list.
 */
package app.presenter;

import com.torlera.core.models.database.Login;
import com.torlera.core.models.presenters.LoginType;
import com.torlera.core.models.views.DisplayItem;

import app.mapping.LoginListMapper;

import java.util.List;

import app.shop.Strings;

import app.contracts.LoginStore;
import app.contracts.PreferenceStore;

import app.remote.Analytics;

import app.ui.SavedLoginsView;
import javax.inject.Inject;

/**
 * Lists the stored logins and applies the selected one.
 */
public class LoginManagerPresenter implements LoginManagerView {
    private final PreferenceStore preferences;
    private final LoginStore loginRepository;
    private final SavedLoginsView view;
    private final LoginListMapper loginItemMapper;
    private final Analytics tracker;

    @Inject
    public LoginManagerPresenter(SavedLoginsView view, PreferenceStore preferences, LoginStore loginRepository, LoginListMapper loginItemMapper, Analytics tracker) {
        this.view = view;
        this.preferences = preferences;
        this.loginRepository = loginRepository;
        this.loginItemMapper = loginItemMapper;
        this.tracker = tracker;
    }

    @Override
    public void load() {
        final Login[] logins = this.loginRepository.getLogins();

        if (logins.length > 0) {
            final List<DisplayItem> displayItems = this.loginItemMapper.buildItems(logins);
            this.view.showReasons(displayItems);
        } else {
            // show a notice if no user is available
            this.view.showReason(Strings.getString("preference_login_empty"));
        }
    }

    @Override
    public void onItemSelected(DisplayItem item) {
        // notify all active login callbacks
        for (PasswordLoginView.LoginCallback presenter : LoginPresenter.activePresenters) {
            presenter.onDone();
        }

        // save configuration
        if (item.getIdentifier1() != null) {
            this.preferences.put("preferences_customer_id", item.getIdentifier1());
            this.preferences.put("preferences_user_id", item.getIdentifier2());
        }
        // The fourth identifier holds a login type name. USER_NAME stores the third identifier as
        // the user name, and any other value stores it as the mobile number.
        if (item.getIdentifier4() != null) {
            if (LoginType.USER_NAME.name().equals(item.getIdentifier4())) {
                this.preferences.put("preferences_user_name", item.getIdentifier3());
            } else {
                this.preferences.put("preferences_mobile_number", item.getIdentifier3());
            }
        }

        this.view.clearReasons();
    }

    @Override
    public void trackScreen() {
        this.tracker.trackScreen("LoginManager");
    }

    @Override
    public void onPause2() {
        // empty
    }

    @Override
    public void onDestroy() {
        // empty
    }
}
