package zentera;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.DfActivityApplicationBinding;

import app.startup.DisclaimerController;
import app.remote.ShoppingCartService;

import icons.BrandIconFont;

import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.SylarixActivity;

import dialogs.BaseFragment;
import icons.IconBuilder;
import categories.MainCategoryFragment;
import categories.SubCategoryFragment;
import com.afollestad.materialdialogs.MaterialDialog;
import search.DowelRepository;
import javax.inject.Inject;

/**
 * Hosts the dowel finder's category and filter screens as child fragments. mode is 1 with the
 * phone container and 2 with the tablet container.
 */
public class FilterFragment extends BaseFragment {

  boolean fromDeepLink;

  @Inject
  ShoppingCartService tracker;

  /**
   * Indicates the mode, whether we are on phone (1) or tablet 2
   */
  protected int mode;

  /**
   * holder for all access to the db in this page
   */
  protected DowelRepository dowelRepository = null;

  private DfActivityApplicationBinding binding;

  private Dialog disclaimerDialog;

  @Override
  public View onCreateView(
      final LayoutInflater inflater,
      @Nullable final ViewGroup container,
      final Bundle savedInstanceState) {
    final DfActivityApplicationBinding binding;
    if (this.binding == null) {
      binding = DfActivityApplicationBinding.inflate(inflater, container, false);
    } else {
      binding = this.binding;
    }
    this.binding = binding;

    // The container setup runs as the callback passed to bindView.
    return createContentView(binding, () -> setupFragmentContainer(savedInstanceState));
  }

  /**
   * Pops the back stack and removes all dowel finder fragments.
   */
  private void removeFragments() {

    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    // clean up the fragment stack
    if (fragmentManager.findFragmentByTag("MAIN_CATEGORIE_FRAGMENT") != null) {
      transaction.remove(fragmentManager.findFragmentByTag("MAIN_CATEGORIE_FRAGMENT"));
    }
    if (fragmentManager.findFragmentByTag("FILTER_FRAGMENT") != null) {
      transaction.remove(fragmentManager.findFragmentByTag("FILTER_FRAGMENT"));
    }

    if (fragmentManager.findFragmentByTag("SUB_CATEGORIE_FRAGMENT") != null) {
      transaction.remove(fragmentManager.findFragmentByTag("SUB_CATEGORIE_FRAGMENT"));
    }

    if (fragmentManager.findFragmentByTag("CHECKLIST_FILTER_FRAGMENT") != null) {
      transaction.remove(fragmentManager.findFragmentByTag("CHECKLIST_FILTER_FRAGMENT"));
    }

    if (fragmentManager.findFragmentByTag("SLIDER_FILTER_FRAGMENT") != null) {
      transaction.remove(fragmentManager.findFragmentByTag("SLIDER_FILTER_FRAGMENT"));
    }

    transaction.commit();
  }

  /**
   * Opens a dialog to reset all filters
   *
   * @param view the pressed button
   */
  private void onResetClick(final View view) {
    showResetDialog();
  }

  private void setupFragmentContainer(
      final Bundle savedInstanceState) {
    binding.fab.setImageDrawable(new IconBuilder(requireContext(), BrandIconFont.IconName.sylarix_filter_loeschen)
            .color(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.sylarix_white)));

    binding.fab.setOnClickListener(this::onResetClick);

        // Check, if we are on phone or on tablet, depending on that load the first fragment or
    // fill the ui...
    if (this.binding.fragmentContainer != null) {
      FragmentTransaction transaction =
          getChildFragmentManager().beginTransaction();

      MainCategoryFragment oldMainCat = (MainCategoryFragment) requireFragmentManager()
          .findFragmentByTag("MAIN_CATEGORIE_FRAGMENT");
      if (oldMainCat != null) {
        transaction.remove(oldMainCat);
      }
      // mode is 0 until this runs; navigateBack takes every value other than 1 as tablet.
      mode = 1;
      Fragment newMainCat = new MainCategoryFragment();
      // Intent extras are passed on as the arguments and may be null.
      newMainCat.setArguments(requireActivity().getIntent().getExtras());
      transaction.replace(R.id.id_fragment_container, newMainCat, "MAIN_CATEGORIE_FRAGMENT");
      transaction.commit();
    } else {
      mode = 2;
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

      MainCategoryFragment oldMainCat = (MainCategoryFragment) getChildFragmentManager()
          .findFragmentByTag("MAIN_CATEGORIE_FRAGMENT");
      if (oldMainCat != null) {
        transaction.remove(oldMainCat);
      }

      Fragment newMainCat = new MainCategoryFragment();
      newMainCat.setArguments(requireActivity().getIntent().getExtras());
      transaction.add(R.id.id_tablet_fragment_container, newMainCat, "MAIN_CATEGORIE_FRAGMENT");
      transaction.commit();
    }

    // Runs only after a restore, when the framework may have recreated earlier child fragments.
    if (savedInstanceState != null) {
      removeFragments();
    }
  }

  /**
   * Closes the dialog, counts the disclaimer as accepted and resets the selection of the main
   * categories
   *
   * @param dialog the dialog to close
   * @param view button
   */
  private void onDisclaimerOk(final Dialog dialog, View view) {
    dialog.dismiss();
    dowelRepository.acceptDisclaimer();
    // A missing main category fragment makes this throw NullPointerException.
    MainCategoryFragment mainCat = (MainCategoryFragment) getChildFragmentManager()
        .findFragmentByTag("MAIN_CATEGORIE_FRAGMENT");
    mainCat.resetSelection();
  }

  /**
   * Navigate back and reset all tables
   */
  protected void navigateBack() {
    // Filters are cleared and reloaded before fragments refresh. Throws if dowelRepository is
    // null, i.e. before onStart or after onDestroy.
    dowelRepository.clearFilters();
    dowelRepository.loadFilters();
    FragmentManager fragmentManager = getChildFragmentManager();
    /* Wenn wir auf dem Smartphone sind muss man beim Zurückbutton
     * zwei Fälle unterscheiden , 1. Filter und Subcategory sind noch nicht erzeugt -dann einfach
     * alles löschen 2. Filter und SubCategory sind bereits erzeugt dann den MainCategory
     * zurücksetzen, denn der liegt ja weit im Hintergrund im Stack...
     * */
    if (mode == 1) {

      fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      MainCategoryFragment mainCat = (MainCategoryFragment) fragmentManager
          .findFragmentByTag("MAIN_CATEGORIE_FRAGMENT");
      if (mainCat != null) {
        (mainCat).refresh();
      }
    } else {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      if (fragmentManager.findFragmentByTag("FILTER_FRAGMENT") != null) {
        transaction.remove(fragmentManager.findFragmentByTag("FILTER_FRAGMENT"));
      }
      transaction.commit();

      // Only when a sub category exists is the main category refreshed; that lookup is not
      // null-checked.
      if (fragmentManager.findFragmentByTag("SUB_CATEGORIE_FRAGMENT") != null) {

        SubCategoryFragment subCat = (SubCategoryFragment) fragmentManager
            .findFragmentByTag("SUB_CATEGORIE_FRAGMENT");
        subCat.clearSelection();
        subCat.refresh();
        ((MainCategoryFragment) fragmentManager
            .findFragmentByTag("MAIN_CATEGORIE_FRAGMENT")).refresh();
      }
    }
  }

  /**
   * Shows a dialog which asks if the user really wants to reset the filters
   */
  protected void showResetDialog() {

    // title, content, reset and cancel buttons; the callback resets the filters
    new MaterialDialog.Builder(requireContext())
        .title(getString(R.string.txt_reset_filter))
        .content(R.string.txt_reset_filter_discription)
        .positiveText(getString(R.string.txt_reset_filter_reset))
        .negativeText(getString(android.R.string.cancel))
        .callback(new MaterialDialog.ButtonCallback() {

          @Override
          public void onPositive(MaterialDialog dialog) {

            // Confirming the dialog runs the same reset as the back navigation.
            navigateBack();
          }
        })
        .cancelable(false)
        .show();
  }

  @Override
  public void onDestroy() {
    // Afterwards navigateBack throws until onStart sets the repository again.
    dowelRepository = null;
    if (disclaimerDialog != null) {
      disclaimerDialog.dismiss();
      disclaimerDialog = null;
    }
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    final int id = item.getItemId();
    // The menu reset uses the same confirmation dialog as the floating button.
    if (id == R.id.id_menu_action_reset_filter) {
      showResetDialog();
      return true;
    }
        return super.onOptionsItemSelected(item);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Throws NullPointerException if the injector never set tracker.
    tracker.applyCoupons("Application", "ZenteRa");
        // Every start checks acceptance again and rewires the shared repository to this fragment
        // and its activity.
        if (!DowelRepository.getInstance().hasAcceptedDisclaimer()) {
      // display the disclaimer until it has been accepted
      if (disclaimerDialog != null) {
        disclaimerDialog.dismiss();
      }
          final Dialog dialog =
          new Dialog(requireContext());
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(R.layout.df_start_disclaimer_layout);
      // Not cancelable and the OK button starts invisible, so the user cannot close the dialog
      // while the button stays hidden.
      dialog.setCancelable(false);
      Button button = (Button) dialog.findViewById(R.id.df_id_start_disclaimer_ok);
      button.setOnClickListener(v -> FilterFragment.this.onDisclaimerOk(dialog,v));
      button.setVisibility(View.INVISIBLE);
      dialog.show();
      disclaimerDialog = dialog;
      DisclaimerController.getInstance().setDialog(dialog);
      dowelRepository = DowelRepository.getInstance();
      dowelRepository.setActivity((SylarixActivity) getActivity());
      dowelRepository.setFragment(this);
      // load the disclaimer
      dowelRepository.loadDisclaimer();
    } else {
      // if already accepted load filters
      dowelRepository = DowelRepository.getInstance();
      // wire the activity to the repo
      dowelRepository.setActivity((SylarixActivity) getActivity());
      // store the fragment in the repo
      dowelRepository.setFragment(this);
      // load the filters
      dowelRepository.loadFilters();
      // show the disclaimer button
      DisclaimerController.getInstance().showDisclaimerButton();
    }
  }

  /**
   * Removes the last fragment from the backstack
   */
  @Override
  public void popBackStack() {
    final FragmentManager fragmentManager = getChildFragmentManager();
    fragmentManager.popBackStack();
  }

  /**
   * Indicates whether the backstack contains elements
   */
  public boolean hasBackStack() {
    FragmentManager fragmentManager = getChildFragmentManager();
    return fragmentManager.getBackStackEntryCount() > 0;
  }


  /**
   * 0 until setupFragmentContainer has run, then 1 or 2.
   */
  public int getMode() {
    return mode;
  }

}
