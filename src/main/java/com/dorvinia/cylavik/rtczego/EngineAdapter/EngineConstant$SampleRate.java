package com.dorvinia.cylavik.rtczego.EngineAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

    /**
     * Codes are in hertz; 0 marks the rate as undefined.
     */
    public enum EngineConstant$SampleRate {

        kSampleRateUnDefined(0),

        kSampleRate16kHz(16000),

        kSampleRate48kHz(48000);

        private int value;

        EngineConstant$SampleRate(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Maps a rate in hertz to its constant, e.g. 48000 gives kSampleRate48kHz. Any other rate,
         * such as 44100, returns null.
         */
        public static EngineConstant$SampleRate getSampleRate(int sampleRate) {
            MethodTracer.i(82579);
            try {
                if (kSampleRateUnDefined.value == sampleRate) {
                    MethodTracer.o(82579);
                    return kSampleRateUnDefined;
                } else if (kSampleRate16kHz.value == sampleRate) {
                    MethodTracer.o(82579);
                    return kSampleRate16kHz;
                } else if (kSampleRate48kHz.value == sampleRate) {
                    MethodTracer.o(82579);
                    return kSampleRate48kHz;
                } else {
                    MethodTracer.o(82579);
                    return null;
                }
            } catch (Exception e) {
                MethodTracer.o(82579);
                throw new RuntimeException("The enumeration cannot be found");
            }
        }

    }
