/*
 * Resolves each configured domain to IP addresses on a thread pool and posts a ParseFinishEvent
 * once the current batch is done. addTask submits one DnsResolveTask per unresolved entry and
 * resets pendingCount to the number submitted. Each task runs executeHttpDns, which asks the
 * normal API first and on failure falls back in order to a CDN lookup, then an https retry. Every
 * path that ends an entry's work decrements pendingCount, so the event fires when it reaches zero.
 * Results are stored back into PelreToManager through putPelreTo.
 */
package pelreto;

import textutil.StringUtils;
import app.httpdns.PelreTo;
import app.httpdns.WeakRunnable;
import app.httpdns2.HttpDnsLog;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.pelreto.base.BaseCallback;
import java.net.URI;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import dnsevent.ParseFinishEvent;
import dnsrequest.HttpDnsRequester;
import live.dns.LiveDnsReporter;
import org.greenrobot.eventbus.EventBus;

public class PelreToHandler {

    private static boolean tasksAdded = false;
    private ThreadPoolExecutor executor;

    private boolean running = false;
    /**
     * Counts entries of the latest batch still in flight and is replaced, not reset, by each
     * addTask call.
     */
    private volatile AtomicInteger pendingCount = new AtomicInteger(0);

    public PelreToHandler() {
    }


    public void addTask(List<PelreTo> pelreToList, String channel, int concurrency) {
        MethodTracer.i(71147);

        // Work is queued only for a non-empty channel and a non-empty list; otherwise a warning is
        // logged and nothing is counted, so no finish event is posted.
        if (!StringUtils.isEmpty(channel) && pelreToList != null && pelreToList.size() != 0) {
            // Core threads are capped at 8, for example concurrency 12 gives core 8 and max 12,
            // while concurrency 4 gives 4 and 4.
            int corePoolSize = concurrency < 8 ? concurrency : 8;
            // The pool is built once, so a later change in concurrency does not resize it, and
            // because its queue is unbounded, tasks beyond the core size wait in the queue instead
            // of starting extra threads.
            if (executor == null) {
                BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                executor = new ThreadPoolExecutor(corePoolSize, concurrency, 2, TimeUnit.SECONDS, queue);
                // If the executor refuses a task, the submitting thread runs it itself instead of
                // dropping it.
                executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
            }
            pendingCount = new AtomicInteger(0);
            tasksAdded = true;
            for (PelreTo dns : pelreToList) {
                // Entries marked resolved already have a request in flight and are neither
                // submitted nor counted.
                if (!dns.resolved) {
                    DnsResolveTask task = new DnsResolveTask(dns, this, channel);
                    executor.submit(task);
                    pendingCount.addAndGet(1);
                }
            }
        } else {
            HttpDnsLog.warn("LiveHandleHttpDns", "addTask:没有liveHttpDns数据");
        }
        MethodTracer.o(71147);
    }


    private void fetchIps(final PelreTo pelreTo, final String channel, String api, boolean fallback, final BaseCallback listener) {
        MethodTracer.i(71149);
        String url = api;
        // The fallback flag switches the same request to https, through toHttpsUrl.
        if (fallback) {
            url = toHttpsUrl(api);
        }
        HttpDnsRequester.getInstance().requestIps(pelreTo, url, channel, listener);
        MethodTracer.o(71149);
    }

    private void resolveCdnDomain(final PelreTo pelreTo, final String channel, final BaseCallback listener) {
        MethodTracer.i(71150);
        if (pelreTo == null) {
            MethodTracer.o(71150);
            return;
        }

        // When both the CDN step and the https retry have already been used, there is nothing left
        // to try here.
        if (pelreTo.enabled && pelreTo.fallback) {
            MethodTracer.o(71150);
            return;
        }

        // Marking enabled first makes the next failure go on to the https retry instead of coming
        // back to this CDN step.
        pelreTo.enabled = true;
        String url = pelreTo.backupIpApi.replace("@[dnsHost]", pelreTo.host);
        if (pelreTo.fallback) {
            url = toHttpsUrl(url);
        }
        long startT = System.currentTimeMillis();
        HttpDnsLog.info("LiveHandleHttpDns", "httpCdnDNSRetry:step4(腾讯CDN解析域名):域名url=" + url);
        final String finalUrl = url;
        // A one-element array lets the callback overwrite the start time with the elapsed time in
        // milliseconds.
        final long[] finalStartT = {startT};
        HttpDnsRequester.getInstance().requestCdn(finalUrl, channel, new BaseCallback<List<String>>() {

            public void handleIps(List<String> ips) {

                MethodTracer.i(71142);
                // Only the first returned IP is used: it replaces @[dnsIp] in backupApi, and the
                // real IP request reuses the caller's listener so the outcome flows into the same
                // chain.
                if (ips != null && ips.size() > 0) {
                    String backupIpUrl = pelreTo.backupApi.replace("@[dnsHost]", pelreTo.host);
                    String url = backupIpUrl.replace("@[dnsIp]", ips.get(0));
                    HttpDnsRequester.getInstance().requestIps(pelreTo, url, channel, listener);
                    finalStartT[0] = System.currentTimeMillis() - finalStartT[0];
                    LiveDnsReporter.getInstance().reportHttpDns(finalStartT[0], finalUrl, ips.get(0), url, "Success");
                } else if (listener != null) {
                    listener.onFail();
                }
                MethodTracer.o(71142);
            }

            @Override
            public void onFail() {
                MethodTracer.i(71143);
                if (listener != null) {
                    listener.onFail();
                }
                MethodTracer.o(71143);
            }

            @Override
            public void onResponse(List<String> response) {
                MethodTracer.i(71144);
                handleIps(response);
                MethodTracer.o(71144);
            }
        });
        MethodTracer.o(71150);
    }


    private void executeHttpDns(final PelreTo pelreTo, final String channel) {
        MethodTracer.i(71148);
        // Skips while a request is in flight or if the last attempt began under 5000 ms ago, yet
        // still counts the entry as finished so the batch can complete.
        if (pelreTo.resolved || System.currentTimeMillis() - pelreTo.expireTime < 5000) {
            if (pendingCount.decrementAndGet() <= 0) {
                EventBus.getDefault().post(new ParseFinishEvent());
            }
            HttpDnsLog.info("LiveHandleHttpDns", "httpDnsExecute:pelreTo.isGetting=true or 时间间隔小于5秒");
            MethodTracer.o(71148);
            return;
        }

        // resolved blocks duplicate work while in flight, and expireTime records when this attempt
        // started for the 5-second check.
        pelreTo.resolved = true;
        pelreTo.expireTime = System.currentTimeMillis();
        final String api = pelreTo.api.replace("@[dnsHost]", pelreTo.host);
        fetchIps(pelreTo, channel, api, false, new BaseCallback<List<String>>() {

            void handleIps(List<String> ips) {

                MethodTracer.i(71139);
                // The count drops before the result is stored, but the finish check comes after
                // putPelreTo, so listeners see the new IPs.
                pendingCount.decrementAndGet();
                pelreTo.resolved = false;
                pelreTo.hostList = ips;
                pelreTo.pendingIps = ips;
                HttpDnsLog.info("LiveHandleHttpDns", "getBestIpFromIpList:step4(返回的ip列表):pelreTo=" + pelreTo.header + ",ips=" + ips);

                // The cached IP map is emptied because it was built from the previous IP list.
                if (pelreTo.ipMap != null) {
                    pelreTo.ipMap.clear();
                }

                PelreToManager.getManager().putPelreTo(pelreTo);
                if (pendingCount.get() <= 0) {
                    EventBus.getDefault().post(new ParseFinishEvent());
                    HttpDnsLog.info("LiveHandleHttpDns", "PelreTo ParseFinishEvent");
                }
                MethodTracer.o(71139);
            }

            // 失败后依次尝试CDN解析、https重试，都失败则放弃
            @Override
            public void onFail() {
                MethodTracer.i(71140);
                if (!pelreTo.enabled) {
                    resolveCdnDomain(pelreTo, channel, this);
                    MethodTracer.o(71140);
                    return;
                }

                if (!pelreTo.fallback) {
                    pelreTo.fallback = true;
                    fetchIps(pelreTo, channel, api, true, this);
                    MethodTracer.o(71140);
                    return;
                }

                // All flags are cleared so a later batch starts the whole chain again from the
                // normal API.
                pelreTo.enabled = false;
                pelreTo.fallback = false;
                pelreTo.resolved = false;
                if (pendingCount.decrementAndGet() <= 0) {
                    EventBus.getDefault().post(new ParseFinishEvent());
                }
                MethodTracer.o(71140);
            }

            @Override
            public void onResponse(List<String> response) {
                MethodTracer.i(71141);
                handleIps(response);
                MethodTracer.o(71141);
            }
        });
        MethodTracer.o(71148);
    }


    public String toHttpsUrl(String url) {
        MethodTracer.i(71151);
        // Empty input and URLs already on https come back unchanged, and URI.create throws
        // IllegalArgumentException on a malformed string.
        if (StringUtils.isEmpty(url)) {
            MethodTracer.o(71151);
            return url;
        }
        URI uri = URI.create(url);
        if ("https".equals(uri.getScheme())) {
            MethodTracer.o(71151);
            return url;
        }
        String result = "https://" + uri.getHost() +
                (uri.getPort() == -1 ? "" : (":" + uri.getPort())) +
                uri.getPath() +
                (uri.getQuery() == null ? "" : ("?" + uri.getQuery()));
        MethodTracer.o(71151);
        return result;
    }


    /**
     * Carries one entry and its channel to a pool thread and passes the handler to the
     * WeakRunnable base, which hands it back in onReferenceReady.
     */
    private static class DnsResolveTask extends WeakRunnable {

        public PelreTo liveDns;
        public String channel;

        public DnsResolveTask(PelreTo pelreTo, PelreToHandler handler, String channel) {
            super(handler);
            this.liveDns = pelreTo;
            this.channel = channel;
        }

        @Override
        public void onReferenceReady(Object ref) {
            MethodTracer.i(71146);
            handleResult((PelreToHandler) ref);
            MethodTracer.o(71146);
        }

        public void handleResult(PelreToHandler handler) {
            MethodTracer.i(71145);
            // A null handler means there is nothing to run the entry on, so the task does nothing
            // and pendingCount for it is not decremented.
            if (handler != null) {
                handler.executeHttpDns(liveDns, channel);
            }
            MethodTracer.o(71145);
        }
    }
}
