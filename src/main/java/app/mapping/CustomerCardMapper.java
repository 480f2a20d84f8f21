/*
 * Builds the customer card screen from a login response as six rows in a fixed order: customer id,
 * user id, full name, company name, card number as text, and finally the card number again as a
 * type-1 row. The response must carry a user, a customer address and settings, otherwise these
 * getters throw.
 */
package app.mapping;

import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.views.CustomerCardDisplayItem;

import app.functions.Mapper;
import app.shop.Localizer;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class CustomerCardMapper implements Mapper<LoginResponse, List<CustomerCardDisplayItem>> {
    @Inject
    public CustomerCardMapper() {
    }


    @Override
    public List<CustomerCardDisplayItem> apply(LoginResponse response) {
        List<CustomerCardDisplayItem> displayItems = new ArrayList<>();

        CustomerCardDisplayItem customerNumber = new CustomerCardDisplayItem();
        // Type 0 marks a label-and-value row, with a localized title and a data subtitle. All rows
        // except the last use it.
        customerNumber.setType(0);
        customerNumber.setTitle(Localizer.getString("STR_Login_Customer_Placeholder"));
        customerNumber.setSubtitle(response.getUser().getCustomerID());
        displayItems.add(customerNumber);

        CustomerCardDisplayItem userNumber = new CustomerCardDisplayItem();
        userNumber.setType(0);
        userNumber.setTitle(Localizer.getString("STR_Login_User_Placeholder"));
        userNumber.setSubtitle(response.getUser().getUserID());
        displayItems.add(userNumber);

        CustomerCardDisplayItem name = new CustomerCardDisplayItem();
        name.setType(0);
        name.setTitle(Localizer.getString("shipping_address_name_hint"));
        // The full name is built from the first name, a single space and the last name.
        name.setSubtitle(response.getUser().getFirstName() + " " + response.getUser().getLastName());
        displayItems.add(name);

        CustomerCardDisplayItem company = new CustomerCardDisplayItem();
        company.setType(0);
        company.setTitle(Localizer.getString("shipping_address_company_hint"));
        // The company row shows the first name line of the customer's address.
        company.setSubtitle(response.getCustomer().getAddress().getName1());
        displayItems.add(company);

        CustomerCardDisplayItem cardNumberTitle = new CustomerCardDisplayItem();
        cardNumberTitle.setType(0);
        cardNumberTitle.setTitle(Localizer.getString("customer_card_number"));
        cardNumberTitle.setSubtitle(response.getSettings().getUserCardNumber());
        displayItems.add(cardNumberTitle);

        CustomerCardDisplayItem cardNumber = new CustomerCardDisplayItem();
        // This is the only type-1 row. It carries the card number through setNumber instead of a
        // title and subtitle, so the number appears twice in the list.
        cardNumber.setType(1);
        cardNumber.setNumber(response.getSettings().getUserCardNumber());
        displayItems.add(cardNumber);

        return displayItems;
    }

}
