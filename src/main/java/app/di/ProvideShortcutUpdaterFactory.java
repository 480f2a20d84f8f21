/*
 * Dagger factory that turns a ShortcutPublisher into the ShortcutUpdater from
 * AppModule.provideShortcutUpdater. The publisher is held directly rather than through a Provider,
 * so every get passes the same publisher instance. A null module result throws
 * NullPointerException.
 */
package app.di;

import app.contracts.ShortcutUpdater;
import shortcuts.ShortcutPublisher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideShortcutUpdaterFactory implements Factory<ShortcutUpdater> {
  private final ShortcutPublisher shortcutPublisher;

  public ProvideShortcutUpdaterFactory(ShortcutPublisher shortcutPublisher) {
    this.shortcutPublisher = shortcutPublisher;
  }

  @Override
  public ShortcutUpdater get() {
    return create(shortcutPublisher);
  }

  public static ShortcutUpdater create(ShortcutPublisher shortcutPublisher) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideShortcutUpdater(shortcutPublisher));
  }
}
