/*
 * Maps one subscription from the overview response to a display item. Its text fields are
 * localized message formats filled with subscription data, and its state text and color are chosen
 * from the overview status. The two status helpers share the same three-way case split, so a new
 * status must be added to both to keep text and color consistent.
 */
package app.mapping;

import com.torlera.core.models.services.GetSubscriptionsOverviewResponse;
import com.torlera.core.models.views.SubscriptionsDisplayItem;

import java.text.MessageFormat;

import app.contracts.ThemeColors;
import app.shop.Localizer;
import app.shop.PriceDisplay;
import app.shop.SubscriptionText;
import app.functions.Mapper;
import javax.inject.Inject;

public class SubscriptionMapper implements Mapper<GetSubscriptionsOverviewResponse.Subscription, SubscriptionsDisplayItem> {
    private final ThemeColors themeColors;

    @Inject
    public SubscriptionMapper(ThemeColors themeColors) {
        this.themeColors = themeColors;
    }

    @Override
    public SubscriptionsDisplayItem apply(GetSubscriptionsOverviewResponse.Subscription subscription) {
        SubscriptionsDisplayItem item = new SubscriptionsDisplayItem();

        // MessageFormat renders numeric arguments in the default locale, so an article count of
        // 1200 appears with that locale's grouping separator, for example "1,200".
        return item.setRequisitionId(subscription.getRequisitionId())
                .setTitle(subscription.getName())
                .setCreatedAt(MessageFormat.format(Localizer.getString("subscription_created_at"), subscription.getCreationTimestamp()))
                .setCreatedBy(MessageFormat.format(Localizer.getString("subscription_created_by"), SubscriptionText.formatFullName(subscription.getCreatedBy())))
                .setArticleCount(MessageFormat.format(Localizer.getString("subscription_article_count"), subscription.getArticleCount()))
                .setInterval(MessageFormat.format(Localizer.getString("subscription_interval_placeholder"), SubscriptionText.formatRhythm(subscription.getInterval())))
                .setStateText(stateText(subscription.getOverviewStatus()))
                .setStateColor(stateColor(subscription.getOverviewStatus()))
                .setNextRun(MessageFormat.format(Localizer.getString("subscription_next_run"), subscription.getNextRun()))
                .setNetValue(PriceDisplay.formatPriceIfVisible(subscription.getTotalNetPrice(), subscription.getCurrency()));
    }

    /**
     * ACTIVE maps to the positive color, PROGRESS to the few-on-stock color, and any other status
     * to the disabled color. A null status throws NullPointerException from the string switch.
     */
    String stateColor(String status) {
        switch (status) {
            case "ACTIVE":
                return themeColors.positiveColor();
            case "PROGRESS":
                return themeColors.fewOnStockColor();
            default:
                return themeColors.disabledColor();
        }
    }

    /**
     * This uses the same cases as stateColor, so any unrecognised status is shown with the
     * disabled text.
     */
    String stateText(String status) {
        switch (status) {
            case "ACTIVE":
                return Localizer.getString("subscription_state_active");
            case "PROGRESS":
                return Localizer.getString("subscription_state_progress");
            default:
                return Localizer.getString("subscription_state_disabled");
        }
    }
}
