/*
 * Builds display text for subscriptions: a subscriber's full name, a delivery rhythm label, and
 * error texts chosen by exception type. toErrorText puts together a category, title, description
 * and retry text from the four helper methods. An empty subscription gets its own category, title
 * and description, and no retry text. Unmatched exceptions fall back to generic strings.
 */
package app.shop;

import com.torlera.core.models.services.helpers.Subscriptor;
import com.torlera.core.models.views.ErrorText;

import java.text.MessageFormat;

import app.errors.MinimumQuantityException;
import app.errors.InvalidPackagingException;
import app.errors.PackagingNotAvailableException;
import app.errors.SubscriptionInProgressException;
import app.errors.EmptySubscriptionException;
import app.errors.SubscriptionNotFoundException;
import app.errors.InsufficientStockException;

public class SubscriptionText {

    /**
     * Null parts are skipped, and trim removes the trailing space when the last name is missing,
     * e.g. salutation "Mr" with no names gives "Mr".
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
        if (throwable instanceof EmptySubscriptionException) {
            return null;
        }
        return Strings.getString("STR_CONFIG_REQUIRED_TRY_AGAIN");
    }

    /**
     * Only the not-found and empty cases get their own description; every other throwable,
     * including null, gets the unknown text.
     */
    static String detailDescription(Throwable throwable) {
        if (throwable instanceof SubscriptionNotFoundException) {
            return Strings.getString("subscription_detail_error_description_not_found");
        }
        if (throwable instanceof EmptySubscriptionException) {
            return Strings.getString("subscription_detail_error_description_empty_cart");
        }
        return Strings.getString("subscription_detail_error_description_unknown");
    }

    static String errorCategory(Throwable throwable) {
        if (throwable instanceof EmptySubscriptionException) {
            return "ecommerce_shopcart";
        }
        return "web_warning";
    }

    /**
     * The null retry text for an empty subscription is passed on to ErrorText unchanged.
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
        if (throwable instanceof EmptySubscriptionException) {
            return Strings.getString("subscription_detail_error_title_empty_cart");
        }
        return Strings.getString("subscription_detail_error_title");
    }

    /**
     * Only values above 1 are put into the placeholder pattern; 1, 0 and negative values all give
     * the weekly label.
     */
    public static String formatRhythm(int rhythm) {
        if (rhythm > 1) {
            return MessageFormat.format(Strings.getString("subscription_rhythm_placeholder"), rhythm);
        }

        return Strings.getString("weekly");
    }

    /**
     * The checks run in order and the first instanceof match decides; a null or unmatched
     * throwable gives the unknown message.
     */
    public static String updateItemErrorMessage(Throwable throwable) {
        if (throwable instanceof SubscriptionInProgressException) {
            return Strings.getString("subscription_update_item_error_progressed");
        }
        if (throwable instanceof InvalidPackagingException) {
            return Strings.getString("subscription_update_item_error_packaging");
        }
        if (throwable instanceof PackagingNotAvailableException) {
            return Strings.getString("subscription_update_item_error_packaging_not_available");
        }
        if (throwable instanceof InsufficientStockException) {
            return Strings.getString("subscription_update_item_error_insufficient_stock");
        }
        if (throwable instanceof MinimumQuantityException) {
            return Strings.getString("subscription_update_item_error_minimum_quantity");
        }
        return Strings.getString("subscription_update_item_error_unknown");
    }
}
