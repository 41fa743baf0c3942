/*
 * Runs a fixed number of sequential GET requests against one URL and returns one
 * SinglePackageHttpResult per attempt. While a call executes, the client's event listener writes
 * connection timings into the shared mResult. After each call, run clones mResult as that
 * attempt's snapshot, resets it for the next call, and fills in success and total time itself.
 * isRunning is volatile, so stop can end the loop from another thread, and run then returns null.
 */
package com.zentezo.component.itnet.probe.http;

import com.zentezo.component.itnet.base.utils.LogUtils;
import com.zentezo.component.tekiapm.http.okhttp.TekiOkHttp;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class HttpTask {
    private OkHttpClient client;
    private String url;
    private int count;
    private int currentCount;
    private long interval;
    private volatile boolean isRunning = false;
    private long TIMEOUT = 15;
    private boolean mIsKeepAlive;

    private volatile SinglePackageHttpResult mResult;

    private String TAG = "probe.HttpTask";


    public HttpTask(String url, int count, long interval, boolean isKeepAlive) {
        this.url = url;
        this.count = count;
        this.interval = interval;
        this.mIsKeepAlive = isKeepAlive;
        client = httpClient(isKeepAlive, new HttpListener());
        mResult = new SinglePackageHttpResult(url);
    }

    private OkHttpClient httpClient(boolean isKeepAlive,OnHttpListener listener) {
        MethodTracer.onMethodEnter(73817);
        OkHttpClient.Builder builder = TekiOkHttp.newBuilder();
        // Keep-alive lets the pool hold one idle connection for three minutes so that later
        // requests can reuse it. Otherwise the pool holds no idle connections.
        if (isKeepAlive) {
            builder.connectionPool(new ConnectionPool(1, 3, TimeUnit.MINUTES));
        } else {
            builder.connectionPool(new ConnectionPool(0, 100, TimeUnit.MILLISECONDS));
        }
        // apply TIMEOUT to each of the builder's timeouts
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT, TimeUnit.SECONDS);
        // callTimeout bounds the whole call, so one attempt cannot pass 15 seconds even when each
        // phase stays under its own limit.
        builder.callTimeout(TIMEOUT, TimeUnit.SECONDS);
        List<Protocol> protocols = new ArrayList<>();
        protocols.add(Protocol.HTTP_2);
        protocols.add(Protocol.HTTP_1_1);
        // OkHttp rejects a protocol list that lacks HTTP_1_1 unless it uses prior-knowledge
        // HTTP/2.
        builder.protocols(protocols);

        if(listener!=null){
            TekiOkHttp.eventListenerFactory(builder,new HttpEventFactory(listener));
        }
        OkHttpClient client = builder.build();
        MethodTracer.onMethodExit(73817);
        return client;
    }


    public List<SinglePackageHttpResult> run() {
        MethodTracer.onMethodEnter(73816);
        this.isRunning = true;
        currentCount = 0;
        List<SinglePackageHttpResult> packages = new ArrayList<>();
        long startTime = 0;
        // A stop takes effect before the next request; a request already inside execute still
        // completes.
        while (isRunning&&currentCount < count) {
            SinglePackageHttpResult pkg;
            try {
                startTime = System.currentTimeMillis();
                Request request = new Request.Builder().url(url).build();
                Response response = client.newCall(request).execute();
                // The listener has already written this call's connect data into mResult, so the
                // snapshot must be cloned before reset clears it.
                pkg = (SinglePackageHttpResult) mResult.clone();
                mResult.reset();
                // Only status 200 counts as success; any other code, for example 204 or 404, is
                // recorded as a failed call.
                if (response.code() == 200) {
                    pkg.isCallSuccess = true;
                } else {
                    pkg.isCallSuccess = false;
                }
                // Wall time from just before the request was built until this line, after execute
                // returned; the interval sleep is not included.
                pkg.totalCost = System.currentTimeMillis() - startTime;
                LogUtils.info(TAG,"run() code="+response.code()+", isKeepAlive="+mIsKeepAlive+", url="+url);
                response.close();
                packages.add(pkg);
                // Only successful responses are followed by a pause; a failed attempt goes
                // straight to the next try.
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                // An interrupt during the sleep ends the run. The attempt was already added, and
                // the interrupt flag is restored for the caller.
                Thread.currentThread().interrupt();
                break;
            } catch (Exception e) {
                pkg = (SinglePackageHttpResult) mResult.clone();
                mResult.reset();
                pkg.isCallSuccess = false;
                pkg.totalCost = System.currentTimeMillis() - startTime;
                packages.add(pkg);
                LogUtils.error(TAG,"run() Exception:"+e.getMessage());
            } finally {
                currentCount += 1;
            }
        }
        MethodTracer.onMethodExit(73816);
        // null means stop was called; an interrupt without stop still returns the partial list.
        return isRunning?packages:null;
    }

    public void stop() {
        this.isRunning = false;
    }

    /**
     * Non-static so that its callbacks can write into the enclosing task's mResult.
     */
    public class HttpListener implements OnHttpListener{

        @Override
        public void onCallEnd(HttpEvent event) {
            MethodTracer.onMethodEnter(73815);
            LogUtils.debug(TAG,"onCallEnd() call_cost="+event.call_cost);
            MethodTracer.onMethodExit(73815);
        }

        @Override
        public void onConnectEnd(HttpEvent event) {
            MethodTracer.onMethodEnter(73814);
            // Copies one connection's metrics into mResult, which run snapshots after the call
            // returns.
            mResult.ip = event.ip;
            mResult.dnsCost = event.dns_cost;
            mResult.sslCost = event.ssl_cost;
            mResult.isSslSuccess = event.sslStatus;
            mResult.connCost = event.conn_cost;
            mResult.isConnSuccess = event.connStatus;
            LogUtils.debug(TAG,"onConnectEnd() conn_cost="+event.conn_cost);
            MethodTracer.onMethodExit(73814);
        }
    }
}
