/*
 * Maps one quote from the list response to an overview row. The row has a localized title, status,
 * creation and validity dates parsed as yyyy-MM-dd, a position count and a net value. Adding to
 * the cart needs both the quote's permission flag and an active quote. The read state combines the
 * quote's activity with the seen quote numbers kept in storage.
 */
package app.mapping;

import com.torlera.core.models.services.GetQuotesListResponse;
import com.torlera.core.models.views.QuotationOverviewDisplayItem;

import app.cart.SemicolonListUtils;
import app.contracts.SecureStorage;
import app.functions.Mapper;
import app.shop.Localizer;
import app.shop.PriceDisplay;
import app.shop.QuotationHelper;

import java.text.MessageFormat;
import java.util.List;
import javax.inject.Inject;

public class QuoteOverviewMapper implements Mapper<GetQuotesListResponse.Quote, QuotationOverviewDisplayItem> {
    private final SecureStorage preferences;
    private final QuotationHelper statusFormatter;

    @Inject
    public QuoteOverviewMapper(final QuotationHelper statusFormatter, final SecureStorage preferences) {
        this.statusFormatter = statusFormatter;
        this.preferences = preferences;
    }

    /**
     * Reads storage on every call. A missing key yields the empty string, and the stored value is
     * split by SemicolonListUtils and matched against the quote number exactly.
     */
    private boolean isQuoteSeen(final String quoteId) {
        final String quotesSeen = this.preferences.get("preferences_seen_quotes", "");
        final List<String> seenQuotes = SemicolonListUtils.split(quotesSeen);
        return seenQuotes.contains(quoteId);
    }

    @Override
    public QuotationOverviewDisplayItem apply(final GetQuotesListResponse.Quote quote) {
        // Inactive quotes always count as read, and storage is then not read at all. An active
        // quote is read only when its number was stored as seen; for example, an active, unseen
        // quote gives read false and may allow adding to the cart.
        return new QuotationOverviewDisplayItem()
                .setQuotationId(quote.getQuoteNo())
                .setTitle(MessageFormat.format(Localizer.getString("quotation_number"), quote.getQuoteNo()))
                .setStatus(this.statusFormatter.getStatus(quote.isActive()))
                .setCreatedAt(DateFormatter.formatDateShort(quote.getDate(), "yyyy-MM-dd"))
                .setPositionCount(MessageFormat.format(Localizer.getString("quotation_position_count"), quote.getNumberOfPositions()))
                .setValidUntil(MessageFormat.format(Localizer.getString("quotation_valid_until"), DateFormatter.formatDateShort(quote.getValidUntil(), "yyyy-MM-dd")))
                .setNetValue(PriceDisplay.formatPriceIfVisible(quote.getNetValue(), quote.getCurrency()))
                .setAddToCartAllowed(quote.isAddToShoppingCartAllowed() && quote.isActive())
                .setRead(!quote.isActive() || this.isQuoteSeen(quote.getQuoteNo()));
    }
}
