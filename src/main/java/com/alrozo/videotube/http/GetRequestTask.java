/*
 * Sends a GET request on the task's worker thread and appends the name-value pairs to the URL as
 * an encoded query string. The outcome stays in the inherited response and statusCode fields for
 * HttpRequestTask to pass to the listener. The method always returns null.
 */
package com.alrozo.videotube.http;

import android.content.Context;

import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import com.alrozo.videotube.common.ShareUtils;
import com.alrozo.videotube.util.Logger;

public class GetRequestTask extends HttpRequestTask {

    public GetRequestTask(Context context, DialogResponseHandler responseHandler, List<NameValuePair> pairs) {
        super(context, responseHandler, pairs);
    }

    @Override
    protected String sendRequest(String url) {
        try {
            HttpParams httpParameters = new BasicHttpParams();
            String mainUrl = url;
            // i counts the pairs, so the first is joined with '?' and the rest with '&'; for
            // example, pairs a=1 and b=x y give url?a=1&b=x+y.
            int i = 0;
            if (pairs != null) {
                for (NameValuePair p : pairs) {
                    // Each pair is stored as a client parameter as well as being put in the query
                    // string.
                    httpParameters.setParameter(p.getName(), p.getValue());
                    if (i == 0) {
                        mainUrl += "?" + URLEncoder.encode(p.getName()) + "=" + URLEncoder.encode(p.getValue());
                    } else {
                        mainUrl += "&" + URLEncoder.encode(p.getName()) + "=" + URLEncoder.encode(p.getValue());
                    }
                    ++i;
                }
            }
            // The same timeout value applies to connecting and to waiting for data.
            HttpConnectionParams.setConnectionTimeout(httpParameters, ShareUtils.TIMEOUT_MS);
            HttpConnectionParams.setSoTimeout(httpParameters, ShareUtils.TIMEOUT_MS);
            HttpClient httpClient = createClient(mainUrl, httpParameters);
            // Execute http request
            HttpGet request = new HttpGet(mainUrl);
            response = httpClient.execute(request);
            // Any HTTP status, including errors such as 404, lands here; only exceptions produce
            // codes 2 to 4.
            statusCode = response.getStatusLine().getStatusCode();

        } catch (Exception e) {
            // status 2: generic failure, 3: unknown host, 4: connection timeout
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
