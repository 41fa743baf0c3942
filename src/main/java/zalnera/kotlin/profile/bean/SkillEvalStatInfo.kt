/*
 * Copies a skill evaluation statistics message into a serializable object that wraps each tag stat
 * as a SkillEvalTagItem.
 */
package zalnera.kotlin.profile.bean

import com.zentezo.zalnera.ZalneRaBusiness
import java.io.Serializable

class SkillEvalStatInfo(statInfo: ZalneRaBusiness.structSkillEvalStatInfo) : Serializable {


    var satisfyRate: Float = 0F
    var evalTagStats: MutableList<SkillEvalTagItem> = ArrayList()


    init {
        // An unset rate leaves the default of 0.
        if (statInfo.hasSatisfyRate()) {
            this.satisfyRate = statInfo.satisfyRate
        }
        statInfo.evalTagStatsList.forEach {
            evalTagStats.add(SkillEvalTagItem(it))
        }
    }


}
