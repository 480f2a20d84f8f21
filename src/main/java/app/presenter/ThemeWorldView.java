/*
 * Presenter contract for a theme world screen, which shows either an application world or one
 * category of display items.
 */
package app.presenter;

import com.torlera.core.models.views.ApplicationWorldDisplayItem;
import com.torlera.core.models.views.ThemeWorldDisplayItem;

public interface ThemeWorldView extends PresenterLifecycle {
    void showApplicationWorld(ApplicationWorldDisplayItem applicationWorld);

    void showCategory(ThemeWorldDisplayItem.CategoryDisplayItem category);
}
