/*
 * Lazily builds one shared Retrofit instance on the first getApiService call and returns a fresh
 * ApiInterface proxy from it on every call. Every request goes through an OkHttp client with
 * 30-second connect, read and write timeouts that adds a Signature header via
 * SignatureInterceptor. Bodies are converted with a default Gson.
 */
package app.network.signing;

import com.google.gson.Gson;
import com.torvevo.retail.api.ApiInterface;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {
    public static Retrofit apiInstance;

    public static ApiInterface getApiService() {

        // The base URL and client are fixed by the first call; changing the system property
        // afterwards has no effect while apiInstance stays set.
        if (apiInstance == null) {

            // The shop's API address; the system property torvevo.api.url points the app elsewhere.
            String baseUrl = System.getProperty("torvevo.api.url", "https://api.store.example/");

            Gson gson = new Gson();

            // logging interceptor is configured but never added to the client
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .addInterceptor(new SignatureInterceptor())
                    .build();

            apiInstance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build();

        }

        // create() builds a new proxy each time, but all proxies share the same client,
        // interceptor and connection pool.
        return apiInstance.create(ApiInterface.class);
    }
}
