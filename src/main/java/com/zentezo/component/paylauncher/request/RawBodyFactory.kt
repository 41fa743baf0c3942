/*
 * Builds the byte bodies for the payment requests: the pre-order, two Google purchase
 * confirmations and an order-status query. Each method fills an org.json JSONObject and returns
 * its UTF-8 bytes, or an empty array when it catches an error. The two Google builders encrypt the
 * purchase JSON with a new AES key on every call. They send that key encrypted under the RSA key
 * in PUBLIC_KEY, and both values are Base64-encoded.
 */
package com.zentezo.component.paylauncher.request

import com.zentezo.component.paylauncher.PayLauncher
import com.zentezo.component.paylauncher.util.PayLauncherLog
import com.zentezo.component.paylauncher.util.encryption.AesUtil
import com.zentezo.component.paylauncher.util.encryption.Base64
import com.zentezo.component.paylauncher.util.encryption.RSAUtil

import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

/**
 *
 * @desc 请求入参生成器
 */
object RawBodyFactory {
  const val TAG = "RawBodyFactory"

  /**
   * Null arguments such as planId or channel leave their key out of the JSON, because
   * JSONObject.put with a null value removes the mapping; quantity is written as a number.
   */
  fun getPreOrderRawBody(
    channel: String?,
    goodsId: String?,
    quantity: Int,
    param: String?,
    planId: String?,
    payAppId: String,
    dataPoint: String,
    deviceId: String,
    source: String,
    extra: String
  ): ByteArray {
    val jsonObject: JSONObject = JSONObject()
    try {
      jsonObject.put("payAppId", payAppId)
      jsonObject.put("channel", channel)
      jsonObject.put("dataPoint", dataPoint)
      jsonObject.put("device", deviceId)
      jsonObject.put("goodsId", goodsId)
      jsonObject.put("goodsQuantity", quantity)
      jsonObject.put("param", param)
      jsonObject.put("source", source)
      jsonObject.put("planId", planId)
      jsonObject.put("extra", extra)
      val rawBody: String = jsonObject.toString()
      PayLauncherLog.d(TAG, rawBody)
      return jsonObject.toString().toByteArray(Charsets.UTF_8)
    } catch (e: JSONException) {
      PayLauncherLog.w(TAG, "getPreOrderRawBody error: $e")
    }
    return byteArrayOf()
  }

  //Google 单次购买确认入参
  fun getGoogleIapRawBody(
    appId: String?,
    purchaseJson: String,
    tradeOrderId: String?,
    transactionId: String?,
  ): ByteArray {
    var jsonObject = JSONObject()
    try {
      // A fresh 128-bit AES key encrypts only purchaseJson, and the same key is then RSA-encrypted
      // into masterKey, so extra can be decrypted only with the masterKey from the same call.
      val masterKey: ByteArray = AesUtil.generateKey(128)
      jsonObject.put("payAppId", appId)
      jsonObject.put("deviceId", PayLauncher.Register.deviceId)
      PayLauncherLog.d(TAG, "extra加密前明文：$purchaseJson")
      jsonObject.put(
        "extra",
        Base64.encodeBase64String(
          AesUtil.AESEncode(
            masterKey,
            purchaseJson
          )
        )
      )
      jsonObject.put(
        "masterKey",
        Base64.encodeBase64String(
          RSAUtil.encryptByPublicKey(masterKey, Base64.decodeBase64(PUBLIC_KEY))
        )
      )
      // This body carries receiptType, whereas the subscription body carries a channel field
      // instead.
      jsonObject.put("receiptType", "2")
      // orderId is added only when tradeOrderId is non-null; a null transactionId is likewise
      // dropped by put.
      tradeOrderId?.let {
        jsonObject.put(
          "orderId",
          tradeOrderId,
        )
      }
      jsonObject.put("transactionId", transactionId)
      PayLauncherLog.d(TAG, "getGoogleIapRawBody ${jsonObject}")
      return jsonObject.toString().toByteArray()
    } catch (e: Exception) {
      PayLauncherLog.e(TAG, "error when getGoogleIapRawBody", e)
      return byteArrayOf()
    }
  }

  /**
   * Builds the same encrypted payload as getGoogleIapRawBody, but marks the body with channel
   * google_subs and sends googleOrderId, which cannot be null, as transactionId; its log lines
   * reuse the getGoogleIapRawBody text.
   */
  fun getGoogleSubscribeConfirmBody(
    appId: String?,
    purchaseJson: String,
    tradeOrderId: String?,
    googleOrderId: String
  ): ByteArray {
    var jsonObject = JSONObject()
    try {
      val masterKey: ByteArray = AesUtil.generateKey(128)
      jsonObject.put("payAppId", appId)
      jsonObject.put("deviceId", PayLauncher.Register.deviceId)
      PayLauncherLog.d(TAG, "extra加密前明文：$purchaseJson")
      jsonObject.put(
        "extra",
        Base64.encodeBase64String(
          AesUtil.AESEncode(
            masterKey,
            purchaseJson
          )
        )
      )
      jsonObject.put(
        "masterKey",
        Base64.encodeBase64String(
          RSAUtil.encryptByPublicKey(masterKey, Base64.decodeBase64(PUBLIC_KEY))
        )
      )
      jsonObject.put("channel", GOOGLE_SUBS_CHANNEL)
      tradeOrderId?.let {
        jsonObject.put(
          "orderId",
          tradeOrderId
        )
      }
      jsonObject.put("transactionId", googleOrderId)
      PayLauncherLog.d(TAG, "getGoogleIapRawBody ${jsonObject}")
      return jsonObject.toString().toByteArray()
    } catch (e: Exception) {
      PayLauncherLog.e(TAG, "error when getGoogleIapRawBody", e)
      return byteArrayOf()
    }
  }

  //获取订单状态入参
  fun getRawOrderBody(
    appId: String?,
    orderId: String?,
  ): ByteArray {
    // Sends only payAppId and orderId; a null orderId leaves that key out, and a JSONException
    // gives an empty array.
    val jsonObject = JSONObject()
    return try {
      jsonObject.put("payAppId", appId)
      jsonObject.put("orderId", orderId)
      jsonObject.toString().toByteArray(Charsets.UTF_8)
    } catch (e: JSONException) {
      PayLauncherLog.e(TAG, "error when getRawOrderBody", e)
      byteArrayOf()
    }
  }

  /**
   * Base64 text that both Google builders decode and pass to RSAUtil.encryptByPublicKey to wrap
   * each masterKey.
   */
  const val PUBLIC_KEY =
    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhV1ft6Shd0MJbtYcgpF5VPkCh1Ph2I0/C30twtWhWYnXbRYshZB0ZG5UwKMzdJHU8zwoQpZfPuJMffN+EKA+wQ9J+ZMyXRS2WYkqpdULsO6LJLpHQqSQ/kI5VaD11EFjOhetfa3vbyKf+UNsJ2RFQC9kATey1HTEFmeOtQo+Djtsa6mRZy0IlQur7jX3ChJ6xXOy6Qc2C6sKDA/hmML0lhbR+/kLj0ZcAvJpmzPA0VAUj3SC0Af2LbPDGOlB4cyb5a7JVINvEFnMOcrTl0OvBhKpwoGq0NMo+nFZqG2oeHeCT9v/Yv+yq3JYIlMCQC/bz47hii3fDuk7PdnBvin1CQIDAQAB"
  private const val GOOGLE_SUBS_CHANNEL = "google_subs"
}
