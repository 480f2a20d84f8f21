package app.di;

import app.scan2.ScanErrorDialogFragment;
import te.b_2;

public interface ScanErrorDialogFragmentMembersInjector extends b_2<ScanErrorDialogFragment> {
  interface Builder extends b_2.a_2<ScanErrorDialogFragment> {
  }
}
