package com.dorvinia.cylavik.rtczego.EngineAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

    public enum EngineConstant$PitchScoreDifficulty {

        /**
         * 简单难度 
         */
        kEasiest(0),

        /**
         * 普通难度
         */
        kNormal(1),

        /**
         * 困难难度
         */
        kHardest(2);


        private final int value;

        EngineConstant$PitchScoreDifficulty(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Scans the constants in declaration order for a matching code. Unlike the other lookups,
         * an unknown code falls back to kEasiest and never returns null.
         */
        public static EngineConstant$PitchScoreDifficulty fromValue(int value) {
            MethodTracer.i(82572);
            for (EngineConstant$PitchScoreDifficulty type : values()) {
                if (type.value == value) {
                    MethodTracer.o(82572);
                    return type;
                }
            }
            MethodTracer.o(82572);
            return kEasiest;
        }
    }
