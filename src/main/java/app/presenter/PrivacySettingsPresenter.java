/*
 * Loads the company's privacy tools into a list of switches, tracks which ones the user toggles,
 * and saves or discards those changes. showPrivacyVersion fetches the essential tools,
 * loadPrivacySettings merges them with stored settings and the version's necessary and normal
 * tools, and the mapped items are shown. The settings object, the tools response and the item list
 * stay in fields for the toggle, save and close handlers. changedTools keeps only net changes, so
 * toggling a switch twice empties its entry, and showPrivacyLoading can save only after a load has
 * completed.
 */
package app.presenter;

import com.torlera.core.helpers.general.PrivacySettings;
import com.torlera.core.models.services.GetGDPRCompanyToolsResponse;
import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;
import com.torlera.core.models.views.PrivacySettingsDisplayItem;

import app.mapping.PrivacySettingsMapper;



import app.remote.Analytics;
import app.remote.GdprRepository;

import app.shop.MainThreadScheduler;
import app.shop.Strings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class PrivacySettingsPresenter implements PrivacySettingsView {
    private final app.ui.PrivacySettingsView view;
    /**
     * Set by loadPrivacySettings; its version is sent along with the saved settings.
     */
    private GetGDPRCompanyToolsResponse companyTools;
    /**
     * Analytics sink for the save and tool-change events.
     */
    private final Analytics categoryRepository;
    private final GdprRepository privacyRepository;
    /**
     * Builds default settings from the fetched tools and supplies the privacy policy URL for the
     * mapper.
     */
    private final app.cart.PrivacySettingsMapper settingsFactory;
    private final PrivacySettingsMapper resourceProvider;
    /**
     * Item list last shown; showSwitch searches it for a switch's row position.
     */
    private List<PrivacySettingsDisplayItem> privacyItems;
    private final CompositeDisposable disposables;
    /**
     * Settings edited by each toggle and written by showPrivacyLoading; null until the first load
     * completes.
     */
    private PrivacySettings privacySettings;
    /**
     * Tool key to its new state, 1 for enabled and 0 for disabled; a key is removed again when its
     * switch is toggled back.
     */
    private final Map<String, Integer> changedTools;

    @Inject
    public PrivacySettingsPresenter(app.ui.PrivacySettingsView view, Analytics categoryRepository,
                                    GdprRepository privacyRepository, app.cart.PrivacySettingsMapper settingsFactory,
                                    PrivacySettingsMapper resourceProvider) {
        this.view = view;
        this.categoryRepository = categoryRepository;
        this.privacyRepository = privacyRepository;
        this.settingsFactory = settingsFactory;
        this.resourceProvider = resourceProvider;
        disposables = new CompositeDisposable();
        changedTools = new HashMap<>();
    }

    @Override
    public void trackScreen() {

    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void onPause2() {
        // Cancels a running load but keeps the composite usable, so showPrivacyVersion can start
        // again.
        disposables.clear();
    }

    @Override
    public void showPrivacyError() {
        // Closes without the discard check that hidePrivacyLoading makes.
        view.hidePrivacySettings();
    }

    @Override
    public void showPrivacyLoading() {
        // Needs a completed load, because companyTools and privacySettings are set only by
        // loadPrivacySettings.
        privacyRepository.savePrivacySettings(privacySettings, String.valueOf(companyTools.getVersion()));
        categoryRepository.trackPrivacySettingsSaved();
        categoryRepository.trackPrivacyToolChanges(changedTools);
        view.onPrivacySettingsSave();
    }

    @Override
    public void hidePrivacyLoading() {
        // Unsaved net changes trigger a discard confirmation; with none the screen closes
        // directly.
        if (changedTools.size() > 0) {
            view.showPrivacyDetail(Strings.getString("privacy_settings_discard_changes_title"),
                    Strings.getString("privacy_settings_discard_changes_description"),
                    Strings.getString("STR_Discard"), Strings.getString("STR_Cancel"));
        } else {
            view.hidePrivacySettings();
        }
    }

    @Override
    public void showSwitch(PrivacySettingsDisplayItem.SwitchItem toggleItem) {
        String toolKey = toggleItem.getToolKey();
        // The item still carries its state from before the tap, so the new state is its negation.
        // Example: a checked tool becomes disabled and is recorded as 0, and a second tap removes
        // the entry.
        privacySettings.setToolEnabled(toolKey, !toggleItem.isChecked());
        if (changedTools.containsKey(toolKey)) {
            changedTools.remove(toolKey);
        } else {
            changedTools.put(toolKey, toggleItem.isChecked() ? 0 : 1);
        }
        // position counts items of every type, so it is the switch's index in privacyItems, which
        // is what setPrivacyOption receives.
        int position = 0;
        for (PrivacySettingsDisplayItem item : privacyItems) {
            if (item instanceof PrivacySettingsDisplayItem.SwitchItem) {
                if (((PrivacySettingsDisplayItem.SwitchItem) item).getToolKey().equals(toggleItem.getToolKey())) {
                    view.setPrivacyOption(position, !toggleItem.isChecked());
                    break;
                }
            }
            position++;
        }
    }

    @Override
    public void showPrivacyVersion(GetGDPRCompanyVersionResponse versionResponse) {
        view.clearPrivacySettings();
        view.showPrivacyError(Strings.getString("applications_garneto_please_wait"));
        // loadPrivacySettings runs in map before observeOn, off the main-thread scheduler;
        // showPrivacyItems and showLoadError run on the main-thread scheduler.
        disposables.add(privacyRepository.fetchEssentialTools()
                .map(tools -> loadPrivacySettings(versionResponse, tools))
                .observeOn(MainThreadScheduler.getInstance())
                .subscribeOn(Schedulers.io())
                .subscribe(this::showPrivacyItems, this::showLoadError));
    }

    /**
     * Returns the index, over all items, of the first enabled switch that has a badge, or -1 when
     * there is none.
     */
    private int findFirstBadgedSwitch(List<PrivacySettingsDisplayItem> items) {
        for (int i = 0; i < items.size(); i++) {
            PrivacySettingsDisplayItem item = items.get(i);
            if (item instanceof PrivacySettingsDisplayItem.SwitchItem) {
                PrivacySettingsDisplayItem.SwitchItem sw = (PrivacySettingsDisplayItem.SwitchItem) item;
                if (sw.getBadge() != null && sw.isEnabled()) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void showPrivacyItems(List items) throws Throwable {
        privacyItems = items;
        view.onPrivacySettingsOpen();
        String saveLabel = Strings.getString("shipping_address_detail_save");
        int firstBadged = findFirstBadgedSwitch(privacyItems);
        view.showPrivacySettings(privacyItems, saveLabel, firstBadged);
    }

    private List loadPrivacySettings(GetGDPRCompanyVersionResponse versionResponse, GetGDPRCompanyToolsResponse tools) throws Throwable {
        PrivacySettings settingsToUse = privacyRepository.getPrivacySettings();
        // Stored settings are used unless missing or still marked enabled-by-default; then new
        // ones are built from the fetched tools with false.
        if (settingsToUse == null || settingsToUse.isEnabledByDefault()) {
            settingsToUse = settingsFactory.buildPrivacySettings(tools, false);
        }
        // Only when both lists are present are the necessary tools forced on and the normal tools
        // forced off, overriding the stored choices.
        if (versionResponse != null && versionResponse.getNecessaryTools() != null && versionResponse.getNormalTools() != null) {
            for (GetGDPRCompanyVersionResponse.Tool tool : versionResponse.getNecessaryTools()) {
                settingsToUse.setToolEnabled(tool.getToolKey(), true);
            }
            for (GetGDPRCompanyVersionResponse.Tool tool : versionResponse.getNormalTools()) {
                settingsToUse.setToolEnabled(tool.getToolKey(), false);
            }
        }
        // Clearing the flag marks these settings as no longer the default.
        settingsToUse.setEnabledByDefault(false);
        privacySettings = settingsToUse;
        companyTools = tools;
        return resourceProvider.apply(tools, versionResponse, settingsToUse, settingsFactory.getPrivacyPolicyUrl());
    }

    private void showLoadError(Throwable e) throws Throwable {
        // Opens the screen with an error hint instead of items; privacyItems keeps its previous
        // value.
        view.onPrivacySettingsOpen();
        String title = Strings.getString("privacy_error_loading");
        String retry = Strings.getString("STR_CONFIG_REQUIRED_TRY_AGAIN");
        view.showPrivacyHint(title, retry);
    }
}
