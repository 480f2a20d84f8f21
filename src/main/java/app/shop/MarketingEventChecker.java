/*
 * Reports whether a named marketing event from the current company config is running today,
 * comparing whole days only.
 */
package app.shop;

import com.torlera.core.models.services.ConfigResponse;

import java.util.Date;

import app.remote.ConfigProvider;
import javax.inject.Inject;

public class MarketingEventChecker {
    private final ConfigProvider settings;

    @Inject
    public MarketingEventChecker(ConfigProvider settings) {
        this.settings = settings;
    }

    public boolean isMarketingEventActive(final String eventKey) {
        final org.joda.time.format.DateTimeFormatter dateFormatter = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd");
        // Today is truncated to the start of the day, so the time of day does not affect the
        // comparison with the parsed date-only start and end.
        final org.joda.time.DateTime now = new org.joda.time.DateTime(new Date()).withTimeAtStartOfDay();

        if(settings.getCurrentCompanyConfig().getMarketingEvents() != null) {
            for(ConfigResponse.MarketingEvent event : settings.getCurrentCompanyConfig().getMarketingEvents()) {
                if(eventKey.equals(event.getKey())) {
                    final org.joda.time.DateTime startDate = dateFormatter.parseDateTime(event.getStartDate());
                    final org.joda.time.DateTime endDate = dateFormatter.parseDateTime(event.getEndDate());

                    // Both ends are inclusive, so an event whose start and end are the same date
                    // is active for that whole day. Several entries with the same key are checked
                    // in order, and any one covering today returns true. With no event list or no
                    // matching key, the result is false.
                    if(!now.isBefore(startDate) && !now.isAfter(endDate)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
