/*
 * Shows two LoginFragment pages in a view pager with linked tabs, one per login type, and opens
 * the page matching the last used type. setupTabs runs through createContentView and injects the
 * four arguments first, because the pager adapter and selectInitialTab read those fields. Both
 * pages share the same showPasswordMessage value.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torlera.core.models.presenters.LoginType;

import dialogs.BaseFragment;

import app.shop.Localizer;

import bindings.LoginTabsBinding;

public class LoginTabsFragment extends BaseFragment {

    /**
     * These fields are filled only by LoginTabsFragmentBuilder.injectArguments; a login type whose
     * key was absent stays null.
     */
    LoginType firstLoginType;
    LoginType secondLoginType;
    LoginType lastLoginType;
    boolean showPasswordMessage;

    private LoginTabsBinding binding;


    /**
     * Any type other than CUSTOMER or MOBILE, null included, gets the user name title.
     */
    private String getLoginTypeTitle(LoginType type) {
        if (type == LoginType.CUSTOMER) {
            return Localizer.translate("login_customer_id");
        } else if (type == LoginType.MOBILE) {
            return Localizer.translate("login_mobile_phone_number");
        } else {
            return Localizer.translate("login_user_name");
        }
    }

    private androidx.fragment.app.FragmentPagerAdapter createPagerAdapter() {
        return new androidx.fragment.app.FragmentPagerAdapter(
                getChildFragmentManager()) {
            @Override public int getCount() {
                // Fixed at two pages; position 0 uses firstLoginType and any other position uses
                // secondLoginType.
                return 2;
            }

            @Override public Fragment getItem(int position) {
                if (position == 0) {
                    return LoginFragment.newInstance(showPasswordMessage, firstLoginType);
                } else {
                    return LoginFragment.newInstance(showPasswordMessage, secondLoginType);
                }
            }

            @Override public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return getLoginTypeTitle(firstLoginType);
                } else {
                    return getLoginTypeTitle(secondLoginType);
                }
            }
        };
    }

    private void setupTabs() {
        LoginTabsFragmentBuilder.injectArguments(this);
        binding.viewPager.setAdapter(createPagerAdapter());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        selectInitialTab();
    }

    private void selectInitialTab() {
        // An unmatched lastLoginType opens the first tab; if lastLoginType and secondLoginType are
        // both null they compare equal and tab 1 opens.
        if (lastLoginType == secondLoginType) {
            binding.viewPager.setCurrentItem(1);
        } else {
            binding.viewPager.setCurrentItem(0);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        binding = (binding != null) ? binding : LoginTabsBinding.inflate(inflater, container, false);
        return createContentView(binding, this::setupTabs);
    }
}
