package app.shop;

import javax.inject.Inject;

import app.remote.ConfigProvider;

/**
 * Tells whether the current company lets customers enter coupon codes.
 */
public class CouponGate {

    private final ConfigProvider configProvider;

    @Inject
    public CouponGate(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    public boolean isCouponCodeEnabled() {
        return configProvider.getCurrentCompanyConfig().isCouponCodes();
    }
}
