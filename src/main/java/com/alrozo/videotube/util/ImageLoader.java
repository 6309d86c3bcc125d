/*
 * Wraps the Universal Image Loader singleton. The first getInstance call configures it with an
 * unlimited disk cache in the app's own cache directory, five worker threads and FIFO order, and
 * later calls return that same wrapper. displayImage and displayCommentImage pass option fields
 * that are set only by initDefaultOptions and initCommentOptions, so those must run first; until
 * then the fields are null.
 */
package com.alrozo.videotube.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.alrozo.videotube.R;

import java.io.File;

public final class ImageLoader {
	public DisplayImageOptions commentOptions;
	public DisplayImageOptions defaultOptions;
	public com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	public static ImageLoader instance;
	
	public ImageLoader(Context context) {
	    File cacheDir = StorageUtils.getOwnCacheDirectory(context, "UniversalImageLoader/Cache");
	    this.imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	    // Decoded bitmaps in memory are capped at 400x300, and only one size per image is kept in
	    // memory. Cached files are named from a hash of the image URL.
	    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).memoryCacheExtraOptions(400, 300).threadPoolSize(5).threadPriority(4).denyCacheImageMultipleSizesInMemory().diskCache(new UnlimitedDiskCache(cacheDir, null, new HashCodeFileNameGenerator())).tasksProcessingOrder(QueueProcessingType.FIFO).defaultDisplayImageOptions(DisplayImageOptions.createSimple()).build();
	    // The library's loader is process-wide, so this configuration applies to every caller that
	    // uses it.
	    this.imageLoader.init(config);
	}
	
	/**
	 * Only the first call's context is used; contexts passed later are ignored.
	 */
	public static ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader(context);
		}
		
		return instance;
	}

	public void initDefaultOptions() {
	    // EXACTLY scales each image to the target view's size, and the placeholder drawable shows
	    // while the image loads.
	    defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).showImageOnLoading(R.drawable.default_thumbnail).build();
	}
	
	public void displayImage(String url, ImageView imageView) {
		imageLoader.displayImage(url, imageView, defaultOptions);
	}

	public void initCommentOptions() {
	    commentOptions = new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).showImageOnLoading(R.drawable.avatar_defaut_comment).build();
	}
	
	public void displayCommentImage(String url, ImageView imageView) {
		imageLoader.displayImage(url, imageView, commentOptions);
	}
}
