/*
 * Turns BranchDisplayItem rows into list views for GenericListAdapter: getItemType maps each row
 * kind to one of eight view-type numbers, createView builds the view class for that number, and
 * bindView casts the recycled view back to that class and fills it. isItemEnabled decides which
 * rows can be tapped. The one shared piece of state is the BranchActionListener, which receives
 * every tap, slide button press and retry raised by the bound views. The casts in bindView are
 * correct only while getItemType and createView agree on which class goes with which number.
 */
package app.branchsearch;

import android.content.Context;
import android.view.View;

import com.welsaza.android.sylarix.common.SimpleListItemHeaderView;
import com.torlera.core.models.views.BranchDisplayItem;

import app.shop.Strings;
import app.style.ListItemView;
import app.ui.NearbyBranchEntry;
import app.ui.cards.SlideInfoView;
import app.sylarix.ui.GenericListAdapter;

import icons.BrandIconFont;

import app.branchinfo.BranchInfoView;

import java.util.Arrays;
import java.util.Collections;

public class BranchListAdapter implements GenericListAdapter.ItemViewFactory<BranchDisplayItem>{

    /**
     * Receives user actions from bound rows: a chosen nearby entry, an action on a whole item, or
     * a retry from the slide view's secondary button.
     */
    public interface BranchActionListener{
        void onItemSelected(NearbyBranchEntry entry);
        void onItemAction(BranchDisplayItem item);
        void onRetry();
    }

    /**
     * Every callback that bindView creates calls this field directly, so it must be set before any
     * row is clicked.
     */
    private BranchActionListener listener;

    public BranchListAdapter(BranchActionListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemType(BranchDisplayItem branchDisplayItem){
        // Results must stay within 0..7 to match getViewTypeCount. NEARBY and LOADING share 3, so
        // one BranchInfoView can be recycled between the loading state and the nearby list. Any
        // type not listed here falls to 7, which also gets a BranchInfoView.
        switch (branchDisplayItem.getType()){
            case TYPE_MESSAGE_WITH_TITLE:
                return 0;
            case TYPE_HEADING:
                return 1;
            case TYPE_COUNTRYS:
                return 2;
            case TYPE_NEARBY:
            case TYPE_LOADING:
                return 3;
            case TYPE_CLICKCOLLECT:
                return 4;
            case TYPE_OPENINGS_HINT:
                return 5;
            case TYPE_SYLARIX24_HINT:
                return 6;
            default:
                return 7;
        }
    }

    @Override
    public int getViewTypeCount(){
        // This must be one more than the highest number getItemType returns (7), or the adapter
        // could be handed a type it has no slot for.
        return 8;
    }

    @Override
    public View createView(Context context, int viewType){
        // Each number yields the class that bindView later casts to. For example, a heading item
        // gets type 1 here, becomes a SimpleListItemHeaderView, and bindView's TYPE_HEADING branch
        // casts to that class. The null default is reached only for numbers getItemType never
        // returns.
        switch (viewType){
            case 0:
            case 3:
            case 7:
                return BranchInfoView.create(context);
            case 1:
                return SimpleListItemHeaderView.create(context);
            case 2:
            case 4:
            case 5:
                return ListItemView.create(context);
            case 6:
                return SlideInfoView.create(context);
            default:
                return null;
        }
    }

    @Override
    public boolean isItemEnabled(BranchDisplayItem branchDisplayItem){
        // Headings, nearby lists, loading rows, messages and opening-hint rows are never
        // selectable. Click-and-collect rows follow the item's own flag. Country rows, the slide
        // hint and any other type are enabled.
        if(branchDisplayItem.getType() == BranchDisplayItem.ITEMTYPE.TYPE_HEADING){
            return false;
        }
        if(branchDisplayItem.getType() == BranchDisplayItem.ITEMTYPE.TYPE_NEARBY){
            return false;
        }
        if(branchDisplayItem.getType() == BranchDisplayItem.ITEMTYPE.TYPE_LOADING){
            return false;
        }
        if(branchDisplayItem.getType() == BranchDisplayItem.ITEMTYPE.TYPE_MESSAGE_WITH_TITLE){
            return false;
        }
        if(branchDisplayItem.getType() == BranchDisplayItem.ITEMTYPE.TYPE_OPENINGS_HINT){
            return false;
        }
        if(branchDisplayItem.getType() == BranchDisplayItem.ITEMTYPE.TYPE_CLICKCOLLECT){
            return branchDisplayItem.isEnabled();
        }
        return true;
    }

    @Override
    public View bindView(final BranchDisplayItem item, View convertView, int position){

        // Both listeners are built anew on each bind and capture the current item, so an action on
        // a recycled view reports the item now shown in it, not an earlier one.
        BranchInfoView.ClickListener clickLister = new BranchInfoView.ClickListener(){
            @Override
            public void onEntrySelected(NearbyBranchEntry entry){
                listener.onItemSelected(entry);
            }

            @Override
            public void onActionClick(){
                listener.onItemAction(item);
            }
        };

        // On the slide view, the primary button triggers the item action and the secondary button
        // asks the listener to retry.
        SlideInfoView.SlideActionListener slideClickListener = new SlideInfoView.SlideActionListener(){
            @Override
            public void onPrimaryClick(){
                listener.onItemAction(item);
            }

            @Override
            public void onSecondaryClick(){
                listener.onRetry();
            }
        };

        // Each cast assumes convertView came from createView for this item's type number; a view
        // of another class would throw ClassCastException.
        switch (item.getType()){
            case TYPE_HEADING:
                ((SimpleListItemHeaderView) convertView).setTitle(item.getTitle());
                break;
            case TYPE_SYLARIX24_HINT:
                // The slide is shown active only when the identifier is exactly "0"; any other
                // value, including null, gives false.
                boolean active = "0".equals(item.getIdentifier());
                ((SlideInfoView) convertView).show(active,item.getTitle(),true, BrandIconFont.IconName.interface_cross, "ANIMATION_BOTH", slideClickListener);
                break;
            case TYPE_LOADING:
                ((BranchInfoView) convertView).showLoading();
                break;
            case TYPE_MESSAGE_WITH_TITLE:
                ((BranchInfoView) convertView).showMessage(item.getTitle(),item.getClickLabel(),clickLister);
                break;
            case TYPE_NEARBY:
                ((BranchInfoView) convertView).showNearby(item.getBranchNearbyItemViewList(),clickLister);
                break;
            case TYPE_CLICKCOLLECT:
                ((ListItemView)convertView)
                        .setTitleText(item.getTitle())
                        .setHeaderText(item.getSubtitle())
                        .setFooterText(item.getSubtitle2())
                        .setDetailLoading(item.isShowDetailLoading())
                        .setDetailTextColor(item.getDetailColor())
                        .setDescription(item.getDetail());
                // The badge is the single negative button, labelled by the string for the
                // "sylarix24" key, and is set only when the item asks for it.
                if (item.isShowSylarix24Badge()) {
                    ((ListItemView)convertView).setNegativeButtons(Arrays.asList(Strings.getString("sylarix24")));
                } else {
                    ((ListItemView)convertView).setNegativeButtons(Collections.emptyList());
                }
                break;
            // Only the title and left image are set here; other ListItemView fields keep whatever
            // the view already showed.
            case TYPE_COUNTRYS:
                ((ListItemView)convertView)
                        .setTitleText(item.getTitle())
                        .setLeftImageUrl(item.getImageUrl());
                break;
            // Only the header text is set; the title and other fields of the recycled view are
            // left as they were.
            case TYPE_OPENINGS_HINT:
                ((ListItemView)convertView)
                        .setHeaderText(item.getSubtitle());
                break;
        }
        // The given view is filled in place and returned; no new view is created during binding.
        return convertView;
    }
}
