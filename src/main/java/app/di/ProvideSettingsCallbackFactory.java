package app.di;

import app.contracts.SettingsCallback;
import shortcuts.ShortcutPublisher;
import ve.c_2;
import ve.e_2;

public final class ProvideSettingsCallbackFactory implements c_2<SettingsCallback> {
  public static SettingsCallback create(ShortcutPublisher shortcutPublisher) {
    return e_2.e(DensityUtil.provideSettingsCallback(shortcutPublisher));
  }
}
