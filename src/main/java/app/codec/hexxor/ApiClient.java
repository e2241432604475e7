/*
 * Lazily creates and caches one repository and one Retrofit API service. Both getters are
 * synchronized on the class, so callers on several threads share a single instance of each. The
 * service records the base URL it was built with and is rebuilt when AppConfig's URL differs.
 * Every service it builds shares one OkHttp client set up through RetrofitUrlManager.
 */
package app.codec.hexxor;

import com.ys.resemble.data.AppRepository;
import com.ys.resemble.data.source.http.ApiService;

import app.common.core.util.AppConfig;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service on the base URL kept in {@link AppConfig#getApiUrl()}, and hands out the
 * repository. A new base URL (the server's "dynamic domain") takes effect on the next call.
 */
public class ApiClient {
    /**
     * One client serves every rebuilt service, so its connection pool and its RetrofitUrlManager
     * setup carry over when the domain changes.
     */
    private static final OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
    private static AppRepository repository;
    private static ApiService service;
    private static String serviceUrl;

    public static synchronized AppRepository provideRepository() {
        if (repository == null) {
            repository = new AppRepository();
        }
        return repository;
    }

    public static synchronized ApiService getService() {
        String url = AppConfig.getApiUrl();
        // The check compares with the last URL used. A domain change costs one rebuild on the next
        // call, and calls with the same URL reuse the cached service.
        if (service == null || !url.equals(serviceUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            // Recorded only after the build succeeds, so a build that throws is tried again on the
            // next call.
            serviceUrl = url;
        }
        return service;
    }
}
