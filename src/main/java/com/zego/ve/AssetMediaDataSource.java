/*
 * Opens an asset by path and keeps its detached file descriptor, start offset and length.
 * initDataSource fills all three and returns the descriptor, or -1 on IOException.
 */
package com.zego.ve;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.IOException;

public class AssetMediaDataSource {
    private static final String TAG = "AssetMediaDataSource";

    private int assetFd = -1;
    private long offset = 0;
    private long size   = 0;

    private long getOffset(){ return offset; }
    private long getSize(){ return size; }

    private int initDataSource(Context context, String uri) throws IOException {
        MethodTracer.i(83134);
        Log.d(TAG, "initDataSource enter, uri: " + uri);
        try {
            AssetFileDescriptor afd = context.getAssets().openFd(uri);
            ParcelFileDescriptor parcelFd = afd.getParcelFileDescriptor();
            offset = afd.getStartOffset();
            size = afd.getLength();
            // detachFd moves the descriptor number out of the ParcelFileDescriptor, so closing it
            // becomes the job of whoever holds assetFd.
            assetFd = parcelFd.detachFd();
            MethodTracer.o(83134);
            return assetFd;
        } catch (IOException e) {
            Log.e(TAG, "Error opening asset file: " + uri + " " + e.getClass().getName());
            MethodTracer.o(83134);
            return -1;
        }
    }
}
