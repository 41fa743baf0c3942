/*
 * Runs on its own thread to pull 16-bit PCM from a PcmRingBuffer, encode it frame by frame through
 * JNIAACEncode, and append the encoded bytes to a file. prepare must be called before start, since
 * it creates the encoder handle and sets the frame size, source, output path and duration that run
 * reads. Progress and the final result go to the Listener, and cancel ends the loop early.
 * releaseEncoder waits on the static transFinished flag, which every instance shares, before
 * destroying the encoder.
 */
package com.dorvinia.cylavik.record2nd.audiomix;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.record.recordutilities.JNIAACEncode;

import java.io.RandomAccessFile;

public class TransAACEncoder extends Thread
{
	public static boolean transFinished = false;
	
    public JNIAACEncode aacEncoder = null;
    public long encoderHandle = 0;
    public int frameBytes = 0;
    public PcmRingBuffer pcmSource = null; 
    public RandomAccessFile outputFile = null;
    public String outputPath = null;
    public Listener listener;
    public long totalDuration = 0;    
    public boolean stopRequested = false;

    public TransAACEncoder(Listener listener)
    {        
        this.listener = listener;
    }

    public void cancel()
    {
        stopRequested = true;
    }
    
    public void releaseEncoder( )
    {
    	MethodTracer.enter(61138);
    	// Polls every 20 ms. When the countdown reaches 0 the thread interrupts itself, so the
    	// next sleep throws and breaks out, capping the wait at about 51 sleeps, roughly one
    	// second.
    	for (int i = 50; !transFinished; i--)
    	{
    		try {
    			Thread.sleep(20);
    			if (0 == i)
    			{
    				Thread.currentThread().interrupt();
    			}
    		} catch (InterruptedException e) {
    			e.printStackTrace();
    			break;
    		}			
    	}
    	transFinished = true; 
    	
    	if (null != aacEncoder)
    	{
    		aacEncoder.destroy(encoderHandle);
        	aacEncoder = null;
    	}
    	MethodTracer.exit(61138);
    }

    public boolean prepare(String destPath, PcmRingBuffer buffer, long duration)
    {
    	MethodTracer.enter(61137);
        int[] needBufSize = new int[1];
        aacEncoder = new JNIAACEncode();
        // init reports the frame size it needs, in bytes, through the one-element array, and run
        // reads frameBytes/2 shorts per frame.
        encoderHandle = aacEncoder.init(2, 44100, 128000, needBufSize);
        frameBytes = needBufSize[0];
        pcmSource = buffer;
        
        outputPath = destPath;
        totalDuration = duration;
        // The encoder already exists when a non-positive duration returns false, so releaseEncoder
        // still has to be called.
        if (duration <= 0 )
        {
        	MethodTracer.exit(61137);
        	return false;
        }

        MethodTracer.exit(61137);
        return true;
    }

    @Override
    public void run()
    {
    	MethodTracer.enter(61139);
        transFinished = false;        
        short[] tmpBuf = new short[frameBytes/2];
        long totalWritten = 0;
        
        try
        {
        	outputFile = new RandomAccessFile(outputPath, "rw");
        	// Truncates any existing file, since "rw" mode alone would leave old bytes past the
        	// new end.
        	outputFile.setLength(0);
        	
            while (!stopRequested)
            {
                // Only whole frames are encoded. Once the source is finished, a tail shorter than
                // one frame stays unread.
                if (pcmSource.available() >= frameBytes/2)
                {
                    int used = pcmSource.read(tmpBuf, frameBytes/2);
                    byte[] encoded = aacEncoder.encode(encoderHandle, tmpBuf, frameBytes/2);
                    if (null != encoded && encoded.length > 0)
                    {
                        outputFile.write(encoded, 0, encoded.length);

                        totalWritten += used;

                        if (listener != null)
                        	listener.onTransProgress((float)( totalWritten / 44.1 / 2.0 / totalDuration) );
                    }
                }
                else if (RecordFlags.sourceFinished)
                {
                    break;
                } else
                	Thread.sleep(1);
            }

            outputFile.close();
            outputFile = null;            
            
            // Success means the loop ended because the source finished rather than by cancel. An
            // exception reports failure from the catch block instead.
            if (listener != null)
            	listener.onTransFinish( (stopRequested) ? false : true);
            
            listener = null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            if (outputFile != null)
            {
                try {
                    outputFile.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
                outputFile = null;
            }
            if (listener != null)
            	listener.onTransFinish(false);
            listener = null;
        }
        // Reached after both the normal and the exception path, and it is what ends
        // releaseEncoder's wait.
        transFinished = true;
        MethodTracer.exit(61139);
    }
    
    public interface Listener {
        void onTransFinish(boolean isSuccess);
        void onTransProgress(float progress);
    }

}
