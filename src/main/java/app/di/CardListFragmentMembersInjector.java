package app.di;

import app.ui.CardListFragment;
import te.b_2;

public interface CardListFragmentMembersInjector extends b_2<CardListFragment> {
  interface Builder extends b_2.a_2<CardListFragment> {
  }
}
