package com.dorvinia.cylavik.rtczego.EngineAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

    /**
     * Codes run from -1 (undefined) through 3; 0 switches noise suppression off.
     */
    public enum EngineConstant$DenoiserType {

        kAnsUndefined(-1),

        kAnsDisable(0),

        kAnsWebrtc(1),

        kAnsAi(2),

        kAnsMusic(3);

        private int value;

        EngineConstant$DenoiserType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Maps a denoiser code to its constant, e.g. 1 gives kAnsWebrtc. Any other code returns
         * null rather than kAnsUndefined. Every path closes the trace with MethodTracer.o.
         */
        public static EngineConstant$DenoiserType getSampleRate(int sampleRate) {
            MethodTracer.i(82559);
            try {
                if (kAnsUndefined.value == sampleRate) {
                    MethodTracer.o(82559);
                    return kAnsUndefined;
                } else if (kAnsDisable.value == sampleRate) {
                    MethodTracer.o(82559);
                    return kAnsDisable;
                } else if (kAnsWebrtc.value == sampleRate) {
                    MethodTracer.o(82559);
                    return kAnsWebrtc;
                } else if (kAnsAi.value == sampleRate) {
                    MethodTracer.o(82559);
                    return kAnsAi;
                } else if (kAnsMusic.value == sampleRate) {
                    MethodTracer.o(82559);
                    return kAnsMusic;
                } else {
                    MethodTracer.o(82559);
                    return null;
                }
            } catch (Exception e) {
                MethodTracer.o(82559);
                throw new RuntimeException("The enumeration cannot be found");
            }
        }

    }
