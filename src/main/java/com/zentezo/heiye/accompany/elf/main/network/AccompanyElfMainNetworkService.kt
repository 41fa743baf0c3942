package com.zentezo.heiye.accompany.elf.main.network

import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.elf.main.network.contract.AccompanyElfMainNetworkContract
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainAllElfInfoBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainAllSkillBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainElfQuoteBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainSkinInfoBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainTaskInfoBizModel
import com.zentezo.heiye.accompany.elf.main.util.AccompanyElfMainLogUtil
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.spider.toast.manager.toastShort
import app.text.JsonUtils2
import fm.lizhi.hy.social.protocol.service.RequestEditElfName
import fm.lizhi.hy.social.protocol.service.RequestGetElfListInfo
import fm.lizhi.hy.social.protocol.service.RequestGetElfSkillnfo
import fm.lizhi.hy.social.protocol.service.RequestGetElfSkinInfo
import fm.lizhi.hy.social.protocol.service.RequestGetElfTaskList
import fm.lizhi.hy.social.protocol.service.RequestWearElfSkin
import fm.lizhi.hy.social.protocol.service.ResponseEditElfName
import fm.lizhi.hy.social.protocol.service.ResponseGetElfListInfo
import fm.lizhi.hy.social.protocol.service.ResponseGetElfQuote
import fm.lizhi.hy.social.protocol.service.ResponseGetElfSkillnfo
import fm.lizhi.hy.social.protocol.service.ResponseGetElfSkinInfo
import fm.lizhi.hy.social.protocol.service.ResponseGetElfTaskList
import fm.lizhi.hy.social.protocol.service.ResponseWearElfSkin
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

/**
 * Wraps the social service calls for the elf main screen. Each method logs its input, sends one
 * request and maps the reply into biz models for the callback. Every onError shows the same retry
 * toast.
 */
class AccompanyElfMainNetworkService : AccompanyElfMainNetworkContract {

  companion object {
    private const val TAG = "AccompanyElfMainNetworkService"
  }

  /**
   * The callback runs only when the result code is 0 and the body is present. On error, or on any
   * other code, it is never invoked, so callers must not wait on it.
   */
  internal class GetElfListInfoCallback(
    private val function: ((AccompanyElfMainAllElfInfoBizModel?) -> Unit)?
  ) : MethodCallback<ITResponse<ResponseGetElfListInfo>> {
    override fun onError(e: Exception) {
      AccompanyElfMainLogUtil.elf
        .logErrorWithArgs(
          TAG, "getElfListInfo",
          "getElfListInfo exception = ${e?.message}"
        )
      R.string.accompany_elf_main_network_error_and_please_retry.toastShort()
    }

    override fun onSuccess(data: ITResponse<ResponseGetElfListInfo>) {
      AccompanyElfMainLogUtil.elf
        .logInfoWithArgs(
          TAG, "getElfListInfo",
          "getElfListInfo: rcode = ${data?.code}, data = ${JsonUtils2.toJson(data?.data)}"
        )
      // Server prompts are shown before the code is checked, so they appear for failing codes too.
      // The other callbacks follow the same order.
      data?.data?.prompt?.let {
        PromptUtil.getInstance().showPromptFromProto(it)
      }
      if (data?.code == 0) {
        data.data?.let {
          function?.invoke(AccompanyElfMainAllElfInfoBizModel.from(it))
        }
      }
    }
  }

  internal class GetElfTaskListCallback(
    private val function: ((List<AccompanyElfMainTaskInfoBizModel>) -> Unit)?
  ) : MethodCallback<ITResponse<ResponseGetElfTaskList>> {
    override fun onError(e: Exception) {
      AccompanyElfMainLogUtil.elf
        .logErrorWithArgs(
          TAG, "getElfListInfo",
          "getElfListInfo exception = ${e?.message}"
        )
      function?.invoke(emptyList())
      R.string.accompany_elf_main_network_error_and_please_retry.toastShort()
    }

    override fun onSuccess(data: ITResponse<ResponseGetElfTaskList>) {
      AccompanyElfMainLogUtil.elf
        .logInfoWithArgs(
          TAG, "getElfTaskList",
          "getElfTaskList: rcode = ${data?.code}, data = ${JsonUtils2.toJson(data?.data)}"
        )
      data?.data?.prompt?.let {
        PromptUtil.getInstance().showPromptFromProto(it)
      }
      // The callback is always invoked here. A non-zero code, a missing body and a null list all
      // give an empty list, the same result as onError.
      val bizModel = mutableListOf<AccompanyElfMainTaskInfoBizModel>()
      if (data?.code == 0) {
        data.data?.taskInfoList
          ?.forEach {
            bizModel.add(AccompanyElfMainTaskInfoBizModel.from(it))
          }
      }
      function?.invoke(bizModel)
    }
  }

  internal class GetElfSkinInfoCallback(
    private val function: ((List<AccompanyElfMainSkinInfoBizModel>) -> Unit)?
  ) : MethodCallback<ITResponse<ResponseGetElfSkinInfo>> {
    override fun onError(e: Exception) {
      AccompanyElfMainLogUtil.elf
        .logErrorWithArgs(
          TAG, "getElfSkinInfo",
          "getElfSkinInfo exception = ${e?.message}"
        )
      function?.invoke(emptyList())
      R.string.accompany_elf_main_network_error_and_please_retry.toastShort()
    }

    override fun onSuccess(data: ITResponse<ResponseGetElfSkinInfo>) {
      AccompanyElfMainLogUtil.elf
        .logInfoWithArgs(
          TAG, "getElfSkinInfo",
          "getElfSkinInfo: rcode = ${data?.code}, data = ${JsonUtils2.toJson(data?.data)}"
        )
      data?.data?.prompt?.let {
        PromptUtil.getInstance().showPromptFromProto(it)
      }
      // As with tasks, every path ends with exactly one call, and failure shows up as an empty
      // list.
      val bizModel = mutableListOf<AccompanyElfMainSkinInfoBizModel>()
      if (data?.code == 0) {
        data.data?.skinInfoList
          ?.forEach {
            bizModel.add(AccompanyElfMainSkinInfoBizModel.from(it))
          }
      }
      function?.invoke(bizModel)
    }
  }

  internal class GetElfSkillInfoCallback(
    private val function: ((AccompanyElfMainAllSkillBizModel) -> Unit)?
  ) : MethodCallback<ITResponse<ResponseGetElfSkillnfo>> {
    /**
     * onError passes a default-constructed model, while a success with no body passes nothing at
     * all.
     */
    override fun onError(e: Exception) {
      AccompanyElfMainLogUtil.elf
        .logErrorWithArgs(
          TAG, "getElfSkillInfo",
          "getElfSkillInfo exception = ${e?.message}"
        )
      function?.invoke((AccompanyElfMainAllSkillBizModel()))
      R.string.accompany_elf_main_network_error_and_please_retry.toastShort()
    }

    override fun onSuccess(data: ITResponse<ResponseGetElfSkillnfo>) {
      AccompanyElfMainLogUtil.elf
        .logInfoWithArgs(
          TAG, "getElfSkillInfo",
          "getElfSkillInfo: rcode = ${data?.code}, data = ${JsonUtils2.toJson(data?.data)}"
        )
      data?.data?.prompt?.let {
        PromptUtil.getInstance().showPromptFromProto(it)
      }
      // The result code is not checked here. Any response with a body is mapped, and a missing
      // body leaves the callback uninvoked.
      data?.data?.let {
        function?.invoke(AccompanyElfMainAllSkillBizModel.from(it))
      }
    }
  }

  internal class GetElfQuoteCallback(
    private val function: ((AccompanyElfMainElfQuoteBizModel?) -> Unit)?
  ) : MethodCallback<ITResponse<ResponseGetElfQuote>> {
    override fun onError(e: Exception) {
      AccompanyElfMainLogUtil.elf
        .logErrorWithArgs(
          TAG, "getElfQuote",
          "getElfQuote exception = ${e?.message}"
        )
      function?.invoke(null)
      R.string.accompany_elf_main_network_error_and_please_retry.toastShort()
    }

    /**
     * This callback writes no info log, unlike the others.
     */
    override fun onSuccess(data: ITResponse<ResponseGetElfQuote>) {
      data?.data?.prompt?.let {
        PromptUtil.getInstance().showPromptFromProto(it)
      }
      // Only code 0 produces a model, and data.data is passed to from as is, even when null. Every
      // other code gives null, the same as onError.
      if (data?.code == 0) {
        function?.invoke(AccompanyElfMainElfQuoteBizModel.from(data.data))
      } else {
        function?.invoke(null)
      }
    }
  }

  /**
   * A successful equip reports the skin the caller asked for, not one read from the response.
   */
  internal class EquipElfSkinCallback(
    private val function: ((AccompanyElfMainSkinInfoBizModel?) -> Unit)?,
    private val skinInfo: AccompanyElfMainSkinInfoBizModel
  ) : MethodCallback<ITResponse<ResponseWearElfSkin>> {
    override fun onError(e: Exception) {
      AccompanyElfMainLogUtil.elf
        .logErrorWithArgs(
          TAG, "equipElfSkin",
          "equipElfSkin exception = ${e?.message}"
        )
      function?.invoke(null)
      R.string.accompany_elf_main_network_error_and_please_retry.toastShort()
    }

    override fun onSuccess(data: ITResponse<ResponseWearElfSkin>) {
      AccompanyElfMainLogUtil.elf
        .logInfoWithArgs(
          TAG, "equipElfSkin",
          "equipElfSkin: rcode = ${data?.code}, data = ${JsonUtils2.toJson(data?.data)}"
        )
      data?.data?.prompt?.let {
        PromptUtil.getInstance().showPromptFromProto(it)
      }
      // Other result codes leave the callback uninvoked
      when (data?.code) {
        0 -> {
          // The requested skinInfo is echoed back, and the response body is not read.
          function?.invoke(skinInfo)
        }

        // Code 1 is reported the same way as a network error, with null.
        1 -> {
          function?.invoke(null)
        }

        else -> {

        }
      }
    }
  }

  /**
   * Failure is signalled with an empty string, never with null, even though the callback type
   * allows null. Callers should test for emptiness.
   */
  internal class EditElfNameCallback(
    private val function: ((String?) -> Unit)?,
    private val modifiedName: String,
  ) : MethodCallback<ITResponse<ResponseEditElfName>> {
    override fun onError(e: Exception) {
      AccompanyElfMainLogUtil.elf
        .logErrorWithArgs(
          TAG, "editElfName",
          "editElfName exception = ${e?.message}"
        )
      function?.invoke("")
      R.string.accompany_elf_main_network_error_and_please_retry.toastShort()
    }

    override fun onSuccess(data: ITResponse<ResponseEditElfName>) {
      AccompanyElfMainLogUtil.elf
        .logInfoWithArgs(
          TAG, "editElfName",
          "editElfName: rcode = ${data?.code}, data = ${JsonUtils2.toJson(data?.data)}"
        )
      data?.data?.prompt?.let {
        PromptUtil.getInstance().showPromptFromProto(it)
      }
      if (data?.code == 0) {
        // The requested name is echoed back. The response body is never used as the new name.
        function?.invoke(modifiedName)
      } else {
        function?.invoke("")
      }
    }
  }

  /**
   * The client is built and configured through withConfig once, on the first request. Kotlin's
   * default lazy is synchronized, so concurrent first calls share one instance.
   */
  private val socialServiceClientLazy = lazy { SocialServiceClient().withConfig() }

  private fun getSocialServiceClient() = socialServiceClientLazy.value

  override fun getElfListInfo(
    targetUserId: Long,
    source: Int,
    function: ((AccompanyElfMainAllElfInfoBizModel) -> Unit)?
  ) {
    AccompanyElfMainLogUtil.elf.logInfoWithArgs(
      TAG, "getElfListInfo",
      "targetUserId: $targetUserId source: $source"
    )
    getSocialServiceClient().getElfListInfo(
      RequestGetElfListInfo(targetUserId, source),
      GetElfListInfoCallback(function)
    )
  }

  override fun getElfTaskList(
    userId: Long,
    function: ((List<AccompanyElfMainTaskInfoBizModel>) -> Unit)?
  ) {
    AccompanyElfMainLogUtil.elf
      .logInfoWithArgs(TAG, "getElfTaskList", "elfId: $userId")
    getSocialServiceClient().getElfTaskList(
      RequestGetElfTaskList(userId),
      GetElfTaskListCallback(function)
    )
  }

  override fun getElfSkinInfo(
    userId: Long,
    function: ((List<AccompanyElfMainSkinInfoBizModel>) -> Unit)?
  ) {
    AccompanyElfMainLogUtil.elf
      .logInfoWithArgs(TAG, "getElfSkinInfo", "elfId: $userId")
    getSocialServiceClient().getElfSkinInfo(
      RequestGetElfSkinInfo(userId),
      GetElfSkinInfoCallback(function)
    )
  }

  override fun getElfSkillInfo(
    userId: Long,
    function: ((AccompanyElfMainAllSkillBizModel) -> Unit)?
  ) {
    AccompanyElfMainLogUtil.elf
      .logInfoWithArgs(TAG, "getElfSkillInfo", "elfId: $userId")
    getSocialServiceClient().getElfSkillnfo(
      RequestGetElfSkillnfo(userId),
      GetElfSkillInfoCallback(function)
    )
  }

  /**
   * This request takes no id, and unlike the other methods it logs nothing before sending.
   */
  override fun getElfQuote(function: ((AccompanyElfMainElfQuoteBizModel) -> Unit)?) {
    getSocialServiceClient().getElfQuote(GetElfQuoteCallback(function))
  }

  override fun equipElfSkin(
    userId: Long,
    skinInfo: AccompanyElfMainSkinInfoBizModel,
    function: ((AccompanyElfMainSkinInfoBizModel) -> Unit)?
  ) {
    AccompanyElfMainLogUtil.elf.logInfoWithArgs(
      TAG, "equipElfSkin",
      "elfId: $userId type: ${skinInfo.type}"
    )
    // The request takes the skin type first and the user id second.
    getSocialServiceClient().wearElfSkin(
      RequestWearElfSkin(skinInfo.type, userId),
      EquipElfSkinCallback(function, skinInfo)
    )
  }

  override fun editElfName(
    elfId: Long,
    modifiedName: String,
    function: ((String) -> Unit)?
  ) {
    AccompanyElfMainLogUtil.elf.logInfoWithArgs(
      TAG, "editElfName",
      "elfId: $elfId modifiedName: $modifiedName"
    )
    getSocialServiceClient().editElfName(
      RequestEditElfName(elfId, modifiedName),
      EditElfNameCallback(function, modifiedName)
    )
  }

}
