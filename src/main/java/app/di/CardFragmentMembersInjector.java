package app.di;

import app.barcode.CardFragment;
import dagger.android.AndroidInjector;

public interface CardFragmentMembersInjector extends AndroidInjector<CardFragment> {
  interface Builder extends AndroidInjector.Factory<CardFragment> {
  }
}
