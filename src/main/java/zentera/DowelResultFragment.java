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
import app.adapters.DowelCursorAdapter;
import app.documents.ProductDetailFragmentBuilder;
import app.remote.ShoppingCartService;
import app.style.ListItemView;
import dialogs.BaseFragment;
import com.afollestad.materialdialogs.MaterialDialog;
import search.DowelRepository;
import javax.inject.Inject;

/**
 * Lists the dowels for dowelName and opens a product on tap. dowelName and tracker are
 * package-private so the builder and injector can set them.
 */
public class DowelResultFragment extends BaseFragment {

  String dowelName;

  @Inject
  ShoppingCartService tracker;

  private ListView listView;


  private MaterialDialog dialog;

  private Cursor cursor;

  private DfActivityResultBinding binding;

  /**
   * Listener for items in the list to open.
   *
   * @param parent the parent view
   * @param view the item to open
   * @param position position of the item
   * @param id id of the item
   */
  private void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    // Every row must be an ListItemView, or this cast throws; its subtitle text is taken as the
    // product number.
    String number =
        ((ListItemView) view).getTextViewSubtitle().getText().toString();
    // Rows marked as available on request open the disclaimer instead of a product.
    if (number.contains("Lieferbar auf Anfrage")) {
      showDisclaimer();
    } else {
      navigateToProduct(number,dialog);
    }
  }

  protected void showDisclaimer() {
    // title, content, positive button, not cancelable, then show
    dialog = new MaterialDialog.Builder(requireContext())
        .title(getString(R.string.txt_disclaimer_vollstein_aus_normalbeton_headline))
        .content(R.string.txt_disclaimer_result)
        .positiveText(getString(android.R.string.yes))
        .cancelable(false)
        .show();
  }

  @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DowelResultFragmentBuilder.injectArguments(this);
  }

  @Nullable
  @Override public View onCreateView(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState) {
    final DfActivityResultBinding binding;
    // Reuses the binding kept from an earlier onCreateView instead of inflating again.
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
    // Loading waits for the view, because getListView calls requireView, which throws before a
    // view exists.
    loadResults();
  }


  protected ListView getListView() {
    // Looked up once and cached for later calls.
    if (listView == null) {
      listView = requireView().findViewById(android.R.id.list);
    }
    return listView;
  }

  protected void setupListListener() {
    getListView().setOnItemClickListener(
        (AdapterView<?> parent, View view, int position, long id) -> DowelResultFragment.this
            .onItemClick(parent, view, position, id));
  }


  public void loadResults() {

    // dowelName is null when the builder was given no name.
    Cursor c = DowelRepository.getInstance().getCursor(dowelName);

    ListAdapter adapter = new DowelCursorAdapter(getContext(),
        R.layout.df_detail_resultlist_list_item,
        c,
        new String[] {},
        new int[] {});

    setListAdapter(adapter);
    if (cursor != null) {
      cursor.close();
    }
    cursor = c;
    setupListListener();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (cursor != null) {
      cursor.close();
      cursor = null;
    }
  }

  /**
   * Tracks the product screen and shows the details of the given product.
   *
   * @param number the product number
   * @param dialog the disclaimer dialog
   */
  public void navigateToProduct(String number,MaterialDialog dialog) {
    // Throws NullPointerException if the injector never set tracker.
    tracker.showTitle("product");

    // show the product details
    ((MainActivity) requireActivity())
        .showFragment(new ProductDetailFragmentBuilder()
            .productNumber(number)
            .mediaCode("FS002")
            .build());
  }



  protected void setListAdapter(ListAdapter adapter) {
    getListView().setAdapter(adapter);
  }
}
