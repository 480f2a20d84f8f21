/*
 * Presents a model detail screen by turning user actions into Analytics calls and ModelListView
 * updates. showDialog fetches a category through CategoryService. buildModelDetail then tracks the
 * view, saves a last-viewed entry and maps the response into display items, product items and
 * scaled image URLs. The result reaches the view on MainThreadScheduler through showModelDetail
 * or, on failure, through showLoadError. The remaining handlers run synchronously, most of them
 * pairing a tracking call with one view update.
 */
package app.presenter;

import com.torlera.core.models.database.LastViewedModel;
import com.torlera.core.models.presenters.ModelDetailWrapper;
import com.torlera.core.models.services.GetCategoryResponse;
import com.torlera.core.models.views.ModelDisplayItem;
import com.torlera.core.models.views.ModelProductItem;
import com.torlera.core.models.views.ProductDetailDisplayItem;
import com.torlera.core.models.views.Recommendation;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.mapping.ModelDetailDisplayMapper;
import app.mapping.CategoryModelMapper;

import java.util.List;

import app.shop.MainThreadScheduler;
import app.shop.ProductDisplayUtils;
import app.shop.ShopUrlBuilder;
import app.shop.Strings;
import app.shop.TrackingNameMapper;

import app.contracts.Preferences;

import app.remote.Analytics;
import app.remote.ConfigProvider;
import app.remote.CategoryService;
import app.remote.LastViewedListener;
import app.remote.RecommendationService;

import app.ui.ModelListView;

import schedulers.SchedulerProvider;
import javax.inject.Inject;

/**
 * Loads and shows the details of a model.
 */
public class ModelOverviewPresenter implements ModelOverviewView {
    private final ModelListView view;
    private final CategoryService modelService;
    private final Analytics tracker;
    /**
     * Its current company config feeds both the display mapper and the category URL built in
     * showTitle.
     */
    private final ConfigProvider sessionManager;
    private final RecommendationService productMapper;
    private final ModelDetailDisplayMapper modelMapper;
    private final CategoryModelMapper productItemMapper;
    private final Preferences settings;
    private final TrackingNameMapper imageUrlBuilder;
    private final LastViewedListener lastViewedService;
    /**
     * Collects the disposable of each showDialog request.
     */
    private final CompositeDisposable subscriptions;

    @Inject
    public ModelOverviewPresenter(ModelListView view, Analytics tracker, CategoryService modelService,
                                 ConfigProvider sessionManager, LastViewedListener lastViewedService,
                                 RecommendationService productMapper, ModelDetailDisplayMapper modelMapper, CategoryModelMapper productItemMapper, Preferences settings,
                                 TrackingNameMapper imageUrlBuilder) {
        this.view = view;
        this.tracker = tracker;
        this.modelService = modelService;
        this.sessionManager = sessionManager;
        this.lastViewedService = lastViewedService;
        this.productMapper = productMapper;
        this.modelMapper = modelMapper;
        this.productItemMapper = productItemMapper;
        this.settings = settings;
        this.imageUrlBuilder = imageUrlBuilder;
        this.subscriptions = new CompositeDisposable();

    }

    /**
     * Runs in the map step of showDialog, so tracking and saving the last-viewed entry happen
     * before mapping; anything thrown here fails the stream and ends in showLoadError.
     */
    private ModelDetailWrapper buildModelDetail(String categoryId, String modelNumberSpiritID, GetCategoryResponse model) throws Throwable {
        this.tracker.trackModelView("model", model, categoryId);
        this.saveLastViewed(categoryId, modelNumberSpiritID, model);
        List<ModelDisplayItem> items = this.modelMapper.apply(model, this.sessionManager.getCurrentCompanyConfig());
        List<ModelProductItem> entries = this.productItemMapper.apply(model);
        List<String> images = ProductDisplayUtils.getScaledImageUrls(items);
        return new ModelDetailWrapper(items, entries, images);
    }

    /**
     * Handles failures of both getCategory and buildModelDetail, and shows one fixed localized
     * message whatever the cause.
     */
    private void showLoadError(Throwable error) throws Throwable {
        error.printStackTrace();
        this.view.showLoading();
        this.view.showModelError(Strings.getString("error_loading_model_detail"));
    }

    /**
     * Display groups and image URLs go to the view together, followed by a hint built from the
     * product items.
     */
    private void showModelDetail(ModelDetailWrapper item) throws Throwable {
        this.view.showLoading();
        this.view.showModelGroups(item.getModelDisplayItems(), item.getImageUrls());
        this.view.showModelHint(ProductDisplayUtils.getVersionsText(item.getModelProductItems()));
    }

    @Override
    public void showModel(ModelDisplayItem display) {
        // Only display types 5 and 6 produce a note from the title; every other type is ignored.
        if ((display.getType() == 5) ||
                (display.getType() == 6)) {
            this.view.showModelNote(display.getTitle());
        }
    }

    @Override
    public void showTitle(String title) {
        this.tracker.trackSelection("model", title);
        // The locale preference defaults to en_US and its underscore becomes a slash, so en_US is
        // passed as en/US and de_DE as de/DE.
        String link = ShopUrlBuilder.buildCategoryUrl(this.sessionManager.getCurrentCompanyConfig(), title,
                settings.get("preferences_app_locale", "en_US").replace("_", "/"));
        this.view.showModelCount(link);
    }

    @Override
    public void openContactPoint(ProductDetailDisplayItem.ContactPoint link, final String productId) {
        // The channel name comes from the contact point's image through TrackingNameMapper and is
        // used only for tracking.
        final String shortChannelName = this.imageUrlBuilder.getContactChannelName(link.getImage());
        this.tracker.trackContact(shortChannelName, "modeldetail", null, productId);
        this.view.showModelCategory(link.getLink());
    }

    @Override
    public void showContent() {
        this.view.clearModels();
    }

    @Override
    public void showError(String name) {
        // Only reports a screen view; nothing is shown.
        this.tracker.trackScreen("Model", name);
    }

    @Override
    public void showImages(List<String> images, int selected, String id) {
        // The id is used only for tracking.
        this.tracker.trackImage("image", "model", id);
        this.view.showModelSelection(images, selected);
    }

    @Override
    public void showDialog(final String title, final String number) {
        view.hideLoading();
        // getCategory receives number before title, while buildModelDetail receives title then
        // number, so title becomes saveLastViewed's modelId; the request is subscribed on the IO
        // scheduler and results are observed on the main thread scheduler.
        this.subscriptions.add(this.modelService.getCategory(number, title)
                .map(category -> this.buildModelDetail(title, number, category))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(data -> this.showModelDetail(data),
                        error -> this.showLoadError(error)));
    }

    void saveLastViewed(String modelId, String selected, GetCategoryResponse lastAdded) {
        // Uses only the first category result; an empty result list makes get(0) throw, and when
        // called from showDialog that ends in showLoadError.
        GetCategoryResponse.CategoryResult model = lastAdded.getCategoryResult().get(0);

        final LastViewedModel lastViewedModel = new LastViewedModel()
                .setCatalogId(selected)
                .setModelNumber(modelId)
                .setName(model.getLabel())
                .setImageUrl(model.getImageUrl());
        this.lastViewedService.onLastViewed(lastViewedModel);
    }

    @Override
    public void showRecommendation(Recommendation recommendation) {
        this.tracker.trackSection("model");
        // The click report precedes the view update, which pairs the recommendation id with the
        // fixed code CS002.
        this.productMapper.sendClick(recommendation.getId(), recommendation.getIdentifier2(), recommendation.getIdentifier3());
        this.view.showModelTitle(recommendation.getId(), "CS002");
    }
}
