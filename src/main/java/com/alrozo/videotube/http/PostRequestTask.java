/*
 * Sends a POST request on the task's worker thread, with the name-value pairs as a URL-encoded
 * form body, and logs the request details first. Like GetRequestTask, it leaves its result in the
 * inherited response and statusCode fields and returns null. It maps exceptions to the same codes:
 * 3 for an unknown host, 4 for a connect timeout and 2 for anything else.
 */
package com.alrozo.videotube.http;

import android.content.Context;

import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

import com.alrozo.videotube.common.ShareUtils;
import com.alrozo.videotube.util.Logger;

public class PostRequestTask extends HttpRequestTask {

    public PostRequestTask(Context context, DialogResponseHandler responseHandler, List<NameValuePair> pairs) {
        super(context, responseHandler, pairs);
    }

    @Override
    protected String sendRequest(String url) {
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            // Connect and read timeouts share one value; a ConnectTimeoutException becomes code 4.
            HttpConnectionParams.setConnectionTimeout(httpParameters, ShareUtils.TIMEOUT_MS);
            HttpConnectionParams.setSoTimeout(httpParameters, ShareUtils.TIMEOUT_MS);
            HttpClient httpClient = createClient(url, httpParameters);
            // Execute http request
            HttpPost request = new HttpPost(url);
            Logger.logInfo("/////request--------------- : ", "/////request--------------- : " + request.toString());
            // The form body carries the pairs and the URL is used unchanged; the entity must be
            // set before the request is executed.
            request.setEntity(new UrlEncodedFormEntity(pairs));

            Header[] headers = request.getAllHeaders();
            Logger.logInfo("headers : ", headers.toString());
            Logger.logInfo("header length: ", headers.length + "");
            Logger.logInfo("method request: ", request.getMethod());
            Logger.logInfo("request URI: ", request.getURI().toString());

            response = httpClient.execute(request);
            // Any server status, including error statuses, is stored as-is for
            // DialogResponseHandler to sort.
            statusCode = response.getStatusLine().getStatusCode();
        } catch (Exception e) {
            statusCode = 2;
            if (e instanceof UnknownHostException) {
                statusCode = 3;
            } else if (e instanceof ConnectTimeoutException) {
                statusCode = 4;
            }
            Logger.logInfo("Error:" + e.getMessage() + ", code:" + statusCode);
        }

        return null;
    }

}
