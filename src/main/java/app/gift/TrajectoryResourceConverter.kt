/*
 * Turns protobuf trajectory resource messages into LiveGiftTrajectoryResource beans.
 * convertResource copies each scalar field that is set and, when a resource config is present,
 * hands it to convertResourceConfig. That method copies the URL and maps the effect entity list
 * through convertEntityList. A null input at either level yields a bean with its default values
 * rather than null.
 */
package app.gift

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.effect.dynamicEntity.HyEffectDynamicEntity
import com.zentezo.hy.live.service.roomGift.bean.LiveGiftTrajectoryResource
import com.zentezo.hy.live.service.roomGift.bean.LiveTrajectoryResourceConfig
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 轨迹资源转换工具类
 * 负责将 protobuf 数据转换为业务 bean
 */
object TrajectoryResourceConverter {

    /**
     * 转换轨迹资源
     */
    fun convertResource(pbResource: LZModelsPtlbuf.structTrajectoryResource?): LiveGiftTrajectoryResource {
        MethodTracer.onMethodEnter(11575)
        val resource = LiveGiftTrajectoryResource()

        // A null message skips all copying, so the caller still gets a non-null, default bean.
        pbResource?.let { pb ->
            if (pb.hasType()) {
                resource.type = pb.type
            }
            if (pb.hasNormalBackgroundColor()) {
                resource.normalBackgroundColor = pb.normalBackgroundColor
            }
            if (pb.hasUserRelationTextColor()) {
                resource.userRelationTextColor = pb.userRelationTextColor
            }
            if (pb.hasContentTextColor()) {
                resource.contentTextColor = pb.contentTextColor
            }
            if (pb.hasPropNumberTextColor()) {
                resource.propNumberTextColor = pb.propNumberTextColor
            }
            if (pb.hasResourceConfig()) {
                resource.resourceConfig = convertResourceConfig(pb.resourceConfig)
            }
        }

        MethodTracer.onMethodExit(11575)
        return resource
    }

    /**
     * 转换资源配置
     */
    private fun convertResourceConfig(pbConfig: LZModelsPtlbuf.structResourceConfig?): LiveTrajectoryResourceConfig {
        MethodTracer.onMethodEnter(11576)
        val config = LiveTrajectoryResourceConfig()

        pbConfig?.let { pb ->
            if (pb.hasResourceURL()) {
                config.resourceURL = pb.resourceURL
            }
            // 转换实体列表
            config.effectDynamicEntityList = convertEntityList(pb.effectDynamicEntityListList)
        }

        MethodTracer.onMethodExit(11576)
        return config
    }

    /**
     * 转换特效实体列表
     */
    private fun convertEntityList(pbList: List<LZModelsPtlbuf.structEffectDynamicEntity>): List<HyEffectDynamicEntity> {
        MethodTracer.onMethodEnter(11577)
        // The list is sized to the input so it is built without regrowth, and each entry is mapped
        // one to one by HyEffectDynamicEntity.from, keeping its order.
        val entities = ArrayList<HyEffectDynamicEntity>(pbList.size)
        for (pbEntity in pbList) {
            entities.add(HyEffectDynamicEntity.from(pbEntity))
        }
        MethodTracer.onMethodExit(11577)
        return entities
    }
}
