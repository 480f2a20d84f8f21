/*
 * Picks which login-type view call to make based on the current company config. Each call passes
 * the last login type stored in preferences and an enabled flag set through setLoading. updateView
 * caches the configured type, and trackScreen redraws only when the config now yields a different
 * type.
 */
package app.presenter;

import com.torlera.core.models.presenters.LoginType;
import com.torlera.core.models.services.ConfigResponse;

import app.contracts.Preferences;
import app.remote.ConfigProvider;
import app.ui.LoginTypeView;
import javax.inject.Inject;

public class LoginTypePresenter implements LoginTypeScreenView {
	private final ConfigProvider configService;
	private final LoginTypeView view;
	private final Preferences preferences;
	/**
	 * Starts false. setLoading overwrites it and always calls updateView afterwards.
	 */
	private boolean loginOptionsEnabled = false;
	private LoginType currentLoginType;

	@Inject
	public LoginTypePresenter(LoginTypeView view, ConfigProvider configService, Preferences preferences) {
		this.view = view;
		this.configService = configService;
		this.preferences = preferences;
	}

	LoginType getConfiguredLoginType() {
		return toLoginType(configService.getCurrentCompanyConfig());
	}

	void updateView() {
		currentLoginType = getConfiguredLoginType();
		LoginType last = getLastLoginType();
		if (currentLoginType == LoginType.MOBILE) {
			view.setLoginTypeEnabled(loginOptionsEnabled, last);
		} else if (currentLoginType == LoginType.USER_NAME) {
			view.showLoginType(loginOptionsEnabled, last);
		} else {
			view.setLoginTypeVisible(loginOptionsEnabled);
		}
	}

	LoginType getLastLoginType() {
		// Any stored text that is not the name of an enum constant makes valueOf throw
		// IllegalArgumentException, and the method falls back to CUSTOMER.
		String loginType = preferences.get("preferences_last_login_type", "");
		try {
			return LoginType.valueOf(loginType);
		} catch (IllegalArgumentException ige) {
			return LoginType.CUSTOMER;
		}
	}

	LoginType toLoginType(ConfigResponse.CompanyConfig response) {
		// Mobile-number login wins when both flags are set; when neither flag is set the result is
		// CUSTOMER.
		if (response.isMobileNumberLogin()) {
			return LoginType.MOBILE;
		} else if (response.isUserNameLogin()) {
			return LoginType.USER_NAME;
		} else {
			return LoginType.CUSTOMER;
		}
	}

	@Override
	public void setLoading(boolean isLoading) {
		loginOptionsEnabled = isLoading;
		updateView();
	}

	@Override
	public void trackScreen() {
		if (loginTypeChanged()) {
			updateView();
		}
	}

	boolean loginTypeChanged() {
		// Reference comparison is enough for enum constants. Before the first updateView,
		// currentLoginType is null, and toLoginType never returns null, so this returns true.
		return getConfiguredLoginType() != currentLoginType;
	}

}
