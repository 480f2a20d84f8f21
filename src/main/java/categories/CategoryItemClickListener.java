/*
 * Handles clicks in a category list by opening that category's children in a SubCategoryFragment,
 * using the child fragment manager of the given FilterFragment. In mode 1 the sub-category
 * fragment takes the place of the main one in a single container and goes on the back stack; in
 * mode 2 it sits in the tablet container, an existing instance is reused, any filter fragment is
 * removed, and the horizontal scroll view is moved to its right end. selectedPosition records the
 * checked row only in mode 2.
 */
package categories;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welsaza.android.sylarix.wuerthapp.R;

import zentera.FilterFragment;

import categories.SubCategoryFragment;

import categories.DowelCategoryAdapter;

public class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    protected FilterFragment fragment;
    protected ListView listView;
    protected DowelCategoryAdapter adapter;

    /**
     * -1 means no row is kept checked, which is the value in mode 1.
     */
    protected int selectedPosition = -1;

    public CategoryItemClickListener(FilterFragment fragment, ListView listView, DowelCategoryAdapter adapter) {
        this.fragment = fragment;
        this.listView = listView;
        this.adapter = adapter;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // mode 2 is the two-pane tablet layout, mode 1 stacks the fragments in one container
        if (fragment.getMode() == 2) {
            listView.setItemChecked(position, true);
            selectedPosition = position;
        } else {
            listView.setItemChecked(position, false);
            selectedPosition = -1;
        }
        // adapter.select runs in every mode, before the transaction, so the adapter's selection
        // changes even when the list check is cleared.
        adapter.select(position);
        FragmentManager fm = fragment.getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();


            if (fragment.getMode() == 1) {
                SubCategoryFragment fragment = new SubCategoryFragment();
                // The child at position must be a DowelCategoryAdapter, and position must lie within
                // getChildren(), or this throws.
                fragment.setCategories(((DowelCategoryAdapter) adapter.getChildren().get(position)).getChildren());
                // The main category list is removed, not hidden, and addToBackStack lets Back undo
                // the remove and add together.
                transaction.remove(fm.findFragmentByTag("MAIN_CATEGORIE_FRAGMENT"));
                transaction.add(R.id.id_fragment_container, fragment, "SUB_CATEGORIE_FRAGMENT");
                transaction.addToBackStack(null);
                transaction.commit();
            } else if (fragment.getMode() == 2) {
                // the filter fragment, if shown, makes room for the sub categories
                if (fm.findFragmentByTag("FILTER_FRAGMENT") != null) {
                    transaction.remove(fm.findFragmentByTag("FILTER_FRAGMENT"));
                }

                // An existing sub-category fragment is reused and only given new categories, so
                // repeated clicks in two-pane mode do not stack fragments.
                if (fm.findFragmentByTag("SUB_CATEGORIE_FRAGMENT") == null) {
                    SubCategoryFragment fragment = new SubCategoryFragment();
                    fragment.setCategories(((DowelCategoryAdapter) adapter.getChildren().get(position)).getChildren());
                    transaction.add(R.id.id_tablet_fragment_container, fragment, "SUB_CATEGORIE_FRAGMENT");
                } else {
                    ((SubCategoryFragment) fm.findFragmentByTag("SUB_CATEGORIE_FRAGMENT")).setCategories(((DowelCategoryAdapter) adapter.getChildren().get(position)).getChildren());
                }
                transaction.commit();

                // commit only schedules the transaction, so scrolling at once could act before the
                // new pane is added; the 100 ms post runs later on the view's message queue.
                final HorizontalScrollView horizontalScrollView = (HorizontalScrollView) this.fragment.getView().findViewById(R.id.id_horizontal_scroll_view);

                horizontalScrollView.postDelayed((new Runnable() {
                    public void run() {
                        horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
                    }
                }), 100L);

            }

        // Marks the clicked row view selected in both modes, after the fragment work.
        view.setSelected(true);
    }
}
