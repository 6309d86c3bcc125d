/*
 * Static helpers that load typefaces from the app's assets, apply them to text views, and give a
 * dialog's window a translucent color background.
 */
package com.alrozo.videotube.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

public class DialogUtils {
	public static Typeface loadTypeface(Context context, String typeFacePath) {
		return Typeface.createFromAsset(context.getAssets(), typeFacePath);
	}

	public static void setDialogBackground(Dialog dialog, int backgroundColor, int alpha) {
		ColorDrawable background = new ColorDrawable(backgroundColor);
		// alpha runs from 0 to 255 and scales the color's own alpha.
		background.setAlpha(alpha);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(background);
	}

	public static void setTypeface(TextView textView, Typeface typeFace) {
		if (typeFace == null || textView == null) {
			// A null font or view throws nothing; the view, if any, keeps its current font.
			Logger.logWarning("UiUtil", "setFontForControl: Error to set font");
		} else {
			textView.setTypeface(typeFace);
		}
	}

	/**
	 * Returns null when either argument is null; otherwise it behaves like loadTypeface.
	 */
	public static Typeface loadTypefaceOrNull(Context context, String typeFacePath) {
		Typeface typeface = null;
		if (context != null && typeFacePath != null) {
			typeface = loadTypeface(context, typeFacePath);
		}

		return typeface;
	}
}
