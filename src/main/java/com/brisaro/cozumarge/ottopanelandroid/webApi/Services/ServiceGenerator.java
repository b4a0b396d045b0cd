/*
 * Builds Retrofit service proxies, each on a new OkHttp client. The three public factories differ
 * only in the flags they pass to CreateLocal. CreateLocal sets the timeouts, adds an Authorization
 * interceptor when a token is present, and adds JSON header and optional gzip interceptors for
 * non-download clients. It then installs TLS checks that defer to the platform trust store and
 * accept only two host names. StaticData.AuthTokenData is read when a service is created, so a
 * service built earlier keeps sending the token it got.
 */
package com.brisaro.cozumarge.ottopanelandroid.webApi.Services;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.CrossPlatformCrypto;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /**
     * Stored encrypted and read through CrossPlatformCrypto.DecrypData by the host name check. The
     * Retrofit base URL comes from the api.base.url system property instead (see CreateLocal).
     */
    public static final String API_BASE_URL = "np25wFn9DdIKe+XaF7DZdhbZxp3zNKOZ4Y5jdC8Gojg=";

    // Platform trust store used to validate server certificates
    private static final X509TrustManager systemTrustManager = GetSystemTrustManager();

    // Platform host name verifier used to match the certificate against the host
    private static final HostnameVerifier systemHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * This single trust manager forwards client and server chain checks to the platform trust
     * manager; when that is null, every check throws and no issuers are accepted.
     * HttpClient_Ssl_Trust passes this array to SSLContext.init and casts element 0 for OkHttp, so
     * the first element must stay an X509TrustManager.
     */
    private static final TrustManager[] trustManagers = new TrustManager[] {
            new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    if (systemTrustManager == null)
                        throw new CertificateException("No system trust manager available");
                    systemTrustManager.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    if (systemTrustManager == null)
                        throw new CertificateException("No system trust manager available");
                    systemTrustManager.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return systemTrustManager != null ? systemTrustManager.getAcceptedIssuers() : new X509Certificate[0];
                }
            }
    };

    private static X509TrustManager GetSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default CA store.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is returned; on errors the stack trace is printed
            // and null is returned.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager)
                    return (X509TrustManager) manager;
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <S> S Create(
            Class<S> serviceClass) {

        // When NsValidation.StringIsNull reports the token as missing, it is set to an empty
        // string, which HttpClient_Authentication treats as no token.
        if(NsValidation.StringIsNull(StaticData.AuthTokenData,1)){
            StaticData.AuthTokenData = "" ;
        }

        return CreateLocal(
                serviceClass ,StaticData.AuthTokenData  , false , false);

    }

    /**
     * Download clients get the token and TLS setup but none of the JSON or gzip headers, and no
     * whole-call timeout.
     */
    public static <S> S CreateDownload(
            Class<S> serviceClass) {

        if(NsValidation.StringIsNull(StaticData.AuthTokenData,1)){
            StaticData.AuthTokenData = "" ;
        }

        return CreateLocal(
                serviceClass ,StaticData.AuthTokenData  , false ,true);

    }

    public static <S> S CreateGZip(
            Class<S> serviceClass) {

        // Unlike the other two factories, this one does not reset the token first; a null token is
        // still left out, because TextUtils.isEmpty returns true for null.
        return CreateLocal(
                serviceClass ,StaticData.AuthTokenData  , true , false);

    }

    private static <T> T CreateLocal( Class<T> serviceClass , String authToken ,boolean request_gzip ,boolean isDownload  ) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        Retrofit.Builder builder =
                new Retrofit.Builder();
        // The base URL is read from the api.base.url system property on every call, with a
        // loopback address as the fallback; Retrofit requires the URL to end with "/".
        builder.baseUrl(System.getProperty("api.base.url", "http://127.0.0.1:5080/"));

        // Lenient parsing accepts JSON that strict mode rejects. The date pattern has no zone, so
        // dates are read and written in the device's default time zone.
        builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                .setLenient()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create()));


        // Connect (10 s) and read (30 s) apply per step. The 60 s call timeout caps the whole
        // call, including the body; downloads have none, so a long file is not cut off while it
        // still arrives.
        httpClient.connectTimeout(10, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        if(isDownload == false)
            httpClient.callTimeout(60, TimeUnit.SECONDS);

        // Interceptors run in the order they are added: Authorization first, then the JSON
        // headers, then gzip.
        HttpClient_Authentication(httpClient, authToken);

        if(isDownload == false)
            HttpClient_RequestHeaders(httpClient ,request_gzip);


        HttpClient_Ssl_Trust(httpClient);

        builder.client(httpClient.build());

        Retrofit retrofit = builder.build();
        return retrofit.create(serviceClass);
    }

    private static void HttpClient_RequestHeaders(OkHttpClient.Builder httpClient, boolean request_gzip ) {

        httpClient.addInterceptor(chain -> {
            // header() replaces any value the service interface set under these names. Method and
            // body are copied unchanged, so the request keeps its verb and payload.
            Request original = chain.request();

            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder()
                    .header("User-Agent", "BrisaRoMobileApp")
                    .header("Content-Type", "application/json; charset=utf-8")
                    .header("Accept", "application/json")
                    .method(original.method(), original.body());

            Request request = requestBuilder.build();
            return chain.proceed(request);
        });

        // GzipInterceptor is added after the header interceptor, so it sees the request with the
        // JSON headers already set.
        if(request_gzip) {
            httpClient.addInterceptor(new GzipInterceptor());
        }
    }

    private static void HttpClient_Authentication(OkHttpClient.Builder httpClient ,String authToken  ) {
        // The token is sent as the whole Authorization value and no scheme is added here, so it
        // must already carry any prefix the server expects.
        if (!TextUtils.isEmpty(authToken) ) {
            httpClient.addInterceptor(new Interceptor() {

                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    Request.Builder builder = original.newBuilder()
                            .header("Authorization", authToken);

                    Request request = builder.build();
                    return chain.proceed(request);
                }
            });
        }
    }

    /**
     * With a builder, the TLS settings go on that client only. With null, the process-wide
     * HttpsURLConnection socket factory and host name verifier are replaced instead.
     */
    public static void HttpClient_Ssl_Trust(OkHttpClient.Builder httpClient ){

        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // If getInstance fails, the socket factory stays at its default, but the host name check
        // below is still installed.
        if (sslContext != null) {
            try {
                sslContext.init(null, trustManagers, new SecureRandom());
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
        }
        if (sslContext != null) {
            if(httpClient != null)
                httpClient.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
            else
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        }
        if(httpClient != null)
            httpClient.hostnameVerifier((hostname, session) -> Veriry_HostNameInfo(hostname , session));
        else
            HttpsURLConnection.setDefaultHostnameVerifier((hostname, session) -> Veriry_HostNameInfo(hostname , session));
    }

    /**
     * A host is accepted only when it matches the session's peer host and either appears in the
     * decrypted API_BASE_URL text or equals one fixed public host name. The platform verifier then
     * gives the final verdict, and any other host is logged and rejected.
     */
    private static boolean Veriry_HostNameInfo(String hostname ,SSLSession session){

        String Web_site = CrossPlatformCrypto.DecrypData(ServiceGenerator.API_BASE_URL);
        // systemHostnameVerifier is captured at class load, before HttpClient_Ssl_Trust(null) can
        // replace the default, so delegating to it never calls back into this method.
        if(Web_site.contains(hostname) && hostname.equals(session.getPeerHost()))
            return systemHostnameVerifier.verify(hostname, session);

        String Publis_Web_site = "www.service-host.example" ;
        if(Publis_Web_site.equals(hostname) && hostname.equals(session.getPeerHost()))
            return systemHostnameVerifier.verify(hostname, session);
        else{
            Log.e("SSL_HostName_Eslesmiyor", String.format("HostName: %s , Host: %s" ,hostname ,session.getPeerHost() ));
            return false;
        }
    }
}
