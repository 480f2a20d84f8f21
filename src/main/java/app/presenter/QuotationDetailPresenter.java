/*
 * Presents one quotation and the actions on it: showing its lines, adding all or some positions to
 * a cart, creating, merging into or overwriting an order template, and handing the view a PDF file
 * name once storage permission is granted. Each request action shows a progress note, runs on an
 * IO thread and reports on the main thread. The cart and template actions also track the outcome
 * in analytics. The update strategy string flows from startTemplateCreation into the loading,
 * success and error texts. One CompositeDisposable holds all requests, and pause clears it while
 * destroy disposes it.
 */
package app.presenter;

import app.errors.FeatureNotAvailableException;
import app.errors.QuoteTemplateExistsException;
import app.mapping.QuotationDetailMapper;
import app.remote.Analytics;
import app.remote.OrderTemplateService;
import app.remote.QuotationApi;
import app.remote.CartService;
import app.shop.MainThreadScheduler;
import app.shop.Tuple;
import app.shop.QuotationHelper;
import app.contracts.PermissionManager;

import com.torlera.core.models.services.CreateOrderTemplateFromQuoteResponse;
import com.torlera.core.models.services.CreateShoppingCartFromQuoteResponse;
import com.torlera.core.models.services.GetQuoteDetailResponse;
import com.torlera.core.models.views.QuotationDetailDisplayItem;

import java.text.MessageFormat;
import java.util.List;

import static app.shop.Localizer.getString;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class QuotationDetailPresenter implements QuotationDetailView {

    private final QuotationApi quotationRepository;
    private final CartService quotationService;
    private final Analytics analytics;
    private final OrderTemplateService orderTemplateRepository;
    private final QuotationDetailMapper itemsMapper;
    private final QuotationHelper errorMessageMapper;
    private final CompositeDisposable disposables;
    private final app.ui.QuotationDetailView quotationView;
    private final PermissionManager permissionHelper;


    @Inject
    public QuotationDetailPresenter(app.ui.QuotationDetailView quotationView, QuotationApi quotationRepository, CartService quotationService, Analytics analytics, OrderTemplateService orderTemplateRepository, QuotationDetailMapper itemsMapper, QuotationHelper errorMessageMapper, PermissionManager permissionHelper) {
        this.quotationView = quotationView;
        this.quotationRepository = quotationRepository;
        this.quotationService = quotationService;
        this.analytics = analytics;
        this.orderTemplateRepository = orderTemplateRepository;
        this.itemsMapper = itemsMapper;
        this.errorMessageMapper = errorMessageMapper;
        this.permissionHelper = permissionHelper;

        disposables = new CompositeDisposable();
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();

    }

    @Override
    public void showQuotation(String quotationNumber) {
        // quotationNumber fills the {0} placeholder of the title text.
        String title = MessageFormat.format(getString("quotation_detail_title"), quotationNumber);
        quotationView.showTitle(title);
        quotationView.hideProgress();

        // The response and its mapped lines travel together in a Tuple, so the subscriber gets
        // both from one emission. The mapping runs on the IO thread along with the request.
        disposables.add(quotationRepository.getQuoteDetail(quotationNumber)
                .map(quotation -> new Tuple(quotation, itemsMapper.apply(quotation)))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(
                        result -> {
                            // Index 0 holds the response and index 1 the mapped lines, in the
                            // order the Tuple was built above.
                            GetQuoteDetailResponse quotation = result.get(0);
                            List<QuotationDetailDisplayItem> items = result.get(1);
                            quotationView.showLoading();
                            // The header count is formatted with 0 here. showItems later shows the
                            // count of the keys it is given.
                            quotationView.showQuotationHeader(positionsCountText(0), addQuoteLabel(quotation.isActive()));
                            // The second flag is true only for an active quotation that is not a
                            // package deal. An inactive quotation clears both flags.
                            quotationView.setQuotationFlags(quotation.isActive(), quotation.isActive() && !quotation.isPackageDeal());
                            quotationView.showQuotationLines(items);
                        },
                        e -> {
                            e.printStackTrace();
                            quotationView.showLoading();
                            // errorMessage picks the feature-unavailable text or the generic one.
                            quotationView.showQuotationDate("web_warning", errorMessage(e));
                        }
                ));

    }

    @Override
    public void showPosition(QuotationDetailDisplayItem.PositionItem item) {
        quotationView.showQuotationNumber(item.getProductNo());
    }

    @Override
    public void showItems(List<String> quoteKeys) {
        // The size of quoteKeys fills the count, so three keys give the text with 3.
        quotationView.showQuotationValidity(positionsCountText(quoteKeys.size()));
    }

    @Override
    public void showSummary(String quotationNumber, String typeValue, String name, String description) {
        // description is passed as the update strategy, so its value selects the loading, success
        // and error texts. Any value other than MERGE or OVERWRITE gets the CREATE texts.
        startTemplateCreation(quotationNumber, typeValue, name, description);
    }

    @Override
    public void showPrice(String quoteKey, String quoteNumber) {
        // The file name is built once before the check, so the direct path and the permission
        // callback both use it.
        final String filename = errorMessageMapper.buildPdfFileName(quoteNumber);

        if (permissionHelper.hasPermission(PermissionManager.Permission.WRITE_EXTERNAL_STORAGE)) {
            quotationView.showQuotationContact(quoteKey, filename);
        } else {
            requestStoragePermission(quoteKey, filename);
        }
    }

    private void requestStoragePermission(final String quoteKey, final String filename) {
        // The result arrives through the callback, which captures quoteKey and filename so the
        // handler can continue with the same arguments.
        permissionHelper.requestPermission(
                getString("downloads_extstorage_perm_expl_message"),
                PermissionManager.Permission.WRITE_EXTERNAL_STORAGE,
                isGranted -> onStoragePermissionResult(quoteKey, filename, isGranted)
        );
    }

    private void onStoragePermissionResult(String quoteKey, String filename, boolean isGranted) {
        // A refusal shows the permission explanation and nothing is retried.
        if (isGranted) {
            quotationView.showQuotationContact(quoteKey, filename);
        } else {
            String title = getString("downloads_extstorage_perm_expl_title");
            String message = getString("downloads_extstorage_perm_expl_message");
            quotationView.showQuotationStatus(title, message);
        }
    }

    @Override
    public void showNote(String quoteKey) {
        // Passes every dialog text, including the error for an empty name. The quote key fills the
        // title placeholder.
        quotationView.showQuotationTotals(
                getString("quotation_to_order_template"),
                MessageFormat.format(getString("quotation_detail_title"), quoteKey),
                getString("create_order_template_name"),
                getString("create_order_template_description"),
                getString("dialog_save"),
                getString("STR_Cancel"),
                getString("create_order_template_no_name_error")
        );
    }

    @Override
    public void showTitle(String quoteKey) {
        // A null item list means the whole quote goes to the cart.
        addToCart(quoteKey, null);
    }

    @Override
    public void showAddress(String quoteKey, String quoteNumber, String name) {
        // From this entry the CREATE strategy is always used.
        startTemplateCreation(quoteKey, quoteNumber, name, "CREATE");
    }

    @Override
    public void showAttachments(String quoteKey, List<String> itemKeysToCart) {
        addToCart(quoteKey, itemKeysToCart);
    }

    void addToCart(final String quoteKey, List<String> itemKeysToCart) {
        // Null and empty both count as the whole quote, and type and messageKey follow from that.
        // For example, a list of two keys gives "positions" and the positions loading text.
        final boolean complete = itemKeysToCart == null || itemKeysToCart.size() == 0;
        final String type = complete ? "complete" : "positions";
        final String messageKey = complete ? "quotation_detail_add_complete_to_cart_loading" : "quotation_detail_add_positions_to_cart_loading";
        final String message = getString(messageKey);
        quotationView.showQuotationNote(message);

        // itemKeysToCart is passed unchanged, so an empty list reaches the service as empty, not
        // as null.
        disposables.add(quotationService.createCartFromQuote(quoteKey, itemKeysToCart)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(
                        res -> onCartSuccess(quoteKey, type, complete, res),
                        e -> onCartError(quoteKey, type, e)

                ));
    }

    @Override
    public void trackScreen() {
        analytics.trackScreen("QuotationDetail");
    }

    void startTemplateCreation(final String quoteKey, final String quoteNumber, final String name, final String updateStrategy) {
        // templateLoadingText takes the strategy first and the quote key second. The key fills the
        // placeholder for OVERWRITE and CREATE.
        final String message = templateLoadingText(updateStrategy, quoteKey);
        quotationView.showQuotationNote(message);

        // onTemplateError receives quoteKey, quoteNumber and updateStrategy in that order, so its
        // third parameter holds the strategy.
        disposables.add(orderTemplateRepository.createTemplateFromQuote(quoteKey, quoteNumber, name, updateStrategy)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(
                        res -> onTemplateSuccess(updateStrategy, quoteKey, res),
                        e -> onTemplateError(quoteKey, quoteNumber, updateStrategy, e)
                ));
    }

    private void onCartSuccess(String orderKey, String type, boolean complete, CreateShoppingCartFromQuoteResponse res) throws Throwable {
        analytics.trackCartAdd(orderKey, type, "success");

        // This status code still counts as success: the hint dialog opens, and the success message
        // below is shown as well.
        if ("ERROR_TRANSFER_COST_UNITS_FAILED".equals(res.getStatusCode())) {
            String title = getString("general_hint");
            String message = getString("add_quote_to_cart_error_transfer_cost_units_description");
            quotationView.showQuotationStatus(title, message);
        }
        quotationView.hideLoading();
        String messageKey = complete ? "quotation_detail_add_complete_to_cart_success" : "quotation_detail_add_positions_to_cart_success";
        String message = getString(messageKey);
        quotationView.showQuotationError(message);
    }

    private void onCartError(String orderKey, String type, Throwable e) throws Throwable {
        e.printStackTrace();
        // The mapper's error key takes the place of "success" as the tracked result. The user
        // always sees the same generic dialog.
        String errorKey = errorMessageMapper.getErrorKey(e);
        analytics.trackCartAdd(orderKey, type, errorKey);
        quotationView.hideLoading();
        quotationView.showQuotationStatus(getString("quotation_detail_add_to_cart_error_title"), getString("quotation_detail_add_to_cart_error_unknown_message"));
    }

    private void onTemplateSuccess(String updateStrategy, String quoteKey, CreateOrderTemplateFromQuoteResponse res) throws Throwable {
        // Tracks the strategy used, with "quotationdetail" as the source.
        analytics.trackTemplateCreated("quotationdetail", updateStrategy);
        quotationView.hideLoading();
        String message = templateSuccessText(updateStrategy, quoteKey);
        quotationView.showQuotationError(message);
    }

    private void onTemplateError(String orderKey, String templateKey, String quoteKey, Throwable e) throws Throwable {
        quotationView.hideLoading();
        // A QuoteTemplateExistsException is treated as an already existing template. The user may merge,
        // overwrite or cancel, and the quote key and number are handed back for the retry.
        if (e instanceof QuoteTemplateExistsException) {
            String searchTitle = getString("create_order_template_error_exists_title");
            String searchContent = getString("create_order_template_error_exists");
            String searchPos = getString("create_order_template_strategy_merge");
            String searchNeu = getString("create_order_template_strategy_overwrite");
            String searchNeg = getString("STR_Cancel");
            quotationView.showQuotationAddress(searchTitle, searchContent, searchPos, searchNeu,searchNeg, orderKey, templateKey);
        } else {
            // The parameter named quoteKey carries the update strategy here, so the text follows
            // it: MERGE, OVERWRITE, or the create text for anything else.
            String message = orderTemplateErrorText(quoteKey);
            quotationView.showQuotationStatus(getString("unknown_error_title"), message);
        }
    }

    String positionsCountText(int positionCount) {
        // MessageFormat formats the count as a locale number. For example, 5 shows as 5, and 1234
        // appears with grouping in locales that use it.
        return MessageFormat.format(getString("quote_detail_add_positions_count"), positionCount);
    }

    String addQuoteLabel(boolean quoteActive) {
        return getString(quoteActive ? "quotation_detail_add_quote" : "quotation_detail_add_quote_inactive");
    }

    String orderTemplateErrorText(String quoteKey) {
        // Cases match the strategy names. CREATE and any unknown value share the default text.
        switch (quoteKey) {
            case "MERGE":
                return getString("merge_order_templates_error_unknown");
            case "OVERWRITE":
                return getString("overwrite_order_template_error_unknown");
            case "CREATE":
            default:
                return getString("create_order_template_error_unknown");
        }
    }

    String templateLoadingText(String quoteKey, String quotation) {
        // The MERGE text takes no argument; the other two format the second parameter into {0}.
        switch (quoteKey) {
            case "MERGE":
                return getString("merge_order_templates_loading");
            case "OVERWRITE":
                return MessageFormat.format(getString("overwrite_order_template_loading"), quotation);
            case "CREATE":
            default:
                return MessageFormat.format(getString("create_order_template_loading"), quotation);
        }
    }

    String templateSuccessText(String quoteKey, String quotation) {
        // Same mapping as the loading texts. For example, OVERWRITE with "Q-17" formats "Q-17"
        // into the overwrite success text.
        switch (quoteKey) {
            case "MERGE":
                return getString("merge_order_templates_success");
            case "OVERWRITE":
                return MessageFormat.format(getString("overwrite_order_template_success"), quotation);
            case "CREATE":
            default:
                return MessageFormat.format(getString("create_order_template_success"), quotation);
        }
    }

    /**
     * A FeatureNotAvailableException means the feature is not available; every other error gets the generic text.
     */
    String errorMessage(Throwable throwable) {
        if (throwable instanceof FeatureNotAvailableException) {
            return getString("quotations_feature_not_available");
        } else {
            return getString("quotation_detail_unknown_error");
        }
    }
}
