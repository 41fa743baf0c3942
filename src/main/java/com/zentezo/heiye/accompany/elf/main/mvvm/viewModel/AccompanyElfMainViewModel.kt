/*
 * Acts as the elf screen's state holder. Each public request method forwards its arguments, along
 * with a bound reference to a private handler, either to the repository or to the use case built
 * on that same repository. When a handler runs, it stores the result in its own MutableLiveData,
 * which the screen observes through the read-only getters at the end. No two requests share a
 * LiveData, so results of different calls never overwrite one another.
 */
package com.zentezo.heiye.accompany.elf.main.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.heiye.accompany.elf.main.mvvm.repository.AccompanyElfMainRepository
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainAllElfInfoBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainAllSkillBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainSkinInfoBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainTaskInfoBizModel
import com.zentezo.heiye.accompany.elf.main.useCase.AccompanyElfMainMineElfUseCase
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

class AccompanyElfMainViewModel : BaseV2ViewModel() {

    companion object {}

    /**
     * Created on first use; touching mineElfUseCase also triggers it, so both paths share one
     * repository instance.
     */
    private val repository by lazy { AccompanyElfMainRepository() }
    private val mineElfUseCase by lazy { AccompanyElfMainMineElfUseCase(repository) }

    /**
     * Each holder starts empty, so observers receive nothing until the matching request's handler
     * runs.
     */
    private val allElfInfoLiveData = MutableLiveData<AccompanyElfMainAllElfInfoBizModel>()
    private val elfTaskLiveData = MutableLiveData<List<AccompanyElfMainTaskInfoBizModel>>()
    private val elfSkinLiveData = MutableLiveData<List<AccompanyElfMainSkinInfoBizModel>>()
    private val elfSkillLiveData = MutableLiveData<AccompanyElfMainAllSkillBizModel>()
    private val elfEditNameLiveData = MutableLiveData<String>()
    /**
     * Declared with a non-null element type, yet onEquipElfSkinSuccess may store null here, so
     * observers should expect it.
     */
    private val elfEquipSkinLiveData = MutableLiveData<AccompanyElfMainSkinInfoBizModel>()

    /**
     * 精灵改名接口
     * @param elfId 精灵id
     * @param modifiedName 修改后的名字
     */
    fun editElfName(elfId: Long, modifiedName: String) {
        // The handler is passed as a function reference, so the repository only ever sees a
        // callback, not this ViewModel.
        repository.editElfName2(elfId, modifiedName, ::onEditElfNameSuccess)
    }

    /**
     * 装备精灵皮肤
     * @param elfId 精灵ID
     * @param skinInfo 精灵皮肤信息
     */
    fun equipElfSkin(elfId: Long, skinInfo: AccompanyElfMainSkinInfoBizModel) {
        repository.equipElfSkin2(elfId, skinInfo, ::onEquipElfSkinSuccess)
    }

    /**
     * 全部精灵 list 接口
     * @param targetUserId 目标用户id
     * @param source 来源
     */
    fun getElfListInfo(targetUserId: Long, source: Int) {
        // Routed through the use case rather than the repository, like getElfTaskList below;
        // targetUserId and source are handed over unchanged.
        mineElfUseCase.getElfListInfo(targetUserId, source, ::onEGetElfListSuccess)
    }

    /**
     * 获取精灵任务列表
     * @param elfId 精灵id
     */
    fun getElfTaskList(elfId: Long) {
        mineElfUseCase.getElfTaskList(elfId, ::onEGetElfTaskList)
    }

    /**
     * 获取精灵皮肤列表
     * @param elfId 精灵id
     */
    fun getElfSkinInfo(elfId: Long) {
        repository.getElfSkinInfo2(elfId, ::onEGetElfSkinList)
    }

    /**
     * 获取精灵技能 list 接口
     * @param elfId 精灵 id
     */
    fun getElfSkillInfo(elfId: Long) {
        repository.getElfSkillInfo2(elfId, ::onEGetElfSkillList)
    }

    /**
     * 精灵改名成功回调
     */
    private fun onEditElfNameSuccess(name: String) {
        // Setting value must happen on the main thread under LiveData's rules, so every handler
        // here assumes its callback arrives there; repeating the same name still notifies
        // observers again.
        elfEditNameLiveData.value = name
    }

    /**
     * 装备皮肤成功回调
     */
    private fun onEquipElfSkinSuccess(skinInfo: AccompanyElfMainSkinInfoBizModel?) {
        // A null skin from the repository is stored as is, replacing whatever skin observers last
        // saw.
        elfEquipSkinLiveData.value = skinInfo
    }

    /**
     * 获取全部精灵列表成功回调
     */
    private fun onEGetElfListSuccess(elfInfo: AccompanyElfMainAllElfInfoBizModel) {
        allElfInfoLiveData.value = elfInfo
    }

    /**
     * 获取精灵技能列表成功回调
     */
    private fun onEGetElfSkillList(elfSkillList: AccompanyElfMainAllSkillBizModel) {
        elfSkillLiveData.value = elfSkillList
    }

    /**
     * 获取精灵皮肤列表成功回调
     */
    private fun onEGetElfSkinList(elfSkinList: List<AccompanyElfMainSkinInfoBizModel>) {
        elfSkinLiveData.value = elfSkinList
    }

    /**
     * 获取精灵任务列表成功回调
     */
    private fun onEGetElfTaskList(taskList: List<AccompanyElfMainTaskInfoBizModel>) {
        elfTaskLiveData.value = taskList
    }

    /**
     * Each getter upcasts to LiveData, so only this class can write the values the screen
     * observes.
     */
    fun getMAllElfInfoLiveData(): LiveData<AccompanyElfMainAllElfInfoBizModel> = allElfInfoLiveData

    fun getMElfTaskLiveData(): LiveData<List<AccompanyElfMainTaskInfoBizModel>> = elfTaskLiveData


    fun getMElfSkinLiveData(): LiveData<List<AccompanyElfMainSkinInfoBizModel>> = elfSkinLiveData

    fun getMElfSkillLiveData(): LiveData<AccompanyElfMainAllSkillBizModel> = elfSkillLiveData

    fun getMElfEditNameLiveData(): LiveData<String> = elfEditNameLiveData

    fun getMElfEquipSkinLiveData(): LiveData<AccompanyElfMainSkinInfoBizModel> = elfEquipSkinLiveData
}
