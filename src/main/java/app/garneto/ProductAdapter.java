/*
 * Feeds a list of glue products to a ListView, one ListItemView per product, and reuses rows that
 * the list hands back.
 */
package app.garneto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torlera.core.models.services.GlueProductResponse;

import app.style.ListItemView;

import java.text.MessageFormat;
import java.util.List;

import app.shop.Strings;

public class ProductAdapter extends BaseAdapter {
    private Context context;
    private List<GlueProductResponse> products;

    public ProductAdapter(Context context, List<GlueProductResponse> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each row shows the product name as title and the product image. The header is the translated
     * article-number pattern formatted with the article number, the content weight is the
     * description, and the colour is the note. MessageFormat fills argument 0 of the pattern; for
     * example, a pattern "Art. {0}" with article number "A-1" gives "Art. A-1".
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GlueProductResponse item = (GlueProductResponse) getItem(position);

        ListItemView listItem;

        if (convertView == null) {
            listItem = ListItemView.create(context);
        } else {
            listItem = (ListItemView) convertView;
        }

        // Swap the thumbnail size in the image URL for a larger rendition
        listItem.setTitleText(item.getProduktname())
        .setMainImageUrl(item.getProduktbild().replace("78px", "348px"))
        .setHeaderText(MessageFormat.format(Strings.translate("applications_wiperfinder_article_nr_abbreviation"),
                                 item.getArtikelnummer()))
        .setDescription(item.getInhaltsgewicht())
        .setNote(item.getFarbe());

        return listItem;
    }
}
