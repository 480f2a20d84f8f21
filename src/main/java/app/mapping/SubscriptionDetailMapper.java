/*
 * Lays out a subscription's details as labelled fields for display: twelve fields in a fixed
 * order, plus a cost center field when the login settings have an active head cost unit. Every
 * value goes through createField, which shows missing text as a dash, and the running state is
 * turned into localized text.
 */
package app.mapping;

import com.torlera.core.models.services.GetSubscriptionDetailResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.views.SubscriptionDetailRequisitionField;

import java.util.ArrayList;
import java.util.List;

import app.functions.BiMapper;
import app.shop.CostUnitUtils;
import app.shop.Localizer;
import app.shop.SubscriptionText;
import javax.inject.Inject;

public class SubscriptionDetailMapper implements BiMapper<GetSubscriptionDetailResponse, LoginResponse, List<SubscriptionDetailRequisitionField>> {
    @Inject
    public SubscriptionDetailMapper() {
    }

    @Override
    public List<SubscriptionDetailRequisitionField> apply(GetSubscriptionDetailResponse response, LoginResponse loginResponse) {
        List<SubscriptionDetailRequisitionField> result = new ArrayList<>();
        result.add(createField(Localizer.getString("subscription_requisition_name"), response.getName()));
        result.add(createField(Localizer.getString("subscription_requisition_created_at"), response.getCreationTimestamp()));
        // Creator name and interval are not shown raw but formatted by SubscriptionText helpers
        // before the dash rule applies.
        result.add(createField(Localizer.getString("subscription_requisition_created_by"), SubscriptionText.formatFullName(response.getCreatedBy())));
        // The count is turned into text with String.valueOf, so a count of 0 shows as "0" rather
        // than a dash.
        result.add(createField(Localizer.getString("subscription_requisition_article_count"), String.valueOf(response.getArticleCount())));
        result.add(createField(Localizer.getString("subscription_requisition_last_run"), response.getLastRun()));
        result.add(createField(Localizer.getString("subscription_requisition_interval"), SubscriptionText.formatRhythm(response.getInterval())));
        result.add(createField(Localizer.getString("subscription_requisition_state"), stateText(response.isActive())));
        result.add(createField(Localizer.getString("subscription_requisition_email"), response.getEmail()));
        result.add(createField(Localizer.getString("subscription_requisition_additional_text"), response.getAdditionalText()));
        result.add(createField(Localizer.getString("subscription_requisition_customer_order_number"), response.getCustomerOrderNumber()));
        result.add(createField(Localizer.getString("subscription_requisition_delivery_type"), response.getDeliveryType()));
        result.add(createField(Localizer.getString("subscription_requisition_payment_type"), response.getPaymentType()));
        // The cost center is appended last, so it follows the payment type when present;
        // loginResponse must carry settings for this check.
        if (CostUnitUtils.hasActiveHeadCostUnit(loginResponse.getSettings().getCostUnitSettings())) {
            result.add(createField(Localizer.getString("costcenter"), response.getCostUnit()));
        }
        return result;
    }

    // Empty or missing values are shown as "-"
    SubscriptionDetailRequisitionField createField(String label, String text) {
        // Only null and the empty string are replaced: null gives "-", "" gives "-", while " " is
        // kept as a blank space.
        return new SubscriptionDetailRequisitionField().setLabel(label).setText(text == null || "".equals(text) ? "-" : text);
    }

    String stateText(boolean active) {
        return Localizer.getString(active ? "subscription_state_active" : "subscription_state_disabled");
    }
}
