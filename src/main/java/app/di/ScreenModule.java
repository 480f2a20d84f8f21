/*
 * Registers one injector factory for each injectable activity, fragment, service and receiver, in
 * the class-keyed map that dagger.android's dispatching injector reads when a component asks to be
 * injected. Entries come in two forms. @Binds @IntoMap @ClassKey methods bind the factory of a
 * subcomponent listed in the @Module attribute. @ContributesAndroidInjector methods let Dagger
 * generate both the subcomponent and the entry. Either way, the factory receives the instance and
 * puts it into that subcomponent's graph. The nested modules fill those graphs: they map interface
 * types onto presenter classes or onto the instance itself, and a few @Provides methods read the
 * host activity.
 */
package app.di;

import app.approvaldetail.ApprovalDetailFragment;
import app.approvaldetail.DisplayItemFragment;
import app.barcode.BonusBookFragment;
import app.barcode.CardFragment;
import app.barcode.CustomerCardFragment;
import app.branchmap.BranchMapFragment;
import app.branchmap.PlantQrFragment;
import app.branchsearch.BranchSearchFragment;
import app.checkout.CheckoutFragment;
import app.checkout.OrderSuccessFragment;
import app.contract.ContractFragment;
import app.documents.DocumentListFragment;
import app.favorites.FavoritesFragment;
import app.injection.ActivityAccessor;
import app.injection.FendeMexCartFragment;
import app.injection.FendeMexCheckoutFragment;
import app.injection.FendeMexOrderSuccessFragment;
import app.injection.ImageDescriptionFragment;
import app.injection.MessageDialogFragment;
import app.injection.FendeMexDeactivatorFragment;
import app.injection.FendeMexSummaryFragment;
import app.marketinfo.MarketInfoFragment;
import app.order.ui.OrderDownloadFragment;
import app.order.ui.OrderHistoryDetailFragment;
import app.order.ui.OrderHistoryFilterFragment;
import app.presenter.ResetPasswordScreenView;
import app.presenter.AppExpirationPresenter;
import app.presenter.ApprovalOverviewPresenter;
import app.presenter.BluetoothScanPresenter;
import app.presenter.BluetoothScannerPresenter;
import app.presenter.BluetoothScannerView;
import app.presenter.BonusBookDetailPresenter;
import app.presenter.BonusBookDetailView;
import app.presenter.BonusBookPresenter;
import app.presenter.BranchFinderView;
import app.presenter.BranchMapPresenter;
import app.presenter.BranchPresenter;
import app.presenter.CartItemActions;
import app.presenter.ChooseCartPresenter;
import app.presenter.CompanySelectionPresenter;
import app.presenter.ConnectionView;
import app.presenter.ContactsPresenter;
import app.presenter.ContractsPresenter;
import app.presenter.DashboardDetailScreenView;
import app.presenter.OrderSuccessView;
import app.presenter.CustomerCardPresenter;
import app.presenter.DashboardDetailPresenter;
import app.presenter.DashboardRecommendationsView;
import app.presenter.CustomerCardScreenView;
import app.presenter.DetailLifecycle;
import app.presenter.DisplayItemPresenter;
import app.presenter.LastViewedListView;
import app.presenter.LoginManagerView;
import app.presenter.DocumentsPresenter;
import app.presenter.DocumentsView;
import app.presenter.FendeMexCheckoutPresenter;
import app.presenter.FendeMexCheckoutFormPresenter;
import app.presenter.FendeMexManualProductPresenter;
import app.presenter.FendeMexManualProductView;
import app.presenter.FendeMexOrderSuccessPresenter;
import app.presenter.FendeMexPresenter;
import app.presenter.FendeMexArticleScanPresenter;
import app.presenter.FendeMexSummaryScreenView;
import app.presenter.OrderSummaryView;
import app.presenter.FendeMexSummaryPresenter;
import app.presenter.FendeMexArticleScanView;
import app.presenter.FendeMexCheckoutFormView;
import app.presenter.GdprView;
import app.presenter.BluetoothScanView;
import app.presenter.WiperFinderView;
import app.presenter.LanguagesPresenter;
import app.presenter.LastViewedPresenter;
import app.presenter.LoginTypeScreenView;
import app.presenter.LoginManagerPresenter;
import app.presenter.LoginPresenter;
import app.presenter.LoginTypePresenter;
import app.presenter.PasswordLoginView;
import app.presenter.FendeMexDeactivatorView;
import app.presenter.ModelDetailPresenter;
import app.presenter.ModelOverviewPresenter;
import app.presenter.ModelSearchView;
import app.presenter.MultiScanListPresenter;
import app.presenter.OfflineScanPresenter;
import app.presenter.OnboardingPresenter;
import app.presenter.OnboardingView;
import app.presenter.OpenTokenPresenter;
import app.presenter.OrderDetailInvoicesPresenter;
import app.presenter.OfflineScanView;
import app.presenter.OrderPresenter;
import app.presenter.OrderSuccessPresenter;
import app.presenter.OrderTemplatesDetailPresenter;
import app.presenter.OrderTemplatesView;
import app.presenter.PrivacyPresenter;
import app.presenter.FinderOverviewPresenter;
import app.presenter.ModelOverviewView;
import app.presenter.ReceiptDetailScreenView;
import app.presenter.CameraScanView;
import app.presenter.SubscriptionDetailTabsView;
import app.presenter.ProfilePresenter;
import app.presenter.UserProfileView;
import app.presenter.ScanSettingsView;
import app.presenter.QrCodeLoginPresenter;
import app.presenter.ProfileRecommendationsView;
import app.presenter.QuotationDetailPresenter;
import app.presenter.QuotationOverviewPresenter;
import app.presenter.ReceiptDetailPresenter;
import app.presenter.RecommendationPresenter;
import app.presenter.RecommendationsPresenter;
import app.presenter.RequisitionPresenter;
import app.presenter.ResetPasswordPresenter;
import app.presenter.Resumable;
import app.presenter.ProfileCardsScreenView;
import app.presenter.ScanPresenter;
import app.presenter.ScanPreviewPresenter;
import app.presenter.ScanSettingsPresenter;
import app.presenter.SearchPresenter;
import app.presenter.CatalogSearchView;
import app.presenter.SettingsPresenter;
import app.presenter.ShippingAddressListView;
import app.presenter.ShippingAddressPresenter;
import app.presenter.ChooseCartView;
import app.presenter.SimplePresenter;
import app.presenter.StartupPresenter;
import app.presenter.MainScreenPresenter;
import app.presenter.UnlockInvoicesView;
import app.presenter.SubscriptionDetailTabsPresenter;
import app.presenter.TopSellerPresenter;
import app.presenter.UnlockInvoicesPresenter;
import app.presenter.ViewLifecycle;
import app.presenter.WiperFinderPresenter;
import app.privacy.GdprConsentFragment;
import app.privacy.PrivacySettingsFragment;
import app.quotation.ui.QuotationDetailFragment;
import app.quotation.ui.QuotationFilterFragment;
import app.quotation.ui.QuotationOverviewFragment;
import app.receipts.ProgressFormFragment;
import app.receipts.ReceiptOverviewFragment;
import app.sameday.SameDayCombinationFragment;
import app.scan.EntryHostFragment;
import app.scan.ManualEntryFragment;
import app.scan.OfflineScanBottomSheetDialogFragment;
import app.scan.ScanSettingsFragment;
import app.screens.AccountLoginFragment;
import app.screens.LoginManagerFragment;
import app.screens.QrCodeLoginFragment;
import app.screens.LoginFragment;
import app.screens.LoginTabsFragment;
import app.screens.ResetPasswordFragment;
import app.search.SearchFragment;
import app.settings.ui.SettingsFragment;
import app.shop.CompanySelectionView;
import app.shop.MainNavigationListener;
import app.soltelix.ModelOverviewFragment;
import app.ui.AccessoryRecommendationView;
import app.ui.ActionListView;
import app.ui.ApplicationWorldView;
import app.ui.ApprovalDetailView;
import app.ui.ContactListView;
import app.ui.BasketSectionView;
import app.ui.WiperFinderListView;
import app.ui.BonusBookView;
import app.ui.BranchMapView;
import app.ui.ProfileCardsView;
import app.ui.CartItemView;
import app.ui.CategoryView;
import app.ui.ConfirmDialogView;
import app.ui.ContractView;
import app.ui.CustomerCardView;
import app.ui.OnboardingPagerView;
import app.ui.DashboardView;
import app.ui.DialogView;
import app.ui.DisplayItemDetailView;
import app.ui.DisplayItemListView;
import app.ui.DisplayItemPageView;
import app.ui.FinderOverviewView;
import app.ui.TopSellerView;
import app.ui.DisplayPageView;
import app.ui.FavoritesView;
import app.ui.FendeMexCartView;
import app.ui.FendeMexCheckoutView;
import app.ui.GdprConsentView;
import app.ui.GeneralView;
import app.ui.LoginTypeView;
import app.ui.MainView;
import app.ui.ModelListView;
import app.ui.ModelProductView;
import app.ui.BranchOpenTokenView;
import app.ui.OrderDetailView;
import app.ui.OrderHistoryDetailView;
import app.ui.OrderHistoryFilterView;
import app.ui.OrderTemplatesDetailView;
import app.ui.OrderTemplatesOverviewView;
import app.ui.FendeMexCheckoutGuideSheetView;
import app.ui.OrderThankYouView;
import app.ui.PrivacySettingsView;
import app.ui.BluetoothScanQueueView;
import app.ui.ProductScanView;
import app.ui.QuotationFilterView;
import app.ui.SavedLoginsView;
import app.ui.FendeMexSummaryView;
import app.ui.ReceiptsOverviewView;
import app.ui.RecommendationView;
import app.ui.ResetPasswordView;
import app.ui.SameDayCombinationView;
import app.ui.ScanView;
import app.ui.CompanySelectionListView;
import app.ui.SectionedListView;
import app.ui.ImageDescriptionView;
import app.ui.ShippingAddressView;
import app.ui.SimpleActionView;
import app.ui.SimpleFormView;
import app.ui.SimpleMessageView;
import app.ui.StatefulView;
import app.ui.SubscriptionCartView;
import app.ui.SubscriptionDetailView;
import app.ui.SubscriptionsListView;
import app.ui.AddProductToSubscriptionView;
import app.ui.SummaryListView;
import app.ui.ThemeWorldView;
import app.ui.ToggleView;
import app.ui.collect.CollectOrderFragment;
import app.ui.onboarding.InfoFragment;
import app.ui.onboarding.OnboardingFragment;
import app.ui.shippingaddress.ShippingAddressDetailFragment;
import app.ui.shippingaddress.ShippingAddressListFragment;
import app.ui.world.ApplicationWorldFragment;
import app.ui.world.CategoryFragment;
import com.welsaza.android.sylarix.wuerthapp.helper.general.BranchUpdateService;
import com.welsaza.android.sylarix.wuerthapp.platformspecific.FirebaseMessagingServiceImpl;
import com.welsaza.android.sylarix.wuerthapp.platformspecific.NotificationServiceImpl;
import com.welsaza.android.sylarix.wuerthapp.views.StartActivity;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.FullscreenActivity;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;
import common.WebPageFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dashboard.DashboardRecommendationsFragment;
import dashboard.HomeDashboardFragment;
import dashboard.ProductsFragment;
import dialogs.AccessoriesSheetHostFragment;
import order.templates.OrderTemplatesOverviewFragment;
import profile.ProfileFragment;
import receiptdetail.ReceiptDetailFragment;
import recommendation.RecommendationFragment;
import subscriptions.AddProductToSubscriptionFragment;
import subscriptions.RequisitionFieldsFragment;
import subscriptions.SubscriptionCartFragment;
import subscriptions.SubscriptionDetailFragment;
import subscriptions.SubscriptionsFragment;
import ui.articlelist.ArticleListFragment;
import ui.grid.ItemGridFragment;
import ui.infolist.InfoListFragment;
import zentera.DowelListFragment;
import zentera.DowelResultFragment;

/**
 * The injector of each activity, fragment, service and receiver that the app injects, with the
 * bindings of its screen: the presenter behind the field's type and the screen as the presenter's
 * view.
 */
@Module(subcomponents = {
        ArticleListFragmentMembersInjector.class,
        SameDayCombinationFragmentMembersInjector.class,
        WiperFinderFragmentMembersInjector.class,
        CategoryFragmentMembersInjector.class,
        InfoFragmentMembersInjector.class,
        OnboardingFragmentMembersInjector.class,
        SearchFragmentMembersInjector.class,
        di.BranchMapFragmentSubcomponent.class,
        di.OrderHistoryFilterFragmentSubcomponent.class,
        di.OrderHistoryFragmentSubcomponent.class,
        OrderHistoryDetailFragmentMembersInjector.class,
        OrderDownloadFragmentMembersInjector.class,
        CardFragmentMembersInjector.class,
        FavoritesFragmentMembersInjector.class,
        GarneToFragmentMembersInjector.class,
        AccountLoginFragmentMembersInjector.class,
        DocumentListFragmentMembersInjector.class,
        ReceiptDetailFragmentMembersInjector.class,
        MainActivityMembersInjector.class,
        NotificationReceiverMembersInjector.class,
        RecommendationFragmentMembersInjector.class,
        HomeDashboardFragmentMembersInjector.class,
        ProductsFragmentMembersInjector.class,
        DashboardRecommendationsFragmentMembersInjector.class,
        DowelListFragmentMembersInjector.class,
        FilterFragmentMembersInjector.class,
        DowelResultFragmentMembersInjector.class,
        OfflineScanBottomSheetDialogFragmentMembersInjector.class,
        QuotationOverviewFragmentMembersInjector.class,
        PlantQrFragmentMembersInjector.class,
        FendeMexCartFragmentMembersInjector.class,
        FendeMexCheckoutFragmentMembersInjector.class,
        di.FendeMexOrderSuccessFragmentSubcomponent.class,
        di.ImageDescriptionFragmentSubcomponent.class,
        FendeMexDeactivatorFragmentMembersInjector.class,
        MessageDialogFragmentMembersInjector.class,
        ProgressFormFragmentMembersInjector.class,
        SettingsFragmentMembersInjector.class,
        ResetPasswordFragmentMembersInjector.class,
        WebPageFragmentMembersInjector.class,
        SubscriptionCartFragmentMembersInjector.class,
        di.AddProductToSubscriptionFragmentSubcomponent.class,
        SubscriptionDetailFragmentMembersInjector.class})
public abstract class ScreenModule {
    // Explicit form: the nested Builder is the factory interface of
    // ArticleListFragmentMembersInjector. That subcomponent must appear in the subcomponents list
    // above for Dagger to allow binding it. The dispatching injector looks entries up by the
    // instance's exact runtime class, so a subclass of ArticleListFragment would find no injector
    // here.
    @Binds @IntoMap @ClassKey(ArticleListFragment.class)
    abstract AndroidInjector.Factory<?> articleListFragment(ArticleListFragmentMembersInjector.Builder factory);

    // Generated form: Dagger writes a subcomponent with ItemGridFragmentBindings as its module,
    // plus the map entry keyed on ItemGridFragment. The method is only read at compile time and
    // never called, so its return type is all that matters.
    @ContributesAndroidInjector(modules = ItemGridFragmentBindings.class)
    abstract ItemGridFragment itemGridFragment();

    // InfoListFragmentBindings makes up this generated graph: LastViewedPresenter answers requests
    // for LastViewedListView, and the fragment itself answers DisplayItemListView.
    @ContributesAndroidInjector(modules = InfoListFragmentBindings.class)
    abstract InfoListFragment infoListFragment();

    // The map value type is AndroidInjector.Factory<?>, so nothing here checks that the key class
    // and the subcomponent's target class agree. Each pair has to name the same screen by hand.
    @Binds @IntoMap @ClassKey(SameDayCombinationFragment.class)
    abstract AndroidInjector.Factory<?> sameDayCombinationFragment(SameDayCombinationFragmentMembersInjector.Builder factory);

    // WiperFinderFragment's @Inject presenter field has type WiperFinderView, which
    // WiperFinderFragmentBindings below maps onto WiperFinderPresenter. The key is written fully
    // qualified, as in that module.
    @Binds @IntoMap @ClassKey(app.detail.WiperFinderFragment.class)
    abstract AndroidInjector.Factory<?> wiperFinderFragment(WiperFinderFragmentMembersInjector.Builder factory);

    // Two modules join this generated graph. If ScanScanFragmentBindings and ActivityAccessor
    // bound the same type, Dagger would stop with a duplicate-binding error at compile time.
    @ContributesAndroidInjector(modules = {ScanScanFragmentBindings.class, ActivityAccessor.class})
    abstract app.scan.ScanFragment scanScanFragment();

    // This graph answers BluetoothScanView with BluetoothScanPresenter and BluetoothScanQueueView
    // with the manual entry fragment itself.
    @ContributesAndroidInjector(modules = ManualEntryFragmentBindings.class)
    abstract ManualEntryFragment manualEntryFragment();

    // ScanSettingsFragmentBindings pairs ScanSettingsPresenter, as ScanSettingsView, with the
    // fragment as ToggleView.
    @ContributesAndroidInjector(modules = ScanSettingsFragmentBindings.class)
    abstract ScanSettingsFragment scanSettingsFragment();

    // EntryHostFragmentBindings uses BluetoothScannerPresenter, a different class from the
    // BluetoothScanPresenter of the manual entry screen above, with the fragment as
    // SimpleActionView.
    @ContributesAndroidInjector(modules = EntryHostFragmentBindings.class)
    abstract EntryHostFragment entryHostFragment();

    // Keyed on app.ui.world.CategoryFragment. CategoryFragmentBindings below binds only that
    // fragment, as ThemeWorldView, and adds no presenter.
    @Binds @IntoMap @ClassKey(CategoryFragment.class)
    abstract AndroidInjector.Factory<?> categoryFragment(CategoryFragmentMembersInjector.Builder factory);

    // ApplicationWorldFragmentBindings has no presenter binding either; the fragment is its own
    // ApplicationWorldView.
    @ContributesAndroidInjector(modules = ApplicationWorldFragmentBindings.class)
    abstract ApplicationWorldFragment applicationWorldFragment();

    // The list and detail screens for shipping addresses get separate generated injectors, so each
    // has its own graph and nothing bound in one is visible in the other.
    @ContributesAndroidInjector(modules = ShippingAddressListFragmentBindings.class)
    abstract ShippingAddressListFragment shippingAddressListFragment();

    // The detail graph binds only the fragment as ShippingAddressView, while the list graph also
    // maps ShippingAddressListView to ShippingAddressPresenter.
    @ContributesAndroidInjector(modules = ShippingAddressDetailFragmentBindings.class)
    abstract ShippingAddressDetailFragment shippingAddressDetailFragment();

    @Binds @IntoMap @ClassKey(InfoFragment.class)
    abstract AndroidInjector.Factory<?> infoFragment(InfoFragmentMembersInjector.Builder factory);

    @Binds @IntoMap @ClassKey(OnboardingFragment.class)
    abstract AndroidInjector.Factory<?> onboardingFragment(OnboardingFragmentMembersInjector.Builder factory);

    // QuotationFilterFragmentBindings exposes the filter fragment as QuotationFilterView and
    // nothing else.
    @ContributesAndroidInjector(modules = QuotationFilterFragmentBindings.class)
    abstract QuotationFilterFragment quotationFilterFragment();

    // No modules, so the generated subcomponent adds no bindings of its own, and every @Inject
    // member of this fragment has to be satisfiable from the enclosing component's graph. The
    // package prefix in the method name keeps it apart from zenteraFilterFragment, which is keyed
    // on zentera.FilterFragment.
    @ContributesAndroidInjector
    abstract app.garneto.FilterFragment garnetoFilterFragment();

    // One of three GarneToFragment classes given an injector in this module, alongside
    // app.screens.GarneToFragment and order.templates.GarneToFragment. Each class needs its own
    // entry because lookup uses the exact class.
    @ContributesAndroidInjector
    abstract app.garneto.GarneToFragment garnetoGarneToFragment();

    // A ProductListFragment namesake: app.scan and app.soltelix register their own
    // ProductListFragment classes further down.
    @ContributesAndroidInjector
    abstract app.garneto.ProductListFragment garnetoProductListFragment();

    // Like the garneto entries above, these two carry no modules and rely wholly on the enclosing
    // graph.
    @ContributesAndroidInjector
    abstract help.EarProtectionFragment earProtectionFragment();

    @ContributesAndroidInjector
    abstract images.ImageListFragment imageListFragment();

    // selection.ReceiptPaymentResultFragment is written fully qualified because it is not
    // imported. Its graph binds app.presenter.ReceiptPaymentResultView to
    // app.presenter.ReceiptPaymentResultPresenter.
    @ContributesAndroidInjector(modules = ReceiptPaymentResultFragmentBindings.class)
    abstract selection.ReceiptPaymentResultFragment receiptPaymentResultFragment();

    // Inside ReceiptPaymentFragmentBindings, the method named receiptPaymentPresenter returns a
    // view type. Dagger binds by return and parameter types, so method names carry no meaning for
    // the graph.
    @ContributesAndroidInjector(modules = ReceiptPaymentFragmentBindings.class)
    abstract selection.ReceiptPaymentFragment receiptPaymentFragment();

    // ApprovalDetailFragmentBindings provides only the fragment as ApprovalDetailView.
    @ContributesAndroidInjector(modules = ApprovalDetailFragmentBindings.class)
    abstract ApprovalDetailFragment approvalDetailFragment();

    // The DisplayItemFragment graph also maps app.presenter.ApprovalOverviewView to
    // ApprovalOverviewPresenter, so this approval screen gets a presenter binding that its sibling
    // above lacks.
    @ContributesAndroidInjector(modules = DisplayItemFragmentBindings.class)
    abstract DisplayItemFragment displayItemFragment();

    // SearchFragment's subcomponent factory. SearchFragmentBindings below binds the one fragment
    // instance under four view types.
    @Binds @IntoMap @ClassKey(SearchFragment.class)
    abstract AndroidInjector.Factory<?> searchFragment(SearchFragmentMembersInjector.Builder factory);

    // ContractFragmentBindings answers ViewLifecycle with ContractsPresenter and ContractView with
    // the fragment.
    @ContributesAndroidInjector(modules = ContractFragmentBindings.class)
    abstract ContractFragment contractFragment();

    // Subcomponents from the di package use a nested Factory type, while the ones in this package
    // name theirs Builder. Either way, the bound value is an AndroidInjector.Factory.
    @Binds @IntoMap @ClassKey(BranchMapFragment.class)
    abstract AndroidInjector.Factory<?> branchMapFragment(di.BranchMapFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(OrderHistoryFilterFragment.class)
    abstract AndroidInjector.Factory<?> orderHistoryFilterFragment(di.OrderHistoryFilterFragmentSubcomponent.Factory factory);

    // order.OrderHistoryFragment is referenced only in fully qualified form.
    // OrderHistoryFragmentBindings below makes that fragment both OrderHistoryOverviewView and
    // SimpleFormView.
    @Binds @IntoMap @ClassKey(order.OrderHistoryFragment.class)
    abstract AndroidInjector.Factory<?> orderHistoryFragment(di.OrderHistoryFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(OrderHistoryDetailFragment.class)
    abstract AndroidInjector.Factory<?> orderHistoryDetailFragment(OrderHistoryDetailFragmentMembersInjector.Builder factory);

    // Keyed on OrderDownloadFragment. Its bindings module below has the fragment stand in for
    // three view types.
    @Binds @IntoMap @ClassKey(OrderDownloadFragment.class)
    abstract AndroidInjector.Factory<?> orderDownloadFragment(OrderDownloadFragmentMembersInjector.Builder factory);

    // BranchSearchFragmentBindings pairs BranchPresenter, as BranchFinderView, with the fragment
    // as app.ui.BranchSearchView.
    @ContributesAndroidInjector(modules = BranchSearchFragmentBindings.class)
    abstract BranchSearchFragment branchSearchFragment();

    // The branch list and branch detail graphs each add a @Provides method that casts the host
    // activity. If anything in those graphs requests app.sylarix.ui.MainView, injection needs the
    // fragment to be attached to an activity of that type.
    @ContributesAndroidInjector(modules = BranchListFragmentBindings.class)
    abstract branchmap.BranchListFragment branchListFragment();

    @ContributesAndroidInjector(modules = BranchDetailFragmentBindings.class)
    abstract app.branchmap.BranchDetailFragment branchDetailFragment();

    // CardFragmentBindings binds BonusBookPresenter as ProfileCardsScreenView and provides an
    // app.shop.Callback built from the fragment.
    @Binds @IntoMap @ClassKey(CardFragment.class)
    abstract AndroidInjector.Factory<?> cardFragment(CardFragmentMembersInjector.Builder factory);

    // BonusBookFragment's graph uses BonusBookDetailPresenter as BonusBookDetailView, not the
    // BonusBookPresenter that the card screen binds.
    @ContributesAndroidInjector(modules = BonusBookFragmentBindings.class)
    abstract BonusBookFragment bonusBookFragment();

    // CustomerCardFragmentBindings pairs CustomerCardPresenter, as CustomerCardScreenView, with
    // the fragment as CustomerCardView.
    @ContributesAndroidInjector(modules = CustomerCardFragmentBindings.class)
    abstract CustomerCardFragment customerCardFragment();

    // app.settings.ui.ItemListFragment is distinct from app.contact.ItemListFragment at
    // contactItemListFragment. The method names carry package prefixes because Java allows only
    // one no-argument method of a given name.
    @ContributesAndroidInjector(modules = UiItemListFragmentBindings.class)
    abstract app.settings.ui.ItemListFragment uiItemListFragment();

    // CheckoutFragmentBindings binds the fragment as app.ui.CheckoutView and nothing else. Any
    // presenter the fragment injects must come from the enclosing graph or from an @Inject
    // constructor.
    @ContributesAndroidInjector(modules = CheckoutFragmentBindings.class)
    abstract CheckoutFragment checkoutFragment();

    // OrderSuccessFragmentBindings maps OrderSuccessView onto OrderSuccessPresenter, the type that
    // OrderSuccessFragmentInjector.injectPresenter expects for the fragment's presenter field.
    @ContributesAndroidInjector(modules = OrderSuccessFragmentBindings.class)
    abstract OrderSuccessFragment orderSuccessFragment();

    // app.cart.CartFragment gets app.presenter.CartPresenter as app.presenter.CartTabView through
    // AppCartCartFragmentBindings.
    @ContributesAndroidInjector(modules = AppCartCartFragmentBindings.class)
    abstract app.cart.CartFragment appCartCartFragment();

    // The contact ItemListFragment gets ContactsPresenter as app.presenter.ContactsView, in a
    // graph separate from the settings ItemListFragment's.
    @ContributesAndroidInjector(modules = ContactItemListFragmentBindings.class)
    abstract app.contact.ItemListFragment contactItemListFragment();

    // No modules, so MarketInfoFragment is injected from the enclosing graph alone.
    @ContributesAndroidInjector
    abstract MarketInfoFragment marketInfoFragment();

    @ContributesAndroidInjector(modules = PrivacySettingsFragmentBindings.class)
    abstract PrivacySettingsFragment privacySettingsFragment();

    // GdprConsentFragmentBindings maps GdprView to PrivacyPresenter and the fragment to
    // GdprConsentView. PrivacySettingsFragment's graph above has only that fragment, as
    // PrivacySettingsView.
    @ContributesAndroidInjector(modules = GdprConsentFragmentBindings.class)
    abstract GdprConsentFragment gdprConsentFragment();

    @Binds @IntoMap @ClassKey(FavoritesFragment.class)
    abstract AndroidInjector.Factory<?> favoritesFragment(FavoritesFragmentMembersInjector.Builder factory);

    // Keyed on app.screens.GarneToFragment. ScreensGarneToFragmentBindings makes that fragment
    // both CompanySelectionListView and CompanySelectionView.
    @Binds @IntoMap @ClassKey(app.screens.GarneToFragment.class)
    abstract AndroidInjector.Factory<?> screensGarneToFragment(GarneToFragmentMembersInjector.Builder factory);

    // LoginManagerFragmentBindings answers LoginManagerView with LoginManagerPresenter and
    // SavedLoginsView with the fragment.
    @ContributesAndroidInjector(modules = LoginManagerFragmentBindings.class)
    abstract LoginManagerFragment loginManagerFragment();

    // The tabs fragment gets a generated injector with no modules.
    @ContributesAndroidInjector
    abstract LoginTabsFragment loginTabsFragment();

    @Binds @IntoMap @ClassKey(AccountLoginFragment.class)
    abstract AndroidInjector.Factory<?> accountLoginFragment(AccountLoginFragmentMembersInjector.Builder factory);

    @Binds @IntoMap @ClassKey(DocumentListFragment.class)
    abstract AndroidInjector.Factory<?> documentListFragment(DocumentListFragmentMembersInjector.Builder factory);

    // app.documents.ProductDetailFragment is bound under three view types in
    // DocumentsProductDetailFragmentBindings.
    @ContributesAndroidInjector(modules = DocumentsProductDetailFragmentBindings.class)
    abstract app.documents.ProductDetailFragment documentsProductDetailFragment();

    // ProfileFragmentBindings pairs ProfilePresenter, as UserProfileView, with the fragment as
    // app.ui.ProfileView.
    @ContributesAndroidInjector(modules = ProfileFragmentBindings.class)
    abstract ProfileFragment profileFragment();

    @Binds @IntoMap @ClassKey(ReceiptDetailFragment.class)
    abstract AndroidInjector.Factory<?> receiptDetailFragment(ReceiptDetailFragmentMembersInjector.Builder factory);

    // order.templates.GarneToFragment gets TemplatesGarneToFragmentBindings, where
    // OrderTemplatesDetailPresenter answers OrderTemplatesView.
    @ContributesAndroidInjector(modules = TemplatesGarneToFragmentBindings.class)
    abstract order.templates.GarneToFragment templatesGarneToFragment();

    @ContributesAndroidInjector(modules = OrderTemplatesOverviewFragmentBindings.class)
    abstract OrderTemplatesOverviewFragment orderTemplatesOverviewFragment();

    // cart.ChooseCartFragment is the BasketSectionView, with ChooseCartPresenter behind
    // ChooseCartView.
    @ContributesAndroidInjector(modules = ChooseCartFragmentBindings.class)
    abstract cart.ChooseCartFragment chooseCartFragment();

    @ContributesAndroidInjector
    abstract AccessoriesSheetHostFragment accessoriesSheetHostFragment();

    // MainActivity is keyed like the fragments. Activities, fragments, services and receivers all
    // share this one map and are told apart only by class.
    @Binds @IntoMap @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> mainActivity(MainActivityMembersInjector.Builder factory);

    // FullscreenActivity has a generated injector, while MainActivity above uses an explicit
    // subcomponent.
    @ContributesAndroidInjector(modules = FullscreenActivityBindings.class)
    abstract FullscreenActivity fullscreenActivity();

    // Services get injectors the same way. With no modules, their graph holds only the service
    // instance on top of the enclosing component.
    @ContributesAndroidInjector
    abstract BranchUpdateService branchUpdateService();

    @ContributesAndroidInjector
    abstract NotificationServiceImpl notificationServiceImpl();

    // Keyed on the nested NotificationServiceImpl.NotificationReceiver class, which is a different
    // key from its outer service above, so each gets its own injector.
    @Binds @IntoMap @ClassKey(NotificationServiceImpl.NotificationReceiver.class)
    abstract AndroidInjector.Factory<?> notificationReceiver(NotificationReceiverMembersInjector.Builder factory);

    @Binds @IntoMap @ClassKey(RecommendationFragment.class)
    abstract AndroidInjector.Factory<?> recommendationFragment(RecommendationFragmentMembersInjector.Builder factory);

    // HomeDashboardFragmentMembersInjector installs HomeDashboardFragmentBindings, so the
    // dashboard fragment is bound there under five interfaces.
    @Binds @IntoMap @ClassKey(HomeDashboardFragment.class)
    abstract AndroidInjector.Factory<?> homeDashboardFragment(HomeDashboardFragmentMembersInjector.Builder factory);

    @Binds @IntoMap @ClassKey(ProductsFragment.class)
    abstract AndroidInjector.Factory<?> productsFragment(ProductsFragmentMembersInjector.Builder factory);

    // DashboardRecommendationsFragmentMembersInjector installs
    // DashboardRecommendationsFragmentBindings for this key.
    @Binds @IntoMap @ClassKey(DashboardRecommendationsFragment.class)
    abstract AndroidInjector.Factory<?> dashboardRecommendationsFragment(DashboardRecommendationsFragmentMembersInjector.Builder factory);

    @Binds @IntoMap @ClassKey(DowelListFragment.class)
    abstract AndroidInjector.Factory<?> dowelListFragment(DowelListFragmentMembersInjector.Builder factory);

    // Keyed on zentera.FilterFragment, not the app.garneto.FilterFragment registered earlier.
    @Binds @IntoMap @ClassKey(zentera.FilterFragment.class)
    abstract AndroidInjector.Factory<?> zenteraFilterFragment(FilterFragmentMembersInjector.Builder factory);

    @Binds @IntoMap @ClassKey(DowelResultFragment.class)
    abstract AndroidInjector.Factory<?> dowelResultFragment(DowelResultFragmentMembersInjector.Builder factory);

    // app.scan.ProductListFragment's graph binds MultiScanListPresenter as
    // app.presenter.MultipleProductView and the fragment as ProductScanView.
    @ContributesAndroidInjector(modules = ScanProductListFragmentBindings.class)
    abstract app.scan.ProductListFragment scanProductListFragment();

    // ScanPreviewBottomSheetDialogFragmentBindings pairs the preview sheet with
    // ScanPreviewPresenter.
    @ContributesAndroidInjector(modules = ScanPreviewBottomSheetDialogFragmentBindings.class)
    abstract app.scan.ScanPreviewBottomSheetDialogFragment scanPreviewBottomSheetDialogFragment();

    // OfflineScanBottomSheetDialogFragmentMembersInjector installs the module in which
    // OfflineScanPresenter answers OfflineScanView.
    @Binds @IntoMap @ClassKey(OfflineScanBottomSheetDialogFragment.class)
    abstract AndroidInjector.Factory<?> offlineScanBottomSheetDialogFragment(OfflineScanBottomSheetDialogFragmentMembersInjector.Builder factory);

    // CollectOrderFragmentBindings answers OrderSummaryView with OrderPresenter and
    // SummaryListView with the fragment.
    @ContributesAndroidInjector(modules = CollectOrderFragmentBindings.class)
    abstract CollectOrderFragment collectOrderFragment();

    // QuotationDetailFragment has a generated injector, while QuotationOverviewFragment below uses
    // an explicit subcomponent. Both bindings modules exist in this class.
    @ContributesAndroidInjector(modules = QuotationDetailFragmentBindings.class)
    abstract QuotationDetailFragment quotationDetailFragment();

    @Binds @IntoMap @ClassKey(QuotationOverviewFragment.class)
    abstract AndroidInjector.Factory<?> quotationOverviewFragment(QuotationOverviewFragmentMembersInjector.Builder factory);

    // app.soltelix.ProductListFragment is a third ProductListFragment class. Its graph gives
    // ModelDetailPresenter as ModelSearchView and binds the fragment under three view types.
    @ContributesAndroidInjector(modules = SoltelixProductListFragmentBindings.class)
    abstract app.soltelix.ProductListFragment soltelixProductListFragment();

    // ModelOverviewFragmentBindings pairs ModelOverviewPresenter, as ModelOverviewView, with the
    // fragment as ModelListView.
    @ContributesAndroidInjector(modules = ModelOverviewFragmentBindings.class)
    abstract ModelOverviewFragment modelOverviewFragment();

    @Binds @IntoMap @ClassKey(PlantQrFragment.class)
    abstract AndroidInjector.Factory<?> plantQrFragment(PlantQrFragmentMembersInjector.Builder factory);

    // FendeMexSummaryFragmentBindings answers FendeMexSummaryScreenView with
    // FendeMexSummaryPresenter.
    @ContributesAndroidInjector(modules = FendeMexSummaryFragmentBindings.class)
    abstract FendeMexSummaryFragment fendeMexSummaryFragment();

    @Binds @IntoMap @ClassKey(FendeMexCartFragment.class)
    abstract AndroidInjector.Factory<?> fendeMexCartFragment(FendeMexCartFragmentMembersInjector.Builder factory);

    @Binds @IntoMap @ClassKey(FendeMexCheckoutFragment.class)
    abstract AndroidInjector.Factory<?> fendeMexCheckoutFragment(FendeMexCheckoutFragmentMembersInjector.Builder factory);

    // FendeMexOrderSuccessFragment and ImageDescriptionFragment take their factories from
    // di-package subcomponents.
    @Binds @IntoMap @ClassKey(FendeMexOrderSuccessFragment.class)
    abstract AndroidInjector.Factory<?> fendeMexOrderSuccessFragment(di.FendeMexOrderSuccessFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(ImageDescriptionFragment.class)
    abstract AndroidInjector.Factory<?> imageDescriptionFragment(di.ImageDescriptionFragmentSubcomponent.Factory factory);

    // FendeMexDeactivatorFragmentMembersInjector installs FendeMexDeactivatorFragmentBindings,
    // where the fragment answers app.ui.FendeMexOrderTransferView.
    @Binds @IntoMap @ClassKey(FendeMexDeactivatorFragment.class)
    abstract AndroidInjector.Factory<?> fendeMexDeactivatorFragment(FendeMexDeactivatorFragmentMembersInjector.Builder factory);

    // app.injection.ScanFragment, not the app.scan.ScanFragment registered near the top.
    // InjectionScanFragmentBindings binds FendeMexArticleScanPresenter as FendeMexArticleScanView.
    @ContributesAndroidInjector(modules = InjectionScanFragmentBindings.class)
    abstract app.injection.ScanFragment injectionScanFragment();

    @Binds @IntoMap @ClassKey(MessageDialogFragment.class)
    abstract AndroidInjector.Factory<?> messageDialogFragment(MessageDialogFragmentMembersInjector.Builder factory);

    @Binds @IntoMap @ClassKey(ProgressFormFragment.class)
    abstract AndroidInjector.Factory<?> progressFormFragment(ProgressFormFragmentMembersInjector.Builder factory);

    // ReceiptOverviewFragmentBindings binds only the fragment, as ReceiptsOverviewView.
    @ContributesAndroidInjector(modules = ReceiptOverviewFragmentBindings.class)
    abstract ReceiptOverviewFragment receiptOverviewFragment();

    @Binds @IntoMap @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> settingsFragment(SettingsFragmentMembersInjector.Builder factory);

    // LoginFragmentBindings also brings the company selection contract into the login screen's
    // graph.
    @ContributesAndroidInjector(modules = LoginFragmentBindings.class)
    abstract LoginFragment loginFragment();

    // QrCodeLoginFragmentBindings answers app.presenter.QrCodeLoginView with QrCodeLoginPresenter
    // and DialogView with the fragment.
    @ContributesAndroidInjector(modules = QrCodeLoginFragmentBindings.class)
    abstract QrCodeLoginFragment qrCodeLoginFragment();

    @Binds @IntoMap @ClassKey(ResetPasswordFragment.class)
    abstract AndroidInjector.Factory<?> resetPasswordFragment(ResetPasswordFragmentMembersInjector.Builder factory);

    @Binds @IntoMap @ClassKey(WebPageFragment.class)
    abstract AndroidInjector.Factory<?> webPageFragment(WebPageFragmentMembersInjector.Builder factory);

    // RequisitionFieldsFragmentBindings pairs RequisitionPresenter with the fragment as
    // SubscriptionDetailView.
    @ContributesAndroidInjector(modules = RequisitionFieldsFragmentBindings.class)
    abstract RequisitionFieldsFragment requisitionFieldsFragment();

    // SubscriptionsFragmentBindings has no presenter binding, only the fragment as
    // SubscriptionsListView.
    @ContributesAndroidInjector(modules = SubscriptionsFragmentBindings.class)
    abstract SubscriptionsFragment subscriptionsFragment();

    @Binds @IntoMap @ClassKey(SubscriptionCartFragment.class)
    abstract AndroidInjector.Factory<?> subscriptionCartFragment(SubscriptionCartFragmentMembersInjector.Builder factory);

    // AddProductToSubscriptionFragment is another key served by a di-package subcomponent Factory.
    @Binds @IntoMap @ClassKey(AddProductToSubscriptionFragment.class)
    abstract AndroidInjector.Factory<?> addProductToSubscriptionFragment(di.AddProductToSubscriptionFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(SubscriptionDetailFragment.class)
    abstract AndroidInjector.Factory<?> subscriptionDetailFragment(SubscriptionDetailFragmentMembersInjector.Builder factory);

    @ContributesAndroidInjector
    abstract FirebaseMessagingServiceImpl firebaseMessagingServiceImpl();

    // StartActivityBindings becomes this generated graph's module.
    @ContributesAndroidInjector(modules = StartActivityBindings.class)
    abstract StartActivity startActivity();

    @Module
    public abstract static class ArticleListFragmentBindings {
        /**
         * Requests for DisplayItemPresenter get a TopSellerPresenter. Dagger checks at compile
         * time that the parameter type implements or extends the return type.
         */
        @Binds abstract DisplayItemPresenter displayItemPresenter(TopSellerPresenter presenter);
        /**
         * The fragment passed to the subcomponent factory's create serves as TopSellerView, so no
         * new object is made for it.
         */
        @Binds abstract TopSellerView topSellerView(ArticleListFragment screen);
    }

    @Module
    public abstract static class ItemGridFragmentBindings {
        /**
         * Written fully qualified because app.presenter.FinderOverviewScreenView is not imported.
         * FinderOverviewPresenter must implement it, or Dagger rejects the binding.
         */
        @Binds abstract app.presenter.FinderOverviewScreenView finderOverviewScreenView(FinderOverviewPresenter presenter);
        @Binds abstract FinderOverviewView finderOverviewView(ItemGridFragment screen);
    }

    @Module
    public abstract static class InfoListFragmentBindings {
        @Binds abstract LastViewedListView lastViewedListView(LastViewedPresenter presenter);
        @Binds abstract DisplayItemListView displayItemListView(InfoListFragment screen);
    }

    @Module
    public abstract static class SameDayCombinationFragmentBindings {
        /**
         * Only the screen is bound here, so a presenter injected into SameDayCombinationFragment
         * must be resolvable without a binding from this module.
         */
        @Binds abstract SameDayCombinationView sameDayCombinationView(SameDayCombinationFragment screen);
    }

    @Module
    public abstract static class WiperFinderFragmentBindings {
        @Binds abstract WiperFinderView wiperFinderView(WiperFinderPresenter presenter);
        /**
         * Requests for WiperFinderListView receive the injected WiperFinderFragment instance,
         * whose showBasket and showBasketDetail overrides implement that interface.
         */
        @Binds abstract WiperFinderListView wiperFinderListView(app.detail.WiperFinderFragment screen);
    }

    @Module
    public abstract static class ScanScanFragmentBindings {
        @Binds abstract CameraScanView cameraScanView(ScanPresenter presenter);
        /**
         * The scan fragment here is app.scan.ScanFragment. The FendeMex module further down binds
         * the other ScanFragment.
         */
        @Binds abstract ScanView scanView(app.scan.ScanFragment screen);
    }

    @Module
    public abstract static class ManualEntryFragmentBindings {
        @Binds abstract BluetoothScanView bluetoothScanView(BluetoothScanPresenter presenter);
        @Binds abstract BluetoothScanQueueView bluetoothScanQueueView(ManualEntryFragment screen);
    }

    @Module
    public abstract static class ScanSettingsFragmentBindings {
        @Binds abstract ScanSettingsView scanSettingsView(ScanSettingsPresenter presenter);
        /**
         * ScanSettingsFragment must implement ToggleView for this to compile.
         */
        @Binds abstract ToggleView toggleView(ScanSettingsFragment screen);
    }

    @Module
    public abstract static class EntryHostFragmentBindings {
        @Binds abstract BluetoothScannerView bluetoothScannerView(BluetoothScannerPresenter presenter);
        @Binds abstract SimpleActionView simpleActionView(EntryHostFragment screen);
    }

    @Module
    public abstract static class CategoryFragmentBindings {
        @Binds abstract ThemeWorldView themeWorldView(CategoryFragment screen);
    }

    @Module
    public abstract static class ApplicationWorldFragmentBindings {
        @Binds abstract ApplicationWorldView applicationWorldView(ApplicationWorldFragment screen);
    }

    @Module
    public abstract static class ShippingAddressListFragmentBindings {
        @Binds abstract ShippingAddressListView shippingAddressListView(ShippingAddressPresenter presenter);
        /**
         * The shipping address list fragment is bound as DisplayItemPageView, a generic page type,
         * rather than a shipping-specific view.
         */
        @Binds abstract DisplayItemPageView displayItemPageView(ShippingAddressListFragment screen);
    }

    @Module
    public abstract static class ShippingAddressDetailFragmentBindings {
        @Binds abstract ShippingAddressView shippingAddressView(ShippingAddressDetailFragment screen);
    }

    @Module
    public abstract static class OnboardingFragmentBindings {
        @Binds abstract OnboardingView onboardingView(OnboardingPresenter presenter);
        @Binds abstract OnboardingPagerView onboardingPagerView(OnboardingFragment screen);
    }

    @Module
    public abstract static class QuotationFilterFragmentBindings {
        @Binds abstract QuotationFilterView quotationFilterView(QuotationFilterFragment screen);
    }

    @Module
    public abstract static class ApprovalDetailFragmentBindings {
        @Binds abstract ApprovalDetailView approvalDetailView(ApprovalDetailFragment screen);
    }

    @Module
    public abstract static class ReceiptPaymentResultFragmentBindings {
        /**
         * Both types are written fully qualified because neither is imported. The result screen
         * and the payment screen each get their pair in a separate module.
         */
        @Binds abstract app.presenter.ReceiptPaymentResultView receiptPaymentResultView(app.presenter.ReceiptPaymentResultPresenter presenter);
        @Binds abstract app.ui.PaymentResultView paymentResultView(selection.ReceiptPaymentResultFragment screen);
    }

    @Module
    public abstract static class ReceiptPaymentFragmentBindings {
        @Binds abstract app.presenter.ReceiptPaymentView receiptPaymentPresenter(app.presenter.ReceiptPaymentPresenter presenter);
        @Binds abstract app.ui.ReceiptPaymentView receiptPaymentView(selection.ReceiptPaymentFragment screen);
    }

    @Module
    public abstract static class DisplayItemFragmentBindings {
        @Binds abstract app.presenter.ApprovalOverviewView approvalOverviewView(ApprovalOverviewPresenter presenter);
        @Binds abstract DisplayItemDetailView displayItemDetailView(DisplayItemFragment screen);
    }

    @Module
    public abstract static class SearchFragmentBindings {
        /**
         * SearchFragment is bound under four interfaces here. Every one resolves to the single
         * instance passed to the subcomponent factory, not to new fragments.
         */
        @Binds abstract CategoryView categoryView(SearchFragment screen);
        /**
         * The same SearchPresenter-as-CatalogSearchView binding appears in
         * HomeDashboardFragmentBindings. This is allowed because the two modules serve different
         * subcomponents, and each graph resolves it separately.
         */
        @Binds abstract CatalogSearchView catalogSearchView(SearchPresenter presenter);
        @Binds abstract app.ui.SearchView searchView(SearchFragment screen);
        @Binds abstract AccessoryRecommendationView accessoryRecommendationView(SearchFragment screen);
        @Binds abstract app.ui.DisplayItemView displayItemView(SearchFragment screen);
    }

    @Module
    public abstract static class ContractFragmentBindings {
        /**
         * ViewLifecycle is bound to ContractsPresenter only inside the contract screen's graph.
         * Sibling subcomponents may bind the same interface to other classes without clashing.
         */
        @Binds abstract ViewLifecycle viewLifecycle(ContractsPresenter presenter);
        @Binds abstract ContractView contractView(ContractFragment screen);
    }

    @Module
    public abstract static class BranchMapFragmentBindings {
        @Binds abstract app.presenter.BranchMapScreenView branchMapScreenView(BranchMapPresenter presenter);
        @Binds abstract BranchMapView branchMapView(BranchMapFragment screen);
    }

    @Module
    public abstract static class OrderHistoryFragmentBindings {
        @Binds abstract app.presenter.OrderHistoryListView orderHistoryListView(app.presenter.OrderHistoryPresenter presenter);
        @Binds abstract app.ui.OrderHistoryOverviewView orderHistoryOverviewView(order.OrderHistoryFragment screen);
        /**
         * SimpleFormView is also bound in OrderDownloadFragmentBindings, to a different fragment
         * and in its own graph.
         */
        @Binds abstract SimpleFormView simpleFormView(order.OrderHistoryFragment screen);
    }

    @Module
    public abstract static class OrderHistoryFilterFragmentBindings {
        @Binds abstract OrderHistoryFilterView orderHistoryFilterView(OrderHistoryFilterFragment screen);
    }

    @Module
    public abstract static class OrderHistoryDetailFragmentBindings {
        @Binds abstract OrderHistoryDetailView orderHistoryDetailView(OrderHistoryDetailFragment screen);
    }

    @Module
    public abstract static class OrderDownloadFragmentBindings {
        @Binds abstract app.presenter.OrderDetailInvoicesView orderDetailInvoicesView(OrderDetailInvoicesPresenter presenter);
        @Binds abstract OrderDetailView orderDetailView(OrderDownloadFragment screen);
        /**
         * OrderDownloadFragment serves as OrderDetailView, SimpleFormView and SimpleMessageView at
         * once. OrderDetailInvoicesPresenter backs app.presenter.OrderDetailInvoicesView.
         */
        @Binds abstract SimpleFormView simpleFormView(OrderDownloadFragment screen);
        @Binds abstract SimpleMessageView simpleMessageView(OrderDownloadFragment screen);
    }

    @Module
    public abstract static class BranchSearchFragmentBindings {
        @Binds abstract BranchFinderView branchFinderView(BranchPresenter presenter);
        @Binds abstract app.ui.BranchSearchView branchSearchView(BranchSearchFragment screen);
    }

    @Module
    public abstract static class BranchListFragmentBindings {
        @Binds abstract app.presenter.BranchListView branchListView(app.presenter.BranchListPresenter presenter);
        @Binds abstract app.ui.BranchFilterView branchFilterView(branchmap.BranchListFragment screen);
        /**
         * The host activity is the MainView that the token login reports to.
         */
        @Provides
        static app.sylarix.ui.MainView mainView(branchmap.BranchListFragment screen) {
            // getActivity returns null before attach or after detach. Dagger rejects null from a
            // @Provides method not marked @Nullable by throwing NullPointerException, and a host
            // that is not an app.sylarix.ui.MainView fails the cast with ClassCastException. This
            // type differs from the app.ui.MainView that MainActivityBindings binds.
            return (app.sylarix.ui.MainView) screen.getActivity();
        }
    }

    @Module
    public abstract static class BranchDetailFragmentBindings {
        /**
         * app.presenter.BranchDetailView and app.ui.BranchDetailView share a simple name, so both
         * stay fully qualified. The presenter fills the first and the fragment the second.
         */
        @Binds abstract app.presenter.BranchDetailView branchDetailView(app.presenter.BranchDetailPresenter presenter);
        @Binds abstract app.ui.BranchDetailView branchDetailScreen(app.branchmap.BranchDetailFragment screen);
        /**
         * The host activity is the MainView that the token login reports to.
         */
        @Provides
        static app.sylarix.ui.MainView mainView(app.branchmap.BranchDetailFragment screen) {
            // Same cast as in BranchListFragmentBindings, with the same rule: inject only while
            // attached to an activity that implements app.sylarix.ui.MainView.
            return (app.sylarix.ui.MainView) screen.getActivity();
        }
    }

    @Module
    public abstract static class CardFragmentBindings {
        /**
         * BonusBookPresenter is bound as ProfileCardsScreenView here, so the card screen and the
         * bonus book screen use different presenters.
         */
        @Binds abstract ProfileCardsScreenView profileCardsScreenView(BonusBookPresenter presenter);
        @Binds abstract ProfileCardsView profileCardsView(CardFragment screen);
        /**
         * A tap on the customer card opens the customer card screen.
         */
        @Provides
        static app.shop.Callback callback(CardFragment screen) {
            // A method reference on this screen instance: calling the callback runs showAuthPrompt
            // on the fragment that was injected. The callback keeps that fragment reachable for as
            // long as anything holds it.
            return screen::showAuthPrompt;
        }
    }

    @Module
    public abstract static class BonusBookFragmentBindings {
        @Binds abstract BonusBookDetailView bonusBookDetailView(BonusBookDetailPresenter presenter);
        @Binds abstract BonusBookView bonusBookView(BonusBookFragment screen);
    }

    @Module
    public abstract static class CustomerCardFragmentBindings {
        @Binds abstract CustomerCardScreenView customerCardScreenView(CustomerCardPresenter presenter);
        @Binds abstract CustomerCardView customerCardView(CustomerCardFragment screen);
    }

    @Module
    public abstract static class UiItemListFragmentBindings {
        /**
         * LanguagesPresenter answers app.presenter.LanguageSelectionView for the settings
         * ItemListFragment, while the contact ItemListFragment gets ContactsPresenter.
         */
        @Binds abstract app.presenter.LanguageSelectionView languageSelectionView(LanguagesPresenter presenter);
        @Binds abstract DisplayPageView displayPageView(app.settings.ui.ItemListFragment screen);
    }

    @Module
    public abstract static class OrderSuccessFragmentBindings {
        /**
         * OrderSuccessPresenter must implement OrderSuccessView, and the fragment instance is the
         * OrderThankYouView in the same graph.
         */
        @Binds abstract OrderSuccessView orderSuccessView(OrderSuccessPresenter presenter);
        @Binds abstract OrderThankYouView orderThankYouView(OrderSuccessFragment screen);
    }

    @Module
    public abstract static class ContactItemListFragmentBindings {
        @Binds abstract app.presenter.ContactsView contactsView(ContactsPresenter presenter);
        @Binds abstract ContactListView contactListView(app.contact.ItemListFragment screen);
    }

    @Module
    public abstract static class PrivacySettingsFragmentBindings {
        @Binds abstract PrivacySettingsView privacySettingsView(PrivacySettingsFragment screen);
    }

    @Module
    public abstract static class GdprConsentFragmentBindings {
        @Binds abstract GdprView gdprView(PrivacyPresenter presenter);
        @Binds abstract GdprConsentView gdprConsentView(GdprConsentFragment screen);
    }

    @Module
    public abstract static class FavoritesFragmentBindings {
        /**
         * FavoritesFragment answers three interfaces. Two of them, AccessoryRecommendationView and
         * app.ui.DisplayItemView, are also bound by the search, dashboard and product modules, but
         * each graph resolves them on its own.
         */
        @Binds abstract FavoritesView favoritesView(FavoritesFragment screen);
        @Binds abstract AccessoryRecommendationView accessoryRecommendationView(FavoritesFragment screen);
        @Binds abstract app.ui.DisplayItemView displayItemView(FavoritesFragment screen);
    }

    @Module
    public abstract static class ScreensGarneToFragmentBindings {
        /**
         * The imported app.presenter.CompanySelectionPresenter backs CompanyListView. The binding
         * below uses the separate class app.shop.CompanySelectionPresenter for the contract; the
         * two share only a simple name.
         */
        @Binds abstract app.presenter.CompanyListView companyListView(CompanySelectionPresenter presenter);
        @Binds abstract CompanySelectionListView companySelectionListView(app.screens.GarneToFragment screen);
        @Binds abstract CompanySelectionView companySelectionView(app.screens.GarneToFragment screen);
        /**
         * The same contract binding is repeated in LoginFragmentBindings, so both screens reach
         * app.shop.CompanySelectionPresenter through CompanySelectionContract.
         */
        @Binds abstract app.shop.CompanySelectionContract companySelectionContract(app.shop.CompanySelectionPresenter presenter);
    }

    @Module
    public abstract static class LoginManagerFragmentBindings {
        @Binds abstract LoginManagerView loginManagerView(LoginManagerPresenter presenter);
        @Binds abstract SavedLoginsView savedLoginsView(LoginManagerFragment screen);
    }

    @Module
    public abstract static class AccountLoginFragmentBindings {
        @Binds abstract LoginTypeScreenView loginTypeScreenView(LoginTypePresenter presenter);
        @Binds abstract LoginTypeView loginTypeView(AccountLoginFragment screen);
    }

    @Module
    public abstract static class DocumentListFragmentBindings {
        @Binds abstract DocumentsView documentsView(DocumentsPresenter presenter);
        /**
         * app.ui.MessageView is fully qualified because it is not imported.
         */
        @Binds abstract app.ui.MessageView messageView(DocumentListFragment screen);
    }

    @Module
    public abstract static class DocumentsProductDetailFragmentBindings {
        /**
         * This product detail screen binds itself under the same AccessoryRecommendationView and
         * app.ui.DisplayItemView pair that the search, favorites, dashboard and soltelix list
         * screens bind, plus its own app.ui.ProductDetailView.
         */
        @Binds abstract app.ui.ProductDetailView productDetailView(app.documents.ProductDetailFragment screen);
        @Binds abstract AccessoryRecommendationView accessoryRecommendationView(app.documents.ProductDetailFragment screen);
        @Binds abstract app.ui.DisplayItemView displayItemView(app.documents.ProductDetailFragment screen);
    }

    @Module
    public abstract static class ProfileFragmentBindings {
        @Binds abstract UserProfileView userProfileView(ProfilePresenter presenter);
        @Binds abstract app.ui.ProfileView profileView(ProfileFragment screen);
    }

    @Module
    public abstract static class ReceiptDetailFragmentBindings {
        @Binds abstract ReceiptDetailScreenView receiptDetailScreenView(ReceiptDetailPresenter presenter);
        @Binds abstract app.ui.ReceiptView receiptView(ReceiptDetailFragment screen);
    }

    @Module
    public abstract static class TemplatesGarneToFragmentBindings {
        @Binds abstract OrderTemplatesView orderTemplatesView(OrderTemplatesDetailPresenter presenter);
        @Binds abstract OrderTemplatesDetailView orderTemplatesDetailView(order.templates.GarneToFragment screen);
    }

    @Module
    public abstract static class OrderTemplatesOverviewFragmentBindings {
        /**
         * The overview graph holds only the fragment, as OrderTemplatesOverviewView. The template
         * detail presenter binding is in TemplatesGarneToFragmentBindings.
         */
        @Binds abstract OrderTemplatesOverviewView orderTemplatesOverviewView(OrderTemplatesOverviewFragment screen);
    }

    @Module
    public abstract static class ChooseCartFragmentBindings {
        @Binds abstract ChooseCartView chooseCartView(ChooseCartPresenter presenter);
        @Binds abstract BasketSectionView basketSectionView(cart.ChooseCartFragment screen);
    }

    @Module
    public abstract static class AppCartCartFragmentBindings {
        /**
         * app.presenter.CartPresenter backs app.presenter.CartTabView for app.cart.CartFragment.
         * All four names are fully qualified because none is imported.
         */
        @Binds abstract app.presenter.CartTabView cartTabView(app.presenter.CartPresenter presenter);
        @Binds abstract app.ui.CartView cartView(app.cart.CartFragment screen);
    }

    @Module
    public abstract static class CheckoutFragmentBindings {
        @Binds abstract app.ui.CheckoutView checkoutView(CheckoutFragment screen);
    }

    @Module
    public abstract static class MainActivityBindings {
        /**
         * MainActivity serves as three interfaces in this module, while two presenters fill
         * MainScreenView and Resumable.
         */
        @Binds abstract app.presenter.MainScreenView mainScreenView(MainScreenPresenter presenter);
        /**
         * MainView here is the imported app.ui.MainView, not the app.sylarix.ui.MainView that the
         * branch and FendeMex cart modules provide by casting the host activity.
         */
        @Binds abstract MainView mainView(MainActivity screen);
        /**
         * Resumable is answered by AppExpirationPresenter, a presenter separate from the
         * MainScreenPresenter bound above.
         */
        @Binds abstract Resumable resumable(AppExpirationPresenter presenter);
        @Binds abstract ConfirmDialogView confirmDialogView(MainActivity screen);
        @Binds abstract MainNavigationListener mainNavigationListener(MainActivity screen);
    }

    @Module
    public abstract static class FullscreenActivityBindings {
        /**
         * FullscreenActivity takes SimplePresenter as DetailLifecycle and is itself the
         * MainNavigationListener, the same role MainActivity plays in its own module.
         */
        @Binds abstract DetailLifecycle detailLifecycle(SimplePresenter presenter);
        @Binds abstract MainNavigationListener mainNavigationListener(FullscreenActivity screen);
    }

    @Module
    public abstract static class RecommendationFragmentBindings {
        @Binds abstract ProfileRecommendationsView profileRecommendationsView(RecommendationPresenter presenter);
        @Binds abstract RecommendationView recommendationView(RecommendationFragment screen);
    }

    @Module
    public abstract static class HomeDashboardFragmentBindings {
        @Binds abstract DashboardView dashboardView(HomeDashboardFragment screen);
        @Binds abstract CatalogSearchView catalogSearchView(SearchPresenter presenter);
        @Binds abstract app.ui.SearchView searchView(HomeDashboardFragment screen);
        @Binds abstract AccessoryRecommendationView accessoryRecommendationView(HomeDashboardFragment screen);
        @Binds abstract app.ui.DisplayItemView displayItemView(HomeDashboardFragment screen);
        /**
         * Here the dashboard fragment is the MainNavigationListener, while the activity modules
         * bind the activity to that type; each graph keeps its own answer.
         */
        @Binds abstract MainNavigationListener mainNavigationListener(HomeDashboardFragment screen);
    }

    @Module
    public abstract static class ProductsFragmentBindings {
        @Binds abstract DashboardDetailScreenView dashboardDetailScreenView(DashboardDetailPresenter presenter);
        @Binds abstract app.ui.DashboardDetailView dashboardDetailView(ProductsFragment screen);
    }

    @Module
    public abstract static class DashboardRecommendationsFragmentBindings {
        /**
         * Installed by DashboardRecommendationsFragmentMembersInjector. RecommendationsPresenter
         * must implement DashboardRecommendationsView and the fragment must implement
         * SectionedListView, or Dagger fails at compile time.
         */
        @Binds abstract DashboardRecommendationsView dashboardRecommendationsView(RecommendationsPresenter presenter);
        @Binds abstract SectionedListView sectionedListView(DashboardRecommendationsFragment screen);
    }

    @Module
    public abstract static class ScanProductListFragmentBindings {
        @Binds abstract app.presenter.MultipleProductView multipleProductView(MultiScanListPresenter presenter);
        @Binds abstract ProductScanView productScanView(app.scan.ProductListFragment screen);
    }

    @Module
    public abstract static class ScanPreviewBottomSheetDialogFragmentBindings {
        /**
         * ScanPreviewPresenter is bound as CartItemActions and the preview sheet as CartItemView,
         * which pairs presenter and sheet in one graph.
         */
        @Binds abstract CartItemActions cartItemActions(ScanPreviewPresenter presenter);
        @Binds abstract CartItemView cartItemView(app.scan.ScanPreviewBottomSheetDialogFragment screen);
    }

    @Module
    public abstract static class OfflineScanBottomSheetDialogFragmentBindings {
        @Binds abstract OfflineScanView offlineScanView(OfflineScanPresenter presenter);
        /**
         * The sheet fragment answers app.ui.OfflineScanSheetView within
         * OfflineScanBottomSheetDialogFragmentMembersInjector's graph.
         */
        @Binds abstract app.ui.OfflineScanSheetView offlineScanSheetView(OfflineScanBottomSheetDialogFragment screen);
    }

    @Module
    public abstract static class CollectOrderFragmentBindings {
        @Binds abstract OrderSummaryView orderSummaryView(OrderPresenter presenter);
        @Binds abstract SummaryListView summaryListView(CollectOrderFragment screen);
    }

    @Module
    public abstract static class QuotationDetailFragmentBindings {
        /**
         * app.presenter.QuotationDetailView and app.ui.QuotationDetailView share a simple name, so
         * both stay fully qualified. The same holds for the QuotationOverviewView pair below.
         */
        @Binds abstract app.presenter.QuotationDetailView quotationDetailPresenter(QuotationDetailPresenter presenter);
        @Binds abstract app.ui.QuotationDetailView quotationDetailView(QuotationDetailFragment screen);
    }

    @Module
    public abstract static class QuotationOverviewFragmentBindings {
        @Binds abstract app.presenter.QuotationOverviewView quotationOverviewPresenter(QuotationOverviewPresenter presenter);
        @Binds abstract app.ui.QuotationOverviewView quotationOverviewView(QuotationOverviewFragment screen);
    }

    @Module
    public abstract static class SoltelixProductListFragmentBindings {
        /**
         * ModelDetailPresenter answers ModelSearchView. The overview module below pairs
         * ModelOverviewPresenter with ModelOverviewView instead.
         */
        @Binds abstract ModelSearchView modelSearchView(ModelDetailPresenter presenter);
        @Binds abstract ModelProductView modelProductView(app.soltelix.ProductListFragment screen);
        @Binds abstract AccessoryRecommendationView accessoryRecommendationView(app.soltelix.ProductListFragment screen);
        @Binds abstract app.ui.DisplayItemView displayItemView(app.soltelix.ProductListFragment screen);
    }

    @Module
    public abstract static class ModelOverviewFragmentBindings {
        @Binds abstract ModelOverviewView modelOverviewView(ModelOverviewPresenter presenter);
        @Binds abstract ModelListView modelListView(ModelOverviewFragment screen);
    }

    @Module
    public abstract static class PlantQrFragmentBindings {
        @Binds abstract app.presenter.OpenTokenView openTokenView(OpenTokenPresenter presenter);
        @Binds abstract BranchOpenTokenView branchOpenTokenView(PlantQrFragment screen);
    }

    @Module
    public abstract static class FendeMexSummaryFragmentBindings {
        @Binds abstract FendeMexSummaryScreenView fendeMexSummaryScreenView(FendeMexSummaryPresenter presenter);
        @Binds abstract FendeMexSummaryView fendeMexSummaryView(FendeMexSummaryFragment screen);
    }

    @Module
    public abstract static class FendeMexCartFragmentBindings {
        /**
         * FendeMexCartFragment's graph holds no presenter binding. It binds the fragment as
         * FendeMexCartView and provides the host activity as app.sylarix.ui.MainView.
         */
        @Binds abstract FendeMexCartView fendeMexCartView(FendeMexCartFragment screen);
        /**
         * The host activity is the MainView that the token login reports to.
         */
        @Provides
        static app.sylarix.ui.MainView mainView(FendeMexCartFragment screen) {
            // Same cast and attachment rule as the branch modules: a null host activity makes
            // Dagger throw NullPointerException, and a host that is not an app.sylarix.ui.MainView
            // throws ClassCastException.
            return (app.sylarix.ui.MainView) screen.getActivity();
        }
    }

    @Module
    public abstract static class FendeMexCheckoutFragmentBindings {
        @Binds abstract FendeMexCheckoutFormView fendeMexCheckoutFormView(FendeMexCheckoutFormPresenter presenter);
        /**
         * The checkout fragment gets FendeMexCheckoutFormPresenter, while MessageDialogFragment's
         * module uses FendeMexCheckoutPresenter.
         */
        @Binds abstract FendeMexCheckoutView fendeMexCheckoutView(FendeMexCheckoutFragment screen);
    }

    @Module
    public abstract static class FendeMexOrderSuccessFragmentBindings {
        /**
         * app.presenter.FendeMexOrderSuccessView and app.ui.FendeMexOrderSuccessView are different
         * types. The presenter fills the first and the fragment the second.
         */
        @Binds abstract app.presenter.FendeMexOrderSuccessView fendeMexOrderSuccessPresenter(FendeMexOrderSuccessPresenter presenter);
        @Binds abstract app.ui.FendeMexOrderSuccessView fendeMexOrderSuccessView(FendeMexOrderSuccessFragment screen);
    }

    @Module
    public abstract static class ImageDescriptionFragmentBindings {
        /**
         * ImageDescriptionFragment's graph pairs FendeMexManualProductPresenter, as
         * FendeMexManualProductView, with the fragment as ImageDescriptionView.
         */
        @Binds abstract FendeMexManualProductView fendeMexManualProductView(FendeMexManualProductPresenter presenter);
        @Binds abstract ImageDescriptionView imageDescriptionView(ImageDescriptionFragment screen);
    }

    @Module
    public abstract static class FendeMexDeactivatorFragmentBindings {
        /**
         * FendeMexDeactivatorFragmentMembersInjector installs this module, so FendeMexPresenter is
         * what its graph supplies for FendeMexDeactivatorView.
         */
        @Binds abstract FendeMexDeactivatorView fendeMexDeactivatorView(FendeMexPresenter presenter);
        @Binds abstract app.ui.FendeMexOrderTransferView fendeMexOrderTransferView(FendeMexDeactivatorFragment screen);
    }

    @Module
    public abstract static class InjectionScanFragmentBindings {
        @Binds abstract FendeMexArticleScanView fendeMexArticleScanView(FendeMexArticleScanPresenter presenter);
        @Binds abstract app.ui.FendeMexView fendeMexView(app.injection.ScanFragment screen);
    }

    @Module
    public abstract static class MessageDialogFragmentBindings {
        /**
         * MessageDialogFragment is the FendeMexCheckoutGuideSheetView, backed by
         * FendeMexCheckoutPresenter as app.presenter.FendeMexCheckoutGuideView.
         */
        @Binds abstract app.presenter.FendeMexCheckoutGuideView fendeMexCheckoutGuideView(FendeMexCheckoutPresenter presenter);
        @Binds abstract FendeMexCheckoutGuideSheetView fendeMexCheckoutGuideSheetView(MessageDialogFragment screen);
    }

    @Module
    public abstract static class ProgressFormFragmentBindings {
        @Binds abstract UnlockInvoicesView unlockInvoicesView(UnlockInvoicesPresenter presenter);
        /**
         * ProgressFormFragment is the GeneralView, with UnlockInvoicesPresenter behind
         * UnlockInvoicesView.
         */
        @Binds abstract GeneralView generalView(ProgressFormFragment screen);
    }

    @Module
    public abstract static class ReceiptOverviewFragmentBindings {
        @Binds abstract ReceiptsOverviewView receiptsOverviewView(ReceiptOverviewFragment screen);
    }

    @Module
    public abstract static class SettingsFragmentBindings {
        /**
         * There are two SettingsView types: app.presenter.SettingsView is filled by
         * SettingsPresenter and app.ui.SettingsView by the fragment.
         */
        @Binds abstract app.presenter.SettingsView settingsPresenter(SettingsPresenter presenter);
        @Binds abstract app.ui.SettingsView settingsView(SettingsFragment screen);
    }

    @Module
    public abstract static class LoginFragmentBindings {
        /**
         * LoginFragment is both app.ui.LoginView and CompanySelectionView, and LoginPresenter
         * answers PasswordLoginView.
         */
        @Binds abstract PasswordLoginView passwordLoginView(LoginPresenter presenter);
        @Binds abstract app.ui.LoginView loginView(LoginFragment screen);
        @Binds abstract CompanySelectionView companySelectionView(LoginFragment screen);
        /**
         * Repeats the contract binding from ScreensGarneToFragmentBindings. That is allowed
         * because the two modules belong to different subcomponents, but installing both in one
         * graph would be a duplicate-binding error.
         */
        @Binds abstract app.shop.CompanySelectionContract companySelectionContract(app.shop.CompanySelectionPresenter presenter);
    }

    @Module
    public abstract static class QrCodeLoginFragmentBindings {
        @Binds abstract app.presenter.QrCodeLoginView qrCodeLoginView(QrCodeLoginPresenter presenter);
        @Binds abstract DialogView dialogView(QrCodeLoginFragment screen);
    }

    @Module
    public abstract static class ResetPasswordFragmentBindings {
        @Binds abstract ResetPasswordScreenView resetPasswordScreenView(ResetPasswordPresenter presenter);
        @Binds abstract ResetPasswordView resetPasswordView(ResetPasswordFragment screen);
    }

    @Module
    public abstract static class RequisitionFieldsFragmentBindings {
        @Binds abstract app.presenter.RequisitionDetailView requisitionDetailView(RequisitionPresenter presenter);
        @Binds abstract SubscriptionDetailView subscriptionDetailView(RequisitionFieldsFragment screen);
    }

    @Module
    public abstract static class SubscriptionsFragmentBindings {
        /**
         * The subscription list, cart and add-product modules each bind only their fragment, under
         * its own view interface.
         */
        @Binds abstract SubscriptionsListView subscriptionsListView(SubscriptionsFragment screen);
    }

    @Module
    public abstract static class SubscriptionCartFragmentBindings {
        @Binds abstract SubscriptionCartView subscriptionCartView(SubscriptionCartFragment screen);
    }

    @Module
    public abstract static class AddProductToSubscriptionFragmentBindings {
        @Binds abstract AddProductToSubscriptionView addProductToSubscriptionView(AddProductToSubscriptionFragment screen);
    }

    @Module
    public abstract static class SubscriptionDetailFragmentBindings {
        /**
         * SubscriptionDetailTabsPresenter answers SubscriptionDetailTabsView, and the detail
         * fragment is the ActionListView.
         */
        @Binds abstract SubscriptionDetailTabsView subscriptionDetailTabsView(SubscriptionDetailTabsPresenter presenter);
        @Binds abstract ActionListView actionListView(SubscriptionDetailFragment screen);
    }

    @Module
    public abstract static class StartActivityBindings {
        /**
         * Used by the generated StartActivity injector: StartupPresenter must implement
         * ConnectionView and StartActivity must implement StatefulView.
         */
        @Binds abstract ConnectionView connectionView(StartupPresenter presenter);
        @Binds abstract StatefulView statefulView(StartActivity screen);
    }
}
