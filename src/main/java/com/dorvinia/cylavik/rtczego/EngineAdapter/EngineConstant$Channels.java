package com.dorvinia.cylavik.rtczego.EngineAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

    /**
     * The code equals the channel count; 0 means undefined.
     */
    public enum EngineConstant$Channels {

        kChannelUnDefined(0),

        kChannelMono(1),

        kChannelStereo(2);

        private int value;

        EngineConstant$Channels(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Maps a channel count to its constant, e.g. 2 gives kChannelStereo. Any count above 2 or
         * below 0 returns null.
         */
        public static EngineConstant$Channels getSampleRate(int sampleRate) {
            MethodTracer.i(82554);
            try {
                if (kChannelUnDefined.value == sampleRate) {
                    MethodTracer.o(82554);
                    return kChannelUnDefined;
                } else if (kChannelMono.value == sampleRate) {
                    MethodTracer.o(82554);
                    return kChannelMono;
                } else if (kChannelStereo.value == sampleRate) {
                    MethodTracer.o(82554);
                    return kChannelStereo;
                } else {
                    MethodTracer.o(82554);
                    return null;
                }
            } catch (Exception e) {
                MethodTracer.o(82554);
                throw new RuntimeException("The enumeration cannot be found");
            }
        }

    }
