package com.dorvinia.cylavik.rtczego.EngineAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

    /**
     * Codes rise with severity, from kVerbose at 0 to kError at 4.
     */
    public enum EngineConstant$LogLevel {
        kVerbose(0),
        /**
         * 调试模式
         */
        kDebug(1),

        /**
         * 简易信息模式
         */
        kInfo(2),
        /**
         * 警告模式
         */
        kWarn(3),
        /**
         * 错误模式
         */
        kError(4);

        private final int value;

        EngineConstant$LogLevel(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Maps a log code to its level, e.g. 3 gives kWarn. Codes outside 0 to 4 return null, so
         * callers that compare severity must handle the null case first.
         */
        public static EngineConstant$LogLevel getLogLevel(int logValue) {
            MethodTracer.i(82569);
            try {
                if (kVerbose.value == logValue) {
                    MethodTracer.o(82569);
                    return kVerbose;
                } else if (kDebug.value == logValue) {
                    MethodTracer.o(82569);
                    return kDebug;
                } else if (kInfo.value == logValue) {
                    MethodTracer.o(82569);
                    return kInfo;
                } else if (kWarn.value == logValue) {
                    MethodTracer.o(82569);
                    return kWarn;
                } else if (kError.value == logValue) {
                    MethodTracer.o(82569);
                    return kError;
                } else {
                    MethodTracer.o(82569);
                    return null;
                }
            } catch (Exception e) {
                MethodTracer.o(82569);
                throw new RuntimeException("The enumeration cannot be found");
            }
        }
    }
