package com.dorvinia.cylavik.common;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * This is a binder interface, so each call may fail with RemoteException across processes.
 */
public interface IOnDownloadListener extends IInterface {

     void fireDownLoadStates(int mRadioId, String downLoadedInfo) throws RemoteException;

     void onDownloadFinished() throws RemoteException;
}
