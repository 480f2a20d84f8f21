package app.di;

import app.contracts.SettingsCallback;
import shortcuts.ShortcutPublisher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideSettingsCallbackFactory implements Factory<SettingsCallback> {
  private final ShortcutPublisher shortcutPublisher;

  public ProvideSettingsCallbackFactory(ShortcutPublisher shortcutPublisher) {
    this.shortcutPublisher = shortcutPublisher;
  }

  @Override
  public SettingsCallback get() {
    return create(shortcutPublisher);
  }

  public static SettingsCallback create(ShortcutPublisher shortcutPublisher) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideSettingsCallback(shortcutPublisher));
  }
}
