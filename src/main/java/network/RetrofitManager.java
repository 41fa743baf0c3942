/*
 * Builds one Retrofit service for the Request interface on first use and reuses it for every patch
 * query.
 */
package network;

import com.dorvinia.cylavik.peltevo.request.retrofit.request.Request;
import com.dorvinia.cylavik.peltevo.request.source.data.PatchRequest;
import com.dorvinia.cylavik.peltevo.request.source.data.PatchResponse;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the patch site (Request.HOST): JSON bodies, answers as Observables.
 */
public class RetrofitManager {

    /**
     * Volatile so that a thread which sees it non-null also sees the request field set by the
     * finished constructor.
     */
    private static volatile RetrofitManager instance;

    private final Request request;

    private RetrofitManager() {
        // The RxJava2 adapter lets Request's methods return Observable.
        request = new Retrofit.Builder()
                .baseUrl(Request.HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Request.class);
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                // Checked again inside the lock, because another thread may have created it while
                // this one waited.
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /** The patch the site has for request's app and build. */
    @SuppressWarnings("unchecked")
    public Observable<PatchResponse> getPatchInfo(PatchRequest request) {
        // this.request is the service field; the bare name is the parameter that shadows it.
        return this.request.getPatchInfo(request);
    }
}
