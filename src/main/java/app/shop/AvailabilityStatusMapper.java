package app.shop;

import com.torlera.core.models.views.Status;

import java.text.MessageFormat;

import app.contracts.ThemeColors;
import javax.inject.Inject;

/**
 * Turns a stock status of the shop, or a branch's stock count, into a text and its colour.
 */
public class AvailabilityStatusMapper {

    private final ThemeColors colors;

    @Inject
    public AvailabilityStatusMapper(ThemeColors colors) {
        this.colors = colors;
    }

    /**
     * Maps the central stock status. Unknown statuses give null.
     */
    public Status mapStatus(String stock, float availableQuantityInPackingUnits) {
        switch (stock) {
            case "AVAILABLE":
            case "AVAILABLE_DISCONTINUED_ITEM":
                return new Status(Localizer.getString("availability_available"), colors.availableColor());
            case "FEW_ON_STOCK":
            case "PARTLY_AVAILABLE":
                return new Status(MessageFormat.format(Localizer.getString("availability_few_on_stock"),
                        (long) availableQuantityInPackingUnits), colors.fewOnStockColor());
            case "NOT_ON_STOCK":
                return new Status(Localizer.getString("availability_not_on_stock"), colors.notOnStockColor());
            case "NOT_AVAILABLE":
            case "NOT_ORDERABLE":
                return new Status(Localizer.getString("availability_not_available"), colors.notAvailableColor());
            default:
                return null;
        }
    }

    /**
     * Maps a branch's stock against the amount wanted for the summary. With a delivery timeframe
     * a missing amount is delivered later instead of being not on stock.
     */
    public Status mapSummary(int stock, int amount, boolean hasTimeframe) {
        if (stock >= amount) {
            return new Status(Localizer.getString("summary_available"), colors.availableColor());
        } else if (stock > 0) {
            return new Status(MessageFormat.format(Localizer.getString("summary_partly_available"), stock),
                    colors.fewOnStockColor());
        } else if (hasTimeframe) {
            return new Status(Localizer.getString("summary_regular_delivery"), colors.notOnStockColor());
        }
        return new Status(Localizer.getString("summary_not_on_stock"), colors.notAvailableColor());
    }
}
