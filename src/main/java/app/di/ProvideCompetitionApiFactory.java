/*
 * Dagger factory for CompetitionApi that keeps one CompetitionApiImpl and feeds it to
 * AppModule.provideCompetitionApi whenever get() is called.
 */
package app.di;

import app.remote.CompetitionApi;
import app.remote.CompetitionApiImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideCompetitionApiFactory implements Factory<CompetitionApi> {
  /**
   * Stored directly, not behind a Provider, so each get() passes this same instance.
   */
  private final CompetitionApiImpl competitionApiImpl;

  public ProvideCompetitionApiFactory(CompetitionApiImpl competitionApiImpl) {
    this.competitionApiImpl = competitionApiImpl;
  }

  @Override
  public CompetitionApi get() {
    return create(competitionApiImpl);
  }

  public static CompetitionApi create(CompetitionApiImpl competitionApiImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideCompetitionApi(competitionApiImpl));
  }
}
