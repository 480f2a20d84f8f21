package app.shop;

import com.torlera.core.models.services.ConfigResponse;

import java.util.Date;

import app.remote.ConfigProvider;

public class MarketingEventChecker {
    private final ConfigProvider settings;

    public MarketingEventChecker(ConfigProvider settings) {
        this.settings = settings;
    }

    public boolean isMarketingEventActive(final String eventKey) {
        final fi.b_2 dateFormatter = fi.a_2.d("yyyy-MM-dd");
        final bi.b_2 now = new org.joda.time.b_2(new Date()).G();

        if(settings.getCurrentCompanyConfig().getMarketingEvents() != null) {
            for(ConfigResponse.MarketingEvent event : settings.getCurrentCompanyConfig().getMarketingEvents()) {
                if(eventKey.equals(event.getKey())) {
                    final org.joda.time.b_2 startDate = dateFormatter.e(event.getStartDate());
                    final org.joda.time.b_2 endDate = dateFormatter.e(event.getEndDate());

                    if(!now.h(startDate) && !now.i(endDate)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
