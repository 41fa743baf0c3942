/*
 * Holds the process-wide HTTP DNS configuration and the map of resolved entries, and starts
 * resolution. requestPelreTo fetches settings from the server at most once every 5 seconds, stores
 * concurrency, the IP regex and the entry list, then calls dispatchTasks. dispatchTasks hands the
 * list to one lazily created PelreToHandler, whose callbacks write results back through putPelreTo
 * into liveDnsMap, keyed by the entry's original host.
 */
package pelreto;

import app.httpdns.PelreTo;
import app.httpdns2.HttpDnsLog;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.pelreto.base.BaseCallback;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.IoSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import dnsrequest.HttpDnsRequester;

public class PelreToManager {

    private PelreToHandler handler;
    private int concurrency;// 解析域名时的并行数
    private String ipRegex;// ip的正则表达式
    private List<PelreTo> httpDnsList;
    /**
     * Entries that have been resolved are stored here by originHost, and a later result for the
     * same host replaces the earlier one.
     */
    private ConcurrentHashMap<String, PelreTo> liveDnsMap = new ConcurrentHashMap<>();
    /**
     * Stamped before the server request goes out, so a failed or slow request still blocks repeat
     * requests for 5 seconds.
     */
    private long lastRequestTime = 0;

    private PelreToManager() {
        httpDnsList = new ArrayList<>();
    }

    public static PelreToManager getManager() {
        MethodTracer.i(71159);
        PelreToManager manager = InstanceHolder.getInstance();
        MethodTracer.o(71159);
        return manager;
    }

    /**
     * synchronized because several pool threads call this as their requests finish.
     */
    public synchronized void putPelreTo(PelreTo httpDns) {
        MethodTracer.i(71160);
        // Only the log line depends on this check.
        if (httpDns != null) {
            HttpDnsLog.info("PelreToManager", "addPelreTo:putToMap:key=" + httpDns.originHost + ",pelreTo=" + httpDns.toString());
        }
        liveDnsMap.put(httpDns.originHost, httpDns);
        MethodTracer.o(71160);
    }

    /***
     * 将liveHttpDns对象添加到线程池中，进行域名解析ip
     */

    public void dispatchTasks() {
        MethodTracer.i(71164);
        // One handler is kept for the manager's lifetime, so its single thread pool is shared by
        // every dispatch.
        if (handler == null) {
            handler = new PelreToHandler();
        }
        HttpDnsLog.info("PelreToManager", "addTaskToHttpDns:Step2(将liveHttpDns对象添加到线程池中，进行域名解析ip)");
        // The IP regex is passed as addTask's channel argument, so until a regex has arrived
        // addTask only logs a warning, and concurrency must be positive by then because
        // ThreadPoolExecutor rejects a maximum pool size of zero.
        handler.addTask(getHttpDnsList(), getIpRegex(), getConcurrency());
        MethodTracer.o(71164);
    }

    private int getConcurrency() {
        return concurrency;
    }

    public String getIpRegex() {
        return ipRegex;
    }

    public List<PelreTo> getHttpDnsList() {
        return httpDnsList;
    }



    /***
     * 从服务器获取liveHttpDns配置并启动解析，5秒内不重复请求
     */
    public void requestPelreTo(final BaseCallback listener) {
        MethodTracer.i(71168);
        if (System.currentTimeMillis() - lastRequestTime < 5 * 1000) {
            MethodTracer.o(71168);
            return;
        }
        lastRequestTime = System.currentTimeMillis();
        HttpDnsLog.info("PelreToManager", "requestPelreTo:Step1(从服务器获取配置数据)");
        // The request runs on the IO scheduler and results arrive on the Android main thread, so
        // handleResponse, dispatchTasks and the listener callbacks all run there.
        HttpDnsRequester.getInstance().getApi().subscribeOn(IoSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LZLiveBusinessPtlbuf.ResponsePelreTo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LZLiveBusinessPtlbuf.ResponsePelreTo responsePelreTo) {
                        MethodTracer.i(71158);
                        handleResponse(responsePelreTo);
                        MethodTracer.o(71158);
                    }

                    void handleResponse(LZLiveBusinessPtlbuf.ResponsePelreTo responsePelreTo) {
                        MethodTracer.i(71157);
                        if (responsePelreTo == null) {
                            HttpDnsLog.error("PelreToManager", "requestPelreTo == null");

                            // A null response is still reported to the listener, as
                            // onResponse(null), rather than as a failure.
                            if (listener != null) {
                                listener.onResponse(null);

                            }
                            MethodTracer.o(71157);
                            return;
                        }
                        // Settings change only when rcode is present and zero, and any other code
                        // ends the call without telling the listener.
                        if (responsePelreTo.hasRcode() && responsePelreTo.getRcode() == 0) {
                            // Fields left out of the response keep their previous values, so
                            // settings carry over from earlier requests.
                            if (responsePelreTo.hasConcurrency()) {
                                PelreToManager.getManager().setConcurrency(responsePelreTo.getConcurrency());
                            }

                            if (responsePelreTo.hasIpRegex()) {
                                PelreToManager.getManager().setIpRegex(responsePelreTo.getIpRegex());
                            }

                            if (responsePelreTo.getPelreToCount() > 0) {
                                List<PelreTo> httpDnsList = new ArrayList<>();
                                for (LZModelsPtlbuf.pelreTo pelreTo : responsePelreTo.getPelreToList()) {
                                    PelreTo httpDns = PelreTo.fromProto(pelreTo);
                                    httpDnsList.add(httpDns);
                                }
                                // An empty entry list never replaces the stored one, so the
                                // previous entries stay in use.
                                if (httpDnsList.size() > 0) {
                                    PelreToManager.getManager().setHttpDnsList(httpDnsList);
                                }
                            }

                            HttpDnsLog.infoFormat("PelreToManager", "requestPelreTo:PelreToSize=%d", responsePelreTo.getPelreToCount());

                            // 直接获取liveHttpDns，启动异步任务
                            dispatchTasks();
                            if (listener != null) {

                                listener.onResponse(responsePelreTo);

                            }
                        }
                        MethodTracer.o(71157);
                    }


                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        MethodTracer.o(71168);
    }

    public void setConcurrency(int concurrency) {
        this.concurrency = concurrency;
    }

    public void setIpRegex(String ipRegex) {
        this.ipRegex = ipRegex;
    }

    /**
     * Clearing the stamp lets the next requestPelreTo call reach the server at once.
     */
    public void resetRequestTime() {
        lastRequestTime = 0;
    }

    // 设置httpdns列表
    public void setHttpDnsList(List<PelreTo> httpDns) {
        MethodTracer.i(71163);
        // The contents are replaced in place, so the list returned earlier by getHttpDnsList stays
        // the same object and shows the new entries.
        this.httpDnsList.clear();
        this.httpDnsList.addAll(httpDns);
        MethodTracer.o(71163);
    }

    /**
     * The instance is created when this holder class is first loaded, on the first getManager
     * call, and the JVM's class initialization guarantees one instance.
     */
    private static abstract class InstanceHolder {

        private static PelreToManager instance = new PelreToManager();

        public static PelreToManager getInstance() {
            return instance;
        }
    }

}
