/*
 * Wraps the socket factory of its own SSLContext. Every createSocket overload gets a socket from
 * the delegate and passes it through enableTLSOnSocket before returning it, while the cipher suite
 * lists come straight from the delegate. The constructor builds the trust manager before
 * initialising the context with it, so systemDefaultTrustManager returns the very manager the
 * sockets check certificates with.
 */
package com.norretec.mythings.network.socket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL socket factory that turns on TLS 1.1 and 1.2, which older Android versions leave off.
 * Sockets come from an SSLContext that trusts the system's certificates.
 */
public class TLSSocketFactory extends SSLSocketFactory {

    /**
     * setEnabledProtocols replaces a socket's list rather than adding to it, so these two are the
     * only versions these sockets offer.
     */
    private static final String[] TLS_PROTOCOLS = {"TLSv1.1", "TLSv1.2"};

    private final X509TrustManager trustManager;
    private final SSLSocketFactory delegate;

    public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        trustManager = createSystemTrustManager();
        SSLContext context = SSLContext.getInstance("TLS");
        // No key managers means no client certificate is presented; a null SecureRandom lets the
        // provider use its default.
        context.init(null, new TrustManager[]{trustManager}, null);
        delegate = context.getSocketFactory();
    }

    /**
     * The trust manager the sockets of this factory use, for OkHttp's certificate checks.
     */
    public X509TrustManager systemDefaultTrustManager() {
        return trustManager;
    }

    private static X509TrustManager createSystemTrustManager()
            throws NoSuchAlgorithmException, KeyManagementException {
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            // A null key store means the system's trusted certificates.
            trustManagerFactory.init((KeyStore) null);
        } catch (KeyStoreException e) {
            // Wrapped so that callers only face the exceptions the constructor declares.
            throw new KeyManagementException(e);
        }
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // Exactly one trust manager, of the X509 kind, is accepted; anything else fails
        // construction with the list in the message.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new KeyManagementException("Unexpected default trust managers: "
                    + Arrays.toString(trustManagers));
        }
        return (X509TrustManager) trustManagers[0];
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Cipher suites are passed through unchanged; only the protocols differ from the delegate.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layered form: wraps an already connected socket, such as one tunnelled through a proxy,
        // and gets the same protocol list.
        return enableTLSOnSocket(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTLSOnSocket(Socket socket) {
        // A non-SSL socket from the delegate is returned untouched.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
        }
        return socket;
    }
}
