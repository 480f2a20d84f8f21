/*
 * Shows branch events as swipeable cards in a view pager with tabs, and reports the event behind a
 * tapped card to a listener. setEvents builds a PagerAdapter over the given list that creates one
 * BranchEventView per page, then links the tab layout to the pager. The listener is read only when
 * a card is tapped, so it must be set before the first tap.
 */
package branch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.torlera.core.models.views.BranchDetailDisplayItem;

import java.util.List;

import ui.binding.TabbedPagerBinding;

/**
 * Branch event pager display.
 */
public class BranchEventPager extends LinearLayout {

    public interface SelectionListener {
        void onEventSelected(BranchDetailDisplayItem.BranchDetailItem.BranchEvent event);
    }

    private SelectionListener listener;
    private TabbedPagerBinding binding;

    public static BranchEventPager create(Context context) {
        return new BranchEventPager(context);
    }

    public BranchEventPager(Context context) {
        super(context);
        binding = TabbedPagerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public BranchEventPager setListener(SelectionListener listener) {
        this.listener = listener;
        return this;
    }

    public BranchEventPager setEvents(List<BranchDetailDisplayItem.BranchDetailItem.BranchEvent> events) {
        setClickable(true);
        // With zero or one event the tab strip is hidden.
        if (events.size() <= 1) {
            binding.tabLayout.setVisibility(GONE);
        }
        // Keeps pages up to the event count away from the current one alive, so cards are not
        // rebuilt while swiping.
        binding.viewPager.setOffscreenPageLimit(events.size());

        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return events.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a new card filled from the event at its position. Its callback
                // passes that position back, so the listener receives the matching event.
                BranchEventView eventView = BranchEventView.create(getContext())
                        .setTitle(events.get(position).getTitle())
                        .setDate(events.get(position).getDate())
                        .setDescription(events.get(position).getDescription())
                        .setImageUrl(events.get(position).getImageUrl())
                        .setLink(events.get(position).getLink(), events.get(position).getLinkLabel())
                        .setType(events.get(position).getType())
                        .setCallback(() -> selectEvent(events, position));

                // The card is both added to the container and returned as the page key, which
                // isViewFromObject compares by identity.
                container.addView(eventView);
                return eventView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((BranchEventView) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            private void selectEvent(List<BranchDetailDisplayItem.BranchDetailItem.BranchEvent> events, int position) {
                listener.onEventSelected(events.get(position));
            }
        };
        binding.viewPager.setAdapter(adapter);
        // The tabs are linked after the adapter is set, so the tab layout can create one tab per
        // page.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        return this;
    }
}
