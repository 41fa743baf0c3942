/*
 * Delays a stream of fixed-size audio slices by a number of slices, keeping them in one short
 * array used as a ring of slots indexed by readPos. Each process call swaps the caller's slice
 * with the oldest stored one and advances readPos, so output trails input by bufferSlices calls. A
 * pending resize is applied at the start of process, before that swap.
 */
package audiodelay;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;

import java.util.Arrays;

public class AudioDelayLine {
    public short[] samples = null;
    public int sliceSize;
    public int maxDelaySlices;
    public short[] tmp;
    public int readPos;
    public int bufferSlices;
    
    public boolean resizePending;
    public int pendingSlices;

    /**
     * Each slice later passed to process must hold at least nSliceSize samples; a negative
     * nDelaySlices fails when the array is created.
     */
    public AudioDelayLine(int nSliceSize,int nDelaySlices){
        AudioLogger.logError("LiveBroadcastAudioDelay","LiveBroadcastAudioDelay maxDelaySlices = " +nDelaySlices);

        sliceSize = nSliceSize;
        samples = new short[sliceSize * nDelaySlices];
        maxDelaySlices = nDelaySlices;
        bufferSlices = nDelaySlices;
        tmp = new short[sliceSize];
        clear(samples);
        readPos = 0;
    }

    /**
     * 声音处理
     * @param slice 音频数据
     */
    public void process(short[] slice){
        MethodTracer.i(66885);
        if (resizePending) {
            int newSize = maxDelaySlices  * sliceSize;

            short[] tmp = new short[newSize];

            int k = 0;
            int nPatchSizeInSamples;
            // 要拷貝的slice数量
            if  (maxDelaySlices > pendingSlices) {
                // 如果新的延迟大于现在的延迟，拷贝之前所有音频数据
                nPatchSizeInSamples = pendingSlices;
            } else  if(maxDelaySlices <= pendingSlices) {
                // 如果新的延迟小于现在的延迟，拷贝最后的新数量的音频数据
                for (int i=0;i<pendingSlices-maxDelaySlices;i++) {
                    readPos++;
                    if (readPos >= bufferSlices){
                        readPos = 0;
                    }
                }
                nPatchSizeInSamples = maxDelaySlices;
            }else{
                nPatchSizeInSamples = 0;
            }

            // Copying starts at readPos, the oldest slice, so the kept slices land in age order
            // from slot 0 and readPos restarts there; when the new count does not exceed
            // pendingSlices, the oldest surplus slices were skipped first.
            for (int i=0;i<nPatchSizeInSamples;i++) {
                System.arraycopy(samples, readPos * sliceSize,tmp, k * sliceSize,sliceSize);
                k++;
                readPos++;
                if (readPos >= bufferSlices){
                    readPos = 0;
                }
            }

            samples = new short[maxDelaySlices * sliceSize];
            System.arraycopy(tmp,0,samples,0,newSize);
            bufferSlices = maxDelaySlices;
            readPos = 0;

            if (readPos >= bufferSlices){
                readPos = 0;
            }

            resizePending = false;
        }

        // With no slots the slice passes through undelayed.
        if (maxDelaySlices <= 0){
            MethodTracer.o(66885);
            return;
        }


        // Example with bufferSlices 3: the first three calls hand back zeros, the fourth hands
        // back the first input.
        System.arraycopy(samples,readPos*sliceSize,tmp,0,sliceSize);
        System.arraycopy(slice,0,samples,readPos*sliceSize,sliceSize);
        System.arraycopy(tmp,0,slice,0,sliceSize);

        readPos++;
        if (readPos >= bufferSlices){
            readPos = 0;
        }
        MethodTracer.o(66885);
    }

    // 清空音频数据
    public final void clear(short[] data)
    {
        MethodTracer.i(66887);
        if (data == null || data.length <= 0){
            MethodTracer.o(66887);
            return;
        }
        Arrays.fill(data, (short)0);
        MethodTracer.o(66887);
    }

}
