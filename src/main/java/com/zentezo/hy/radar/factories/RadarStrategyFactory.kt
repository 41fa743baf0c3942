/*
 * Maps a strategy mode to a strategy instance. DATA_VERSION logs at info level and returns a
 * RadarDataVersionStrategy. Every other mode, UNKNOWN included, logs a warning and still returns a
 * RadarDataVersionStrategy, so a caller always gets a usable strategy object.
 */
package com.zentezo.hy.radar.factories

import com.zentezo.hy.radar.enums.RadarStrategyModeType
import com.zentezo.hy.radar.strategies.RadarBaseStrategy
import com.zentezo.hy.radar.strategies.RadarDataVersionStrategy
import com.zentezo.hy.radar.utils.RadarLogUtil

class RadarStrategyFactory {

    companion object {
        /**
         * 生成策略
         *
         * @param mode 策略模式
         * @return 策略实例
         */
        fun generateStrategy(mode: RadarStrategyModeType): RadarBaseStrategy {
            return when (mode) {
                RadarStrategyModeType.DATA_VERSION -> {
                    RadarLogUtil.instance.info("RadarStrategyFactory", "generateStrategy", "创建 RadarDataVersionStrategy 实例")
                    RadarDataVersionStrategy()
                }
                else -> {
                    // The warning names the unmatched mode before the data-version fallback is
                    // built.
                    RadarLogUtil.instance.warn("RadarStrategyFactory", "generateStrategy", "未知策略模式，mode=${mode}")
                    RadarDataVersionStrategy()
                }
            }
        }

    }

}
