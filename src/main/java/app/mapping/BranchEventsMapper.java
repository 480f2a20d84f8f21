/*
 * Turns a list of branch event responses plus the logged-in user's data into one branch detail
 * item that holds the events in input order. apply builds each event and fills its link through
 * replacePlaceholders, which URL-encodes user and customer fields via encode. Start and end times
 * are added only for events whose type is "fair".
 */
package app.mapping;

import app.cart.SalutationFormatter;
import app.functions.BiMapper;
import app.shop.Localizer;
import com.torlera.core.models.services.BranchEventResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.views.BranchDetailDisplayItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class BranchEventsMapper implements BiMapper<List<BranchEventResponse>, LoginResponse, BranchDetailDisplayItem.BranchDetailItem> {

    @Inject
    BranchEventsMapper() {
    }

    @Override
    public BranchDetailDisplayItem.BranchDetailItem apply(List<BranchEventResponse> responses, LoginResponse loginResponse) {
        BranchDetailDisplayItem.BranchDetailItem item = new BranchDetailDisplayItem.BranchDetailItem();
        // The item type is fixed at 4 for every result of this mapper.
        item.setType(4);
        List<BranchDetailDisplayItem.BranchDetailItem.BranchEvent> events = new ArrayList<>();

        // An empty list yields an item with an empty event list.
        for (BranchEventResponse r : responses) {
            BranchDetailDisplayItem.BranchDetailItem.BranchEvent e = new BranchDetailDisplayItem.BranchDetailItem.BranchEvent()
                    .setDate(r.getDate())
                    .setTitle(r.getTitle())
                    .setDescription(r.getDescription())
                    .setImageUrl(r.getImgurl())
                    .setLink(replacePlaceholders(r.getLink(), loginResponse))
                    .setLinkLabel(r.getLinklabel() != null ? r.getLinklabel() : Localizer.getString("more_information"));

            // Comparing from the literal side means a null type simply skips this block, and such
            // events keep no type and no start or end times.
            if ("fair".equals(r.getType())) {
                e.setType(r.getType())
                        .setStartMillis(Long.parseLong(r.getStart().getNumberString()))
                        .setEndMillis(Long.parseLong(r.getEnd().getNumberString()));
            }
            events.add(e);
        }

        item.setBranchEvents(events);

        return item;
    }

    /**
     * Returns the format unchanged when either argument is null. Otherwise every occurrence of
     * each token is replaced literally by the encoded field, e.g. "x?k=#KdNr#" with customer ID "A
     * 1" becomes "x?k=A+1".
     */
    String replacePlaceholders(String linkFormat, LoginResponse loginResponse) {
        String url = linkFormat;
        if (url != null && loginResponse != null) {
            url = url
                    .replace("#KdNr#", encode(loginResponse.getUser().getCustomerID()))
                    .replace("#Firma#", encode(loginResponse.getCustomer().getAddress().getName1()))
                    .replace("#Ort#", encode(loginResponse.getCustomer().getAddress().getCity()))
                    .replace("#Anrede#", encode(SalutationFormatter.getSalutation(loginResponse.getUser().getSalutation())))
                    .replace("#Vorname#", encode(loginResponse.getUser().getFirstName()))
                    .replace("#Nachname#", encode(loginResponse.getUser().getLastName()))
                    .replace("#Email#", encode(loginResponse.getCustomer().getCommunication().getEmail()));
        }
        return url;
    }

    private static String encode(String value) {
        try {
            // URLEncoder uses form encoding, so spaces become "+" and reserved characters become
            // percent escapes; UTF-8 is a charset every Java platform must support, so the catch
            // is not reached on a standard runtime.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
