/*
 * Converts an order history detail response into one display item holding the order number, the
 * localized order date, tracking links and one row per article. Tracking entries without an http
 * or https URL are dropped. Each article's delivery state text depends on the logged-in customer's
 * type, read from SessionState. The mapper keeps no state, so one instance can be reused.
 */
package app.mapping;

import com.torlera.core.models.services.GetOrderHistoryDetailResponse;
import com.torlera.core.models.views.OrderHistoryDetailDisplayItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.functions.Mapper;
import app.shop.AmountPickerUtils;
import app.shop.Localizer;
import app.shop.SessionState;
import javax.inject.Inject;

public class OrderHistoryDetailMapper
        implements Mapper<GetOrderHistoryDetailResponse, OrderHistoryDetailDisplayItem> {
    @Inject
    public OrderHistoryDetailMapper() {
    }


    @Override
    public OrderHistoryDetailDisplayItem apply(GetOrderHistoryDetailResponse response) {
        OrderHistoryDetailDisplayItem result = new OrderHistoryDetailDisplayItem();
        result.setOrderNumber(response.getNumber());

        // The response date must match yyyy-MM-dd HH:mm:ss, and if it does not parse, the stack
        // trace is printed and the date stays empty instead of failing the mapping.
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String date = "";
        try {
            Date dt = inFormat.parse(response.getDate());
            date = DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM,
                    java.text.DateFormat.MEDIUM, Locale.getDefault()).format(dt);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        result.setDate(date);

        List<OrderHistoryDetailDisplayItem.TrackingDisplayItem> trackingDisplayItems = new ArrayList<>();
        for (GetOrderHistoryDetailResponse.TrackingData trackingData : response.getTrackingData()) {
            if (trackingData.getTrackingUrl() == null ||
                    (!trackingData.getTrackingUrl().startsWith("http://") && !trackingData.getTrackingUrl().startsWith("https://"))) {
                continue;
            }
            OrderHistoryDetailDisplayItem.TrackingDisplayItem trackingDisplayItem = new OrderHistoryDetailDisplayItem.TrackingDisplayItem();
            trackingDisplayItem.setShippingNumber(trackingData.getShippingNumber());
            trackingDisplayItem.setTrackingUrl(trackingData.getTrackingUrl());
            trackingDisplayItems.add(trackingDisplayItem);
        }
        result.setTrackingUrls(trackingDisplayItems);

        List<OrderHistoryDetailDisplayItem.ArticleDisplayItem> articleDisplayItems = new ArrayList<>();
        for (GetOrderHistoryDetailResponse.Articles article : response.getArticles()) {
            OrderHistoryDetailDisplayItem.ArticleDisplayItem articleDisplayItem = new OrderHistoryDetailDisplayItem.ArticleDisplayItem();
            articleDisplayItem.setName(article.getName());
            articleDisplayItem.setArticleNumber(article.getNumber());
            // The article number is set twice: raw, and inserted into the localized pattern for
            // display.
            articleDisplayItem.setArticleNumberString(java.text.MessageFormat.format(Localizer.getString("productdetail_articlenumber"), article.getNumber()));
            articleDisplayItem.setAmountString(AmountPickerUtils.formatAmountWithPackaging(article.getCount(), article.getPu(), article.getQuantityUnit()));
            // The customer type is read from the session's login response once per article, so a
            // login response with settings must be present whenever the order has articles.
            if ("EMPLOYEE".equals(SessionState.getLoginResponse().getSettings().getCustomerType())) {
                articleDisplayItem.setDeliveryState("");
            } else {
                // Only NEW and IN_PROCESS get their own texts, and any other value, null included,
                // shows as delivered.
                if ("NEW".equals(article.getDeliveryState())) {
                    articleDisplayItem.setDeliveryState(Localizer.getString("mywuerth_deliverystatus_new"));
                } else if ("IN_PROCESS".equals(article.getDeliveryState())) {
                    articleDisplayItem.setDeliveryState(Localizer.getString("mywuerth_deliverystatus_in_process"));
                } else {
                    articleDisplayItem.setDeliveryState(Localizer.getString("mywuerth_deliverystatus_delivered"));
                }
            }
            articleDisplayItems.add(articleDisplayItem);
        }
        result.setArticles(articleDisplayItems);
        return result;
    }
}
