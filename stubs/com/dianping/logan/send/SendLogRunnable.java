// Stand-in for the Logan log library's SendLogRunnable: the upload task of one SEND action. The
// writer thread hands it the action (c) and a status callback (b), then runs it on its send
// executor; run() calls sendLog and reports 10002 (finished) when it returns.
package com.dianping.logan.send;

import loganaction.SendAction;

public abstract class SendLogRunnable implements Runnable {
    public static final int SENDING = 10001;
    public static final int FINISH = 10002;

    public interface OnSendLogCallBack {
        void onCallBack(int status);
    }

    private SendAction action;
    private OnSendLogCallBack callBack;

    /** Uploads what action names (action.key / action.value). */
    public abstract void sendLog(SendAction action);

    public void b(OnSendLogCallBack callBack) {
        this.callBack = callBack;
    }

    public void c(SendAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        try {
            if (action != null) {
                sendLog(action);
            }
        } finally {
            OnSendLogCallBack cb = callBack;
            if (cb != null) {
                cb.onCallBack(FINISH);
            }
        }
    }
}
