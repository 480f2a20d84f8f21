/*
 * Rebuilds the launcher's whole set of dynamic shortcuts each time onToggled reports the feature
 * flags, adding one shortcut for each active feature in the order search, branches, scan. Each
 * shortcut opens StartActivity with a "shortcut" extra that carries its id. Below Android 7.1
 * (N_MR1), where ShortcutManager is unavailable, both methods do nothing.
 */
package shortcuts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.StartActivity;

import java.util.ArrayList;
import java.util.List;

import app.contracts.ShortcutUpdater;
import app.shop.Strings;
import javax.inject.Inject;

/**
 * Keeps the launcher's dynamic shortcuts in line with the feature toggles reported through
 * ShortcutUpdater.
 */
public class ShortcutPublisher implements ShortcutUpdater {
    private Context context;

    @Inject
    public ShortcutPublisher(Context context){
        this.context = context;
    }

    /**
     * Returns null below N_MR1. onToggled calls this only inside the same version check, so a null
     * never reaches the shortcut list.
     */
    private ShortcutInfo buildShortcut(String id, String label, int iconResource){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
            // The short and long labels use the same string. The id serves both as the shortcut's
            // key and as the intent extra that tells StartActivity which shortcut launched it.
            return new ShortcutInfo.Builder(context, id)
                    .setShortLabel(label)
                    .setLongLabel(label)
                    .setIcon(Icon.createWithResource(context, iconResource))
                    .setIntent(new Intent(context, StartActivity.class)
                            .setAction(Intent.ACTION_VIEW)
                            .putExtra("shortcut", id))
                    .build();
        }
        return null;
    }

    @Override
    public void onToggled(boolean isSearchActive, boolean isBranchesActive, boolean isScanActive){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            List<ShortcutInfo> shortcutInfos = new ArrayList<ShortcutInfo>();
            if(isSearchActive){
                shortcutInfos.add(buildShortcut("search", Strings.getString("STR_APPLICATION_SHORTCUT_SEARCH"), R.drawable.ic_shortcut_interface_search));
            }
            if(isBranchesActive){
                shortcutInfos.add(buildShortcut("branches", Strings.getString("STR_APPLICATION_SHORTCUT_BRANCHES"), R.drawable.ic_shortcut_interface_places));
            }
            if(isScanActive){
                shortcutInfos.add(buildShortcut("scan", Strings.getString("STR_APPLICATION_SHORTCUT_SCAN"), R.drawable.ic_shortcut_sylarix_scanner));
            }
            // setDynamicShortcuts replaces the previous set, so a feature switched off drops out.
            // With all three flags false, an empty list is published and every dynamic shortcut is
            // cleared.
            manager.setDynamicShortcuts(shortcutInfos);
        }
    }
}
