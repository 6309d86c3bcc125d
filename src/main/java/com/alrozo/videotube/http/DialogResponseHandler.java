/*
 * Turns the outcome of an HttpRequestTask into UI. A non-cancelable progress dialog is shown when
 * the request starts and dismissed when the status arrives. The status code then picks the path:
 * code 1 shows the no-network dialog, 200 reads the body as text for onResponseText, and any other
 * code goes to handleError for a toast. onStatus and onResponseText are empty here, so a caller
 * sees results only by overriding them.
 */
package com.alrozo.videotube.http;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.util.DialogUtils;
import com.alrozo.videotube.util.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

public class DialogResponseHandler implements HttpResultListener {
    /**
     * Set by showDialog and cleared by dismissDialog; null means no dialog is showing.
     */
    private Dialog dialog = null;
    private Context context;

    public DialogResponseHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        showDialog(context);
    }

    /**
     * Hook reached for code 1 and from handleError for every non-200 code, but not for a
     * successful response.
     */
    public void onStatus(int statusCode) {
    }

    @Override
    public void onResponse(int statusCode, HttpResponse response) {
        // The dialog is closed before any branch runs, so the no-network dialog or a toast appears
        // without it.
        dismissDialog();
        switch (statusCode) {
            case 1:
                DialogHelper.showNoNetworkDialog(context);
                onStatus(statusCode);
                break;
            case HttpStatus.SC_OK:
                handleResponse(response);
                break;
            default:
                handleError(statusCode, response);
                break;
        }

    }

    public void showDialog(Context context) {
        if (context != null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.ur96l0biwj485yl0ac63e99u2a_sprbwoo35zvexu);
            // Non-cancelable, so the dialog stays on screen until dismissDialog runs from
            // onResponse.
            dialog.setCancelable(false);
            DialogUtils.setDialogBackground(dialog, Color.WHITE, 0);
            dialog.show();
        }
    }

    public void onResponseText(String body) {

    }

    public void handleResponse(HttpResponse response) {
        // A body that cannot be read, or reads as null, shows the same string resource message
        // instead of reaching onResponseText.
        try {
            String body = EntityUtils.toString(response.getEntity());

            if (body == null) {
                DialogHelper.showMessage(context, R.string.gel9vsrcasubgjqacwhiof6ud7dqksm1k0emh66mq);
            } else {
                Logger.logInfo("AsyncHttpResponseProcess", "Server response string:" + body);
                onResponseText(body);
            }
        } catch (Exception e) {
            Logger.logError("AsyncHttpResponseProcess", e);
            DialogHelper.showMessage(context, R.string.gel9vsrcasubgjqacwhiof6ud7dqksm1k0emh66mq);
        }
    }


    public void dismissDialog() {
        if (dialog != null) {
            try {
                dialog.cancel();
                // The field is cleared only after cancel succeeds; if cancel throws, it keeps the
                // old dialog.
                dialog = null;
            } catch (Exception e) {

            }
        }
    }

    public void handleError(int statusCode, HttpResponse response) {
        try {
            Logger.logDebug("AsyncHttpResponseProcess", "Status code" + statusCode);
            // The request tasks set codes 3 and 4 for an unknown host and a connect timeout, while
            // 505 is a real HTTP status. Code 2 and other statuses get no toast and only reach
            // onStatus.
            if (statusCode == 4) {
                Logger.logInfo("AsyncHttpResponseProcess", "Process if response is fail - timeout exception ===================");
                ToastHelper.showLongToast(context, context.getString(R.string.us6nm7zaiw71anom_6zaq0xy5mszwgulo20zvdd8j));
            } else if (statusCode == 3) {

                Logger.logInfo("AsyncHttpResponseProcess", "Process if response is fail - unknown host exception ===================");
                ToastHelper.showLongToast(context, context.getString(R.string.e85zamkzwk955r7wlq4_01shpjspns3hlgrom0e9j));
            } else if (statusCode == HttpStatus.SC_HTTP_VERSION_NOT_SUPPORTED) {
                Logger.logInfo("AsyncHttpResponseProcess", "Process if response is fail - version not supported ===================");
                ToastHelper.showLongToast(context, context.getString(R.string.pa_gz4hb4do831ub0vxzm3efqpjogdbf0e2xq83c0));
            }
            onStatus(statusCode);
        } catch (Exception e) {
            Logger.logError("AsyncHttpResponseProcess", e);
        }
    }
}
