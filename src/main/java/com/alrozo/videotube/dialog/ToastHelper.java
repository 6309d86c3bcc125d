/*
 * Shows short and long toasts whose view is replaced by the custom_toast layout, with the message
 * written into its contentToast text view. The methods take either a string or a string resource
 * id. Two of the methods accept arguments and do nothing.
 */
package com.alrozo.videotube.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alrozo.videotube.R;

public final class ToastHelper {
	public static void showToastByCondition(Context context, long result,   
            String successMessage, String failureMessage){
        
   	// Zero counts as success. Example: a result of 0 shows successMessage, and -1 shows
   	// failureMessage.
   	if(result >= 0)
    {
        showShortToast(context, successMessage);            
    }
    else
    {
        showShortToast(context, failureMessage);
    }
   }
	public static void showShortToast(Context context, String str) {
		if (context == null || str == null)
			return;

		// makeText sets the duration, then its default view is replaced by the inflated layout, so
		// the text has to be set again on contentToast.
		Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent; the toast takes the view through setView below.
		View layout = inflater.inflate(
				R.layout.custom_toast,
				null);
		TextView text = (TextView) layout.findViewById(R.id.contentToast);
		text.setText(str);
		toast.setView(layout);
		toast.show();
	}

	public static void showShortToastResource(Context context, int resourceId) {
		if (context == null)
			return;

		// Only a null context is guarded. The resource string is looked up twice, once for
		// makeText and once for the text view.
		Toast toast = Toast.makeText(context, context.getString(resourceId),
				Toast.LENGTH_SHORT);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(
				R.layout.custom_toast,
				null);
		TextView text = (TextView) layout.findViewById(R.id.contentToast);
		text.setText(context.getString(resourceId));
		toast.setView(layout);
		toast.show();
	}

	public static void showLongToast(Context context, String str) {
		// Only a null context is checked here; unlike showShortToast, a null str is passed on to
		// makeText.
		if (context != null) {
			Toast toast = Toast.makeText(context, str, Toast.LENGTH_LONG);

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater
					.inflate(
							R.layout.custom_toast,
							null);
			TextView text = (TextView) layout.findViewById(R.id.contentToast);
			text.setText(str);
			toast.setView(layout);

			toast.show();
		}
	}

	public static void showLongToastResource(Context context, int resourceId) {
		if (context != null) {
			Toast toast = Toast.makeText(context, context.getString(resourceId),
					Toast.LENGTH_LONG);

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater
					.inflate(
							R.layout.custom_toast,
							null);
			TextView text = (TextView) layout.findViewById(R.id.contentToast);
			text.setText(context.getString(resourceId));
			toast.setView(layout);

			toast.show();
		}
	}

	// Intentionally does nothing
	public static void noOpToastText(Context context, String str) {}
	
	// Intentionally does nothing
    public static void noOpToast(Context context, int resourceId) {}
}
