/*
 * Maps protobuf messages from the live service into the app's bean classes. Each method creates a
 * new bean and copies most fields only when the message's has-check reports them present, so
 * absent fields keep the bean defaults. A null input yields a bean with only its defaults, except
 * that convertPandoraPool always sets type. convertGlobalReceRank reuses convertShowInfo for each
 * show entry, and convertRoomInfo must set labelId before it builds labels.
 */
package live.converter

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.service.roomChat.bean.LiveCommentInteractGiveReturnBean
import com.zentezo.hy.live.service.roomInfo.bean.LiveFetchRoomInfoBean
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGlobalReceRankBean
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGroupEntranceBean
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomLabelBean
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomRankItemBean
import com.zentezo.hy.live.service.roomInfo.bean.LiveShareInfoBean
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import result.LiveManageLockBean
import result.LiveShareInfoResultBean
import app.live.convert.PromptConverter

object LiveRoomBeanConverter {
    @JvmStatic
    fun convertComment(comment: LZModelsPtlbuf.liveComment): LiveCommentInteractGiveReturnBean {
        MethodTracer.i(11690)
        val bean = LiveCommentInteractGiveReturnBean()
        if (comment.hasContent()) {
            bean.content = comment.content
        }
        if (comment.hasGiveButton()) {
            bean.btnGiveReturnAction = comment.giveButton
        }
        if (comment.hasInteractButton()) {
            bean.btnInteractAction = comment.interactButton
        }
        // showBtn is true only when both actions are non-blank. A give action with a blank or null
        // interact action gives false, and so does a missing field whose default is blank.
        val showBtn = !(bean.btnGiveReturnAction.isNullOrBlank()
                || bean.btnInteractAction.isNullOrBlank())
        bean.showBtn = showBtn
        MethodTracer.o(11690)
        return bean
    }

    @JvmStatic
    fun convertGroupEntrance(entrance: LZModelsPtlbuf.structGroupEntrance?): LiveRoomGroupEntranceBean {
        MethodTracer.i(11694)
        val bean = LiveRoomGroupEntranceBean()
        // A null entrance skips all copying and returns a bean holding only its constructor
        // defaults.
        entrance?.let {
            if (it.hasShowFansGroup()) {
                bean.showFansGroup = it.showFansGroup
            }
            if (it.hasGroupId()) {
                bean.groupId = it.groupId
            }
        }
        MethodTracer.o(11694)
        return bean
    }

    fun convertRoomInfo(info: LZModelsPtlbuf.roomInfo): LiveFetchRoomInfoBean {
        MethodTracer.i(11689)
        val bean = LiveFetchRoomInfoBean()
        if (info.hasWelcome()) {
            bean.welcome = info.welcome
        }

        // The repeated welcomes list is assigned only when it is non-empty, so an empty list
        // leaves the default welcomeList in place.
        if (info.welcomesCount > 0) {
            bean.welcomeList = info.welcomesList
        }

        // This must run before the label mapping below, because selected compares each label
        // with bean.labelId. If curLabelId is absent, that comparison uses the bean's default
        // labelId.
        if (info.hasCurLabelId()) {
            bean.labelId = info.curLabelId
        }
        if (info.hasHydlideLevelUrl()) {
            bean.liveMarkUrl = info.hydlideLevelUrl
        }
        // A label is marked selected when its id equals bean.labelId. For example, with curLabelId
        // 5 and labels 3 and 5, only the second is selected. With no labels, labelList keeps its
        // default.
        if (info.roomLabelsCount > 0) {
            bean.labelList = info.roomLabelsList.map { item ->
                LiveRoomLabelBean().also { liveLabel ->
                    liveLabel.id = item.labelId
                    liveLabel.label = item.labelText
                    liveLabel.iconUrl = item.labelImage
                    liveLabel.selected = item.labelId == bean.labelId
                }
            }
        }
        MethodTracer.o(11689)
        return bean
    }

    fun convertGlobalReceRank(struct: LZModelsPtlbuf.globalReceRankStruct?): LiveRoomGlobalReceRankBean {
        MethodTracer.i(11691)
        val bean = LiveRoomGlobalReceRankBean()
        struct?.let {
            if (it.hasFlowInterval()) {
                bean.flowInterval = it.flowInterval
            }
            if (it.hasIsInWhite()) {
                // The boolean flag is stored as an int: 1 for true, 0 for false.
                bean.inWhiteList = if (it.isInWhite) 1 else 0
            }
            // Entries are appended to the bean's existing rankItemList, each converted by
            // convertShowInfo.
            if (it.showInfoListList != null && it.showInfoListList.isNotEmpty()) {
                for (showInfo in it.showInfoListList) {
                    bean.rankItemList.add(convertShowInfo(showInfo))
                }
            }
        }
        MethodTracer.o(11691)
        return bean
    }

    fun convertPandoraPool(info: LZModelsPtlbuf.pandoraPoolInfo?): LiveRoomRankItemBean {
        MethodTracer.i(11693)
        val bean = LiveRoomRankItemBean()
        // type is set before the null check, so even a null info gives a bean with type 2 and
        // every other field at its default.
        bean.type = 2
        info?.let {
            if (it.hasType()) {
                bean.subType = it.type
            }
            if (it.hasAction()) {
                bean.action = it.action
            }
            if (it.hasTitle()) {
                bean.title = it.title
            }
            if (it.hasCountdown()) {
                bean.countDown = it.countdown
            }
            if (it.hasMomentTitle()) {
                bean.momentTitle = it.momentTitle
            }
            if (it.hasIsMoment()) {
                bean.isMoment = it.isMoment
            }
        }
        MethodTracer.o(11693)
        return bean
    }

    fun convertShowInfo(struct: LZModelsPtlbuf.showInfoListStruct?): LiveRoomRankItemBean {
        MethodTracer.i(11692)
        val bean = LiveRoomRankItemBean()
        struct?.let {
            if (it.hasAction()) {
                bean.action = it.action
            }
            if (it.hasPortrait()) {
                bean.portrait = it.portrait
            }
            if (it.hasShowText()) {
                // showText goes into title, the same field that convertPandoraPool fills from the
                // message's title.
                bean.title = it.showText
            }
            if (it.hasImageText()) {
                val imageText: String = it.imageText
                bean.imageText = imageText
            }
        }
        MethodTracer.o(11692)
        return bean
    }

    fun convertManageLiveLock(lock: ZalneRaBusiness.ResponseManageLiveLock): LiveManageLockBean {
        MethodTracer.i(11687)
        val bean = LiveManageLockBean()
        if (lock.hasRcode()) {
            bean.rcode = lock.rcode
        }
        if (lock.hasPrompt()) {
            // The nested prompt message goes through PromptConverter rather than being stored as
            // is.
            bean.prompt = PromptConverter.convertPrompt(lock.prompt)
        }
        MethodTracer.o(11687)
        return bean
    }

    fun convertLiveShareInfo(info: LZLiveBusinessPtlbuf.ResponseLiveShareInfo): LiveShareInfoResultBean {
        MethodTracer.i(11688)
        val bean = LiveShareInfoResultBean()
        if (info.hasRcode()) {
            bean.rcode = info.rcode
        }
        if (info.hasShareInfo()) {
            // LiveShareInfoBean.from builds the share bean from the nested shareInfo message.
            bean.shareInfo = LiveShareInfoBean.from(info.shareInfo)
        }
        MethodTracer.o(11688)
        return bean
    }
}
