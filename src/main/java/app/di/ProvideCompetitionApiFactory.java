package app.di;

import app.remote.CompetitionApi;
import app.remote.CompetitionApiImpl;
import ve.c_2;
import ve.e_2;

public final class ProvideCompetitionApiFactory implements c_2<CompetitionApi> {
  public static CompetitionApi create(CompetitionApiImpl competitionApiImpl) {
    return e_2.e(DensityUtil.provideCompetitionApi(competitionApiImpl));
  }
}
