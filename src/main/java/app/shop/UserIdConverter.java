package app.shop;

/**
 * Turns the stored customer id into the user id of the recommendation service, which has no
 * leading zeros.
 */
public class UserIdConverter {

    public static String toUserId(String customerId) {
        return customerId == null ? "" : customerId.replaceFirst("^0+(?=.)", "");
    }
}
