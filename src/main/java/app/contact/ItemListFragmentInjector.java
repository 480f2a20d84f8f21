/*
 * Assigns the given presenter straight to the fragment's package-private presenter field.
 */
package app.contact;

import app.presenter.ContactsView;

public final class ItemListFragmentInjector {
    public static void inject(ItemListFragment target, ContactsView presenter) {
        target.presenter = presenter;
    }
}
