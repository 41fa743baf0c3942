/*
 * Keeps a static registry from engine-type ints to AudioEngine instances. loadAll creates an Agora
 * engine and a Dorime engine through their no-argument constructors and stores them under
 * AGORA_TYPE (1) and DORIME_TYPE (2). Each loader logs and swallows its own exception, so one
 * failing does not stop the other. getEngine returns null for a type that was not loaded. Because
 * loadOther is empty, OTHER_TYPE never has an entry. Loading Dorime also records its version
 * string.
 */
package com.dorvinia.cylavik.liveutilities;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioEngine;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.rtcagora.AgoraRTCEngine;
import com.dorvinia.cylavik.rtcdorime.DorimeRTCEngine;

import java.util.HashMap;
import java.util.Map;

public class RtcEngineLoader {
    public static int AGORA_TYPE = 1;
    public static int DORIME_TYPE = 2;
    public static int OTHER_TYPE = 3;
    /** Read by the engines' constructors, like the RTC engines' DEFAULT_VALUE, so this class is loaded first. */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Keys are autoboxed Integers. getEngine boxes its int the same way, so a lookup matches what
     * the loaders put in.
     */
    public static Map engines = new HashMap();
    /**
     * Keeps its initial value unless loadDorime gets through getDoreVersion.
     */
    public static String doreVersion = "";
    public static void loadAgora(){
        MethodTracer.i(68738);
        try {
            // reading a static field makes sure the engine class is loaded and initialized
            int t = AgoraRTCEngine.DEFAULT_VALUE;
            // Class.newInstance needs an accessible no-argument constructor. Anything it throws
            // lands in the catch below, and then no engine is stored.
            AudioEngine agoraEngine = (AudioEngine)AgoraRTCEngine.class.newInstance();
            engines.put(AGORA_TYPE, agoraEngine);
            AudioLogger.logDebug("RtcEngineLoad","agoraClazz = " + AgoraRTCEngine.class);
        }catch (Exception e){
            AudioLogger.logDebug("RtcEngineLoad"," e = " + e);
            e.printStackTrace();
        }
        MethodTracer.o(68738);
    }
    public static void loadDorime(){
        MethodTracer.i(68739);
        try {
            int t = DorimeRTCEngine.DEFAULT_VALUE;
            AudioEngine dorimeEngine = (AudioEngine)DorimeRTCEngine.class.newInstance();
            // Called before the put, so if it throws, the Dorime engine is not registered.
            doreVersion = dorimeEngine.getDoreVersion();
            engines.put(DORIME_TYPE, dorimeEngine);
            AudioLogger.logDebug("RtcEngineLoad"," dorimeClazz = " + DorimeRTCEngine.class);
        }catch (Exception e){
            AudioLogger.logDebug("RtcEngineLoad"," e = " + e);
            e.printStackTrace();
        }
        MethodTracer.o(68739);
    }

    public static void loadOther(){


    }

    public static AudioEngine getEngine(int type){
        MethodTracer.i(68740);
        AudioEngine engine = (AudioEngine)engines.get(type);
        MethodTracer.o(68740);
        return engine;
    }

    public static void loadAll(){
        MethodTracer.i(68737);
        // Agora is loaded before Dorime. Each step is independent because failures are caught
        // inside.
        loadAgora();
        loadDorime();
        loadOther();
        MethodTracer.o(68737);
    }

}
