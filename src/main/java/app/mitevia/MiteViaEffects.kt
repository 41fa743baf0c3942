/*
 * Holds a list of MiteViaEffect items as one object.
 */
package app.mitevia

import com.zentezo.hy.live.service.roomDating.bean.MiteViaEffect

class MiteViaEffects(
    val effectList: List<MiteViaEffect>
)
