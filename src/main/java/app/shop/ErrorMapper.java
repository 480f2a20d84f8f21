package app.shop;

import com.torlera.core.models.views.ErrorText;

import app.errors.NotLoggedInException;
import app.errors.ErpException;
import app.errors.ReceiptNotFoundException;

/**
 * Tracking code and shown text of an error while loading a receipt. A failed authentication is
 * shown like a missing login.
 */
public class ErrorMapper {

    /**
     * Null and unlisted types give "error-unknown".
     */
    public static String errorCode(Throwable error) {
        if (error instanceof NotLoggedInException) return "error-not-logged-in";
        if (error instanceof ReceiptNotFoundException) return "error-not-found";
        if (error instanceof ErpException) return "error-erp-connection";
        return "error-unknown";
    }

    public static ErrorText errorText(Throwable error) {
        if (error instanceof NotLoggedInException) {
            return new ErrorText(
                    "user_lock",
                    Strings.getString("receipt_detail_error_login_title"),
                    Strings.getString("receipt_detail_error_login_message")
            );
        }
        String key = error instanceof ReceiptNotFoundException ? "receipt_detail_error_not_found" : "receipt_detail_error_unknown";
        return new ErrorText(
                "web_warning",
                Strings.getString(key + "_title"),
                Strings.getString(key + "_message")
        );
    }
}
