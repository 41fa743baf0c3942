package com.dorvinia.cylavik.rtczego.EngineAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

    /**
     * Codes are not contiguous: kOutputRoom is 10, so 2 through 9 match no constant.
     */
    public enum EngineConstant$VolumeType {
        /**
         * 麦克风音量
         */
        kInputMic(0),

        /**
         * 播放器音量
         */
        kInputPlayer(1),

        /**
         * 输出到房间声音
         */
        kOutputRoom(10);


        private final int value;

        EngineConstant$VolumeType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Maps a volume code to its type, e.g. 10 gives kOutputRoom. Any unmatched code returns
         * null. Each path calls MethodTracer.o first.
         */
        public static EngineConstant$VolumeType getVolumeType(int type) {
            MethodTracer.i(82586);
            try {
                if (kInputMic.value == type) {
                    MethodTracer.o(82586);
                    return kInputMic;
                } else if (kInputPlayer.value == type) {
                    MethodTracer.o(82586);
                    return kInputPlayer;
                } else if (kOutputRoom.value == type) {
                    MethodTracer.o(82586);
                    return kOutputRoom;
                } else {
                    MethodTracer.o(82586);
                    return null;
                }
            } catch (Exception e) {
                MethodTracer.o(82586);
                throw new RuntimeException("The enumeration cannot be found");
            }
        }
    }
