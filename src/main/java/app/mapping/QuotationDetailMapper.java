/*
 * Flattens a quote detail response into a display list: one header item first, then one position
 * item per quote line in response order. Header texts are localized and filled in through
 * MessageFormat, status and note text come from the injected QuotationHelper, and each position's
 * total comes from unit price and amount. Items carry type 0 for the header and type 1 for
 * positions.
 */
package app.mapping;

import com.torlera.core.models.services.GetQuoteDetailResponse;
import com.torlera.core.models.views.QuotationDetailDisplayItem;
import app.shop.AmountPickerUtils;
import app.shop.Localizer;
import app.shop.PriceDisplay;
import app.shop.QuotationHelper;
import app.functions.Mapper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class QuotationDetailMapper implements Mapper<GetQuoteDetailResponse, List<QuotationDetailDisplayItem>> {

    private final QuotationHelper quotationStatusFormatter;

    @Inject
    public QuotationDetailMapper(QuotationHelper quotationStatusFormatter) {
        this.quotationStatusFormatter = quotationStatusFormatter;
    }

    @Override
    public List<QuotationDetailDisplayItem> apply(GetQuoteDetailResponse input) {
        List<QuotationDetailDisplayItem> displayItems = new ArrayList<>();

        // The valid-until date is formatted once with the short date pattern and then inserted
        // into the localized template's placeholder.
        String validUntilFormatted = MessageFormat.format(
                Localizer.getString("quotation_valid_until"),
                DateFormatter.formatDateShort(input.getValidUntil(), "yyyy-MM-dd")
        );

        // Create HEADER data array
        QuotationDetailDisplayItem headerItem = new QuotationDetailDisplayItem.HeadDataItem()
                .setQuotationTitle(MessageFormat.format(Localizer.getString("quotation_number"), input.getQuoteNo()))
                .setCreatedAt(DateFormatter.formatDateShort(input.getDate(), "yyyy-MM-dd"))
                .setValidUntil(validUntilFormatted)
                .setStatus(quotationStatusFormatter.getStatus(input.isActive()))
                .setPdfUrl(input.getPdfUrl())
                .setPdfDownload(Localizer.getString("quotation_download"))
                .setPdfDownloadIcon("sylarix_datei_pdf")
                .setOrderTemplate(Localizer.getString("quotation_to_order_template"))
                .setQuotationNote(quotationStatusFormatter.getNoteText(input.isPackageDeal()))
                .setHeaderTextAdditional(input.getHeaderTextAdditional())
                .setQuoteNo(input.getQuoteNo());
        // The header is added before the loop, so it is always the first element of the result.
        headerItem.setType(0);
        displayItems.add(headerItem);

        // Create POSITION data array
        for (GetQuoteDetailResponse.Position inputItem : input.getItems()) {

            // The line total is derived from unit price and amount via PriceDisplay.multiply, not
            // read from the response.
            double totalDisplay = PriceDisplay.multiply(inputItem.getPricePU(), inputItem.getAmount());
            String amountFormatted = AmountPickerUtils.formatAmountWithPackaging(
                    inputItem.getAmount(),
                    inputItem.getPackagingUnit(),
                    inputItem.getQuantityUnit()
            );

            QuotationDetailDisplayItem positionItem = new QuotationDetailDisplayItem.PositionItem()
                    .setItemNo(inputItem.getItemNo())
                    .setDesignation(inputItem.getDesignation())
                    .setImageUrl(inputItem.getImageUrl())
                    .setProductNo(inputItem.getProductNo())
                    .setProductNoText(MessageFormat.format(Localizer.getString("subscription_detail_articlenumber"), inputItem.getProductNo()))
                    .setName(inputItem.getProductName())
                    .setSelectable(!input.isPackageDeal() && input.isActive())
                    .setTotalPrice(PriceDisplay.formatPriceIfVisible(totalDisplay, input.getCurrency()))
                    .setAmountText(amountFormatted);
            // Type 1 marks position items, distinct from the header's 0.
            positionItem.setType(1);

            displayItems.add(positionItem);
        }

        return displayItems;
    }
}
