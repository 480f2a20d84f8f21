/*
 * Hosts one login screen inside fragmentContainer, swapping in either a single LoginFragment or a
 * two-tab LoginTabsFragment as the injected presenter calls back through the LoginTypeView
 * methods. onCreateView inflates the binding and passes initPresenter to createContentView;
 * initPresenter reads the showPasswordMessage argument and then hands it to presenter.setLoading.
 * Every display method goes through showFragment, which replaces whatever child is currently in
 * the container. The presenter must be set before initPresenter or onStart runs.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torlera.core.models.presenters.LoginType;

import dialogs.BaseFragment;

import app.presenter.LoginTypeScreenView;

import app.ui.LoginTypeView;

import ui.layouts.AccountLoginBinding;
import javax.inject.Inject;

/**
 * Shows the login form or the login type tabs in its child container.
 */

public class AccountLoginFragment extends BaseFragment implements LoginTypeView {

    /**
     * Filled from the "showPasswordMessage" argument by
     * AccountLoginFragmentBuilder.injectArguments; stays false if the key was never set.
     */
    boolean showPasswordMessage;
    @Inject
    LoginTypeScreenView presenter;

    private AccountLoginBinding binding;

    /**
     * Arguments are injected before setLoading, otherwise the presenter would receive the default
     * false instead of the value given to the builder.
     */
    void initPresenter() {
        AccountLoginFragmentBuilder.injectArguments(this);
        presenter.setLoading(showPasswordMessage);
    }

    /**
     * replace drops any child already in the container, so only the latest login view is shown.
     */
    private void showFragment(Fragment fragment) {
        getChildFragmentManager()
                .beginTransaction()
                .replace(binding.fragmentContainer.getId(), fragment)
                .commit();
    }

    /**
     * Customer ID is the first tab and user name the second; LoginTabsFragment opens the second
     * tab only when lastLoginType equals USER_NAME.
     */
    @Override public void showLoginType(boolean showPasswordMessage, LoginType lastLoginType) {
        showFragment(
                new LoginTabsFragmentBuilder()
                        .setFirstLoginType(LoginType.CUSTOMER)
                        .setSecondLoginType(LoginType.USER_NAME)
                        .setShowPasswordMessage(showPasswordMessage)
                        .setLastLoginType(lastLoginType)
                        .build());
    }

    @Override
    public void setLoginTypeVisible(boolean showPasswordMessage) {
        showFragment(LoginFragment.newInstance(showPasswordMessage, LoginType.CUSTOMER));
    }

    /**
     * Mobile number is the first tab and customer ID the second, so a loginType of CUSTOMER opens
     * tab 1.
     */
    @Override public void setLoginTypeEnabled(boolean showPasswordMessage, LoginType loginType) {
        showFragment(
                new LoginTabsFragmentBuilder()
                        .setFirstLoginType(LoginType.MOBILE)
                        .setSecondLoginType(LoginType.CUSTOMER)
                        .setShowPasswordMessage(showPasswordMessage)
                        .setLastLoginType(loginType)
                        .build());
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // An existing binding is reused, so a recreated view keeps the same view tree while the
        // fragment instance survives.
        binding = (binding != null) ? binding : AccountLoginBinding.inflate(inflater, container, false);
        return createContentView(binding, this::initPresenter);
    }

    @Override public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }
}
