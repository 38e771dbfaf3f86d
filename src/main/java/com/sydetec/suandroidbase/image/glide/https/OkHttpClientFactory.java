/*
 * Builds a new OkHttpClient whose TLS runs on an SSLContext given a trust manager that forwards
 * every check to the platform's default one. It also adds OkHttp's own hostname check and allows
 * HTTP/1.1 as the only protocol. Any setup exception comes out as a RuntimeException.
 */
package com.sydetec.suandroidbase.image.glide.https;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

public class OkHttpClientFactory {
    public static OkHttpClient create() {
        try {
            // The platform's trust store checks every certificate chain.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore selects the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            // The cast assumes that the first manager the factory returns is an X509TrustManager.
            final X509TrustManager platformTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            final TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    platformTrustManager.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    platformTrustManager.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return platformTrustManager.getAcceptedIssuers();
                }
            }};
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The trust manager given to the SSLContext is passed here too, because OkHttp uses it
            // to clean the certificate chains it receives. Listing only HTTP_1_1 rules out HTTP/2.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]).protocols(Arrays.asList(new Protocol[]{Protocol.HTTP_1_1})).hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // The certificate must name the host, as OkHttp checks by default.
                    return OkHostnameVerifier.INSTANCE.verify(hostname, session);
                }
            });
            // Every call returns a fresh client with its own connection pool and dispatcher.
            return builder.build();
        } catch (Exception e) {
            // Callers see no checked exception: a missing algorithm or a failed init comes out as
            // unchecked.
            throw new RuntimeException(e);
        }
    }
}
