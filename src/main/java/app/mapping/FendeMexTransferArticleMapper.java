/*
 * Converts cart items into the article lines of a transfer order for one selected branch. apply
 * numbers positions in steps of ten and fixes the quantity unit. No-scan items use a plain
 * quantity and a comment; scanned items multiply by pu and get serials split by parseSerials.
 */
package app.mapping;

import app.functions.BiMapper;
import com.torlera.core.models.database.FendeMexCartItem;
import com.torlera.core.models.services.fendemex.FendeMexTransferOrderRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import javax.inject.Inject;

public class FendeMexTransferArticleMapper implements BiMapper<List<FendeMexCartItem>, String, List<FendeMexTransferOrderRequest.Article>> {
    @Inject
    public FendeMexTransferArticleMapper() {
    }


    private static FendeMexTransferOrderRequest.Serial createSerial(String serial) {
        FendeMexTransferOrderRequest.Serial ret = new FendeMexTransferOrderRequest.Serial();
        ret.setNumber(serial);

        return ret;
    }

    @Override
    public List<FendeMexTransferOrderRequest.Article> apply(List<FendeMexCartItem> input, String selectedBranch) {
        List<FendeMexTransferOrderRequest.Article> articles = new ArrayList<>();
        int counter = 0;
        for (FendeMexCartItem item : input) {
            counter++;

            FendeMexTransferOrderRequest.Article article = new FendeMexTransferOrderRequest.Article();
            // Positions are 10, 20, 30 and so on, in input order.
            article.setPosition(String.valueOf(counter * 10));
            article.setPlant(selectedBranch);
            article.setImage(item.getImageUrl());
            article.setArticleNumber(item.getArticleNumber());
            article.setQuantityUnit("ST");

            // For a scanned item, amount 2 with pu 5 gives quantity 10.
            if ("NO_SCAN".equals(item.getArticleNumber())) {
                // "no-scan" articles take the plain amount as quantity and the item's name as comment - no serial numbers
                article.setQuantity(item.getAmount());
                article.setComment(item.getName());
            } else {
                // scanned article: quantity is amount times pu, serial number(s) are parsed from the item
                article.setQuantity(item.getAmount() * item.getPu());
                article.setSerials(parseSerials(item.getSerialNumber()));
            }

            articles.add(article);
        }
        return articles;
    }

    List<FendeMexTransferOrderRequest.Serial> parseSerials(String serial) {
        // Null or empty input yields null, not an empty list.
        if (null == serial || "".equals(serial)) {
            return null;
        }

        // Splits on a literal pipe, escaped because split takes a regex. "A|B" gives two serials,
        // and split drops trailing empty pieces.
        return Arrays.stream(serial.split("\\|"))
                .map(FendeMexTransferArticleMapper::createSerial)
                .collect(Collectors.toList());
    }
}
