package com.alrozo.videotube.util;

import android.content.Context;
import android.widget.ImageView;

import com.b.a.b.a.j;
import com.b.a.b.d_2;
import com.alrozo.videotube.R;

import java.io.File;

public final class ImageLoader {
	public d_2 commentOptions;
	public d_2 defaultOptions;
	public com.b.a.b.g imageLoader;
	public static ImageLoader instance;
	
	public ImageLoader(Context context) {
	    File cacheDir = com.b.a.c.e.a(context, "UniversalImageLoader/Cache");
	    this.imageLoader = com.b.a.b.g.a();
	    com.b.a.b.h config = new com.b.a.b.j(context).a(400, 300).a(5).b(4).a().a(new com.b.a.a.a.a.c(cacheDir)).a(new com.b.a.a.a.b.b()).a(j.FIFO).a(d_2.u()).b();
	    this.imageLoader.a(config);
	}
	
	public static ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader(context);
		}
		
		return instance;
	}

	public void initDefaultOptions() {
	    defaultOptions = new com.b.a.b.f().a().a(com.b.a.b.a.e.EXACTLY).a(R.drawable.default_thumbnail).b();
	}
	
	public void displayImage(String url, ImageView imageView) {
		imageLoader.a(url, imageView, defaultOptions);
	}

	public void initCommentOptions() {
	    commentOptions = new com.b.a.b.f().a().a(com.b.a.b.a.e.EXACTLY).a(R.drawable.avatar_defaut_comment).b();
	}
	
	public void displayCommentImage(String url, ImageView imageView) {
		imageLoader.a(url, imageView, commentOptions);
	}
}
