/*
 * Lists glue products that match four material arguments and five optional filter values, and lets
 * the user narrow them on a FilterFragment or open a product's detail screen. setupViews shows a
 * blocking dialog and starts the first search. The floating button opens the filter screen with
 * the current values and registers this fragment as its listener. The listener setters store the
 * new values and raise filtersChanged, and onResume reloads the list when that flag is set. Only
 * the newest search subscription is kept, and both the success and error paths close the dialog.
 */
package app.garneto;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;
import com.torlera.core.models.services.GlueProductResponse;

import app.documents.ProductDetailFragmentBuilder;
import app.style.StyleConfig;
import app.binding.ApplicationsGarnetoResultsBinding;
import app.shop.MainThreadScheduler;
import app.shop.Strings;

import icons.BrandIconFont;

import dialogs.BaseFragment;

import app.remote.GlueService;
import app.remote.ProductDataService;
import app.remote.ShoppingCartService;

import icons.IconBuilder;

import schedulers.SchedulerProvider;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class ProductListFragment extends BaseFragment implements FilterFragment.FilterListener {
    private ApplicationsGarnetoResultsBinding binding;

    private MaterialDialog loadingDialog;

    private Disposable productsSubscription;

    /**
     * Package-private so ProductListFragmentBuilder can fill these four from the arguments.
     * Nothing here reassigns them after injection, and they go into every search.
     */
    String materialOne;

    String materialTwo;

    String materialGroupOne;

    String materialGroupTwo;

    @Inject
    GlueService productService;

    @Inject
    ProductDataService filterService;

    /**
     * Filter values start null, meaning unrestricted, and change only through the FilterListener
     * setters.
     */
    private String temperature;
    private String fixation;
    private String gapFilling;
    private String surfaces;
    private String elasticity;

    /**
     * Set by any listener setter and cleared when the filter screen is opened; it decides whether
     * onResume reloads.
     */
    private boolean filtersChanged = false;

    @Inject
    ShoppingCartService analytics;

    public ProductListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProductListFragmentBuilder.injectArguments(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = ApplicationsGarnetoResultsBinding.inflate(inflater, container, false);
        }
        return createContentView(binding, this::setupViews);
    }

    @Override
    public void onDestroyView() {
        if (productsSubscription != null) {
            productsSubscription.dispose();
            productsSubscription = null;
        }
        dismissLoading();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Coming back from the filter screen after apply finds the flag set, because the setters
        // run before the back navigation, so a new search starts.
        if (filtersChanged) {
            showLoading();
        }
    }

    private void setupViews() {
        showLoading();

        binding.fab.setImageDrawable(new IconBuilder(requireContext(), BrandIconFont.IconName.sylarix_filter)
                                     .color(Color.parseColor(StyleConfig.getTextColor("ctaButton"))));

        binding.fab.setOnClickListener(this::onFilterButtonClick);
        binding.listView.setOnItemClickListener(this::onProductItemClick);
    }

    private void onFilterButtonClick(View view) {
        openFilterScreen();
    }

    private void openFilterScreen() {
        // Cleared before opening, so only an apply during this visit triggers a reload, and going
        // back without applying leaves it false.
        filtersChanged = false;

        ((MainActivity) requireActivity()).showFragment(new FilterFragmentBuilder()
                                                        .setMaterialGroupOne(materialGroupOne)
                                                        .setMaterialOne(materialOne)
                                                        .setMaterialGroupTwo(materialGroupTwo)
                                                        .setMaterialTwo(materialTwo)
                                                        .setTemperature(temperature)
                                                        .setFixation(fixation)
                                                        .setGapFilling(gapFilling)
                                                        .setSurfaces(surfaces)
                                                        .setElasticity(elasticity)
                                                        .build()
                                                        .setListener(this));
    }

    private void onProductItemClick(AdapterView parent, View view, int position, long id) {
        // Rows hold the GlueProductResponse objects given to ProductAdapter, so this cast matches.
        GlueProductResponse model = (GlueProductResponse) binding.listView.getItemAtPosition(position);

        openProductDetail(model.getArtikelnummer());
    }

    public void showLoading() {
        // Any open dialog is closed first, so repeated loads never stack dialogs.
        dismissLoading();
        this.loadingDialog = new MaterialDialog.Builder(requireContext())
                             .content(Strings.translate("applications_garneto_loading_products"))
                             .progress(true, 0)
                             .cancelable(false)
                             .show();

        loadProducts();
    }

    public void loadProducts() {
        // Disposing the earlier request stops an older, slower response from replacing the list of
        // a newer search.
        if (productsSubscription != null) {
            productsSubscription.dispose();
        }
        productsSubscription = productService.searchProducts(materialGroupOne,
                                      materialOne,
                                      materialGroupTwo,
                                      materialTwo,
                                      temperature,
                                      fixation,
                                      gapFilling,
                                      surfaces,
                                      elasticity)
        .subscribeOn(SchedulerProvider.background())
        .observeOn(MainThreadScheduler.getInstance())
        .subscribe(this::showProducts, this::onLoadError);
    }

    /**
     * A failed search shows a toast and an empty list instead of leaving earlier products on
     * screen.
     */
    private void onLoadError(Throwable e) throws Throwable {
        showToast(Strings.translate("error_loading_products"));

        dismissLoading();
        showProducts(new ArrayList<>());
    }

    public void showProducts(List<GlueProductResponse> products) {
        // A fresh adapter replaces the old one on every result.
        ProductAdapter adapter = new ProductAdapter(getContext(), products);
        binding.listView.setAdapter(adapter);

        dismissLoading();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            // Nulling the field makes later calls do nothing until showLoading creates a new
            // dialog.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void openProductDetail(String productNumber) {
        // The analytics call runs before navigation and is passed the fixed title "product".
        analytics.showTitle("product");

        ((MainActivity) requireActivity()).showFragment(new ProductDetailFragmentBuilder()
                                                        .productNumber(productNumber)
                                                        .mediaCode("FS003")
                                                        .build());
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setElasticity(String elasticity) {
        this.elasticity = elasticity;

        // Every setter marks a change even when the value is the same, and FilterFragment calls
        // all five on apply.
        this.filtersChanged = true;
    }

    @Override
    public void setGapFilling(String gapFilling) {
        this.gapFilling = gapFilling;

        this.filtersChanged = true;
    }

    @Override
    public void setFixation(String fixation) {
        this.fixation = fixation;

        this.filtersChanged = true;
    }

    @Override
    public void setTemperature(String temperature) {
        this.temperature = temperature;

        this.filtersChanged = true;
    }

    @Override
    public void setSurfaces(String surfaces) {
        this.surfaces = surfaces;

        this.filtersChanged = true;
    }
}
