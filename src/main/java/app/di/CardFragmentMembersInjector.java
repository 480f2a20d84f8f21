package app.di;

import app.barcode.CardFragment;
import te.b_2;

public interface CardFragmentMembersInjector extends b_2<CardFragment> {
  interface Builder extends b_2.a_2<CardFragment> {
  }
}
