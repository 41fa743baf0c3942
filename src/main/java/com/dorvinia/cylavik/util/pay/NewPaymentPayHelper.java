/*
 * Runs one in-app payment. requestPay checks that the pay type is listed ("wx" or "alipay") and
 * usable, then creates an order through OrderManager. After a successful order it shows a
 * confirmation dialog, stores the caller's IPayResult under the order id and starts the channel
 * payment through PayManger. Confirming starts a PayOrderQueryTask that queries the order status.
 * Results from PayManger, which arrive through this object's OnPayListener methods, and results
 * from the query task both go through dispatchPayResult. That method notifies the process listener
 * and then the callback for that order.
 */
package com.dorvinia.cylavik.util.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.model.ProductIdCountList;
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount;
import com.dorvinia.cylavik.payway.PayManger;
import app.common.Logger2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pay.cylavik.dorvinia.com.core.OnPayListener;
import app.pay.order.PayOrderQueryTask;

public class NewPaymentPayHelper implements OnPayListener {
	private static final String PAY_ID_TEST = "YOUR_TEST_PAY_APP_ID";
	private static final String PAY_ID_PROD = "YOUR_PAY_APP_ID";
	// 当前使用的支付平台id
	private static String payChannelId;
	// 支持的支付渠道
	private static LinkedList<String> supportedPayTypes = new LinkedList<String>();
	static {
		// 微信支付渠道
		supportedPayTypes.add("wx");
		// 支付宝支付渠道
		supportedPayTypes.add("alipay");
	}
	/**
	 * 支付倒计时： 40s
	 */
	private static final long PAY_TIMEOUT_MS = 40 * 1000L;
	/**
	 * 支付过程处理
	 */
	private OnPayProcessListener payProcessListener;
	/**
	 * 充值后的处理回调,每个支付订单有固定的回调方法,键为支付订单号
	 */
	private Map<Long, IPayResult> payResultCallbacks;
	/**
	 * 充值后的处理回调
	 */
	public interface IPayResult {
		/**
		 * 支付结果
		 * @param success
		 * @param code
		 * @param orderId
		 */
		void onPayResult(boolean success, int code, long orderId);
	}
	/**
	 * 支付处理监听
	 */
	public interface OnPayProcessListener {
		/**
		 * 下单结果
		 * @param success
		 * @param orderId
		 */
		void onOrderRsult(boolean success, long orderId);
		/**
		 * 处理支付结果
		 * @param success
		 * @param orderId
		 * @param code
		 */
		void handlerPayResult(long orderId, boolean success, int code);
		/**
		 * 展示确认充值弹窗
		 * @param desc
		 * @param orderId
		 */
		void showConfirmPayDialog(String desc, long orderId, Runnable paySub, Runnable payCancel);

		/**
		 * requestPay passes a Runnable that cancels the current order query when this dialog is
		 * dismissed.
		 */
		void showConfirmPayingDialog(Runnable onDismiss);
		/**
		 * 渠道不支持
		 */
		void onChennelNotSupport();
		/**
		 * 准备好
		 */
		void onReady();
		/**
		 * 微信客户端版本低
		 */
		void onCurrentWxClientVersionLow();
		/**
		 * 支付失败提示框
		 */
		void showPayFailedDialog();
		/**
		 * 获取activity
		 * @return
		 */
		Activity getActivity();
	}
	/**
	 * 订单管理器
	 */
	private OrderManager orderManager;
	/**
	 *  支付记录管理
	 */
	private PayRecordManager payRecordManager;
	/**
	 * 支付器
	 */
	private List<PayOrderQueryTask> payers;
	/**
	 * 当前支付器
	 */
	private PayOrderQueryTask currentPayer;
	/**
	 * 确认支付弹窗
	 */
	private CommonDialogHelper loadingDialog;

	/**
	 * startChannelPay passes this object to PayManger.pay, so channel results arrive here. Success
	 * is sent with code 0, while the query path sends -1.
	 */
	@Override
	public void onPayFail(long orderId, int code) {
		dispatchPayResult(orderId, false, code);
	}

	@Override
	public void onPaySuccess(long orderId) {
		dispatchPayResult(orderId,true, 0);
	}

	/**
	 * 关闭加载弹窗
	 */
	private void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}


	/**
	 * 初始化支付渠道
	 */
	private void initPayChannel() {
		// payChannelId is static, so the helper created last decides the channel id for every
		// instance.
		if ("towerEnv".equals(com.zentezo.hy.common.itnet.ServerEnv.getAppEnvironment())) {
			payChannelId = PAY_ID_TEST;
		} else {
			payChannelId = PAY_ID_PROD;
		}
	}

	public static NewPaymentPayHelper create(OnPayProcessListener listener) {
		NewPaymentPayHelper instance = new NewPaymentPayHelper(listener);
		return instance;
	}

	private NewPaymentPayHelper(OnPayProcessListener listener) {
		this.payProcessListener = listener;
		// ConcurrentHashMap rejects null values, so requestPay must not be given a null callback.
		// The put would throw.
		payResultCallbacks = new ConcurrentHashMap<>();
		orderManager = new OrderManager();
		payers = new ArrayList<>();
		payRecordManager = new PayRecordManager();
		initPayChannel();
	}
	/**
	 * 当前渠道是否可用
	 * @param priorityPayType
	 */
	private boolean isPayChannelAvailable(String priorityPayType) {
		boolean bRes = false;
		// Without a listener or an Activity, no channel counts as available.
		if (payProcessListener == null || payProcessListener.getActivity() == null) {
			return bRes;
		}
		// Only wx depends on a PayManger check, and the alipay types always pass. requestPay only
		// reaches this for types listed in supportedPayTypes.
		if ("wx".equals(priorityPayType)) {
			//微信支付
			bRes =  PayManger.getInstance().isWxAppSupported(payProcessListener.getActivity());
		}  else if ("alipay".equals(priorityPayType) || "alipay_wap".equals(priorityPayType)) {
			//支付宝h5、支付宝App
			bRes =  true;
		}
		return bRes;
	}/**
	 * 释放所有资源
	 */
	public void releaseAll() {
		// Cancels every query task started by startPayer, not only the current one.
		for (PayOrderQueryTask payer : payers) {
			if (payer != null) {
				payer.cancel();
			}
		}
		payers.clear();
		payResultCallbacks.clear();
		orderManager.release();
		payRecordManager.release();
		PayManger.getInstance().release();
	}

	public void onProductListLoaded(ProductIdCountList productIdCountList, String payType) {
	}

	/**
	 * 请求支付
	 * @param count 商品
	 * @param priorityPayType 支付类型
	 * @param callback 支付结果回调
	 */
	public void requestPay(ProductIdCount count, String priorityPayType, IPayResult callback) {
		//判断当前收银台是否支持此方式支付
		if ( supportedPayTypes.contains(priorityPayType) ) {
			// 2：判断当前渠道是否可用
			if (!isPayChannelAvailable(priorityPayType)) {
				// Any unavailable channel is reported as onCurrentWxClientVersionLow, including
				// alipay when there is no Activity.
				if (payProcessListener != null) {
					payProcessListener.onCurrentWxClientVersionLow();
				}
				return;
			}
			Logger2.debug("\u7b26\u5408\u65b0\u7684\u652f\u4ed8\u65b9\u5f0f...", new Object[0]);
			// 3：下单
			orderManager.createOrder(count, priorityPayType, new IPaymentServiceListenter() {
				@Override
				public void onOrderRsult(boolean isSucceed, long orderId) {
					Logger2.info("\u5145\u503c\u4e0b\u5355\u7ed3\u679c\uff1a%s", isSucceed);
					if (payProcessListener != null) {
						payProcessListener.onOrderRsult(isSucceed, orderId);
						if (isSucceed) {
							// The first Runnable, on confirm, releases PayManger, shows the paying
							// dialog and starts the order query. The second, on cancel, only
							// releases PayManger.
							payProcessListener.showConfirmPayDialog("", orderId, new Runnable() {
								@Override
								public void run() {
									PayManger.getInstance().release();
									payProcessListener.showConfirmPayingDialog(new Runnable() {
										@Override
										public void run() {
											if (currentPayer != null) {
												currentPayer.cancel();
											}
										}

									});
									// The query listener cancels the current query before
									// dispatching, so no further results come from it.
									startPayer(orderId, new OnPayListener() {
										@Override
										public void onPayFail(long orderId, int code) {
											if (currentPayer != null) {
												currentPayer.cancel();
											}
											dispatchPayResult(orderId, false, code);
										}

										@Override
										public void onPaySuccess(long orderId) {
											if (currentPayer != null) {
												currentPayer.cancel();
											}
											dispatchPayResult(orderId, true, -1);
										}
									});
								}

							}, new Runnable() {
								@Override
								public void run() {
									PayManger.getInstance().release();
								}
							});
								// The callback is stored before the channel payment starts, so an
								// early result from PayManger already finds it. The channel
								// payment starts right after the dialog is shown, not when the
								// user confirms.
								payResultCallbacks.put(orderId, callback);
								startChannelPay(priorityPayType,orderId);
						}
					}
				}

				@Override
				public void onReady() {
					if (payProcessListener != null) {
						payProcessListener.onReady();
					}
				}
			});
		} else {
			if (payProcessListener != null) {
				payProcessListener.onChennelNotSupport();
			}
		}
	}

	/**
	 * 支付
	 * @param priorityPayType 支付类型
	 * @param orderId
	 */
	private void startChannelPay(String priorityPayType, long orderId) {
		// A null or empty pay type returns silently, and so does any type other than wx or the
		// alipay types.
		if (TextUtils.isEmpty(priorityPayType)) {
			return;
		}
		if (priorityPayType.equals("wx")) {
			if (payProcessListener == null || payProcessListener.getActivity() == null) {
				return;
			}
			try {
				JSONObject param = new JSONObject();
				// The WeChat fields are read from static PayParams.WxParams values. They are sent
				// with this object as the listener and the 40-second timeout.
				param.put("appid", PayParams.WxParams.appId);
				param.put("partnerid", PayParams.WxParams.partnerId);
				param.put("prepayid", PayParams.WxParams.prepayId);
				param.put("timestamp", PayParams.WxParams.timestamp);
				param.put("noncestr", PayParams.WxParams.nonceStr);
				param.put("sign", PayParams.WxParams.sign);
				param.put("package", PayParams.WxParams.packageValue);
				PayManger.getInstance().pay(PayManger.PayChannel.WeiXin, payProcessListener.getActivity(), payChannelId, orderId, param, this, PAY_TIMEOUT_MS);
			} catch (JSONException e) {
				Logz.e(e);
			}
		} else if (priorityPayType.equals("alipay") || priorityPayType.equals("alipay_wap")) {
			if (payProcessListener == null || payProcessListener.getActivity() == null) {
				return;
			}
			try {
				JSONObject param = new JSONObject();
				param.put("alipayParam", PayParams.AlipayParams.alipayParam);
				PayManger.getInstance().pay(PayManger.PayChannel.ALi, payProcessListener.getActivity(), payChannelId, orderId, param, this, PAY_TIMEOUT_MS);
			} catch (JSONException e) {
				Logz.e(e);
			}
		}
	}

	/**
	 * 开启支付器
	 * @param orderId
	 * @param listener
	 */
	private void startPayer(long orderId, OnPayListener listener)  {
		// Each call replaces currentPayer but keeps the older task in payers, so releaseAll can
		// still cancel it.
		currentPayer = new PayOrderQueryTask(payChannelId, orderId, listener, PAY_TIMEOUT_MS);
		currentPayer.queryImmediately();
		payers.add(currentPayer);
	}
	/**
	 * 分发支付结果
	 * @param orderId
	 * @param isSucceed
	 * @param code
	 */
	private void dispatchPayResult(long orderId, boolean isSucceed, int code) {
		//支付过程结果回调
		if (payProcessListener != null) {
			// The process listener hears every result, even for an order that has no stored
			// callback.
			payProcessListener.handlerPayResult(orderId, isSucceed, code);
		}
		//本次支付结果回调
		IPayResult payResult = isSucceed ? payResultCallbacks.remove(orderId) : payResultCallbacks.get(orderId);
		if (payResult != null) {
			// The failure dialog is shown for code -5, and only when this order still has a
			// callback.
			if(code == -5){
				if (payProcessListener != null) {
					payProcessListener.showPayFailedDialog();
				}
			}
			PayManger.getInstance().release();
			// A success removes the entry, so a later result for the same order does not call the
			// callback again.
			payResult.onPayResult(isSucceed, code, orderId);
		}
	}
}
