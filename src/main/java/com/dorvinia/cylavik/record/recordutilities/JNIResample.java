/*
 * Wraps a native sample-rate converter behind one long handle: resampleInit creates it for the
 * given rates, channel count and quality, doResample converts through it and returns the native
 * result, and resampleDestroy frees it. Init must come first and destroy last.
 */
package com.dorvinia.cylavik.record.recordutilities;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;

public class JNIResample {
	private static final String TAG = "JNIResample";
	private long handle;
	
	private native long srcInit(double srcRate, double dstRate, int iChannels, int quality);
	private native int doSRC(long handle, short pOut[], short pInArray[], int iInputSize, int isLastFrame);
	private native void srcDelete(long handle);
	
	static{
		System.loadLibrary("resample");
	}
	
	public int doResample(short pOut[], short pInArray[], int iInputSize, int isLastFrame){
		MethodTracer.i(69076);
		int retSampleNum = doSRC(handle, pOut, pInArray, iInputSize, isLastFrame);
		MethodTracer.o(69076);
		return retSampleNum;
	}
	
	public void resampleDestroy(){
		MethodTracer.i(69077);
		srcDelete(handle);
		MethodTracer.o(69077);
	}
	
	public void resampleInit(double srcRate, double dstRate, int iChannels, int quality){
		MethodTracer.i(69075);
		handle = srcInit(srcRate, dstRate, iChannels, quality);
		// A zero handle is only logged; later calls still pass it to the native code.
		if(handle == 0){
			AudioLogger.logDebug(TAG, "resampleresample init not success");
		}
		MethodTracer.o(69075);
	}
}
