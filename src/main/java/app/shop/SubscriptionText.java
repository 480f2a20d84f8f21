package app.shop;

import com.torlera.core.models.services.helpers.Subscriptor;
import com.torlera.core.models.views.ErrorText;

import java.text.MessageFormat;

import app.errors.ArticleException;
import app.errors.CatalogException;
import app.errors.DiscountException;
import app.errors.ExchangeRateException;
import app.errors.NetworkException;
import app.errors.SearchException;
import app.errors.WebException;

public class SubscriptionText {

    /**
     * Each present part is followed by a space and the result is trimmed, so a missing first or
     * last name leaves no stray spaces. All parts null give "".
     */
    public static String formatFullName(Subscriptor subscriptor) {
        StringBuilder sb = new StringBuilder();

        if (subscriptor.getSalutation() != null) {
            sb.append(subscriptor.getSalutation()).append(" ");
        }

        if (subscriptor.getFirstName() != null) {
            sb.append(subscriptor.getFirstName()).append(" ");
        }

        if (subscriptor.getLastName() != null) {
            sb.append(subscriptor.getLastName());
        }

        return sb.toString().trim();
    }

    // Network: no recovery action is shown. Other failures keep the generic retry hint.
    static String retryText(Throwable throwable) {
        if (throwable instanceof NetworkException) {
            return null;
        }
        return Strings.getString("STR_CONFIG_REQUIRED_TRY_AGAIN");
    }

    /**
     * Only search and network failures get their own text. Every other throwable, and null, gets
     * the unknown description.
     */
    static String detailDescription(Throwable throwable) {
        if (throwable instanceof SearchException) {
            return Strings.getString("subscription_detail_error_description_not_found");
        }
        if (throwable instanceof NetworkException) {
            return Strings.getString("subscription_detail_error_description_empty_cart");
        }
        return Strings.getString("subscription_detail_error_description_unknown");
    }

    /**
     * Only network failures use the shop cart category. Null also falls to web_warning, because
     * instanceof is false for null.
     */
    static String errorCategory(Throwable throwable) {
        if (throwable instanceof NetworkException) {
            return "ecommerce_shopcart";
        }
        return "web_warning";
    }

    /**
     * A null throwable yields the generic set: web_warning, the standard title, the unknown
     * description and the retry hint.
     */
    public static ErrorText toErrorText(Throwable throwable) {
        String category = errorCategory(throwable);
        String title = errorTitle(throwable);
        String detailDescription = detailDescription(throwable);
        String retryText = retryText(throwable);

        return new ErrorText(category, title, detailDescription, retryText);
    }

    // Network: uses separate "empty_cart" title; other errors use the standard title.
    static String errorTitle(Throwable throwable) {
        if (throwable instanceof NetworkException) {
            return Strings.getString("subscription_detail_error_title_empty_cart");
        }
        return Strings.getString("subscription_detail_error_title");
    }

    /**
     * Values of 1 or less, including 0 and negatives, all give "weekly". Above 1 the number fills
     * the placeholder pattern, e.g. 3 gives the pattern with {0} set to 3. MessageFormat groups
     * large numbers by locale.
     */
    public static String formatRhythm(int rhythm) {
        if (rhythm > 1) {
            return MessageFormat.format(Strings.getString("subscription_rhythm_placeholder"), rhythm);
        }

        return Strings.getString("weekly");
    }

    /**
     * The first matching check wins, so the order matters if any of these exception types extends
     * another. Null and unlisted types give the unknown message.
     */
    public static String updateItemErrorMessage(Throwable throwable) {
        if (throwable instanceof ExchangeRateException) {
            return Strings.getString("subscription_update_item_error_progressed");
        }
        if (throwable instanceof CatalogException) {
            return Strings.getString("subscription_update_item_error_packaging");
        }
        if (throwable instanceof DiscountException) {
            return Strings.getString("subscription_update_item_error_packaging_not_available");
        }
        if (throwable instanceof WebException) {
            return Strings.getString("subscription_update_item_error_insufficient_stock");
        }
        if (throwable instanceof ArticleException) {
            return Strings.getString("subscription_update_item_error_minimum_quantity");
        }
        return Strings.getString("subscription_update_item_error_unknown");
    }
}
