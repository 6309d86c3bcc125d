/*
 * Base AsyncTask for one HTTP request. onPreExecute calls the listener's onStart, doInBackground
 * checks connectivity and calls sendRequest with the first argument as the URL, and onPostExecute
 * passes the statusCode and response fields to onResponse. Subclasses override sendRequest to fill
 * those two fields.
 */
package com.alrozo.videotube.http;

import android.content.Context;
import android.os.AsyncTask;

import java.security.KeyStore;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

import com.alrozo.videotube.util.NetworkUtils;

public class HttpRequestTask extends AsyncTask<Object, Object, Object> {

    protected Context context;
    protected HttpResultListener listener;
    protected List<NameValuePair> pairs;
    /**
     * Written on the worker thread by sendRequest and read on the UI thread in onPostExecute. It
     * stays null when the network is down or the request throws.
     */
    protected HttpResponse response;
    /**
     * Holds either a server HTTP status or one of the task's own codes: 1 no network, 2 failure, 3
     * unknown host, 4 connect timeout.
     */
    protected int statusCode;

    public HttpRequestTask(Context context, HttpResultListener responseHandler, List<NameValuePair> pairs) {
        this.context = context;
        this.listener = responseHandler;
        this.pairs = pairs;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onStart();
    }

    /**
     * This base version sends nothing, so the listener gets statusCode 0 and a null response.
     */
    protected String sendRequest(String url) {
        return null;
    }

    protected String performRequest(String... params) {
        NetworkUtils.refreshNetworkState(context);

        if (NetworkUtils.isNetworkAvailable(context)) {
            // Only the first argument is used as the URL.
            return sendRequest(params[0]);
        } else {
            // status 1: no network connection
            statusCode = 1;
        }

        return null;

    }

    @Override
    protected Object doInBackground(Object... params) {
        return performRequest((String) params[0]);
    }


    @Override
    protected void onPostExecute(Object result) {
        notifyListener((String) result);
    }


    protected HttpClient createClient(String url, HttpParams params) {
        HttpClient httpClient;
        // The URL is lowercased first, so a scheme written as HTTPS also takes the TLS branch.
        if (url.toLowerCase().startsWith("https")) {
            try {
                KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty key store for the base SSLSocketFactory;
                // certificate checks come from the platform trust store through
                // PlatformTrustManager.
                trustStore.load(null, null);

                SSLSocketFactory sf = new TlsSocketFactory(trustStore);
                sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

                HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
                HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

                SchemeRegistry registry = new SchemeRegistry();
                registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                registry.register(new Scheme("https", sf, 443));

                httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
            } catch (Exception e) {
                // If the TLS setup throws, for example when no X509 trust manager is found, the
                // client is built with its default scheme registry instead.
                httpClient = new DefaultHttpClient(params);
            }
        } else {
            httpClient = new DefaultHttpClient(params);
        }
        return httpClient;
    }

    protected void notifyListener(String responseString) {
        listener.onResponse(statusCode, response);
    }
}
