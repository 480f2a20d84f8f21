/*
 * Builds the data for the add-to-subscription dialog from two service responses passed in one
 * Tuple. The packaging units response gives the amount picker its data: the sorted list of units
 * and the text for an initial amount of one. The subscriptions overview response gives the list of
 * subscriptions and a pre-selected first entry, which is mapped through SubscriptionMapper.
 * Localized labels for the titles and buttons are added, and the three parts are put together into
 * one AddProductToSubscriptionDisplayItem.
 */
package app.mapping;

import app.functions.Mapper;
import app.shop.AmountPickerUtils;
import app.shop.Localizer;
import app.shop.Tuple;
import com.torlera.core.models.presenters.PackagingUnit;
import com.torlera.core.models.services.GetPackagingUnitsResponse;
import com.torlera.core.models.services.GetSubscriptionsOverviewResponse;
import com.torlera.core.models.views.AddProductToSubscriptionDisplayItem;
import com.torlera.core.models.views.SubscriptionsDisplayItem;

import java.util.List;
import javax.inject.Inject;

public class AddProductToSubscriptionMapper implements Mapper<Tuple, AddProductToSubscriptionDisplayItem> {

    private final SubscriptionMapper subscriptionMapper;
    private final SortedPackagingUnitMapper packagingUnitMapper;

    @Inject
    public AddProductToSubscriptionMapper(SubscriptionMapper subscriptionMapper, SortedPackagingUnitMapper packagingUnitMapper) {
        this.subscriptionMapper = subscriptionMapper;
        this.packagingUnitMapper = packagingUnitMapper;
    }

    /**
     * Builds the add-to-subscription display item
     *
     * @param packagingUnitResponse tuple of the GetPackagingUnitsResponse (index 0) and the GetSubscriptionsOverviewResponse (index 1)
     * @return AddProductToSubscriptionDisplayItem
     */
    @Override
    public AddProductToSubscriptionDisplayItem apply(Tuple packagingUnitResponse) {
        // The Tuple must hold the packaging units response at index 0 and the subscriptions
        // overview at index 1, because the casts fail with a ClassCastException if the order is
        // swapped.
        GetPackagingUnitsResponse getPackagingUnitsResponse = (GetPackagingUnitsResponse) packagingUnitResponse.get(0);
        GetSubscriptionsOverviewResponse getSubscriptionsOverviewResponse = (GetSubscriptionsOverviewResponse) packagingUnitResponse.get(1);

        List<GetSubscriptionsOverviewResponse.Subscription> subscriptions = getSubscriptionsOverviewResponse.getSubscriptions();

        // Every dialog opens with an amount of one, and this value is used only to format the
        // first amount text shown.
        int initAmount = 1;

        // The raw first packaging unit supplies the pu and quantity unit for the initial text, so
        // the response must contain at least one unit or get(0) throws.
        GetPackagingUnitsResponse.PackagingUnit initPackagingUnit = getPackagingUnitsResponse.getPackagingUnits().get(0);

        // The first subscription becomes the preselected one, so the overview must contain at
        // least one subscription.
        SubscriptionsDisplayItem subscriptionsDisplayItem = subscriptionMapper.apply(getSubscriptionsOverviewResponse.getSubscriptions().get(0));

        // The sorted mapper's output is used as the picker list, and its first element is used as
        // the selected unit below.
        List<PackagingUnit> packagingUnits = packagingUnitMapper.apply(getPackagingUnitsResponse);

        AddProductToSubscriptionDisplayItem.TextContent textContent = new AddProductToSubscriptionDisplayItem.TextContent()
                .setAmountTitle(Localizer.getString("cart_item_select_amount"))
                .setSubscriptionTitle(Localizer.getString("subscription_select"))
                .setCancelButtonTitle(Localizer.getString("STR_Cancel"))
                .setAddButtonTitle(Localizer.getString("STR_Add"));

        // The selected amount text combines the initial amount with the unit's pu and quantity
        // unit, for example an amount of one in the first listed packaging.
        AddProductToSubscriptionDisplayItem.AmountData amountData = new AddProductToSubscriptionDisplayItem.AmountData()
                .setSelectedPackagingUnit(packagingUnits.get(0))
                .setSelectedAmountText(AmountPickerUtils.formatAmountWithPackaging(initAmount, initPackagingUnit.getPu(), initPackagingUnit.getQuantityUnit()))
                .setQuantityUnit(initPackagingUnit.getQuantityUnit())
                .setPackagingUnits(packagingUnits);

        // Only the selected subscription is mapped to a display item; the full list is passed on
        // as the raw response objects.
        AddProductToSubscriptionDisplayItem.SubscriptionData subscriptionData = new AddProductToSubscriptionDisplayItem.SubscriptionData()
                .setSelectedSubscription(subscriptionsDisplayItem)
                .setSubscriptions(subscriptions);

        return new AddProductToSubscriptionDisplayItem()
                .setTextContent(textContent)
                .setAmountData(amountData)
                .setSubscriptionData(subscriptionData);
    }
}
