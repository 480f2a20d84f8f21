/*
 * ViewPager adapter that shows one image per page, taken either from plain URLs or from product
 * images that may carry a YouTube id. Each static factory fills one source list, and getCount and
 * instantiateItem use the URL list whenever it is non-null. Each page is a LinearLayout built in
 * code and added to the pager container. It is returned as the page key, which destroyItem removes
 * and isViewFromObject matches by identity. Glide loads each image with a spinner placeholder. A
 * tap on an image calls the single ImageClickListener without saying which page it came from.
 */
package app.sylarix.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.torlera.core.models.views.ProductDetailDisplayItem;

import java.util.List;

import app.feedback.LoadingSpinner;
import style.StyleResources;

public class ProductImagePagerAdapter extends PagerAdapter {

    List<String> urls;
    List<ProductDetailDisplayItem.ProductImage> productImages;
    Context context;
    ImageClickListener listener;

    /**
     * Private, so instances come only from the two factories, and each factory leaves the other
     * source list null.
     */
    private ProductImagePagerAdapter(Context context, ImageClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static ProductImagePagerAdapter ofProductImages(Context context, List<ProductDetailDisplayItem.ProductImage> images, ImageClickListener listener) {
        ProductImagePagerAdapter adapter = new ProductImagePagerAdapter(context, listener);
        adapter.productImages = images;
        return adapter;
    }

    public static ProductImagePagerAdapter ofUrls(Context context,List<String> urls, ImageClickListener listener) {
        ProductImagePagerAdapter adapter = new ProductImagePagerAdapter(context, listener);
        adapter.urls = urls;
        return adapter;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The cast matches the LinearLayout that instantiateItem returns for every page.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        // Uses productImages whenever urls is null.
        return urls != null ? urls.size() : productImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The wrapper, not the image, is returned as the page object. destroyItem and
        // isViewFromObject therefore both work with this view.
        ViewGroup view = new LinearLayout(context);
        View imageView;

        if(urls != null) {

            imageView = new ImageView(context);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            imageView.setLayoutParams(params);

            ((ImageView) imageView).setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> onUrlImageClick(v));

            view.addView(imageView);
            // Loads asynchronously, and a LoadingSpinner placeholder shows until the image
            // arrives.
            Glide.with(context)
                    .load(urls.get(position))
                    .placeholder(new LoadingSpinner(context, 50.0F))
                    .into((ImageView) imageView);
        } else {

            //Frame layout to stack the product image and the play button
            FrameLayout frameLayout = new FrameLayout(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            frameLayout.setLayoutParams(layoutParams);

            imageView = new ImageView(context);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ((ImageView) imageView).setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> onDrawableImageClick(v));

            // Overlay icon stacked above the product image as the frame's second child. It is
            // centered without scaling.
            ImageView play = new ImageView(context);
            play.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            play.setScaleType(ImageView.ScaleType.CENTER);
            play.setImageDrawable(context.getResources().getDrawable(StyleResources.placeholder));

            frameLayout.addView(imageView);
            frameLayout.addView(play);
            // The overlay shows only for images with a YouTube id. INVISIBLE still keeps it in the
            // layout.
            if (productImages.get(position).getYoutubeId() != null) {
                play.setVisibility(View.VISIBLE);
            } else {
                play.setVisibility(View.INVISIBLE);
            }

            view.addView(frameLayout);

            Glide.with(context)
                    .load(productImages.get(position).getUrl())
                    .placeholder(new LoadingSpinner(context, 50.0F))
                    .into((ImageView) imageView);
        }

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page view matches only the exact LinearLayout created for it in instantiateItem.
        return view == object;
    }

    private void onUrlImageClick(View v){
        listener.onClick();
    }

    private void onDrawableImageClick(View v) {
        listener.onClick();
    }

    /**
     * No position or URL is passed, so a tap on any page produces the same call.
     */
    public interface ImageClickListener {
        void onClick();
    }
}
