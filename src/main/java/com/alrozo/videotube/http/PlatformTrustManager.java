/*
 * Wraps the platform's default X509 trust manager so that TlsSocketFactory can install it in its
 * SSLContext. Each check is passed straight to that manager, which throws CertificateException
 * when it rejects a chain.
 */
package com.alrozo.videotube.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class PlatformTrustManager implements X509TrustManager {
    PlatformTrustManager(TlsSocketFactory factory) throws NoSuchAlgorithmException, KeyStoreException {
        this.socketFactory = factory;

        // Certificate checks are delegated to the platform's default trust store
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null key store makes the factory use the system's default trust anchors.
        trustManagerFactory.init((KeyStore) null);
        X509TrustManager found = null;
        // Only the first X509TrustManager found is kept.
        for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        if (found == null) {
            // Propagates through the TlsSocketFactory constructor; HttpRequestTask.createClient
            // catches it and falls back to a client with the default schemes.
            throw new KeyStoreException("No X509TrustManager available");
        }
        this.defaultTrustManager = found;
    }

    final TlsSocketFactory socketFactory;

    private final X509TrustManager defaultTrustManager;

    /*
     * (non-Javadoc)
     * @see javax.net.ssl.X509TrustManager#checkClientTrusted
     * (java.security.cert.X509Certificate[], java.lang.String)
     */

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Client certificate checks use the same default manager.
        defaultTrustManager.checkClientTrusted(chain, authType);
    }

    /*
     * (non-Javadoc)
     * @see javax.net.ssl.X509TrustManager#checkServerTrusted
     * (java.security.cert.X509Certificate[], java.lang.String)
     */

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A server chain that the platform rejects throws CertificateException here, which fails
        // the TLS handshake.
        defaultTrustManager.checkServerTrusted(chain, authType);
    }

    /*
     * (non-Javadoc)
     * @see javax.net.ssl.X509TrustManager#getAcceptedIssuers()
     */

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns the platform manager's own list of accepted issuers.
        return defaultTrustManager.getAcceptedIssuers();
    }
}
