/*
 * Shows a paged gallery. setupViews fills images and position from the arguments. A ViewPager
 * adapter then creates one page per URL and loads it with Glide, and a tab layout follows the
 * pages.
 */
package images;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.binding.ImagesBinding;
import app.binding.PhotoBinding;
import dialogs.BaseFragment;

/**
 * Full-screen gallery: one zoomable page per image URL, starting at the given position.
 */
public class ImageListFragment extends BaseFragment {
    /**
     * Package-visible so ImageListFragmentBuilder can set it; stays empty when the arguments have
     * no images key.
     */
    ArrayList<String> images = new ArrayList<>();
    int position;
    private ImagesBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ImagesBinding.inflate(inflater, container, false);
        return createContentView(binding, this::setupViews);
    }

    private void setupViews() {
        // Must run before the adapter is set so that getCount sees the injected list. It throws
        // when the fragment has no arguments.
        ImageListFragmentBuilder.injectArguments(this);
        binding.viewPager.setAdapter(new ImagePagerAdapter());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Set after the adapter, because ViewPager has no pages to select before then.
        binding.viewPager.setCurrentItem(position);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int index) {
            PhotoBinding page = PhotoBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            Glide.with(container.getContext()).load(images.get(index)).into(page.photoView);
            container.addView(page.getRoot());
            // The page root serves as the key ViewPager keeps; isViewFromObject matches it by
            // identity, and destroyItem removes it.
            return page.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int index, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
