package app.contact;

import app.presenter.DisplayItemView2;

public final class ItemListFragmentInjector {
    /**
     * Must run before onStart, which calls the presenter. A repeated call replaces the earlier
     * presenter.
     */
    public static void inject(ItemListFragment target, DisplayItemView2 presenter) {
        target.presenter = presenter;
    }
}
