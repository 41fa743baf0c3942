package com.dorvinia.cylavik.authentication.manager

import android.content.Context
import app.verify.data.VerifyIdentity
import app.verify.data.VerifyImage
import com.cylavik.verify.protocol.LiZhiCommonVerify
import com.dorvinia.cylavik.authentication.manager.impl.ThirdPartyVerifyManager
import com.dorvinia.cylavik.authentication.network.INetResponseCallback

/**
 * 自实现，第三方认证业务管理接口类
 */
interface IAuthBusinessManager<T> {

    /**
     * 查询对接业务所需要的列表
     * @param businessId 对接业务ID
     * @param callback 查询回调
     * @return 用于主动取消的实体对象
     */
    fun requestBusinessProperty(
        businessId: Int,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERBusinessProperty>
    ): T

    /**
     * 查询对接业务信息/认证状态
     * @param businessId 对接业务ID
     * @param callback 查询回调
     * @return 用于主动取消的实体对象
     */
    fun requestBusinessVerifyState(
        businessId: Int,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERBusinessVerified>
    ): T

    /**
     * 查询我的认证状态
     * @param certType 认证方式
     * @param bizNo 认证方式交易凭证
     * @param callback 查询回调
     * @return 用于主动取消的实体对象
     */
    fun requestMyVerifyState(
        certType: Int,
        bizNo: String,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERMyVerifyState>
    ): T

    /**
     * 查询芝麻认证参数
     * @param businessId 对接业务ID
     * @param certType  认证渠道类型
     * @param identity 用户身份信息
     * @param verifyType 认证类型
     * @param returnUrl 回调地址
     * @param transactionId 每一次认证的唯一编号
     * @param metaInfo 元信息
     * @return 用于主动取消的实体对象
     */
    fun requestZhiMaParameter(
        businessId: Int, certType: Int, identity: VerifyIdentity?, verifyType: Int, returnUrl: String,
        transactionId: String, metaInfo: String,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonZhiMaParameter>
    ): T

    /**
     * 查询芝麻认证结果
     * @param certType  认证渠道类型
     * @param bizNo 交易凭证
     * @param serverCookie 服务器返回的凭证
     * @param transactionId 认证过程的唯一标识
     */
    fun requestZhiMaVerifyResult(certType: Int, bizNo: String, serverCookie: String, transactionId : String,
                                 callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonZhimaVerifyResult>
    ): T

    /**
     * 启动上传
     * @param businessId 对接业务ID
     * @param identity 用户身份信息
     * @param isMinor 是否是未成年人
     * @param transactionId 每一次认证的唯一编号
     */
    fun requestStartUpload(
        businessId: Int, identity: VerifyIdentity?, isMinor: Boolean,
        transactionId: String,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERStartUpload>
    ): T

    /**
     * 上传照片
     *
     * @param recordId 用户本条认证记录唯一标识
     * @param image 上传的照片信息
     * @param isMinor 是否是未成年人
     */
    fun requestUploadImage(
        recordId: Long, image: VerifyImage?, isMinor: Boolean,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERUploadImage>
    ): T


    /**
     * 请求结束上传
     * @param recordId 用户本条认证记录唯一标识
     * @param isMinor 是否是未成年人
     */
    fun requestEndUpload(
        recordId: Long, isMinor: Boolean,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVEREndUpload>
    ): T

    /**
     * 检验双要素
     * @param name 名字
     * @param idNumber 身份证号码
     */
    fun checkDualElements(
        name: String,
        idNumber: String,
        callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERCheckDualElements>
    ): T

    /**
     * 查询该用户该业务是否允许认证以及失败原因
     * @param businessId 对接业务ID
     * @param identity 用户身份信息
     */
    fun checkVerifyIdentity(businessId: Int, identity: VerifyIdentity?,
                            callback: INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity>
    ): T

    /**
     * 发起第三方认证(人脸识别)
     */
    fun startThirdPartyVerify(
        context: Context,
        scheme: String,
        callback: ThirdPartyVerifyManager.FaceVerifyCallback
    )
}
