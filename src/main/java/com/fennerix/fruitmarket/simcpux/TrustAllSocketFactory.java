/*
 * Apache HttpClient SSLSocketFactory that makes sockets from its own TLS SSLContext, initialised
 * with a TrustAllManager, rather than from the context the superclass builds. Layered sockets are
 * created over an existing socket and checked against the host name before they are returned.
 */
package com.fennerix.fruitmarket.simcpux;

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

class TrustAllSocketFactory extends SSLSocketFactory{
    /**
     * Field initialisers run after super(truststore) returns but before the constructor body, so
     * the context exists when init is called below; getInstance may throw
     * NoSuchAlgorithmException, which the constructor declares.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");
    
    public TrustAllSocketFactory(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        
        TrustManager tm = new TrustAllManager(this);
        // Null key managers mean no client certificate is offered, and a null SecureRandom lets
        // the platform choose its default source.
        sslContext.init(null, new TrustManager[] { tm }, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port,
            boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port,
                autoClose);
        // Uses the superclass's hostname verifier; a name mismatch throws, so the socket is never
        // returned.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket, and no hostname check runs here because no host is known
        // yet.
        return sslContext.getSocketFactory().createSocket();
    }
}
