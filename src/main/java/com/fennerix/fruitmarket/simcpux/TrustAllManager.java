/*
 * X509 trust manager that hands every client and server certificate check, and the accepted-issuer
 * list, to the platform's default X509TrustManager. The constructor builds that delegate once from
 * a TrustManagerFactory using the default algorithm. TrustAllSocketFactory creates one instance
 * per factory and keeps itself in the factory field.
 */
package com.fennerix.fruitmarket.simcpux;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllManager implements X509TrustManager {
	TrustAllManager(TrustAllSocketFactory socketFactory) throws NoSuchAlgorithmException, KeyStoreException {
		factory = socketFactory;
		// Certificate checks are delegated to the platform's default trust store
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory load the system's default trust store.
		tmf.init((KeyStore) null);
		X509TrustManager found = null;
		// The first X509TrustManager returned is used; if none exists the constructor throws
		// KeyStoreException, so no instance is built without a delegate.
		for (TrustManager tm : tmf.getTrustManagers()) {
			if (tm instanceof X509TrustManager) {
				found = (X509TrustManager) tm;
				break;
			}
		}
		if (found == null) {
			throw new KeyStoreException("No default X509TrustManager");
		}
		defaultManager = found;
	}

	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		defaultManager.checkClientTrusted(chain, authType);
	}

    /**
     * The delegate throws CertificateException when the server chain fails validation, which
     * aborts the TLS handshake.
     */
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		defaultManager.checkServerTrusted(chain, authType);
	}

    public X509Certificate[] getAcceptedIssuers() {
        return defaultManager.getAcceptedIssuers();
    }

	final TrustAllSocketFactory factory;

	private final X509TrustManager defaultManager;
}
