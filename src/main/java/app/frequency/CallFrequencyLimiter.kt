/*
 * Limits calls to maxCount within intervalMillis by keeping only the last maxCount call times in a
 * queue. loadConfig must run first: before it, the queue is null, so recordCall does nothing and
 * isLimited always returns false. The queue is not synchronized, so all calls must stay on one
 * thread.
 */
package app.frequency

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.json.JSONObject
import java.util.ArrayDeque
import java.util.Queue

object CallFrequencyLimiter {

    private var maxCount = 3//配置最大允许的调用次数
    private var intervalMillis = 10 * 1000//配置的时间间隔，默认10s
    private var timestamps:Queue<Long>? = null//记录调用时间戳，队列存储,线程不安全

    fun loadConfig(configJson:String){
        MethodTracer.i(11304)
        //将configJson中的interval和count解析赋值给intervalMillis和maxCount
        val jsonObject = JSONObject(configJson)
        if (jsonObject.has("interval")){
            // The interval is configured in seconds; for example, 5 becomes 5000 ms.
            intervalMillis = jsonObject.optInt("interval")*1000
        }
        if (jsonObject.has("count")){
            maxCount = jsonObject.optInt("count")
        }
        // Every load starts a fresh, empty call history.
        timestamps = ArrayDeque()
        MethodTracer.o(11304)
    }

    fun recordCall(time: Long){
        MethodTracer.i(11305)
        if (timestamps?.size == maxCount){
            timestamps?.poll()
            timestamps?.add(time)
        }else{
            timestamps?.add(time)
        }

        MethodTracer.o(11305)
    }
    fun isLimited(): Boolean{
        MethodTracer.i(11306)
        if (timestamps == null){
            MethodTracer.o(11306)
            return false
        }
        if (timestamps!!.size<maxCount){
            MethodTracer.o(11306)
            return false
        }
        val oldTimestamps = timestamps?.peek()?:0L
        // Limited only while the oldest kept call is younger than the interval. For example, with
        // count 3 and calls at 0, 2000 and 4000 ms, a check at 9000 is limited and one at 10000 is
        // not.
        if(System.currentTimeMillis()- oldTimestamps >= intervalMillis){
            MethodTracer.o(11306)
            return false
        }
        return true.apply {
            MethodTracer.o(11306)
        }
    }

}
