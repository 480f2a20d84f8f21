package app.di;

import app.contracts.SettingsCallback;
import shortcuts.ShortcutPublisher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSettingsCallbackFactory implements Factory<SettingsCallback> {
  public static SettingsCallback create(ShortcutPublisher shortcutPublisher) {
    return Preconditions.checkNotNullFromProvides(DensityUtil.provideSettingsCallback(shortcutPublisher));
  }
}
