/*
 * Shows a list of documents passed in as fragment arguments, mixing header rows with clickable
 * document rows, and asks the injected presenter to open a tapped document. setUpViews, handed to
 * createContentView, first copies the documents from the arguments through
 * DocumentListFragmentBuilder and then installs the adapter and click listener. onStart reports
 * the screen to the presenter. The presenter calls back through showMessage, which URL-encodes the
 * text and passes it to the host activity's showSearchResults.
 */
package app.documents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.welsaza.android.sylarix.common.SimpleListItemHeaderView;
import com.torlera.core.models.views.DocumentDisplayItem;

import dialogs.BaseFragment;

import app.style.ListItemView;

import documentbinding.DocumentListFragmentBinding;

import app.sylarix.ui.GenericListAdapter;
import app.sylarix.ui.MainView;

import app.presenter.DocumentsView;

import app.ui.MessageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import javax.inject.Inject;

public class DocumentListFragment extends BaseFragment implements MessageView {

    @Inject
    DocumentsView presenter;
    private DocumentListFragmentBinding binding;
    private MainView navigationHelper;
    /**
     * Filled by injectArguments; it stays null when the builder was given no list, and the adapter
     * is built with it as it is.
     */
    ArrayList<DocumentDisplayItem> documents;


    /**
     * Header rows report themselves disabled, so the ListView only delivers clicks for document
     * rows.
     */
    private void onDocumentClicked(AdapterView<?> adapterView, View view, int i, long l) {
        DocumentDisplayItem item = (DocumentDisplayItem) binding.documentList.getItemAtPosition(i);
        presenter.openDocument(item);
    }

    private void setUpViews() {
        DocumentListFragmentBuilder.injectArguments(this);

        binding.documentList.setAdapter(new GenericListAdapter<>(getContext(), documents, new GenericListAdapter.ItemViewFactory<DocumentDisplayItem>() {
            @Override
            public View bindView(DocumentDisplayItem item, View recycledView, int position) {
                // Type 0 binds a header title and type 1 a row title; any other type returns the
                // view unchanged.
                switch (item.getType()) {
                    case 0:
                        ((SimpleListItemHeaderView) recycledView).setTitle(item.getName());
                        break;
                    case 1:
                        ((ListItemView) recycledView).setTitleText(item.getName());
                        break;
                }
                return recycledView;
            }


            @Override
            public int getItemType(DocumentDisplayItem item) {
                return item.getType();
            }

            @Override
            public View createView(Context context, int viewType) {
                switch (viewType) {
                    case 0:
                        return SimpleListItemHeaderView.create(context);
                    case 1:
                        return ListItemView.create(context);
                }
                // Only types 0 and 1 get a view.
                return null;
            }

            @Override
            public boolean isItemEnabled(DocumentDisplayItem item) {
                // Only document rows, type 1, are clickable.
                return getItemType(item) == 1;
            }

            @Override
            public int getViewTypeCount() {
                return 2 ;
            }
        }));


        binding.documentList.setOnItemClickListener(this::onDocumentClicked);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MainView, otherwise attaching throws a
        // RuntimeException.
        if (!(context instanceof MainView)) {
            throw new RuntimeException(context.toString()
                    + " must implement NavigationHelper");
        }
        this.navigationHelper = (MainView) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated once and reused if the view is recreated.
        if (this.binding == null) {
            this.binding = DocumentListFragmentBinding.inflate(inflater, container, false);
        }
        return createContentView(binding, this::setUpViews);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    @Override
    public void showMessage(String message) {
        try {
            // Encodes as a URL query value, for example "a b" becomes "a+b"; if encoding fails,
            // the trace is printed and the raw message is sent on.
            message = URLEncoder.encode(message, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        navigationHelper.showSearchResults(message, false, true, true, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

}
