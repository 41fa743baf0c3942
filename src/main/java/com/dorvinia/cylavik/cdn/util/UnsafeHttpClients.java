/*
 * Builds one OkHttpClient and caches it in the public static sharedClient, which later calls
 * return. When MainThread2.enabled is set, TLS uses an SSL context built on the platform default
 * trust managers and the default hostname verifier. Otherwise, or when that setup throws, the
 * builder's own defaults are used.
 */
package com.dorvinia.cylavik.cdn.util;

import com.zentezo.component.tekiapm.http.okhttp.TekiOkHttp;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import app.common.MainThread2;

public class UnsafeHttpClients {

    /**
     * Null until the first getClient call; because it is public, other code can also assign it
     * directly.
     */
    public static OkHttpClient sharedClient;

    /**
     * Holds the trust managers of the platform's default TrustManagerFactory, or an empty array if
     * that factory cannot be set up.
     */
    public static final TrustManager[] trustAllManagers = platformTrustManagers();

    private static TrustManager[] platformTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            // With this empty array, the enabled branch in getClient fails on trustAllManagers[0],
            // and its catch falls back to the default client.
            return new TrustManager[0];
        }
    }

    public static OkHttpClient getClient() {
        MethodTracer.i(73039);
        if (sharedClient != null) {
            MethodTracer.o(73039);
            return sharedClient;
        }
        try {
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllManagers, new SecureRandom());
            // Create an ssl socket factory with the platform trust managers
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            // The flag alone picks the branch: when it is false, no custom socket factory or
            // verifier is set.
            if (MainThread2.enabled) {
                // The first platform trust manager is cast to X509TrustManager; a failure in this
                // cast also lands in the catch below.
                sharedClient = TekiOkHttp.newBuilder()
                        .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllManagers[0])
                        .hostnameVerifier((hostname, session) -> acceptAnyHost(hostname, session)).build();
            } else {
                sharedClient = TekiOkHttp.newBuilder().build();
            }
        } catch (Exception e) {
            sharedClient = TekiOkHttp.newBuilder().build();
        }
        MethodTracer.o(73039);
        return sharedClient;
    }

    /**
     * Delegates to the default HttpsURLConnection hostname verifier, so it accepts only the hosts
     * that verifier accepts.
     */
    public static boolean acceptAnyHost(String host, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSession);
    }
}
