/*
 * Fragment that shows recommendations as a swipeable card stack and reports gestures to an
 * injected presenter, which drives the screen back through the RecommendationView callbacks.
 * onCreateView inflates the layout and hands setupCardStack to createContentView. setupCardStack
 * asks the presenter for the unit named by mediaCode and wires up the stack listener. The
 * presenter then switches between the progress view and the stack, fills the stack through
 * showRecommendations, or shows an error. A swipe past the threshold maps to showMinimum or
 * showMaximum, and a tap on the top card maps to showQuantity; each call passes the stack's
 * current index.
 */
package recommendation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;

import app.binding.UserRecommendationFragmentBinding;

import com.welsaza.android.sylarix.wuerthapp.R;
import com.swiftkey.cornedbeef.CoachMark;
import com.swiftkey.cornedbeef.LayeredCoachMark;
import com.wenchao.cardstack.CardStack;
import com.torlera.core.models.views.Recommendation;

import icons.BrandIconFont;
import app.sylarix.ui.MainView;
import app.presenter.ProfileRecommendationsView;
import app.style.StyleConfig;
import app.ui.RecommendationView;
import dialogs.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class RecommendationFragment extends BaseFragment implements RecommendationView {

    /**
     * Set from the fragment arguments by RecommendationFragmentBuilder.injectArguments, and passed
     * to the presenter when the stack is set up.
     */
    String mediaCode;

    /**
     * Used in setupCardStack and onStart, so it must be set before either of them runs.
     */
    @Inject
    ProfileRecommendationsView presenter;

    private UserRecommendationFragmentBinding binding;

    RecommendationAdapter adapter;
    /**
     * Host activity seen as MainView, captured in onAttach and used to open detail links.
     */
    private MainView navigationHelper;

    /**
     * Adapter that builds one RecommendationCardView for each item, from the recommendation's name
     * and image URL.
     */
    public class RecommendationAdapter extends ArrayAdapter<Recommendation> {

        public RecommendationAdapter(Context context, int resource, List<Recommendation> objects) {
            super(context, resource, objects);
        }

        /**
         * A fresh card is inflated on every call and convertView is ignored, so cards are never
         * recycled.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecommendationCardView cardView = RecommendationCardView.create(
                    getActivity());

            cardView.setName(getItem(position).getName())
                    .loadImage(getItem(position).getImageUrl());
            return cardView;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is inflated only once. If the fragment's view is created again, the same
        // binding and card stack are returned.
        binding = binding != null ? binding : UserRecommendationFragmentBinding.inflate(inflater, container, false);

        return createContentView(binding, () -> {
            setupCardStack();
        });
    }

    /**
     * Requests the unit for mediaCode first, then sets the layout used for each card, a stack
     * margin of 20 and the gesture listener.
     */
    private void setupCardStack() {
        presenter.showUnit(mediaCode);
        binding.cardStack.setContentResource(R.layout.reco_card_layout);
        binding.cardStack.setStackMargin(20);

        binding.cardStack.setListener(new CardStack.CardEventListener() {

            @Override
            public boolean swipeStart(final int index, float xRatio) {
                return false;
            }

            // Called while a card is dragged. It tints the top card with an overlay whose opacity
            // grows with the horizontal drag distance.
            @Override
            public boolean swipeContinue(int index, float x, float y) {
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                final int screenWidth = metrics.widthPixels;
                final int overspentOffset = screenWidth / 2;

                System.out.println("swipeContinued: " + x + " distanceY: " + y);

                // Ratio of the drag distance to half the screen width. On a screen 1080 pixels
                // wide the offset is 540, so x = 270 gives alpha 0.5 and x = 540 gives 1.
                float eventXRatio = x / overspentOffset;

                int color;
                com.mikepenz.iconics.IconicsDrawable icon;
                // Directions 1 and 3 are the positive swipe, all others the negative one
                switch (index) {
                    case 1:
                    case 3:
                        color = Color.parseColor(StyleConfig.getPositiveColor());
                        icon = new com.mikepenz.iconics.IconicsDrawable(getActivity()).icon(BrandIconFont.IconName.misc_mood_happy).color(ContextCompat.getColor(getActivity(), R.color.sylarix_white)).sizeDp(50);
                        break;
                    default:
                        color = Color.parseColor(StyleConfig.getNegativeColor());
                        icon = new com.mikepenz.iconics.IconicsDrawable(getActivity()).icon(BrandIconFont.IconName.misc_mood_sad).color(ContextCompat.getColor(getActivity(), R.color.sylarix_white)).sizeDp(50);
                    }

                ((RecommendationCardView) binding.cardStack.getTopView()).setOverlay(color, eventXRatio, icon);

                // Returning false here and in swipeStart leaves the stack's own drag handling unchanged.
                return false;
            }

            // Clears the overlay first, whatever the outcome, by making it transparent with zero
            // alpha and no icon.
            @Override
            public boolean swipeEnd(int index, float x) {
                ((RecommendationCardView) binding.cardStack.getTopView()).setOverlay(ContextCompat.getColor(getActivity(), android.R.color.transparent), 0, null);
                // Only a distance over 300 counts. Directions 0 and 2 call showMaximum, all other
                // directions call showMinimum, and the method returns true; a shorter swipe
                // returns false without notifying the presenter.
                if(x > 300) {
                    if (index != 0 && index != 2) {
                        presenter.showMinimum(binding.cardStack.getCurrIndex());
                    } else {
                        presenter.showMaximum(binding.cardStack.getCurrIndex());
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void discarded(int index, int direction) {
                System.out.println("discarded: " + index);
            }

            @Override
            public void topCardTapped() {
                // Reports a tap on the top card to the presenter, with the stack's current index.
                presenter.showQuantity(binding.cardStack.getCurrIndex());
            }
        });
    }

    /**
     * Throws a RuntimeException at once unless the host context implements MainView, which
     * showRecommendationDetail needs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainView) {
            navigationHelper = (MainView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
        }
    }

    /**
     * Reports the screen to the presenter's tracking every time the fragment starts, not only when
     * it is first created.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    /**
     * Shows the card stack and hides the progress view; openRecommendationList does the reverse.
     */
    @Override
    public void refreshRecommendations() {
        binding.cardStack.setVisibility(View.VISIBLE);
        binding.progressView.setVisibility(View.GONE);
    }

    @Override
    public void showTitle(String message) {
    }

    @Override
    public void showRecommendationHint(String text, final String text1) {

    }

    @Override
    public void openRecommendationList() {
        binding.cardStack.setVisibility(View.GONE);
        binding.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecommendationDetail(String url, String title, String source) {
        navigationHelper.showLink(url, title, source);
    }

    @Override
    public void clearRecommendations() {

    }

    /**
     * Shows up to four coach marks in order over the fragment's view: message, targetMessage,
     * message2, then targetMessage2. Each one is built only when the previous one is dismissed.
     */
    @Override
    public void addRecommendationToCart(String message, final String targetMessage, final String message2, final String targetMessage2) {
        new LayeredCoachMark.LayeredCoachMarkBuilder(getContext(), getView(), message)
                .setOnDismissListener(new CoachMark.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // A null context means the fragment is detached, so the chain stops here
                        // rather than building a coach mark without a context.
                        if(getContext() != null) {
                            new LayeredCoachMark.LayeredCoachMarkBuilder(getContext(), getView(), targetMessage)
                                    .setOnDismissListener(new CoachMark.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            if(getContext() != null) {
                                                new LayeredCoachMark.LayeredCoachMarkBuilder(getContext(), getView(), message2)
                                                        .setOnDismissListener(new CoachMark.OnDismissListener() {
                                                            @Override
                                                            public void onDismiss() {
                                                                if(getContext() != null) {
                                                                    new LayeredCoachMark.LayeredCoachMarkBuilder(getContext(), getView(), targetMessage2).build().show();
                                                                }
                                                            }
                                                        }).build().show();
                                            }
                                        }
                                    }).build().show();
                        }
                    }
                }).build().show();

    }

    /**
     * Shows the empty-state title and body, and leaves the card stack and progress view as they
     * are.
     */
    @Override
    public void showRecommendationError(String title, String body) {
        binding.emptyRoot.setVisibility(View.VISIBLE);
        binding.emptyTitle.setText(title);
        binding.emptyMessage.setText(body);
    }

    /**
     * Hides the empty state and replaces the adapter with one built over a copy of the list, so
     * later changes to the caller's list do not reach the stack. The stack is then reset.
     */
    @Override
    public void showRecommendations(List<Recommendation> recommendations) {
        binding.emptyRoot.setVisibility(View.GONE);

        adapter = new RecommendationAdapter(getActivity(), 0, new ArrayList<>(recommendations));
        binding.cardStack.setAdapter(adapter);
        binding.cardStack.reset(true);
    }

}
