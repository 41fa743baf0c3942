/*
 * Test screen that registers three entries, each sending the same message-list request through
 * TrendMessageListRespository for the comment, like and fan message types. Each entry's onRun
 * fetches with refreshType 1 and an empty performanceId, and its success callback only writes a
 * log line, ignoring the response data; the repository comes from bindRespository.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.test

import android.os.Bundle

import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.respository.TrendMessageListRespository
import com.zalnera.common.mvvm.test.MvBaseRepositoryActivity
import com.zentezo.hy.basic.temp.social.bean.MessageType
import com.dorvinia.cylavik.lzlogan.Logz
import com.zalnera.common.mvvm.life.NetResultCallback

class MessageTestRespositoryActivity : MvBaseRepositoryActivity<TrendMessageListRespository>() {
    /**
     * Both values are fixed for every entry; performanceId is never updated here, so repeated runs
     * always send the same request parameters.
     */
    private val refreshType = 1
    private var performanceId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.addRepository("获取评论消息",object :onRunRespository{
            override fun onRun() {
                // The !! throws if getRespository() returns null when the entry runs; with no
                // onError override, failures go to NetResultCallback's own handling.
                getRespository()!!.fetchRequestPPGetMessageList(
                    MessageType.TYPE_COMMENT,
                    refreshType,
                    performanceId,
                    object : NetResultCallback<ZalneRaBusiness.ResponsePPGetMessageList>() {
                        override fun onSuccess(data: ZalneRaBusiness.ResponsePPGetMessageList) {
                            Logz.Companion.d("")
                        }
                    })
            }

        })
        this.addRepository("获取点赞",object : MvBaseRepositoryActivity.onRunRespository{
            override fun onRun() {
                getRespository()!!.fetchRequestPPGetMessageList(MessageType.TYPE_LIKE,refreshType,performanceId, object : NetResultCallback<ZalneRaBusiness.ResponsePPGetMessageList>() {
                    override fun onSuccess(data: ZalneRaBusiness.ResponsePPGetMessageList) {
                        Logz.Companion.d("")
                    }
                })
            }

        })
        this.addRepository("获取粉丝",object : MvBaseRepositoryActivity.onRunRespository{
            override fun onRun() {
                getRespository()!!.fetchRequestPPGetMessageList(MessageType.TYPE_FAN,refreshType,performanceId,object : NetResultCallback<ZalneRaBusiness.ResponsePPGetMessageList>() {
                    override fun onSuccess(data: ZalneRaBusiness.ResponsePPGetMessageList) {
                        Logz.Companion.d("")
                    }
                })
            }
        })
    }

    /**
     * Creates a new repository on each call.
     */
    override fun bindRespository(): TrendMessageListRespository {
        return TrendMessageListRespository()
    }
}
