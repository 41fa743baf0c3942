/*
 * An RxJava Function that builds a submit-skill-order response from its builder, so a stream of
 * builders can be mapped to finished responses.
 */
package zalnera.kotlin.profile

import com.zentezo.zalnera.ZalneRaBusiness
import io.reactivex.functions.Function

object SkillOrderMapper : Function<ZalneRaBusiness.ResponseSubmitUserSkillOrder.Builder, ZalneRaBusiness.ResponseSubmitUserSkillOrder> {
  override fun apply(t: ZalneRaBusiness.ResponseSubmitUserSkillOrder.Builder): ZalneRaBusiness.ResponseSubmitUserSkillOrder {
    return t!!.build()
  }

}
