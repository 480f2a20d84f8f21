/*
 * Contract for a settings screen with the settings list, saved and error states, group headers,
 * hints, notes, labels and values.
 */
package app.ui;

import com.torlera.core.models.views.SettingsDisplayItem;

import java.util.List;

public interface SettingsView {
    void showSettingsList(List<SettingsDisplayItem> items);
    void showSettingsSaved();
    void showSettingsError();
    void setSettingEnabled(boolean enabled);
    void clearSettings();
    void showSettingLabel(String currentLanguage, String label);
    void showSettingsTitle(String languageDialogTitle);
    /**
     * Takes four strings in a fixed order: tag, title, subtitle, section label.
     */
    void showSettingsGroup(String headerTag, String title, String subtitle, String sectionLabel);
    void showSettingHint(String footerTag);
    void showSettingNote(String hintText);
    void showSettingValue(String theme, String itemLabel, String itemTag);
    void hideLoading();
}
