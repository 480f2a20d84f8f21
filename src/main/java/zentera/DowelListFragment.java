/*
 * Lists the dowel types and opens the result screen for the tapped one. onCreateView inflates the
 * binding once and reuses it afterwards, and onViewCreated then calls loadDowels. loadDowels
 * queries DowelRepository, wraps the cursor in an adapter, puts that adapter on the list, closes
 * the previous cursor and attaches the click listener. A tap reads the row's title and asks
 * MainActivity to show a DowelResultFragment built with that name. The last cursor stays open for
 * the adapter until onDestroy closes it.
 */
package zentera;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

import app.binding.DfActivityResultBinding;
import app.adapters.ArticleCountCursorAdapter;
import app.style.ListItemView;
import dialogs.BaseFragment;
import search.DowelRepository;

public class DowelListFragment extends BaseFragment {

  private DfActivityResultBinding binding;
  private ListView listView;

  /**
   * Cursor behind the current adapter, kept so the next load or onDestroy can close it.
   */
  private Cursor cursor;

  /**
   * Listener for items in the list to open the result.
   */
  private void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    // Every row must be an ListItemView, or this cast throws; the title text becomes the dowel
    // name.
    String dowelTypeName =
        ((ListItemView) view).getTextViewTitle().getText().toString();

    ((MainActivity) requireActivity())
        .showFragment(new DowelResultFragmentBuilder()
            .withDowelName(dowelTypeName)
            .build());
  }

  @Nullable
  @Override public View onCreateView(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState) {
    final DfActivityResultBinding binding;
    // Inflates only on the first call, so a recreated view reuses the same binding.
    if (this.binding == null) {
      binding = DfActivityResultBinding.inflate(inflater, container, false);
    } else {
      binding = this.binding;
    }
    this.binding = binding;

    return createContentView(binding, () -> {
    });
  }

  @Override public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadDowels();
  }


  protected ListView getListView() {
    if (listView == null) {
      // Looked up once and cached; requireView throws if this runs before the view exists.
      listView = requireView().findViewById(android.R.id.list);
    }
    return listView;
  }

  protected void setupListListener() {
    getListView().setOnItemClickListener(
        (AdapterView<?> parent, View view, int position, long id) -> DowelListFragment.this
            .onItemClick(parent, view, position, id));
  }

  public void loadDowels() {
    Cursor c = DowelRepository.getInstance().getResults(false);
    c.moveToFirst();

    ListAdapter adapter = new ArticleCountCursorAdapter(getContext(),
        R.layout.df_resultlist_list_item,
        c,
        new String[] {},
        new int[] {});

    // The new adapter replaces the old one before the old cursor is closed, so the list never
    // reads a closed cursor.
    setListAdapter(adapter);
    if (cursor != null) {
      cursor.close();
    }
    cursor = c;
    // Runs on every load; setOnItemClickListener replaces any earlier listener.
    setupListListener();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The null check covers a fragment destroyed before any load ran.
    if (cursor != null) {
      cursor.close();
      cursor = null;
    }
  }

  protected void setListAdapter(ListAdapter adapter) {
    getListView().setAdapter(adapter);
  }
}
