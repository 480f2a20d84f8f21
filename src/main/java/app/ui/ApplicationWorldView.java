/*
 * Contract for a screen that lists worlds, shows one world's detail and title, and shows or hides
 * a loading indicator.
 */
package app.ui;

import com.torlera.core.models.views.ApplicationWorldDisplayItem;

import java.util.List;

public interface ApplicationWorldView {
    void showWorlds(List<ApplicationWorldDisplayItem> worlds);
    void showWorldDetail(ApplicationWorldDisplayItem world);
    void showLoading();
    void hideLoading();
    void showWorldTitle(String title);
}
