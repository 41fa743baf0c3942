/*
 * Buffers short samples in a ring between a writer and a reader, tracked only by readPos and
 * writePos. read and write move a whole block or nothing, returning its size or 0, and split the
 * copy in two when it crosses the array end. clean discards every unread sample, and release drops
 * the array so later calls return 0.
 */
package audiodelay;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;

public class ShortCycleBuffer {
    public int capacity = 0;
    public int readPos = 0;
    public int writePos = 0;
    public int fillCount = 0;
    public short[] data = null;
    public byte[] scratch = new byte[0];

    /**
     * A size of 0 or less leaves data null and capacity 0, so every read and write returns 0.
     */
    public ShortCycleBuffer(int size) {
        AudioLogger.logInfo("vadCycleBuffer","LiveBroadcastCycleBuffer size = " + size);
        if(size <= 0) return;
        capacity = size;
        data = new short[capacity];
        writePos = 0;
        readPos = 0;
        fillCount = 0;
    }

    public void clean(){
        MethodTracer.i(66957);
        AudioLogger.logInfo("vadCycleBuffer","cleanBuffer ! " );
        int fill = available();
        if(fill > 0)
        {
            short[] buffer = new short[fill];
            read(buffer, fill);
        }
        MethodTracer.o(66957);
    }

    /**
     * When writePos trails readPos the data has wrapped, so capacity is added; example capacity 8,
     * readPos 6, writePos 2 gives 2 + 8 - 6 = 4.
     */
    public int available(){
        int write = writePos;
        if( writePos < readPos) write = write + capacity;
        return write - readPos;
    }

    public int read(short[] dst, int size){
        MethodTracer.i(66955);
        int write = writePos;
        if( writePos < readPos) write = write + capacity;
        int fill = write - readPos;
        // Asking for more than is stored returns 0 and leaves readPos unchanged.
        if((size <= 0) || (fill < size)) {
            //fILL SIZE IS INSUFFICIENT
            MethodTracer.o(66955);
            return 0;
        }
        if(data == null) {
            MethodTracer.o(66955);
            return 0;
        }
        else{
            // A read ending exactly at the array end takes the wrap branch, so readPos becomes 0,
            // not capacity; example capacity 8, readPos 6, size 4 copies slots 6-7 then 0-1 and
            // leaves readPos at 2.
            if( ( readPos + size)   < capacity ){
                System.arraycopy(data,readPos,dst,0,size);
                readPos = readPos + size;
            }
            else{
                System.arraycopy( data,readPos,dst,0,capacity - readPos );
                System.arraycopy( data,0,dst,capacity - readPos,size - (capacity - readPos));
                readPos = readPos + size - capacity;
            }
            MethodTracer.o(66955);
            return size;
        }
    }

    public void release() {
        MethodTracer.i(66958);
        AudioLogger.logInfo("vadCycleBuffer","release ! " );
        if(data != null){
            writePos = 0;
            readPos = 0;
            fillCount = 0;
            capacity = 0;
            data = null;
        }
        MethodTracer.o(66958);
    }

    public int write(short[] src,int size){
        MethodTracer.i(66956);
        int write = writePos;
        int fill = 0;
        if(writePos < readPos)
        {
            fill = writePos + capacity - readPos;
        }
        else{
            fill = writePos - readPos;
        }
        // Refusing a write that would fill the array keeps at most capacity minus one samples, so
        // equal positions always mean empty.
        if((size <= 0) || ((fill + size) >= capacity)){
            //Free SIZE IS INSUFFICIENT
            MethodTracer.o(66956);
            return 0;
        }
        if(data == null) {
            MethodTracer.o(66956);
            return 0;
        }
        else {
            if( (writePos + size) < capacity )     {
                System.arraycopy(src,0,data, writePos,size);
                writePos = writePos + size;
            }
            else    {
                // continue head
                System.arraycopy(src,0,data,write,capacity - writePos);
                System.arraycopy(src,(capacity - writePos),data,0,size - (capacity - writePos));

                writePos = writePos + size - capacity;
            }
            MethodTracer.o(66956);
            return size;
        }
    }
}
