/*
 * Takes animation-effect download requests through the IGiftDownInterface stub and passes them to
 * the shared LiveWebAnimResDown instance, which the constructor subscribes this object to. State
 * and list-completion callbacks from that instance come back into onDownloadState and
 * onListDownloadFinished, which forward them to the IOnDownloadListener most recently set. That
 * listener field is the only state the request side and callback side share. Before
 * setOnDownLoadListener runs, or after release, callbacks are posted to analysis but not
 * forwarded.
 */
package com.zentezo.hy.basic.downloader;

import android.os.RemoteException;

import com.zentezo.hy.base.common.manager.BasicGlobalCheckAnalysisManager;
import com.zalnera.loach.download.bean.AnimEffect;
import com.zentezo.hy.basic.temp.live.utils.LiveWebAnimResDown;
import com.dorvinia.cylavik.common.IGiftDownInterface;
import com.dorvinia.cylavik.common.IOnDownloadListener;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

public class Downloader extends IGiftDownInterface.Stub implements LiveWebAnimResDown.OnDownloadListener {
    public IOnDownloadListener downloadListener;
    public static String TAG = Downloader.class.getSimpleName();

    public Downloader() {
        super();
        // Registers for callbacks at construction, so the download instance can report back even
        // before a listener is set.
        LiveWebAnimResDown.getInstance().setOnDownloadListener(this);
    }

    /**
     * 特效下载监听
     */
    public interface IOnDownloadListFinished {
        void OnDownloadListFinished();
    }

    public void release() {
        MethodTracer.enter(108258);
        // Clearing the listener first means callbacks arriving during or after release are dropped
        // instead of forwarded.
        this.downloadListener = null;
        LiveWebAnimResDown.getInstance().release();
        MethodTracer.exit(108258);
    }

    public void onAttach() {

    }

    public void onDetach() {

    }

    @Override
    public void setOnDownLoadListener(IOnDownloadListener listener) throws RemoteException {
        this.downloadListener = listener;
    }

    @Override
    public void startDownLoad(AnimEffect animEffect) throws RemoteException {
        MethodTracer.enter(108253);
        // animEffect must be non-null, because toString is called for the log before the download
        // is queued.
        Logz.d("Downloader startDownLoad = %s", animEffect.toString());
        LiveWebAnimResDown.getInstance().download(animEffect, false, false, false);
        MethodTracer.exit(108253);
    }

    @Override
    public void startDownLoadToTop(AnimEffect animEffect) throws RemoteException {
        MethodTracer.enter(108254);
        LiveWebAnimResDown.getInstance().downloadToTop(animEffect);
        MethodTracer.exit(108254);
    }

    @Override
    public void startDownLoadList(List<AnimEffect> animEffects) throws RemoteException {
        MethodTracer.enter(108255);
        // animEffects must be non-null, because it is logged with toString before being handed
        // over.
        Logz.d("Downloader startDownLoadList = %s", animEffects.toString());
        LiveWebAnimResDown.getInstance().downloadList(animEffects, false);
        MethodTracer.exit(108255);
    }

    @Override
    public void onDownloadState(int state, String effectId) {
        MethodTracer.enter(108256);
        BasicGlobalCheckAnalysisManager.get().postAnalysisLog(TAG,"onDownloadState","Downloader onDownloadState state = %s,effectId = %s",state,effectId);
        // A null listener means nobody has subscribed yet or release has run; the state is still
        // posted to analysis above.
        if (downloadListener != null) {
            try {
                downloadListener.fireDownLoadStates(state, effectId);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        MethodTracer.exit(108256);
    }

    @Override
    public void onListDownloadFinished() {
        MethodTracer.enter(108257);
        BasicGlobalCheckAnalysisManager.get().postAnalysisLog(TAG,"onListDownloadFinished","onListDownloadFinished...");
        if (downloadListener != null) {
            try {
                downloadListener.onDownloadFinished();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        MethodTracer.exit(108257);
    }
}
