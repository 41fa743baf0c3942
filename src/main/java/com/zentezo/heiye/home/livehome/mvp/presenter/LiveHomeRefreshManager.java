/*
 * Counts in-flight pull-to-refresh requests for the live home page through one shared singleton.
 * Request sources report starts and ends to the nested counter as an
 * ILiveHomeRefreshManageObserver; each end decrements the count and, once it reaches zero, posts
 * the registered status callback to the main thread. setRequestStatus registers that callback,
 * creating a fresh counter if reset had dropped the previous one.
 */
package com.zentezo.heiye.home.livehome.mvp.presenter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.MainThread2;

/**
 *  管理 直播首页下拉 刷新，主要是处理下拉刷新请求计数。
 *
 */
public class LiveHomeRefreshManager {

    public RefreshRequestCounter requestCounter = new RefreshRequestCounter();

    public final static LiveHomeRefreshManager instance = new LiveHomeRefreshManager();

    public static LiveHomeRefreshManager getInstance() {
        return instance;
    }

    public static class  RefreshRequestCounter implements  ILiveHomeRefreshManageObserver{

        public ILiveHomeRefreshRequestStatus status;

        /**
         * Changed only under the counter's lock; volatile makes the latest value visible to
         * threads that read it outside the lock.
         */
        public volatile  int fetchCount ; // 请求计数

        public void clearStatus(){
            status = null;
        }

        public void setStatus(ILiveHomeRefreshRequestStatus status) {
            this.status = status;
        }

        public RefreshRequestCounter() {
            this.fetchCount = 0;
        }

        @Override
        public void onStartRequest(int requestId, String reqClassName) {
            MethodTracer.i(33292);
            try{
                synchronized (this) {
                    fetchCount++;
                    Logz.tag("liveHomeLog").i("onStartRequest-> id:%s,tag:%s ,fetchCount: %s", requestId, reqClassName, fetchCount);
                }
            } finally {
                MethodTracer.o(33292);
            }
        }

        @Override
        public void  onEndRequest(int requestId, String reqClassName ) {
            MethodTracer.i(33293);
            try{
                synchronized (this) {
                    fetchCount--;
                    Logz.tag("liveHomeLog").i("onEndRequest-> id:%s,tag:%s ,fetchCount :%s", requestId, reqClassName, fetchCount);
                    // Runs inside the lock, so the zero check sees the count just decremented: two
                    // starts give 2, the first end leaves 1 and posts nothing, the second reaches
                    // 0 and posts the callback.
                    notifyFinishIfIdle();
                }
            } finally {
                MethodTracer.o(33293);
            }
        }

        /**
         *    主线程通知 直播首页下拉刷新请求 是否完成
         */
        public final void notifyFinishIfIdle() {
            MethodTracer.i(33294);
            if (fetchCount <= 0) {
                // Clamps a count driven below zero by surplus end calls back to 0, so the next
                // start counts from 1.
                fetchCount = 0;
                if (status != null) {
                    MainThread2.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.i(33291);
                            // Checked again because clearStatus may null the callback between
                            // posting and running.
                            if (status != null) {
                                status.onRefreshRequestsFinish();
                            }
                            MethodTracer.o(33291);
                        }
                    });
                }
            }
            MethodTracer.o(33294);
        }
    }

    /**
     * 设置下拉刷新请求完成 状态
     * @param status 所有请求结束时的回调
     */
    public void setRequestStatus(ILiveHomeRefreshRequestStatus status) {
        MethodTracer.i(33295);
        if (requestCounter == null) {
            requestCounter = new RefreshRequestCounter();
        }
        requestCounter.setStatus(status);
        MethodTracer.o(33295);
    }

    public void reset() {
        MethodTracer.i(33298);
        if(requestCounter != null){
            requestCounter.clearStatus();
        }
        //  释放资源
        requestCounter = null;
        MethodTracer.o(33298);
    }


    public interface  ILiveHomeRequestSubscribes {

        void bindLiveHomeRequestObserve(ILiveHomeRefreshManageObserver observer);
    }

    public interface  ILiveHomeRefreshRequestStatus {
        /**
         *   所有下拉刷新请求结束
         */
        void onRefreshRequestsFinish();
    }


    public interface  ILiveHomeRefreshManageObserver {

        void   onStartRequest(int requestId, String reqClassName);

        void   onEndRequest(int requestId, String reqClassName);
    }
}
