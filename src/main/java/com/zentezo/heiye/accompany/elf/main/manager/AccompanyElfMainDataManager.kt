package com.zentezo.heiye.accompany.elf.main.manager

import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainAllSkillBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainElfInfoBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainOwnerInfoBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainSkinInfoBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainTaskInfoBizModel
import com.zentezo.heiye.accompany.elf.main.util.AccompanyElfMainLogUtil
import com.zentezo.hy.basic.ext.isNotEmpty
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

class AccompanyElfMainDataManager {
    companion object {
        private val instanceHolder = lazy { AccompanyElfMainDataManager() }
        private val instance: AccompanyElfMainDataManager
            get() = instanceHolder.value

        fun get(): AccompanyElfMainDataManager = instance
    }

    /// Elf Data

    var elfInfoList: MutableList<AccompanyElfMainElfInfoBizModel> = mutableListOf()
        set(value) {
            // Copies the incoming list, so later changes to the caller's list do not reach this
            // manager.
            field = value.toMutableList()
            field.forEach { elfData ->
                AccompanyElfMainLogUtil.elf.logInfoWithArgs(
                    "AccompanyElfMainDataManager",
                    "setElfDataList",
                    "elf id: ${elfData.elfId} name: ${elfData.nickName} remain: ${elfData.remainTime} rank: ${elfData.rankInfo?.type.toString()}"
                )
            }
            // ownerInfoList is derived from elfInfoList, so it is rebuilt on every assignment.
            // Replacing elements in place, as the update methods do, does not pass through this
            // setter and leaves ownerInfoList unchanged.
            rebuildOwnerInfoList()
        }
    var ownerInfoList: MutableList<AccompanyElfMainOwnerInfoBizModel> = mutableListOf()
    var currentElf: AccompanyElfMainElfInfoBizModel? = null
    var itemList: List<Any> = listOf()
        set(value) {
            field = value
        }

    /// Value by Key

    private val valueByKey = mutableMapOf<Int, Int>()

    /**
     * Keys never put read as 0.
     */
    fun getValueByKey(key: Int = -1): Int {
        return valueByKey[key] ?: 0
    }

    fun putValue(key: Int, value: Int) {
        valueByKey[key] = value
    }

    fun removeValue(key: Int) {
        valueByKey.remove(key)
    }

    /// Utils

    fun selectElf(index: Int) {
        // A negative index clears the selection. Any index at or past the list size throws instead
        // of wrapping.
        if (index < 0) {
            currentElf = null
            return
        }

        currentElf = elfInfoList[index]
    }

    fun isSingleElf(): Boolean {
        return elfInfoList.count() == 1
    }

    fun indexOfElf(ownerInfo: AccompanyElfMainOwnerInfoBizModel): Int {
        // Returns -1 when the owner's elf is not in the list.
        return elfInfoList.map { it.elfId }.indexOf(ownerInfo.elfId)
    }

    fun indexOfUser(userId: Long): Int {
        val index = elfInfoList.indexOfFirst { it.ownerList.map { it.userId }.indexOf(userId) >= 0 }
        // falls back to the first elf when the user owns none
        return if (index >= 0) index else 0
    }

    fun indexOfCurrentElf(): Int {
        currentElf ?: return 0
        val index = elfInfoList.indexOfFirst { it.elfId == currentElf?.elfId }
        // falls back to the first elf when the current one is not in the list
        return if (index >= 0) index else 0
    }

    fun getOtherUserId(): Long {
        // Returns the first owner whose userId differs from SessionManager.getInstance().sessionUid.
        // Returns 0 when there is no current elf or no such owner.
        return currentElf?.ownerList?.find { it.userId != SessionManager.getInstance().sessionUid }?.userId
            ?: 0
    }

    fun getElfAt(index: Int): AccompanyElfMainElfInfoBizModel? {
        // The index wraps by the list size, so with 3 elves index 4 gives elf 1. Kotlin keeps the
        // sign of %, so a negative index such as -1 gives -1 and returns null. An empty list also
        // returns null.
        if (elfInfoList.isNotEmpty() && index % elfInfoList.size >= 0 && index % elfInfoList.size < elfInfoList.size) {
            return elfInfoList[index % elfInfoList.size]
        }
        return null
    }

    fun setElfNickName(index: Int, modifiedName: String) {
        val elfData = currentElf ?: return
        elfData.nickName = modifiedName
        // Writes currentElf, not the elf already at this slot, into position index % size. With an
        // empty list this throws ArithmeticException. A negative index throws
        // IndexOutOfBoundsException.
        elfInfoList[index % elfInfoList.size] = elfData
    }

    fun updateSkill(index: Int, skill: AccompanyElfMainAllSkillBizModel) {
        val elfData = currentElf ?: return
        elfData.skillList = skill
        elfInfoList[index % elfInfoList.size] = elfData
    }

    fun updateTasks(index: Int, tasks: List<AccompanyElfMainTaskInfoBizModel>) {
        val elfData = currentElf ?: return
        elfData.taskList = tasks
        elfInfoList[index % elfInfoList.size] = elfData
    }

    fun updateSkins(index: Int, skins: List<AccompanyElfMainSkinInfoBizModel>) {
        val elfData = currentElf ?: return
        elfData.skinList = skins
        elfInfoList[index % elfInfoList.size] = elfData
    }

    fun updateCurrentSkin(index: Int, skin: AccompanyElfMainSkinInfoBizModel) {
        val elfData = currentElf ?: return
        // The skin list is emptied whenever a current skin is set.
        elfData.skinList = listOf()
        elfData.currentSkinInfo = skin
        elfInfoList[index % elfInfoList.size] = elfData
    }

    /// Private Methods

    private fun rebuildOwnerInfoList() {
        // The session's own entry is skipped. An owner listed under several elves gets one entry
        // per elf.
        ownerInfoList.clear()
        elfInfoList.forEach { elfData ->
            elfData.ownerList.forEach { ownerInfo ->
                if (ownerInfo.userId != SessionManager.getInstance().sessionUid) {
                    ownerInfoList.add(AccompanyElfMainOwnerInfoBizModel.from(elfData.elfId, ownerInfo))
                }
            }
        }
    }
}
