/*
 * Collects render times per frame and tracks their maximum and integer average until reset clears
 * both. Adding, averaging and resetting are synchronized on the instance so that frames can be
 * recorded from one thread and read from another.
 */
package com.dorvinia.cylavik.dore.utilities;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;

public class FrameRenderReport {

    public ArrayList<Integer> timeCostList = new ArrayList<>();

    public int maxTimeCostIn2s = 0;

    public synchronized void addFrameRenderCostTime(int timeMs){
        MethodTracer.i(36589);
        // The maximum only rises between resets, because reset is the only place it goes back to
        // 0.
        if(timeMs>maxTimeCostIn2s){
            maxTimeCostIn2s = timeMs;
        }
        timeCostList.add(timeMs);
        MethodTracer.o(36589);
    }

    public synchronized int getAVGTimeCostIn2s(){
        MethodTracer.i(36587);
        int count = timeCostList.size();
        if(count>0){
            int timeCount = 0;
            for (Integer integer : timeCostList) {
                timeCount = timeCount + integer;
            }
            // Integer division truncates: 10, 11 and 12 ms give 33/3 = 11, but 10 and 11 ms give
            // 21/2 = 10. The sum is an int, and an empty list returns 0.
            int avgTime = timeCount/timeCostList.size();
            MethodTracer.o(36587);
            return avgTime;
        }
        MethodTracer.o(36587);
        return 0;
    }

    public int getMaxTimeCostIn2s(){
        return maxTimeCostIn2s;
    }

    public synchronized void reset(){
        MethodTracer.i(36588);
        maxTimeCostIn2s = 0;
        timeCostList.clear();
        MethodTracer.o(36588);
    }
}
