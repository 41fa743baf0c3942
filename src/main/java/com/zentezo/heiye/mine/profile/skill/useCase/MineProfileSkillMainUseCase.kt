/*
 * Builds the list of skill beans for a target user, each carrying that user's voice clip. The
 * first overload fetches the voice and then the skill list, and converts each skill. The second
 * overload only attaches a freshly fetched voice to beans the caller already has. Voice requests
 * are tracked in one CompositeDisposable. After cancelRequests disposes it, RxJava disposes
 * anything added later, so the instance cannot be reused.
 */
package com.zentezo.heiye.mine.profile.skill.useCase

import com.zentezo.hy.basic.bean.AccompanySkillInfo
import com.zentezo.heiye.mine.manager.UserNetworkManager
import com.zentezo.heiye.mine.profile.skill.bean.MineProfileSkillMainInfoBean
import com.zentezo.hy.basic.router.ModuleServiceUtil

import io.reactivex.disposables.CompositeDisposable

class MineProfileSkillMainUseCase {
    private val compositeDisposable = CompositeDisposable()

    fun fetchGoodsList(
        targetUserId: Long,
        callback: ((List<MineProfileSkillMainInfoBean>) -> Unit)?,
    ) {
        // The skill list is requested only after the voice arrives. The callback then receives one
        // bean per skill, and all of them share the same voice object.
        UserNetworkManager.get().userNetworkService
            .getUserVoice(compositeDisposable, targetUserId) { voiceData ->
                ModuleServiceUtil.AccompanyService.accompanyModuleService.getSkillList(targetUserId) { dataList ->
                    callback?.invoke(
                        (dataList as List<AccompanySkillInfo>).map { skillInfo ->
                            MineProfileSkillMainInfoBean.CREATOR.from(skillInfo).apply {
                                voice = voiceData
                            }
                        },
                    )
                }
            }
    }

    fun fetchGoodsList(
        targetUserId: Long,
        data: List<MineProfileSkillMainInfoBean>,
        callback: ((List<MineProfileSkillMainInfoBean>) -> Unit)?,
    ) {
        UserNetworkManager.get().userNetworkService
            .getUserVoice(compositeDisposable, targetUserId) { voiceData ->
                data.forEach {
                    // The caller's beans are changed in place, and the same list instance is
                    // passed to the callback.
                    it.voice = voiceData
                }
                callback?.invoke(data)
            }
    }

    fun cancelRequests() {
        // The isDisposed check means repeated calls do nothing further.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    companion object
}
