/*
 * Assigns the presenter that DocumentListFragment forwards clicks and screen tracking to.
 */
package app.documents;

import app.presenter.DocumentsView;

public final class DocumentListFragmentInjector {

  public static void injectPresenter(DocumentListFragment object, DocumentsView value) {
    object.presenter = value;
  }
}
