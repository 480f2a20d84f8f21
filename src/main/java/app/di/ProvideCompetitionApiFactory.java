package app.di;

import app.remote.CompetitionApi;
import app.remote.CompetitionApiImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCompetitionApiFactory implements Factory<CompetitionApi> {
  public static CompetitionApi create(CompetitionApiImpl competitionApiImpl) {
    return Preconditions.checkNotNullFromProvides(DensityUtil.provideCompetitionApi(competitionApiImpl));
  }
}
