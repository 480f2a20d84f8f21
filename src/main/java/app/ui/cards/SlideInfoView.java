/*
 * Builds a banner with a message, a bordered frame and an optional icon button. It can be shown or
 * hidden with or without an animation of height and alpha. show selects the behavior from the
 * animation string. "ANIMATION_SLIDE_IN" animates only showing, "ANIMATION_SLIDE_OUT" animates
 * only hiding, and "ANIMATION_BOTH" animates both, while any other value changes visibility at
 * once. The slidingIn and slidingOut flags stop a repeated call from replaying the same direction.
 * slideAnimatorSet keeps the running animation so that a newer one can cancel it.
 */
package app.ui.cards;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import icons.BrandIconFont;

import icons.IconBuilder;

import app.style.StyleConfig;

import bindings.SlideInfoBinding;

public class SlideInfoView extends LinearLayout {

    /**
     * Starting a slide in one direction sets its flag and clears the other. The flags are not
     * reset when an animation ends, so slidingIn stays true until a slide-out starts.
     */
    private boolean slidingIn = false, slidingOut = false;
    private SlideInfoBinding binding;
    /**
     * This holds the most recent set. It is cancelled before a new slide starts and when the view
     * is shown without a slide-in.
     */
    private AnimatorSet slideAnimatorSet;

    public static SlideInfoView create(Context context) {
        return new SlideInfoView(context);
    }

    public SlideInfoView(Context context) {
        super(context);

        binding = SlideInfoBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Sets the message's maximum width to the screen width minus the message and frame margins,
     * the button's end margin and the button's natural width. For example, a 1080px screen with
     * 96px of margins and a 144px button allows 840px. The message is then measured at most that
     * wide, and the resulting line count is returned.
     */
    private int measureLines(TextView messageView) {
        Display display = ((WindowManager) messageView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        View buttonView = binding.secondaryButton;
        // The button is measured unconstrained so that its natural width is known even before it
        // has been laid out.
        buttonView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Point screenSize = new Point();
        display.getSize(screenSize);
        final ViewGroup.MarginLayoutParams messageLayoutParams = (ViewGroup.MarginLayoutParams) messageView.getLayoutParams();
        final ViewGroup.MarginLayoutParams containerLayoutParams = (ViewGroup.MarginLayoutParams) binding.frame.getLayoutParams();
        final ViewGroup.MarginLayoutParams buttonLayoutParams = (ViewGroup.MarginLayoutParams) buttonView.getLayoutParams();
        final int containerPadding = messageLayoutParams.getMarginEnd() + messageLayoutParams.getMarginStart() + containerLayoutParams.getMarginEnd() + containerLayoutParams.getMarginStart() + buttonLayoutParams.getMarginEnd();
        int infoViewInitialMaxWidth = screenSize.x - containerPadding - buttonView.getMeasuredWidth();
        messageView.measure(View.MeasureSpec.makeMeasureSpec(infoViewInitialMaxWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // getLineCount reflects the text layout built by the measure call above.
        return messageView.getLineCount();
    }

    public interface SlideActionListener {
        void onPrimaryClick();
        void onSecondaryClick();
    }

    /**
     * The parameter is the button's parent view. The button's hit rect, which is in the parent's
     * coordinates, is grown by 70 raw pixels on each side. For example, a rect of
     * (900,20)-(1000,120) becomes (830,-50)-(1070,190), and taps in that area are routed to the
     * button.
     */
    private void expandTouchArea(View actionListener) {
        // expand button's touch area beyond its bounds
        Rect parentBounds = new Rect();
        Rect childBounds = new Rect();

        actionListener.getHitRect(parentBounds);
        binding.secondaryButton.getHitRect(childBounds);

        int extWidth = 70;
        int extHeight = 70;
        childBounds.top -= extWidth;
        childBounds.left -= extHeight;
        childBounds.bottom += extWidth;
        childBounds.right += extHeight;
        // A view holds a single touch delegate, so each call replaces the parent's previous one.
        actionListener.setTouchDelegate(new TouchDelegate(childBounds, binding.secondaryButton));
    }

    /**
     * Each frame writes the animated int as a fixed height and requests a new layout so that the
     * change takes effect.
     */
    private void applyAnimatedHeight(ValueAnimator valueAnimator) {
        binding.root.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
        binding.root.requestLayout();
    }

    private void animateSlide(final String animation) {
        // The full content height is the target of the slide.
        // Before the first layout the width is 0, so the width is then left unbounded.
        binding.root.measure(getWidth() > 0 ? View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A slide-in ends at this fixed height, not at WRAP_CONTENT.
        final int targetHeight = binding.root.getMeasuredHeight();

        ValueAnimator slideAnimator;
        if ("ANIMATION_SLIDE_IN".equals(animation)) {
            slideAnimator = ValueAnimator.ofInt(0, targetHeight);
        } else {
            // Any value other than "ANIMATION_SLIDE_IN" produces a shrink from the full height to
            // 0.
            slideAnimator = ValueAnimator.ofInt(targetHeight, 0);
        }
        // Both animators use the same 250 ms duration and interpolator, so the height change and
        // the fade finish together.
        slideAnimator.setDuration(250).setInterpolator(new AccelerateInterpolator());
        slideAnimator.addUpdateListener(valueAnimator -> applyAnimatedHeight(valueAnimator));

        ObjectAnimator alphaAnimator;
        if ("ANIMATION_SLIDE_IN".equals(animation)) {
            alphaAnimator = ObjectAnimator.ofFloat(binding.root, View.ALPHA, 0f, 1f);
        } else {
            alphaAnimator = ObjectAnimator.ofFloat(binding.root, View.ALPHA, 1f, 0f);
        }
        alphaAnimator.setDuration(250).setInterpolator(new AccelerateInterpolator());

        // Cancelling the earlier set stops two sets from writing the height at the same time. That
        // set's own listener marks itself cancelled, so it will not hide the view.
        if (slideAnimatorSet != null) {
            slideAnimatorSet.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        slideAnimatorSet = animatorSet;
        animatorSet.addListener(new Animator.AnimatorListener() {
            // The flag belongs to this listener instance, so each set tracks only its own
            // cancellation.
            private boolean cancelled = false;

            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                // AnimatorSet.cancel also calls onAnimationEnd, so without the flag a cancelled
                // slide-out would still set the view to GONE.
                if (!cancelled && "ANIMATION_SLIDE_OUT".equals(animation)) {
                    binding.root.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
        animatorSet.play(slideAnimator);
        // Neither animator depends on the other, so the set starts both together.
        animatorSet.play(alphaAnimator);
        animatorSet.start();
    }

    public void show(boolean visible, String message, boolean showButton, BrandIconFont.IconName buttonIcon, final String animation, final SlideActionListener actionListener) {
        if (visible) {
            binding.message.setText(message);

            // crop text by lines
            TextView messageView = binding.message;
            // setLines fixes the text view's height to the measured line count.
            messageView.setLines(measureLines(messageView));

            // basic styling
            GradientDrawable borderShape = new GradientDrawable();
            borderShape.setShape(GradientDrawable.RECTANGLE);
            // The border is 7 raw pixels wide. parseColor throws IllegalArgumentException if the
            // configured color string cannot be parsed.
            borderShape.setStroke(7, Color.parseColor(StyleConfig.getBorderColor()));
            if (actionListener != null) {
                // With a null listener no click listener is set here, so any listener from an
                // earlier call stays attached.
                binding.root.setOnClickListener(v -> { actionListener.onPrimaryClick(); });
            }
            binding.frame.setBackground(borderShape);

            // button
            if (showButton && buttonIcon != null) {
                // This branch only makes the button visible. When showButton is false or the icon
                // is null, the button keeps whatever visibility it had.
                binding.secondaryButton.setVisibility(View.VISIBLE);
                IconBuilder icon = new IconBuilder(getContext())
                        .setIcon(buttonIcon)
                        .setTintColor(Color.parseColor(StyleConfig.getTextColor("defaultText")));
                binding.icon.setImageDrawable(icon);

                if (actionListener != null) {
                    binding.secondaryButton.setOnClickListener(v -> { actionListener.onSecondaryClick(); });
                    // expand button's touch area beyond its bounds
                    View parent = ((View) binding.secondaryButton.getParent());
                    // Posting defers the work until after layout, because getHitRect needs the
                    // button's final bounds.
                    parent.post(() -> { expandTouchArea(parent); });

                    // add action button ripple; just get current action button's theme background
                    TypedValue outValue = new TypedValue();
                    binding.icon.getContext().getTheme()
                            .resolveAttribute(android.R.attr.actionBarItemBackground, outValue, true);
                    // The theme attribute resolves to a background resource, and using that
                    // resource gives the icon the action-bar press ripple.
                    binding.icon.setBackgroundResource(outValue.resourceId);
                }
            }

            // set visibility
            binding.root.setVisibility(View.VISIBLE);
            // Without a slide-in, a running slide is stopped and the alpha and WRAP_CONTENT height
            // are restored. This matters because an earlier slide may have left alpha at 0 or a
            // fixed height.
            if (!"ANIMATION_SLIDE_IN".equals(animation) && !"ANIMATION_BOTH".equals(animation)) {
                if (slideAnimatorSet != null) {
                    slideAnimatorSet.cancel();
                }
                binding.root.setAlpha(1f);
                binding.root.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                binding.root.requestLayout();
            }
            // For example, two calls of show(true, ..., "ANIMATION_BOTH") both update the text,
            // but only the first one starts the slide-in.
            if ((!slidingIn && "ANIMATION_SLIDE_IN".equals(animation)) || (!slidingIn && "ANIMATION_BOTH".equals(animation))) {
                slidingIn = true;
                slidingOut = false;
                animateSlide("ANIMATION_SLIDE_IN");
            }
        } else {
            // When a slide-out is already running, a repeated hide falls to the else branch and
            // sets the view to GONE at once.
            if ((!slidingOut && "ANIMATION_SLIDE_OUT".equals(animation)) || (!slidingOut && "ANIMATION_BOTH".equals(animation))) {
                slidingOut = true;
                slidingIn = false;
                animateSlide("ANIMATION_SLIDE_OUT");
            } else {
                binding.root.setVisibility(View.GONE);
            }
        }
    }
}
