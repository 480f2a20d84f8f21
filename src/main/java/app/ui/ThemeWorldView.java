/*
 * Declares theme world screen calls for one world, a list, a link and a detail.
 */
package app.ui;

import com.torlera.core.models.views.ThemeWorldDisplayItem;

import java.util.List;

public interface ThemeWorldView {
    void showThemeWorld(String objectId, String token);
    void showThemeWorlds(List<ThemeWorldDisplayItem> themeWorldList);
    void showThemeLink(String label, String text, String url);
    void showThemeDetail(String title, String text, String code);
}
