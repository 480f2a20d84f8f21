/*
 * Lists the dowel finder's four main categories, each holding the filter names it covers, and
 * hosts a ShowResultFragment child that shows how many dowels match. The views are built in
 * onCreateView and onViewCreated. onStart, refreshContent, resetSelection and filter changes made
 * in SubCategoryFragment all go through refresh, which redraws the rows and recounts the results
 * once the filters are loaded. Subclasses change the list and the tap handling by overriding
 * createAdapter, createClickListener and listen.
 */
package categories;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.applications.zentera.fragments.ShowResultFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.startup.DisclaimerController;
import search.DowelRepository;
import zentera.FilterFragment;

/**
 * The dowel finder's main categories, each opening the list of its filters, above the button
 * with the number of matching dowels. Child of FilterFragment.
 */
public class MainCategoryFragment extends Fragment {

    protected static final String SHOW_RESULT_FRAGMENT = "SHOW_RESULT_FRAGMENT";

    protected ListView listView;
    protected DowelCategoryAdapter adapter;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration starts in onCreate and ends in onDestroy, so it lasts for the whole
        // fragment, not just for its view.
        listen(true);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.df_category_list, container, false);
        listView = view.findViewById(android.R.id.list);
        // The adapter and listView must both be set before createClickListener runs, because the
        // base listener receives both of them.
        adapter = createAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(createClickListener());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child manager restores the result fragment after recreation, so it is added only
        // when it is absent. commitNow adds it at once, so refresh in onStart can find it.
        if (getChildFragmentManager().findFragmentByTag(SHOW_RESULT_FRAGMENT) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.id_show_result_container, new ShowResultFragment(), SHOW_RESULT_FRAGMENT)
                    .commitNow();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        refresh();
    }

    @Override
    public void onDestroy() {
        listen(false);
        super.onDestroy();
    }

    /**
     * The main categories are refreshed when the import of the articles database ends.
     */
    protected void listen(final boolean listening) {
        DisclaimerController.getInstance().setListener(listening ? this : null);
    }

    protected DowelCategoryAdapter createAdapter() {
        final List<Object> categories = new ArrayList<>();
        // Each entry is a nested adapter titled from a string resource, while the top adapter's
        // own title is null. The four categories hold 3, 4, 4 and 2 filter names.
        categories.add(category(R.string.txt_category_general, "untergrund", "zulassung", "umgebung"));
        categories.add(category(R.string.txt_category_installation, "montage", "durchgangsloch", "gewinde",
                "ID_FILTER_MEHRFACHBEFESTIGUNG"));
        categories.add(category(R.string.txt_category_distances, "achsabstand", "randabstand", "bauteildicke",
                "anbauteildicke"));
        categories.add(category(R.string.txt_category_loads, "zuglast", "querlast"));
        return new DowelCategoryAdapter(requireContext(), null, categories);
    }

    private DowelCategoryAdapter category(final int title, final String... filterNames) {
        // The names are copied into an ArrayList, because Arrays.asList on its own gives a
        // fixed-size list.
        return new DowelCategoryAdapter(requireContext(), getString(title), new ArrayList<Object>(Arrays.asList(filterNames)));
    }

    protected AdapterView.OnItemClickListener createClickListener() {
        // requireParentFragment throws IllegalStateException when there is no parent, and the cast
        // fails unless the parent is a FilterFragment.
        return new CategoryItemClickListener((FilterFragment) requireParentFragment(), listView, adapter);
    }

    /**
     * Shows the current filter values and the number of dowels that pass them. Until the articles
     * database is imported and the filters are loaded, only the list is redrawn.
     */
    public void refresh() {
        // adapter stays null until onCreateView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        final ShowResultFragment showResult = (ShowResultFragment) getChildFragmentManager().findFragmentByTag(SHOW_RESULT_FRAGMENT);
        // A loaded "untergrund" filter serves as the sign that the filters exist. The count also
        // needs the result fragment's view, which is null until that view is created.
        if (showResult != null && showResult.getView() != null && DowelRepository.getInstance().getFilter("untergrund") != null) {
            final Cursor cursor = DowelRepository.getInstance().getResults(false);
            showResult.setResultCount(cursor.getCount());
            cursor.close();
        }
    }

    /**
     * Called when the import of the articles database has ended.
     */
    public void refreshContent() {
        refresh();
    }

    public void resetSelection() {
        // Before the view exists there is nothing to clear, but the refresh still runs.
        if (listView != null) {
            listView.clearChoices();
            adapter.select(-1);
        }
        refresh();
    }
}
