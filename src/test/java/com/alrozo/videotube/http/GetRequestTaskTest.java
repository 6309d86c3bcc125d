/*
 * Runs GetRequestTask against an in-process JDK HttpServer that records each raw query string and
 * always answers "ok". The first test checks that the name-value pairs arrive form-encoded and in
 * order, and that the wait dialog is closed once the body is delivered. The second test marks the
 * network as disconnected. It then checks that the handler gets status 1, that nothing reaches the
 * server, and that an alert shows the no_network string.
 */
package com.alrozo.videotube.http;

import static com.alrozo.videotube.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alrozo.videotube.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class GetRequestTaskTest {
    /**
     * Raw, still-encoded query strings in arrival order; a task that never sends leaves the list
     * empty.
     */
    private final List<String> queries = new ArrayList<String>();
    private HttpServer server;
    private Application context;
    private String url;

    /** Records what the task hands the handler, as ApiManager's handler passes it on. */
    static class Handler extends DialogResponseHandler {
        String body;
        int status;

        Handler(Context context) {
            super(context);
        }

        @Override
        public void onResponseText(String ret) {
            body = ret;
        }

        @Override
        public void onStatus(int statusCode) {
            status = statusCode;
        }
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, which is read back below to build the url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            // The length of 2 matches the two bytes of "ok" exactly.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/search";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Starts the task on url and blocks until either handler hook has recorded a result. In the
     * no-network test the pairs are null.
     */
    private Handler get(List<NameValuePair> pairs) throws Exception {
        Handler handler = new Handler(context);
        new GetRequestTask(context, handler, pairs).execute(url);
        // A status of 0 means onStatus has not been called yet.
        waitFor(() -> handler.body != null || handler.status != 0);
        return handler;
    }

    @Test
    public void pairsReachTheServerAsAnEncodedQueryAndTheWaitDialogCloses() throws Exception {
        Handler handler = get(Arrays.<NameValuePair>asList(new BasicNameValuePair("q", "rock & roll/70s"),
                new BasicNameValuePair("max results", "2")));
        assertEquals("ok", handler.body);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Space becomes +, & becomes %26 and / becomes %2F, as in form encoding, and the two pairs
        // keep the order they were given.
        assertEquals(Arrays.asList("q=rock+%26+roll%2F70s&max+results=2"), queries);
    }

    @Test
    public void noNetworkReachesOnStatusWithTheNoNetworkMessage() throws Exception {
        // The active network is Wi-Fi but DISCONNECTED, so the task's connectivity check fails
        // before any request is made.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.DISCONNECTED));
        Handler handler = get(null);
        // Status 1 is the no-network result, and the empty queries list shows the server was never
        // contacted.
        assertEquals(1, handler.status);
        assertTrue(queries.isEmpty());
        assertEquals(context.getString(R.string.no_network),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
