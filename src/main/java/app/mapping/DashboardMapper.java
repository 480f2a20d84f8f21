/*
 * Converts the dashboard layout response into display items, one per layout entry and in the same
 * order; LASTSEEN entries with no viewed models are dropped. Each entry passes through two chains
 * keyed on its type. The first chain fills type-specific content and usually a view type. The
 * second chain sets identifiers, media codes and templates, and it can override the view type
 * chosen by the first. LASTSEEN entries take their content from the injected store at mapping time
 * rather than from the response.
 */
package app.mapping;

import com.torlera.core.models.database.LastViewedModel;
import com.torlera.core.models.services.GetDashboardResponse;
import com.torlera.core.models.views.DashboardDisplayItem;

import app.contracts.LastViewedStore;
import app.functions.Mapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

public class DashboardMapper implements Mapper<List<GetDashboardResponse>, List<DashboardDisplayItem>> {
    private final LastViewedStore lastViewed;

    @Inject
    public DashboardMapper(final LastViewedStore lastViewed) {
        this.lastViewed = lastViewed;
    }

    @Override
    public List<DashboardDisplayItem> apply(final List<GetDashboardResponse> layout) {
        final List<DashboardDisplayItem> items = new ArrayList<DashboardDisplayItem>();
        for (final GetDashboardResponse item : layout) {
            final DashboardDisplayItem displayItem = new DashboardDisplayItem();
            displayItem.setTitle(item.getTitle());
            displayItem.setType(item.getType());
            displayItem.setFirstSpiritId(item.getFirstSpiritId());
            // Each offer becomes a position that carries the section's first spirit id rather than
            // a value from the offer.
            if ("OFFERS".equals(item.getType())) {
                final List<DashboardDisplayItem.Position> positions = new ArrayList<DashboardDisplayItem.Position>();
                for (final GetDashboardResponse.Offer position : item.getOffers()) {
                    final DashboardDisplayItem.Position dashboardPosition = new DashboardDisplayItem.Position();
                    dashboardPosition.setFirstSpiritId(item.getFirstSpiritId());
                    // The two replacements run in sequence, so a url containing "123px" first
                    // becomes "348px" and then "800px"; a url that already had "348px" also ends
                    // as "800px". getImageUrl() must not return null here.
                    dashboardPosition.setImageUrl(position.getImageUrl().replace("123px", "348px").replace("348px", "800px"));
                    dashboardPosition.setProductName(position.getName());
                    // PRODUCT offers get a designation and MODEL offers get a filter list, which
                    // is empty when the response has no filters; offers of other types get
                    // neither.
                    if ("PRODUCT".equals(position.getType())) {
                        dashboardPosition.setProductDesignation(position.getDesignation());
                    } else if ("MODEL".equals(position.getType())) {
                        final List<DashboardDisplayItem.Filter> filters = new ArrayList<DashboardDisplayItem.Filter>();
                        if (position.getFilters() != null) {
                            for (final GetDashboardResponse.Filter filter : position.getFilters()) {
                                final DashboardDisplayItem.Filter displayFilter = new DashboardDisplayItem.Filter();
                                displayFilter.setFilterName(filter.getFilterName());
                                displayFilter.setFilterValue(filter.getFilterValue());
                                filters.add(displayFilter);
                            }
                        }
                        dashboardPosition.setFilters(filters);
                    }
                    dashboardPosition.setPriceUnit(position.getPriceunit());
                    dashboardPosition.setPrice(position.getPrice());
                    dashboardPosition.setPositionType(position.getType());
                    dashboardPosition.setNumber(position.getValue());
                    // One offer with a non-empty price unit and price is enough to switch the
                    // whole section to large slider items. The flag is only ever set to true here.
                    if (this.hasPriceInfo(position)) {
                        displayItem.setPositionSliderWithLargeItems(true);
                    }
                    positions.add(dashboardPosition);
                }
                displayItem.setPositions(positions);
                // COUPON entries and the final else branch set no view type, so they keep the
                // DashboardDisplayItem default unless the second chain sets one.
                displayItem.setViewType(1);
            } else if ("APPEXPIRATION".equals(item.getType())) {
                displayItem.setDescription(item.getDescription());
                displayItem.setIdentifier(item.getUrl());
                displayItem.setOpenInExternalBrowser(item.isOpenInExternalBrowser());
                displayItem.setButtonText(item.getButtonText());
                displayItem.setViewType(2);
            } else if ("COUPON".equals(item.getType())) {
                displayItem.setDescription(item.getDescription());
                displayItem.setImageUrl(item.getImageUrl());
                displayItem.setIdentifier(item.getCouponCode());
            } else if ("APPSHORTCUTS".equals(item.getType())) {
                final List<DashboardDisplayItem.Shortcut> positions = new ArrayList<DashboardDisplayItem.Shortcut>();
                for (final GetDashboardResponse.Shortcut shortcut : item.getShortcuts()) {
                    final DashboardDisplayItem.Shortcut dashboardShortcut = new DashboardDisplayItem.Shortcut();
                    dashboardShortcut.setFirstSpiritId(item.getFirstSpiritId());
                    dashboardShortcut.setTitle(shortcut.getText());
                    dashboardShortcut.setIcon(shortcut.getIcon());
                    dashboardShortcut.setDeeplink(shortcut.getDeeplink());
                    positions.add(dashboardShortcut);
                }
                displayItem.setShortcuts(positions);
                // Only "round" maps to 0; every other value, including null, maps to 1.
                int newIconType = 0;
                if (!"round".equals(item.getIconType())) {
                    newIconType = 1;
                }
                displayItem.setIconType(newIconType);
                displayItem.setViewType(3);
            } else if ("TEXTBOX".equals(item.getType()) || "TEXTBOXCTA".equals(item.getType())) {
                // TEXTBOX and TEXTBOXCTA share view type 4 and differ only in style. They also
                // reach the WEB branch of the second chain, which supplies their identifier.
                displayItem.setViewType(4);
                displayItem.setStyle("TEXTBOX".equals(item.getType()) ? "textbox" : "textboxCta");
            } else {
                displayItem.setDescription(item.getDescription());
                displayItem.setImageUrl(item.getImageUrl());
            }

            // This chain is separate from the first, so an entry can be handled by both: for
            // example, a RECOCUSTOM entry first gets a description and image from the else branch
            // and then a template and media code here.
            if ("APPSCREEN".equals(item.getType())) {
                displayItem.setIdentifier(item.getUrl());
            } else if ("CATEGORY".equals(item.getType()) || "MODEL".equals(item.getType())) {
                displayItem.setIdentifier(item.getCategoryId());
            } else if ("DOWNLOAD".equals(item.getType())) {
                displayItem.setIdentifier(item.getUrl());
            } else if ("PRODUCTLIST".equals(item.getType())) {
                displayItem.setMediaCode(item.getMediaCode());
                displayItem.setProductList(item.getProducts());
            } else if ("RECOCUSTOM".equals(item.getType())) {
                displayItem.setTemplate(item.getTemplate());
                displayItem.setParameters(item.getParameter());
                displayItem.setMediaCode(item.getMediaCode());
                // Only the "slider" layout sets view type 1. Any other layout keeps whatever the
                // first chain left, which for RECO types is the default.
                if ("slider".equals(item.getLayout())) {
                    displayItem.setViewType(1);
                }
            } else if ("RECODIVISION".equals(item.getType())) {
                displayItem.setMediaCode(item.getMediaCode());
                if ("slider".equals(item.getLayout())) {
                    displayItem.setViewType(1);
                }
            } else if ("RECOUSER".equals(item.getType())) {
                displayItem.setMediaCode(item.getMediaCode());
                if ("slider".equals(item.getLayout())) {
                    displayItem.setViewType(1);
                }
            } else if ("WEB".equals(item.getType()) || "TEXTBOX".equals(item.getType()) || "TEXTBOXCTA".equals(item.getType())) {
                String identifier = item.getUrl();
                if (identifier == null) {
                    identifier = "";
                }
                displayItem.setIdentifier(identifier);
                displayItem.setOpenInExternalBrowser(item.isOpenInExternalBrowser());
            } else if ("LASTSEEN".equals(item.getType())) {
                final LastViewedModel[] lastSeen = this.lastViewed.getRecent();
                // Without any viewed models the section is left out entirely
                if (lastSeen.length == 0) {
                    // Skipping here bypasses items.add, so the section is missing from the result
                    // rather than shown empty.
                    continue;
                }
                // For example, 25 recent models keep indexes 0 to 19, and the reversal then lists
                // them from 19 down to 0. With 20 or fewer, shortened is the very array returned
                // by getRecent().
                final LastViewedModel[] shortened = (lastSeen.length > 20)
                        ? Arrays.copyOfRange(lastSeen, 0, 20)
                        : lastSeen;
                // Arrays.asList is backed by the array, so reversing the list reorders the array
                // itself, and the loop below sees the reversed order.
                Collections.reverse(Arrays.asList(shortened));
                displayItem.setViewType(1);
                final List<DashboardDisplayItem.Position> lastSeenPositions = new ArrayList<DashboardDisplayItem.Position>();
                for (final LastViewedModel model : shortened) {
                    final DashboardDisplayItem.Position lastSeenPosition = new DashboardDisplayItem.Position();
                    lastSeenPosition.setFirstSpiritId(item.getFirstSpiritId());
                    lastSeenPosition.setImageUrl(model.getImageUrl());
                    lastSeenPosition.setProductName(model.getName());
                    lastSeenPosition.setPositionType("MODEL");
                    lastSeenPosition.setNumber(model.getModelNumber());
                    lastSeenPositions.add(lastSeenPosition);
                }
                displayItem.setPositions(lastSeenPositions);
            }
            items.add(displayItem);
        }
        return items;
    }

    /**
     * Returns true only when both the price unit and the price are non-null and non-empty; either
     * one alone is not enough.
     */
    boolean hasPriceInfo(final GetDashboardResponse.Offer offer) {
        return offer.getPriceunit() != null && !"".equals(offer.getPriceunit()) && offer.getPrice() != null && !"".equals(offer.getPrice());
    }
}
