/*
 * Turns the open approval orders response into one list row per order, in response order. Each row
 * has the basket number as its title, the buyer name and submit time as its subtitle, and the
 * workflow ID as identifier1.
 */
package app.mapping;

import com.torlera.core.models.services.GetApprovalOrdersOverviewResponse;
import com.torlera.core.models.views.DisplayItem;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.functions.Mapper;
import app.shop.Localizer;
import javax.inject.Inject;

public class ApprovalOrdersOverviewMapper implements Mapper<GetApprovalOrdersOverviewResponse, List<DisplayItem>> {
    @Inject
    public ApprovalOrdersOverviewMapper() {
    }


    @Override
    public List<DisplayItem> apply(final GetApprovalOrdersOverviewResponse response) {
        List<DisplayItem> result = new ArrayList<>();

        for (GetApprovalOrdersOverviewResponse.OpenApprovalOrder approvalOrder : response.getOpenApprovalOrders()) {
            DisplayItem item = new DisplayItem();

            // The submit date arrives as text in this pattern and is reformatted with medium date
            // and time style in the default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateTimeText = "";
            try {
                Date date = dateFormat.parse(approvalOrder.getSubmitDate());
                DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.getDefault());
                dateTimeText = format.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            item.setTitle(MessageFormat.format(Localizer.getString("approval_order_overview_basket_no"), approvalOrder.getDocumentNo()));

            String userText = MessageFormat.format(Localizer.getString("mywuerth_name_format"), approvalOrder.getBuyerFirstName(), approvalOrder.getBuyerLastName());
            item.setSubtitle(MessageFormat.format(Localizer.getString("approval_order_from_at"), userText, dateTimeText));

            item.setIdentifier1(approvalOrder.getWorkFlowID());
            result.add(item);
        }

        return result;
    }

}
