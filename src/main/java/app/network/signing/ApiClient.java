package app.network.signing;

import com.torvevo.retail.api.ApiInterface;

import d.h.c.j_2;

import g.l0.c_2;
import g.u;
import g.y;

import j.a0;
import j.e0;
import j.i0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    public static e0 apiInstance;

    public static ApiInterface getApiService() {

        if (apiInstance == null) {

            a0 platform = a0.a;
            List converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            i0.a("https://api.store.example/", "baseUrl == null");
            u baseUrl = u.d("https://api.store.example/");
            i0.a(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.f;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                String message = "baseUrl must end in /: " + baseUrl;
                throw new IllegalArgumentException(message);
            }

            j_2 gson = new j_2();
            j.j0.a.a converterFactory = new j.j0.a.a(gson);
            i0.a(converterFactory, "factory == null");
            converterFactories.add(converterFactory);

            // logging interceptor is configured but never added to the client
            g.m0.a loggingInterceptor = new g.m0.a();
            g.m0.a.a_2 level = g.m0.a.a_2.NONE;
            if (level == null) {
                throw new NullPointerException("level == null. Use Level.NONE instead.");
            }
            loggingInterceptor.c = level;

            y.b_2 clientBuilder = new y.b_2();
            clientBuilder.y_2 = c_2.a("timeout", 30L, TimeUnit.SECONDS);
            clientBuilder.z = c_2.a("timeout", 30L, TimeUnit.SECONDS);
            clientBuilder.A = c_2.a("timeout", 30L, TimeUnit.SECONDS);
            SignatureInterceptor signatureInterceptor = new SignatureInterceptor();
            clientBuilder.e.add(signatureInterceptor);
            y client = new y(clientBuilder);
            i0.a(client, "client == null");
            i0.a(client, "factory == null");
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }

            Executor callbackExecutor = platform.a();
            List adapterFactories = new ArrayList<>(callAdapterFactories);
            adapterFactories.addAll(platform.a(callbackExecutor));
            int converterCount = converterFactories.size() + 1;
            int capacity = platform.c() + converterCount;
            List allConverters = new ArrayList<>(capacity);
            allConverters.add(new j.a());
            allConverters.addAll(converterFactories);
            allConverters.addAll(platform.b());
            List unmodifiableConverters = Collections.unmodifiableList(allConverters);
            List unmodifiableAdapters = Collections.unmodifiableList(adapterFactories);
            apiInstance = new e0(client, baseUrl, unmodifiableConverters, unmodifiableAdapters, callbackExecutor, false);

        }

        return apiInstance.a(ApiInterface.class);
    }
}
