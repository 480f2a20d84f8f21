/*
 * Builds the price summary shown for a cart or for part of one. It reads the current company
 * config and the logged-in user's settings, and from them decides which detail rows to add. The
 * rows come in a fixed order: net total, shipping-cost hint, addition costs, then coupons. The
 * gross total becomes the main sum, and an asterisk is added to its label when a shipping footer
 * text starts with one.
 */
package app.mapping;

import app.remote.ConfigProvider;
import app.remote.UserAccountService;
import app.shop.Localizer;
import app.shop.PriceDisplay;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.services.helpers.AdditionCostItem;
import com.torlera.core.models.services.helpers.Coupon;
import com.torlera.core.models.views.CartSummary;
import com.torlera.core.models.views.SummaryInfo;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class CartSummaryBuilder {

    private final ConfigProvider sessionConfig;
    private final UserAccountService loginSession;



    @Inject
    public CartSummaryBuilder(ConfigProvider sessionConfig, UserAccountService loginSession) {
        this.sessionConfig = sessionConfig;
        this.loginSession = loginSession;
    }

    /**
     * Returns true as soon as any footer text starts with "*". A null list gives false, and a null
     * entry would throw.
     */
    private boolean hasWildcard(List<String> footerTexts) {
        if (footerTexts != null) {
            for (String footerText : footerTexts) {
                if (footerText.startsWith("*")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Creates a cart summary out of the given summary info and coupons
     *
     * @param summaryInfo The summaryInfo
     * @param coupons     The coupons
     * @return a new instance of {@link CartSummary}
     */
    public CartSummary
    buildSummary(SummaryInfo summaryInfo, List<Coupon> coupons) {
        List<CartSummary.Detail> details = new ArrayList<>();

        // A company config and a login response with settings must be available, because both are
        // read without null checks.
        ConfigResponse.CompanyConfig companyConfig = sessionConfig.getCurrentCompanyConfig();
        LoginResponse.Settings settings = loginSession.getLoginResponse().getSettings();

        final String currency = summaryInfo.getCurrency();

        // The net row is shown only when the company enables it, and its label depends on whether
        // this is the overall total or a subtotal.
        if (companyConfig.isShowGrandTotalNetPrice()) {
            String name;
            if( summaryInfo.getType() == SummaryInfo.Type.OVERALL_TOTAL){
                name = Localizer.getString("cart_total_overall_net");
            }else{
                name = Localizer.getString("cart_subtotal_net");
            }

            String value = PriceDisplay.formatPrice(summaryInfo.getTotalNetPrice(), currency, true);
            details.add(new CartSummary.Detail().setName(name).setValue(value));
        }

        // The hint is added only for the overall total, and only when additional delivery costs
        // are inactive in the user's settings and the summary does not hide it. Click-and-collect
        // summaries get their own hint text. Its value is left empty.
        if (!settings.getAdditionalDeliveryCosts().isActive() && !summaryInfo.isHideExtraShippingCostHint() && summaryInfo.getType() == SummaryInfo.Type.OVERALL_TOTAL) {
            String hint = Localizer.getString(summaryInfo.isClickAndCollect() ? "summary_summe_info_cnc" : "summary_summe_info");
            details.add(new CartSummary.Detail().setName(hint).setValue(""));
        }

        // Each addition cost becomes its own row, and its amount is formatted only if prices are
        // visible.
        if (summaryInfo.getAdditionCostItems() != null) {
            for (AdditionCostItem item : summaryInfo.getAdditionCostItems()) {
                String value = PriceDisplay.formatPriceIfVisible(item.getAmount(), currency);
                details.add(new CartSummary.Detail().setName(item.getDescription()).setValue(value));
            }
        }

        if (coupons != null) {
            for (Coupon coupon : coupons) {
                String name = couponTitle(coupon);
                String value = couponValue(coupon, currency);
                details.add(new CartSummary.Detail().setName(name).setValue(value));
            }
        }

        // The gross total is formatted with the same currency and flag as the net row.
        String value = PriceDisplay.formatPrice(summaryInfo.getTotalGrossPrice(), currency, true);

        String sumName;
        if (summaryInfo.getType() == SummaryInfo.Type.OVERALL_TOTAL) {
            sumName = Localizer.getString("cart_overall_total_gross");
        } else {
            sumName = Localizer.getString("cart_subtotal_gross");
        }

        // For example, the footer texts ["*incl. shipping"] turn the sum label "Total" into
        // "Total*".
        if (hasWildcard(summaryInfo.getShippingFooterTexts())) {
            sumName = sumName + "*";
        }

        return new CartSummary()
                .setSummaryType(summaryInfo.getType())
                .setSumName(sumName)
                .setSumValue(value)
                .setDetails(details)
                .setFooterTexts(summaryInfo.getShippingFooterTexts());
    }

    /**
     * The coupon code is put into the localized title, and the coupon text follows it on a new
     * line.
     */
    String couponTitle(Coupon coupon) {
        return MessageFormat.format(Localizer.getString("couponcodes_summary_title"), coupon.getCouponCode())
                + "\n" + coupon.getCouponText();
    }

    /**
     * The amount is negated so that a coupon of 5 is shown as -5, as a deduction. A zero amount is
     * left at 0 because -1 * 0 would give -0.0.
     */
    String couponValue(Coupon coupon, final String currency) {
        double amount = 0;
        if (coupon.getAmount() != 0) {
            amount = -1 * coupon.getAmount();
        }
        return PriceDisplay.formatPriceIfVisible(amount, currency);
    }

}
