/*
 * Presenter contract that adds opening one document item to the PresenterLifecycle calls.
 */
package app.presenter;

import com.torlera.core.models.views.DocumentDisplayItem;

public interface DocumentsView extends PresenterLifecycle {

    void openDocument(DocumentDisplayItem documentDisplayItem);

}
