/*
 * Lists privacy switches in a RecyclerView and lets an injected presenter drive the screen through
 * the PrivacySettingsView callbacks. setupViews loads the fragment arguments, wires retry and
 * save, and asks the presenter for the privacy version. Switch changes travel from the adapter to
 * presenter.showSwitch, and the presenter sets check states back through setPrivacyOption. After a
 * save, the fragment either finishes the activity with a result or hides the host's menu,
 * depending on openedFromSettings. The host activity must implement MainView.
 */
package app.privacy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;
import com.torlera.core.models.views.PrivacySettingsDisplayItem;

import java.util.List;

import app.presenter.PrivacySettingsPresenter;

import app.ui.PrivacySettingsView;

import app.sylarix.ui.MainView;

import ui.bindings.ListPanelBinding;

import dialogs.BaseFragment;

import icons.IconBuilder;

import icons.BrandIconFont;

import app.settings.PrivacySettingsAdapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import javax.inject.Inject;

public class PrivacySettingsFragment extends BaseFragment implements PrivacySettingsView {


    @Inject
    PrivacySettingsPresenter presenter;

    private ListPanelBinding binding;
    /**
     * Null until showPrivacySettings first runs, so setPrivacyOption must not be called before
     * then. It is replaced on each showPrivacySettings call.
     */
    private PrivacySettingsAdapter adapter;

    /**
     * Package-private so PrivacySettingsFragmentBuilder.inject can assign these fields from the
     * arguments.
     */
    boolean openedFromSettings;
    GetGDPRCompanyVersionResponse response;
    private MainView navigationHelper;

    private void setupViews() {

        // Must come before showPrivacyVersion, which reads response. It throws
        // IllegalStateException if the fragment has no arguments.
        PrivacySettingsFragmentBuilder.inject(this);

        // The header message doubles as a retry button and sends the same request as setupViews.
        binding.messageView.setOnClickListener(this::onRetryClicked);
        binding.actionButton.setOnClickListener(this::onSaveClicked);

        presenter.showPrivacyVersion(response);
    }


    /**
     * Passed to each new adapter as its switch listener.
     */
    private void onSwitchChanged(PrivacySettingsDisplayItem.SwitchItem item) {
        presenter.showSwitch(item);
    }

    /**
     * Handles only the positive button of the dialog built in showPrivacyDetail.
     */
    private void onLogoutConfirmed(MaterialDialog dialog, DialogAction which) {
        presenter.showPrivacyError();
    }

    private void onRetryClicked(View sender) {
        presenter.showPrivacyVersion(response);
    }

    private void onSaveClicked(View sender) {
        presenter.showPrivacyLoading();
    }

    @Override
    public void hidePrivacySettings() {
        requireActivity().finish();
    }

    @Override
    public void onPrivacySettingsOpen() {
        binding.footerContainer.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.progressView.setVisibility(View.GONE);
    }

    @Override
    public void setPrivacyOption(int i, boolean z) {
        // Index i is an adapter position in the list given to the latest showPrivacySettings.
        adapter.setItemChecked(i, z);
    }

    @Override
    public void showPrivacyError(String text) {
        binding.footerContainer.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.progressView.setTitleText(text);
        binding.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearPrivacySettings() {
        binding.headerContainer.setVisibility(View.GONE);
    }

    @Override
    public void showPrivacySettings(List<PrivacySettingsDisplayItem> list, String footerTitle, int scrollPosition) {
        binding.actionButton.setText(footerTitle);

        // A fresh adapter discards any check states held by the previous one.
        adapter = new PrivacySettingsAdapter(list, this::onSwitchChanged);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Any negative value skips scrolling. Example: 3 puts item 3 at a 150-pixel offset from
        // the top of the list.
        if (scrollPosition > -1) {
            layoutManager.scrollToPositionWithOffset(scrollPosition, 150);
        }
    }

    @Override
    public void showPrivacyHint(String title, String text) {
        binding.footerContainer.setVisibility(View.GONE);
        binding.headerContainer.setVisibility(View.VISIBLE);
        binding.titleView.setText(title);
        binding.messageView.setText(text);
        binding.iconView.setImageDrawable(new IconBuilder(requireContext())
                .icon(BrandIconFont.IconName.web_warning)
                .colorRes(IconColors.tintColor)
                .size(getResources().getInteger(IconSizes.iconSize)));
    }

    @Override
    public void onPrivacySettingsSave() {
        if (openedFromSettings) {
            // Code 101 tells the calling activity that the settings were saved before this one
            // finishes.
            requireActivity().setResult(101);
            requireActivity().finish();
        } else {
            // When the fragment was not opened from settings, the activity stays open and only its
            // menu is hidden.
            navigationHelper.setMenuVisible(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainView) {
            navigationHelper = (MainView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enabled from the start, so every back press goes to the presenter instead of the default
        // back handling.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                presenter.hidePrivacyLoading();
            }
        };

        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(PrivacySettingsFragment.this, backCallback);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps an existing binding, so a second onCreateView returns the same views.
        binding = this.binding == null ? ListPanelBinding.inflate(inflater, container, false) : binding;
        return createContentView(binding, this::setupViews);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        presenter.trackScreen();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Runs on each onStop, so it pairs with trackScreen in onStart.
        presenter.onPause2();
    }

    @Override
    public void showPrivacyDetail(String str, String str2, String str3, String str4) {
        // Title str, content str2, positive text str3, negative text str4. No handler is set for
        // the negative button.
        new MaterialDialog.Builder(requireActivity())

                .title(str)
                .content(str2)
                .negativeText(str4)
                .positiveText(str3)
                .onPositive(this::onLogoutConfirmed)
                .build()
                .show();
    }
}
