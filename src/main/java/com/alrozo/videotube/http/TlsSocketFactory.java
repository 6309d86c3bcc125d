/*
 * An Apache SSLSocketFactory whose sockets come from a TLS SSLContext that checks certificates
 * with PlatformTrustManager. HttpRequestTask registers it for the https scheme on port 443.
 */
package com.alrozo.videotube.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Field initializers run right after super(truststore), so the context exists before the
     * constructor body calls init.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public TlsSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        // Null key managers and a null random source leave those parts to the SSLContext defaults.
        sslContext.init(null, new TrustManager[]{new PlatformTrustManager(this)}, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket; the base class then connects it and verifies the host
        // name.
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Wraps an already connected socket, as used for layered connections such as through a
        // proxy, and checks the host name as the base factory's connectSocket does.
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
