/*
 * Sets Glide's app-wide defaults: a bounded memory cache, a named disk cache in internal storage,
 * a short crossfade, and RGB_565 decoding with a style-driven placeholder color and a brand image
 * for errors and null models. The brand comes from a mutable static that setBrand changes and
 * getBrandStyle maps to an image resource.
 */
package com.welsaza.android.sylarix.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import app.style.BrandImages;
import app.style.StyleConfig;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

@GlideModule
public class SylarixGlideModule extends AppGlideModule {
	private static String brand = "sylarix";

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		// 20 * 1024 * 1024 is 20,971,520 bytes and 50 * 1024 * 1024 is 52,428,800 bytes; both fit
		// in an int.
		int defaultMemoryCacheSize = 20 * 1024 * 1024;
		int defaultDiskCacheSize = 50 * 1024 * 1024;

		// getBrandStyle is evaluated while these options are built, so the brand must already be
		// set when this runs for the error and fallback image to match it; the crossfade lasts 100
		// ms.
		builder
				.setMemoryCache(new LruResourceCache(defaultMemoryCacheSize))
				.setDiskCache(new InternalCacheDiskCacheFactory(context, "sylarixCache", defaultDiskCacheSize))
				.setDefaultTransitionOptions(Drawable.class, DrawableTransitionOptions.withCrossFade(100))
				.setDefaultRequestOptions(new RequestOptions()
						.format(DecodeFormat.PREFER_RGB_565)
						.placeholder(new ColorDrawable(Color.parseColor(StyleConfig.getBackgroundColor("textbox"))))
						.error(getBrandStyle())
						.fallback(getBrandStyle())
				);
	}

	// Image resource matching the current brand; unknown brands fall back to the default one.
	public static int getBrandStyle() {
		switch (brand) {
			case "sylarix": {
				return BrandImages.primary;
			}
			case "ferrometal": {
				return BrandImages.secondary;
			}
			case "reca": {
				return BrandImages.tertiary;
			}
			case "thomaswarburton": {
				return BrandImages.quaternary;
			}
			default: {
				return BrandImages.primary;
			}
		}
	}

	/**
	 * This is a static field shared by the whole process. Its value stays "sylarix" until this is
	 * called.
	 */
	public static void setBrand(String brand) {
		SylarixGlideModule.brand = brand;
	}
}
