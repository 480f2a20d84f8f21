/*
 * Hosts the onboarding pager. It reads an onboardingResource argument, asks the injected presenter
 * to load pages for it, and puts the returned page views into a ViewPager linked to a tab strip.
 * The other OnboardingPagerView methods build pages, either an InfoFragment from title, image and
 * text or a panel from the host's MainView. They also toggle the tab strip and the dismiss button,
 * and finish the host activity. onAttach must run before createCustomer, since it stores the host
 * as the navigator.
 */
package app.ui.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.OnboardingParentBinding;
import app.presenter.OnboardingView;
import app.shop.Localizer;
import app.ui.OnboardingPagerView;
import app.ui.ContentView;
import app.sylarix.ui.MainView;

import dialogs.BaseFragment;

import java.util.List;
import javax.inject.Inject;

public class OnboardingFragment extends BaseFragment implements OnboardingPagerView
{
    private OnboardingParentBinding binding;

    /**
     * Filled only by injectArguments, and it stays null if the argument was never set. It is
     * passed unchanged to loadPages.
     */
    String onboardingResource;

    @Inject
    OnboardingView presenter;

    private MainView navigator;

    private void setupViews()
    {
        // Must run before loadPages so that onboardingResource is filled in. It throws if the
        // fragment was built without an arguments bundle.
        OnboardingFragmentArgsBuilder.injectArguments(this);
        binding.dismissButton.setText(Localizer.translate("scan_problem_info_button"));
        binding.dismissButton.setOnClickListener(this::onSkipClicked);
        presenter.loadPages(onboardingResource);
    }

    private void onSkipClicked(View view)
    {
        presenter.finishOnboarding();
    }

    @Override
    public void showCustomers(List<ContentView> customers)
    {
        // Each page is cast from ContentView to Fragment, so every entry in the list must be a
        // Fragment subclass. The child fragment manager is used because the pages are nested
        // inside this fragment.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager())
        {
            @Override
            public int getCount()
            {
                return customers.size();
            }

            @Override
            public Fragment getItem(int position)
            {
                return (Fragment) customers.get(position);
            }
        });

        // Clearing first keeps repeated showCustomers calls from stacking listeners that would
        // each call the presenter again.
        binding.viewPager.clearOnPageChangeListeners();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                // With 3 pages, selecting position 2 calls showNextPage, while positions 0 and 1
                // call showPreviousPage.
                if (position == customers.size() - 1)
                {
                    presenter.showNextPage();
                }
                else
                {
                    presenter.showPreviousPage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });

        // Builds one tab per adapter page, so it must follow setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public ContentView findCustomer(String title, String image, String text)
    {
        return new InfoFragmentArgsBuilder().title(title)
                                            .image(image)
                                            .text(text)
                                            .build();
    }

    @Override
    public void clearCustomerForm()
    {
        binding.tabLayout.setVisibility(View.GONE);
    }

    @Override
    public ContentView createCustomer(boolean mainOw)
    {
        // navigator is only set in onAttach, so this needs the fragment to be attached.
        return navigator.createFilterPanel(mainOw);
    }

    @Override
    public void resetCustomer()
    {
        binding.dismissButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCustomer()
    {
        binding.dismissButton.setVisibility(View.GONE);
    }

    @Override
    public void onCustomerSelected()
    {
        // Ends the whole host activity, not just this fragment.
        requireActivity().finish();
    }

    @Override
    public void showCustomerError()
    {
        binding.tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // Only a host that implements MainView is accepted, because createCustomer relies on
        // navigator.
        if (!(context instanceof MainView))
        {
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
        }

        navigator = (MainView) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Reuses the binding kept from an earlier view creation instead of inflating a new one.
        binding = binding == null ? OnboardingParentBinding.inflate(inflater, container, false) : binding;

        return createContentView(binding, this::setupViews);
    }
}
