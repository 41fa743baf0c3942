/*
 * Loads the match result list in pages from the repository and publishes each page to the view
 * through LiveData. Refresh and load-more both call the same fetch with a different first argument
 * and the shared mPerformanceId, which every successful response may replace. The response prompt
 * and cursor are applied even when rcode is not 0, but the list and the last-page tip are
 * published only when rcode is 0. Only onSuccess is overridden.
 */
package com.zentezo.zalnera.livebusiness.kotlin.lantaren.mvvm.viewmodels

import androidx.lifecycle.MutableLiveData

import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.mvvm.components.MatchResultListComponent
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.mvvm.respositorys.MatchResultListResponsitory
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.models.bean.LantaRenMatchInfo
import com.zalnera.common.mvvm.viewmodel.BaseViewModel
import com.zentezo.hy.common.mvvm.model.ListResult
import com.dorvinia.cylavik.common.base.utils.PromptUtil

import com.zalnera.common.mvvm.life.NetResultCallback

/**
 *  @Description 赛程结果列表的 的ViewModel
 */
class MatchResultListViewModel : BaseViewModel<MatchResultListResponsitory>(),MatchResultListComponent.ViewModel {

    /**
     * Each successful page is posted as a new ListResult holding only that page's items together
     * with its last-page flag.
     */
    var mLantaRenMatchInfoLiveData: MutableLiveData<ListResult<LantaRenMatchInfo>> =MutableLiveData()
    /**
     * Set only when a page reports it is the last one: it holds the server tip, or "" when the
     * response has none.
     */
    var mLantaRenMatchInfoLastLiveData:MutableLiveData<String?> = MutableLiveData()

    /**
     * Starts as "" and is sent with every fetch. It is replaced whenever a response carries a
     * performanceId, so the next call continues from it.
     */
    private var mPerformanceId: String = ""

    /**
     * Passes 2 as the first fetch argument. If responsitory is null, no request is made and
     * nothing is posted.
     */
    override fun requestLoadMoreMessage(){
        responsitory?.fetchLantaRenMatchResultsList(2,  mPerformanceId,   object : NetResultCallback<ZalneRaBusiness.ResponsePPLantaRenMatchResultsList>(){

            override fun onSuccess(result: ZalneRaBusiness.ResponsePPLantaRenMatchResultsList) {
                if (result.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(result.prompt)
                }
                // This update runs before the rcode check, so a response with a non-zero rcode can
                // still move the cursor.
                if (result.hasPerformanceId()) {
                    mPerformanceId = result.performanceId
                }
                // Without a zero rcode, neither LiveData changes. A missing isLastPage flag counts
                // as false.
                if (result.hasRcode() && result.rcode == 0) {
                    var isLastPage = false
                    if (result.hasIsLastPage()) {
                        isLastPage = result.isLastPage
                    }
                    val matchInfoProtos = result.matchInfoList
                    val list: MutableList<LantaRenMatchInfo> = ArrayList()
                    list.addAll(LantaRenMatchInfo.convertList(matchInfoProtos))
                    mLantaRenMatchInfoLiveData.value = ListResult(isLastPage, list)
                    if (isLastPage) {
                        mLantaRenMatchInfoLastLiveData.value = if (result.hasLastPageTip()) {
                            result.lastPageTip
                        } else {
                            ""
                        }
                    }
                }
            }


        })
    }


    /**
     * Passes 1 and the current mPerformanceId, which is not reset here. Its success handling is
     * the same as in requestLoadMoreMessage.
     */
    override fun requestRefreshMessage() {
        responsitory?.fetchLantaRenMatchResultsList(1,mPerformanceId,   object : NetResultCallback<ZalneRaBusiness.ResponsePPLantaRenMatchResultsList>(){


            override fun onSuccess(result: ZalneRaBusiness.ResponsePPLantaRenMatchResultsList) {
                if (result.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(result.prompt)
                }
                if (result.hasPerformanceId()) {
                    mPerformanceId=result.performanceId
                }
                if (result.hasRcode() && result.rcode == 0) {
                    var isLastPage = false
                    if (result.hasIsLastPage()) {
                        isLastPage = result.isLastPage
                    }
                    val matchInfoProtos = result.matchInfoList
                    val list: MutableList<LantaRenMatchInfo> = ArrayList()
                    list.addAll( LantaRenMatchInfo.convertList(matchInfoProtos))

                    mLantaRenMatchInfoLiveData.value = ListResult(isLastPage, list)
                    if (isLastPage) {
                        mLantaRenMatchInfoLastLiveData.value = if (result.hasLastPageTip()) {
                            result.lastPageTip
                        } else {
                            ""
                        }
                    }
                }
            }


        })

    }

    /**
     * Builds a new MatchResultListResponsitory each time it is called.
     */
    override fun getRespository(): MatchResultListResponsitory {
        return MatchResultListResponsitory ()
    }


}
