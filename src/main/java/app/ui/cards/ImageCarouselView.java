/*
 * Builds a LinearLayout around an image pager and a tab strip. Each setter builds an adapter,
 * either from plain URLs or from product images. It installs the adapter and then links the tabs,
 * so the tabs give one indicator per page. getSelectedImage reads the zero-based index of the page
 * currently shown.
 */
package app.ui.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torlera.core.models.views.ProductDetailDisplayItem;

import app.sylarix.ui.ProductImagePagerAdapter;

import java.util.List;

import bindings.ImageCarouselBinding;

public class ImageCarouselView extends LinearLayout {

    private ImageCarouselBinding binding;

    public static ImageCarouselView create(Context context) {
        return new ImageCarouselView(context);
    }

    public ImageCarouselView(Context context) {
        super(context);

        binding = ImageCarouselBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setImages(List<String> imageUrls, ProductImagePagerAdapter.ImageClickListener listener) {
        // The URL variant always makes the view clickable, while setProductImages lets the
        // caller's flag decide.
        setClickable(true);

        ProductImagePagerAdapter adapter = ProductImagePagerAdapter.ofUrls(getContext(), imageUrls, listener);
        binding.viewPager.setAdapter(adapter);
        // The tabs are linked after the adapter is set, so the tab strip is built from the new
        // adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    public void setProductImages(boolean hasRealestateConfig, List<ProductDetailDisplayItem.ProductImage> images, ProductImagePagerAdapter.ImageClickListener listener) {
        setClickable(hasRealestateConfig);

        ProductImagePagerAdapter adapter = ProductImagePagerAdapter.ofProductImages(getContext(), images, listener);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    public int getSelectedImage() {
        return binding.viewPager.getCurrentItem();
    }
}
