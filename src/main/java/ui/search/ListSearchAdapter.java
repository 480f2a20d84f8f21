/*
 * Binds search result rows by item type, some with a left icon whose secondary action calls a
 * listener. Type 0 is a header on a transparent background, and type 1 a result row whose icon
 * triggers onDownload. Type 2 is a bare title, type 3 a row whose icon triggers onOpen, and type 6
 * a title with an icon and no icon listener. Any row tap calls onItemClick.
 */
package ui.search;

import android.view.View;

import com.torlera.core.models.views.SearchDisplayItem;

import app.style.ListItemView;

import icons.BrandIconFont;
import icons.IconBuilder;
import theme.IconColors;
import theme.IntegerResIds;

public class ListSearchAdapter extends SearchAdapter {
    public interface ListItemListener extends SearchItemClickListener {
        void onDownload(SearchDisplayItem item);
        void onOpen(SearchDisplayItem item);
    }

    private ListItemListener listener;

    public ListSearchAdapter(ListItemListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the item at tap time by the position captured when the row was bound.
     */
    private void onRowTap(int position, View v) {
        listener.onItemClick(items.get(position));
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        // Types not listed set no content and only get the tap handler.
        switch (items.get(position).getType()) {
            case 0: {
                holder.binding.setTitleText(items.get(position).getTitle());
                holder.binding.setBackground(android.R.color.transparent);
                break;
            }
            case 1: {
                // Subtitle goes to the header text and subtitle2 to the footer; each icon's size
                // comes from the same integer resource.
                holder.binding
                        .setTitleText(items.get(position).getTitle())
                        .setHeaderText(items.get(position).getSubtitle())
                        .setFooterText(items.get(position).getSubtitle2())
                        .setMainImageUrl(items.get(position).getImageUrl())
                        .setData(items.get(position))
                        .setLeftIcon(new IconBuilder(holder.binding.getContext())
                                        .setIcon(BrandIconFont.IconName.ecommerce_shopcart_download)
                                        .setSize(holder.binding.getContext().getResources().getInteger(IntegerResIds.ICON_SIZE))
                                        .buildDrawable(IconColors.SECONDARY),
                                new ListItemView.ButtonListener<SearchDisplayItem>() {
                                    // Only onSecondary is forwarded, here to onDownload; onPrimary
                                    // does nothing.
                                    @Override
                                    public void onPrimary(SearchDisplayItem item) {}

                                    @Override
                                    public void onSecondary(SearchDisplayItem item) {
                                        listener.onDownload(item);
                                    }
                                }
                        );
                break;
            }
            case 2: {
                holder.binding.setTitleText(items.get(position).getTitle());
                break;
            }
            case 3: {
                // Like type 1, but without header or footer text and with a primary-colored arrow
                // icon whose secondary action calls onOpen.
                holder.binding
                        .setTitleText(items.get(position).getTitle())
                        .setMainImageUrl(items.get(position).getImageUrl())
                        .setData(items.get(position))
                        .setLeftIcon(new IconBuilder(holder.binding.getContext())
                                        .setIcon(BrandIconFont.IconName.interface_arrow_left_t)
                                        .setSize(holder.binding.getContext().getResources().getInteger(IntegerResIds.ICON_SIZE))
                                        .buildDrawable(IconColors.PRIMARY),
                                new ListItemView.ButtonListener<SearchDisplayItem>() {
                                    @Override
                                    public void onPrimary(SearchDisplayItem item) {}

                                    @Override
                                    public void onSecondary(SearchDisplayItem item) {
                                        listener.onOpen(item);
                                    }
                                }
                        );
                break;
            }
            case 6: {
                holder.binding.setTitleText(items.get(position).getTitle());
                // The icon gets no button listener; the row tap handler below still applies.
                holder.binding.setLeftIcon(new IconBuilder(holder.binding.getContext())
                                .setIcon(BrandIconFont.IconName.interface_right)
                                .setSize(holder.binding.getContext().getResources().getInteger(IntegerResIds.ICON_SIZE))
                                .buildDrawable(IconColors.SECONDARY),
                        null
                );
                break;
            }
        }

        holder.binding.setOnClickListener(v -> onRowTap(position, v));
    }
}
