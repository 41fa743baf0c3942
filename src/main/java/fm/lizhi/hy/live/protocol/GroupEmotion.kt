package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

// 表情
data class GroupEmotion(
        @JvmField
        var groupId: Long?,            // 表情分组id
        @JvmField
        var groupIcon: String?,       // 表情分组图标
        @JvmField
        var emotions: List<Emotion>?,   // 表情列表
        @JvmField
        var prompt: GroupEmotionPrompt?,          // 分组规则内容显示
        @JvmField
        var uiConfig: GroupEmotionUIConfig?,         // 分组表情ui配置
        @JvmField
        var bizType: Int?               // 业务类型

) : Struct
