/*
 * Builds the ordered rows of a contract detail screen from a contract-details response, the
 * logged-in user and the company config. The header and the contract description come first, then
 * the customer number and customer name, each as a title row and a value row. Then come one
 * heading row plus text rows per service, and last an empty-text row followed by the company's
 * additional texts for the device language. Each row carries a type number from 0 to 3, and only
 * the first contract in the response is read.
 */
package app.mapping;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetContractDetailsResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.views.ContractItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.functions.FourArgMapper;

import app.shop.Strings;
import javax.inject.Inject;

public class ContractItemMapper implements FourArgMapper<GetContractDetailsResponse, LoginResponse, ConfigResponse.CompanyConfig, List<ContractItem>> {
    @Inject
    public ContractItemMapper() {
    }


    @Override
    public List<ContractItem> apply(GetContractDetailsResponse response, LoginResponse user, ConfigResponse.CompanyConfig company) {
        List<ContractItem> items = new ArrayList<>();

        // Header
        ContractItem headerItem = new ContractItem();
        headerItem.setType(0);
        headerItem.setText(Strings.getString("wuerthred_heading"));
        items.add(headerItem);

        // Content
        ContractItem contentItem = new ContractItem();
        contentItem.setType(3);
        // An empty contract list throws IndexOutOfBoundsException here.
        contentItem.setText(response.getContracts().get(0).getDescription());
        items.add(contentItem);

        // Customer
        ContractItem customerItem = new ContractItem();
        customerItem.setType(1);
        customerItem.setText(Strings.getString("STR_Login_Customer_Placeholder"));
        items.add(customerItem);
        ContractItem customerContentItem = new ContractItem();
        customerContentItem.setType(3);
        // user and its nested user object must be non-null.
        customerContentItem.setText(user.getUser().getCustomerID());
        items.add(customerContentItem);
        ContractItem sparQuoteItem = new ContractItem();
        sparQuoteItem.setType(1);
        sparQuoteItem.setText(Strings.getString("wuerthred_customer"));
        items.add(sparQuoteItem);
        ContractItem sparQuoteContentItem = new ContractItem();
        sparQuoteContentItem.setType(3);
        sparQuoteContentItem.setText(response.getCustomerName());
        items.add(sparQuoteContentItem);

        // Services
        for (GetContractDetailsResponse.Service service : response.getContracts().get(0).getServices()) {
            ContractItem serviceHeaderItem = new ContractItem();
            serviceHeaderItem.setType(1);
            serviceHeaderItem.setText(service.getHeading());
            items.add(serviceHeaderItem);
            for (String text : service.getTexts()) {
                ContractItem serviceContentItem = new ContractItem();
                serviceContentItem.setType(2);
                serviceContentItem.setText(text);
                items.add(serviceContentItem);
            }
        }

        // Footer
        ContractItem footerDividerItem = new ContractItem();
        footerDividerItem.setType(3);
        footerDividerItem.setText("");
        items.add(footerDividerItem);
        List<String> additionalTexts = null;
        // Picks the texts whose language matches the default locale's language, compared in upper
        // case, so a de_DE default matches an entry with language de. With several matches the
        // last one wins, because the loop does not stop.
        for (ConfigResponse.ContractAdditionalTexts texts : company.getContractAdditionalTexts()) {
            if (Locale.getDefault().getLanguage().toUpperCase().equals(texts.getLanguage().toUpperCase())) {
                additionalTexts = texts.getTexts();
            }
        }
        // Without a match the first configured entry is used, so the config must hold at least one
        // entry with non-null texts.
        if (additionalTexts == null) {
            additionalTexts = company.getContractAdditionalTexts().get(0).getTexts();
        }
        for (String text : additionalTexts) {
            ContractItem additionalTextItem = new ContractItem();
            additionalTextItem.setType(3);
            additionalTextItem.setText(text);
            items.add(additionalTextItem);
        }
        return items;
    }
}
