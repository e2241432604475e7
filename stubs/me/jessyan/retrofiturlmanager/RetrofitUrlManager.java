package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for JessYan's RetrofitUrlManager (not served by a registry): an OkHttp interceptor that sends
 * every request to the global domain set at run time, in place of the base URL Retrofit was built with.
 */
public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private volatile HttpUrl globalDomain;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void setGlobalDomain(String domain) {
        globalDomain = HttpUrl.get(domain);
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl domain = globalDomain;
            if (domain != null) {
                // Only the scheme, host and port change here, while the library also puts the
                // domain's path in front.
                request = request.newBuilder().url(request.url().newBuilder()
                        .scheme(domain.scheme()).host(domain.host()).port(domain.port()).build()).build();
            }
            return chain.proceed(request);
        });
    }
}
