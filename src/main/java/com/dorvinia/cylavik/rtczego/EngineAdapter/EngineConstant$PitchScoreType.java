package com.dorvinia.cylavik.rtczego.EngineAdapter;

    /**
     * Selects which score is reported: last lyric line, total or average. There is no reverse
     * lookup.
     */
    public enum EngineConstant$PitchScoreType {

        /**
         * 最近一句歌词分数 
         */
        kPrevious(0),

        /**
         * 总分
         */
        kTotal(1),

        /**
         * 平均分
         */
        kAverage(2);


        private final int value;

        EngineConstant$PitchScoreType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

    }
