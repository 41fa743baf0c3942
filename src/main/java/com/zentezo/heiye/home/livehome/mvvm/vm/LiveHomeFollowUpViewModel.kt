package com.zentezo.heiye.home.livehome.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import app.session2.RequestHeaderBuilder

class LiveHomeFollowUpViewModel: BaseV2ViewModel() {

    // 首页我的关注标记
    private val followUpFlagLazy by lazy { MutableLiveData<Boolean>() }

    fun getFollowUpFlagData(): MutableLiveData<Boolean> = followUpFlagLazy

    fun fetchFollowUpFlag(){
        val req = ZalneRaBusiness.RequestHomeMyFollowFlag.newBuilder().apply {
            setHead(RequestHeaderBuilder.buildHead())
        }
        val pbTask = PBCoTask(req,ZalneRaBusiness.ResponseHomeMyFollowFlag.newBuilder()).apply {
            setOP(12675)
        }
        // The prompt is shown before the rcode check, so it appears even when the flag is not
        // updated.
        fetch(pbTask.sendAsync(), { r ->
            if (r.hasPrompt()) PromptUtil.getInstance().showPromptSimple(r.prompt)
            // The flag is set only when the response carries a success rcode. Otherwise observers keep
            // the previous value, or get none after the first fetch.
            if(r.hasRcode() && r.rcode == 0){
                getFollowUpFlagData().value = r.liveFlag
            }
        })
    }

    /**
     * 我的关注标记状态
     */
    fun getFollowUpFlagLiveData(): LiveData<Boolean> = getFollowUpFlagData()
}
