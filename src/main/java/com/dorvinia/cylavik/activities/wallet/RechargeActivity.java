/*
 * Recharge screen where a logged-in user picks a coin package and a payment channel, then pays.
 * onCreate reads the target product from the intent or saved state, builds the views, registers
 * network listeners and requests the live product list. end() receives that list, and
 * setProducts() fills the grid and picks a default package; updatePayChannels() then shows the
 * channels that package allows and sets payType. The pay button is handled by
 * PayButtonClickListener, whose result comes back into onPayCallBack() and reportPayResult(). The
 * balance is kept current by a wallet sync whose result arrives in onSyncWallet().
 */
package com.dorvinia.cylavik.activities.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luojilab.router.facade.annotation.RouteNode;

import com.zentezo.zalnera.managers.PayManager;
import com.zentezo.zalnera.managers.syncstate.SyncStateBus;
import com.zentezo.hy.common.syncstate.apt.SubscriberSync;
import com.zentezo.zalnera.managers.syncstate.model.syncresult.Wallet;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.AppComponent;
import app.core.AppCore;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.models.bean.CoinProduct;
import com.dorvinia.cylavik.common.base.models.bean.Product;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.common.base.views.activitys.LZPayActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.common.netwoker.scenes.CoinProductHolder;
import com.dorvinia.cylavik.common.netwoker.scenes.NetSceneRequest;
import com.dorvinia.cylavik.live.scenes.LiveProductsScene;
import com.dorvinia.cylavik.live.scenes.PayScene;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.netbase.NetScene;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import common.StringUtils;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.util.pay.PaymentPayHelper;
import com.dorvinia.cylavik.util.pay.RechargeProduct;
import com.dorvinia.cylavik.util.pay.PayChannelNames;
import com.dorvinia.cylavik.views.RechargeView;
import com.dorvinia.cylavik.views.RectangleContainerLayout;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONObject;

/**
 * 充值
 */
@RouteNode(path = "/RechargeActivity")
public class RechargeActivity extends LZPayActivity {

  /**
   * These keys are used both for intent extras and for saved instance state: onCreate reads them
   * and onSaveInstanceState writes the same four.
   */
  private final static String PRODUCT_KEY = "product_key";// 带过来的产品
  private final static String FROM_WHERE_KEY = "from_where_key";// 从哪里跳转来的
  private final static String PRODUCT_TYPE_KEY = "product_type_key";// 产品类型
  private final static String MULTIPLE_RECHARGE_TIP = "multiple_recharge_tip";// 充值提示文案

  /**
   * fromWhere takes one of these values and chooses what onPayCallBack does after a successful
   * payment.
   */
  private static final int TYPE_FROM_MODIFY_LiVE = 0;
  private static final int TYPE_FROM_RECHARGE = 1;
  private static final int TYPE_FROM_WITHDRAW = 2;

  // extras
  private long productKey;// 带过来的产品key(如果没有,就支持自动推荐选中一个项)
  private int fromWhere = 0;// 从哪里跳转过来
  /**
   * The value 10000 makes onCreate take the product from CoinProductHolder instead of product
   * storage.
   */
  private int productType = 3;// 默认的产品类型
  /**
   * Shown by updateRechargeTip only when no app-wide recharge tip is set.
   */
  private String multipleRechargeTip = null;

  //==================
  private Product product;// 产品

  // 页面控件
  private Header header;
  private View bottomLayout;

  /**
   * Starts as true and is flipped by tapping agreeView; PayButtonClickListener will not pay while
   * it is false.
   */
  boolean protocolChecked = true;// 是否同意协议
  /**
   * Stays null until setProducts runs or a grid item is tapped after the list has loaded.
   */
  RechargeProduct selectedProduct;// 选中的项
  private RectangleContainerLayout rechargeContainer;
  /**
   * Indexes in this list are matched directly to grid child positions by the item select listener.
   */
  private List<RechargeProduct> productList;// 具有全部数据 用于更新支付列表
  //====渠道===
  PaymentPayHelper payHelper;
  /**
   * Holds "wx", "alipay", "qpay" or "PayPal"; it is overwritten each time updatePayChannels runs.
   */
  String payType = "alipay";// 支付渠道(默认支付宝)

  private RelativeLayout wechatLayout;
  private RelativeLayout alipayLayout;
  private RelativeLayout weifutongLayout;
  private RelativeLayout qwalletLayout;
  private RelativeLayout paypalLayout;
  //
  private TextView wechatSelect;
  private TextView alipaySelect;
  private TextView weifutongSelect;
  private TextView qwalletSelect;
  private TextView paypalSelect;
  private int supportPay = CoinProduct.getSupportPay();
  //======
  private TextView wechatName;
  private TextView alipayName;
  private TextView weifutongName;
  private TextView qwalletName;
  private TextView paypalName;

  /**
   * Kept so that end() applies only the response to this activity's own request, matched by
   * identity.
   */
  private LiveProductsScene liveProductsScene;

  //============
  private TextView accountView;
  private TextView balanceView;
  private TextView rechargeNumberView;
  private TextView moneyView;
  private TextView protocolView;
  private TextView agreeView;

  private long userId;

  private PayScene payScene;

  /**
   * Must run before bindListeners and the update methods, because they use these fields. The tip
   * text is cleared here, and updateRechargeTip fills it again.
   */
  private void initView() {
    header = findViewById(com.zentezo.heiye.R.id.header);
    bottomLayout = findViewById(R.id.bottom_layout);
    accountView = findViewById(R.id.recharge_account);
    balanceView = findViewById(R.id.recharge_balance);
    rechargeNumberView = findViewById(R.id.recharge_number_recharge);
    wechatLayout = findViewById(R.id.recharge_wechat_layout);
    weifutongLayout = findViewById(R.id.recharge_weifutong_layout);
    alipayLayout = findViewById(R.id.recharge_zhifubao_layout);
    qwalletLayout = findViewById(R.id.recharge_qwallet_layout);
    paypalLayout = findViewById(R.id.recharge_paypal_layout);
    wechatSelect = findViewById(R.id.recharge_select_wechat);
    weifutongSelect = findViewById(R.id.recharge_select_weifutong);
    alipaySelect = findViewById(R.id.recharge_select_zhifubao);
    qwalletSelect = findViewById(R.id.recharge_select_qwallet);
    paypalSelect = findViewById(R.id.recharge_select_paypal);
    wechatName = findViewById(R.id.recharge_wechat_name);
    weifutongName = findViewById(R.id.recharge_weifutong_name);
    alipayName = findViewById(R.id.recharge_zhifubao_name);
    qwalletName = findViewById(R.id.recharge_qwallet_name);
    paypalName = findViewById(R.id.recharge_paypal_name);
    agreeView = findViewById(R.id.recharge_agree);
    protocolView = findViewById(R.id.recharge_protocol);
    moneyView = findViewById(R.id.recharge_money);
    rechargeContainer = findViewById(R.id.recharge_container);

    rechargeNumberView.setText("");
  }

  public static Intent intentFor(Context context, long productKey, int fromWhere) {
    return PayManager.getInstance().rechargeIntentFor(context, productKey, fromWhere);
  }

  public static Intent intentFor(Context context, long productKey,
                                 int fromWhere, int productType, String multipleRechargeTip) {

    return PayManager.getInstance().rechargeIntentFor(context, productKey, fromWhere, productType, multipleRechargeTip);
  }

  /**
   * The superclass runs first, then the result is dispatched on the scene's op code.
   */
  @Override
  public void end(int errorType, int errorCode, String errorMsg, NetScene scene) {
    Logger2.debug("RechargeActivity end errType=%s,errCode=%s,errMsg=%s", errorType, errorCode, errorMsg);
    super.end(errorType, errorCode, errorMsg, scene);
    if (scene != null) {
      switch (scene.getOp()) {

        case 128: {
          if (scene instanceof NetSceneRequest) {
            // A response counts as usable here only with errorType 0 or 4 and errorCode below 246;
            // any other result is ignored.
            if (errorType == 0 || errorType == 4) {
              if (errorCode < 246) {
                renderBalanceView();
                updateRechargeTip();
              }
            }
          }
        }
        break;
        // 直播商品列表
        case 4695: {
          // Product lists requested by other screens go through the same op and are skipped by
          // this identity check.
          if (liveProductsScene == scene) {
            if (errorType == 0 || errorType == 4) {
              if (errorCode < 246) {
                LZLiveBusinessPtlbuf.ResponseLiveProducts response = ((LiveProductsScene) scene).reqResp.getResponse().pbResp;
                // The rcode must be present and equal to 0; otherwise the grid keeps what it
                // already shows.
                if (response != null && response.hasRcode() && response.getRcode() == 0) {
                  setProducts(RechargeProduct.from(response.getProductsList()));
                  updateRechargeTip();
                  updatePayNames();
                }
              }
            }
          }
        }
        break;
      }
    }
  }

  /**
   * Returns the target product's price minus the coin balance stored in the session under key 60,
   * which defaults to 0. For example, price 100 and balance 30 give 70, while balance 120 gives
   * -20. It returns 0 when logged out or when there is no target product.
   */
  public int getLackCoin() {
    int lack = 0;
    SessionDBHelper session = AppCore.getAccountStorage().getSessionDbHelper();
    if (session.isLoggedIn()) {
      if (product != null) {
        lack = product.price - session.getValue(60, Integer.valueOf(0)).intValue();
      }
    }
    return lack;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // content
    setContentView(R.layout.activity_recharge, false);

    /**
     * 判断是否登录过了
     */
    SessionDBHelper session = AppCore.getAccountStorage().getSessionDbHelper();
    // A logged-out user is sent to login and the screen closes before any views, helper or
    // listeners are set up, which is why onDestroy checks payHelper for null.
    if (!session.isLoggedIn()) {
      intentForLogin();
      finish();
      return;
    }

    /**
     * 1. 在intent上取
     */
    Intent intent = getIntent();
    // Intent extras are read first and saved state second, so values saved before a recreation
    // take priority.
    if (intent != null) {
      productKey = intent.getLongExtra(PRODUCT_KEY, productKey);
      fromWhere = intent.getIntExtra(FROM_WHERE_KEY, fromWhere);
      productType = intent.getIntExtra(PRODUCT_TYPE_KEY, productType);
      multipleRechargeTip = intent.getStringExtra(MULTIPLE_RECHARGE_TIP);
    }
    /**
     * 2. 在Bundle上取
     */
    if (savedInstanceState != null) {
      productKey = savedInstanceState.getLong(PRODUCT_KEY, productKey);
      fromWhere = savedInstanceState.getInt(FROM_WHERE_KEY, fromWhere);
      productType = savedInstanceState.getInt(PRODUCT_TYPE_KEY, productType);
      multipleRechargeTip = savedInstanceState.getString(MULTIPLE_RECHARGE_TIP, multipleRechargeTip);
    }
    // With the default key of 0, product stays null. setProducts then picks a tagged package
    // itself, and updateRechargeTip never shows the shortfall tip.
    if (productKey > 0) {
      if (productType == 10000) {
        product = CoinProductHolder.currentProduct;
      } else {
        product = AppComponent.get().getProductStorage().getProduct(0, productType, productKey);
      }
    }

    userId = session.getUid();
    payHelper = PaymentPayHelper.newInstance(this);

    initView();
    bindListeners();

    // These read the views bound in initView, so they must run after it.
    updateAccountName();
    updateRechargeTip();
    renderBalanceView();
    updatePayTypeSelection();
    updateAgreement();

    // The same three ops are removed in onDestroy. Op 4695 is registered before
    // requestLiveProducts pushes its scene, so end() is already listening when the list comes
    // back.
    AppCore.getService().addListener(266, this);
    AppCore.getService().addListener(128, this);
    AppCore.getService().addListener(4695, this);
    requestLiveProducts();
    //同步1次钱包数据
    SyncStateBus.getDefault().register(this);
    SyncStateBus.getDefault().post(new int[] {1});
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // payHelper is still null when onCreate returned early for a logged-out user.
    if (payHelper != null) {
      payHelper.release();
    }
    AppCore.getService().removeListener(266, this);
    AppCore.getService().removeListener(128, this);
    AppCore.getService().removeListener(4695, this);
    SyncStateBus.getDefault().unRegister(this);
  }

  @Override
  public void onPayCallBack(int result, JSONObject jsonObject) {
    // Code 3 is the success value sent by PayResultRunnable; every other code goes to the
    // superclass.
    if (result == 3) {
      // 充值成功后同步一次钱包数据
      SyncStateBus.getDefault().post(new int[] {1});
      // fromWhere values outside these three cases only get the wallet sync above.
      switch (fromWhere) {
        case TYPE_FROM_MODIFY_LiVE:
          ToastUtils.showToast(RechargeActivity.this, getResources().getString(R.string.pay_success));
          break;
        case TYPE_FROM_RECHARGE:
          // Without a target product, a dialog keeps the user on this screen to recharge again.
          // With one, RESULT_OK goes back to the caller and the screen closes.
          if (product == null) {
            showDialog(getResources().getString(R.string.pay_success),
                    getResources().getString(R.string.recharge_success_content),
                    getResources().getString(R.string.recharge_dialog_ok), null);
          } else {
            ToastUtils.showToast(RechargeActivity.this, getResources().getString(R.string.pay_success));
            setResult(RESULT_OK);
            finish();
          }

          break;
        case TYPE_FROM_WITHDRAW:
          ToastUtils.showToast(RechargeActivity.this, getResources().getString(R.string.pay_success));
          setResult(RESULT_OK);
          finish();
          break;
      }
    } else {
      super.onPayCallBack(result, jsonObject);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    savedInstanceState.putLong(PRODUCT_KEY, productKey);
    savedInstanceState.putInt(FROM_WHERE_KEY, fromWhere);
    savedInstanceState.putInt(PRODUCT_TYPE_KEY, productType);
    savedInstanceState.putString(MULTIPLE_RECHARGE_TIP, multipleRechargeTip);
  }

  /**
   * Receives results for sync id 1, both the request posted in onCreate and the one posted after a
   * successful payment.
   */
  @SubscriberSync(1)
  public void onSyncWallet(Wallet wallet) {
    if (wallet != null) {
      Logger2.debug("%s" , "[onSyncWallet] " + wallet.coin);
      // The session's coin count is updated before the balance is redrawn, because
      // renderBalanceView reads from the session.
      AppCore.getAccountStorage().getSessionDbHelper().updateCoin(wallet.coin);
      renderBalanceView();
    }
  }

  /**
   * The fee is divided by 100 and shown with two decimals: 650 shows 6.50 and 600 shows 6.00. The
   * price line is hidden when nothing is selected.
   */
  private void updatePriceText() {
    if (selectedProduct == null) {
      moneyView.setVisibility(View.GONE);
    } else {
      DecimalFormat df = new DecimalFormat("0.00");
      final float price = ((float) selectedProduct.fee) / 100.0f;
      moneyView.setText(getString(R.string.dialog_pay_money, df.format(price)));
      moneyView.setVisibility(View.VISIBLE);
    }
  }

  private void updateAccountName() {
    User user = AppComponent.get().getUserStorage().getUser(userId);
    if (user != null) {
      accountView.setText(user.name);
    }
  }

  /**
   * Picks one tip in priority order: the app-wide setting, then the tip passed in, then a
   * shortfall message. For example, with a shortfall of 70 the tip is built from 70. The view is
   * hidden if none applies.
   */
  private void updateRechargeTip() {

    String tip = com.dorvinia.cylavik.util.AppSettings.getRechargeTip();
    if (!StringUtils.isNullOrEmpty(tip)) {
      rechargeNumberView.setText(tip);
      rechargeNumberView.setVisibility(View.VISIBLE);
      return;
    }
    if (!StringUtils.isNullOrEmpty(multipleRechargeTip)) {
      rechargeNumberView.setText(multipleRechargeTip);
      rechargeNumberView.setVisibility(View.VISIBLE);
      return;
    }
    int lack = getLackCoin();
    if ((product != null) && (lack > 0)) {
      rechargeNumberView.setText(getResources().getString(R.string.recharge_coin_tips, String.valueOf(lack)));
      rechargeNumberView.setVisibility(View.VISIBLE);
    } else {
      rechargeNumberView.setVisibility(View.GONE);
    }
  }

  /**
   * Each channel label uses the server-provided name for its key and falls back to the bundled
   * string when that name is null or empty.
   */
  private void updatePayNames() {
    String wechatAppName = PayChannelNames.getName("wx");
    String alipayAppName = PayChannelNames.getName("alipay");
    String qwalletAppName = PayChannelNames.getName("qpay");
    String paypalAppName = PayChannelNames.getName("PayPal");
    wechatName.setText(StringUtils.isNullOrEmpty(wechatAppName) ?
        getResources().getString(R.string.dialog_we_chat_pay) : wechatAppName);
    alipayName.setText(StringUtils.isNullOrEmpty(alipayAppName) ?
        getResources().getString(R.string.dialog_zhifubao_pay) : alipayAppName);
    qwalletName.setText(StringUtils.isNullOrEmpty(qwalletAppName) ?
        getResources().getString(R.string.dialog_qwallet_pay) : qwalletAppName);
    paypalName.setText(StringUtils.isNullOrEmpty(paypalAppName) ?
        getResources().getString(R.string.dialog_paypal_pay) : paypalAppName);
  }

  /**
   * Redraws each channel's check box and colour to match payType, then refreshes the labels; it
   * runs after every change to payType.
   */
  private void updatePayTypeSelection() {
    boolean isSupportWechat = isWechatInstalled(this);
    boolean isSupportQQPay = isQqPaySupported(this);

    if (isSupportWechat && isSupportQQPay) {
      supportPay = CoinProduct.getSupportPay();
    } else {
      supportPay = (isSupportWechat ? 18 : 0) | 0x84 | (isSupportQQPay ? 64 : 0);
    }
    int selectColor = this.getResources().getColor(R.color.color_fe5353);
    int unselectColor = this.getResources().getColor(R.color.color_8066625b);

    wechatSelect.setText(payType == "wx" ? R.string.ic_select_check_box : R.string.ic_unselected_check_box);
    wechatSelect.setTextColor(payType == "wx" ? selectColor : unselectColor);

    alipaySelect.setText(payType == "alipay" ? R.string.ic_select_check_box : R.string.ic_unselected_check_box);
    alipaySelect.setTextColor(payType == "alipay" ? selectColor : unselectColor);

    qwalletSelect.setText(payType == "qpay" ? R.string.ic_select_check_box : R.string.ic_unselected_check_box);
    qwalletSelect.setTextColor(payType == "qpay" ? selectColor : unselectColor);

    paypalSelect.setText(payType == "PayPal" ? R.string.ic_select_check_box : R.string.ic_unselected_check_box);
    paypalSelect.setTextColor(payType == "PayPal" ? selectColor : unselectColor);

    updatePayNames();
  }

  /**
   * Shows the ticked or unticked icon and colour to match protocolChecked; it runs at start-up and
   * after each toggle.
   */
  private void updateAgreement() {
    if (protocolChecked) {
      agreeView.setText(getString(R.string.ic_rect_selected));
      agreeView.setTextColor(getResources().getColor(R.color.color_ffc341));
    } else {
      agreeView.setText(getString(R.string.ic_rect_unselected));
      agreeView.setTextColor(getResources().getColor(R.color.color_8066625b));
    }
  }

  // ---------------------------------------------------------------
  // 请求直播商品列表
  private void requestLiveProducts() {
    // The field is replaced on each call, so end() applies only the latest request's response,
    // under op 4695.
    liveProductsScene = new LiveProductsScene(1, 1, "");
    AppCore.getService().pushScene(liveProductsScene);
  }

  private void renderBalanceView() {
    // balanceView is null until initView runs; when logged out, the text is left unchanged.
    if (balanceView != null) {
      SessionDBHelper session = AppCore.getAccountStorage().getSessionDbHelper();
      if (session.isLoggedIn()) {
        int coin = session.getValue(60, Integer.valueOf(0)).intValue();
        Logger2.debug("renderBalanceView coin=%s", coin);
        balanceView.setText(getString(R.string.recharge_coin, String.valueOf(coin)));
      }
    }
  }

  /**
   * Depends on initView having bound every view used here.
   */
  private void bindListeners() {
    header.setLeftButtonOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // 选择微信
    wechatLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping a channel sets payType and redraws the selection; the other channel rows work
        // the same way.
        payType = "wx";
        updatePayTypeSelection();
      }
    });

    // 选择支付宝
    alipayLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        payType = "alipay";
        updatePayTypeSelection();
      }
    });

    // 选择QQ钱包
    qwalletLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        payType = "qpay";
        updatePayTypeSelection();
      }
    });

    // 选择PAYPAL
    paypalLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        payType = "PayPal";
        updatePayTypeSelection();
      }
    });

    // 支付
    bottomLayout.setOnClickListener(new PayButtonClickListener(this));

    // A tap marks only the tapped child as selected. selectedProduct, the price and the channels
    // change only once productList has loaded, using the child index as the list index.
    rechargeContainer.setOnItemSelectListener(new RectangleContainerLayout.OnItemSelectListener() {
      @Override
      public void onItemSelect(int index) {
        final int count = rechargeContainer.getChildCount();
        for (int i = 0; i < count; ++i) {
          RechargeView child = (RechargeView) rechargeContainer.getChildAt(i);
          child.setSelect(index == i);

          if (productList != null) {
            if (index == i) {
              selectedProduct = productList.get(i);

              updatePriceText();
              updatePayChannels(selectedProduct);
            }
          }
        }
      }
    });
    // Opens the recharge agreement in the in-app web view, titled with the protocol string.
    protocolView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(WebViewActivity.intentFor(RechargeActivity.this,
            "https://www.app.example/static/rule/recharge_agreement.html",
            getString(R.string.recharge_protocol)));
      }
    });

    agreeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Flips the flag that PayButtonClickListener checks before paying, then redraws the icon.
        protocolChecked = !protocolChecked;
        updateAgreement();
      }
    });
  }

  /**
   * Asks the WeChat SDK whether the WeChat app is installed.
   */
  private boolean isWechatInstalled(Context context) {
    IWXAPI api = WXAPIFactory.createWXAPI(context, null);
    return api.isWXAppInstalled();
  }

  /**
   * result is 1 with errorCode 0 on success, and 0 with the helper's code on failure. A JSON or
   * analytics error is only logged, so callers never see an exception.
   */
  final void reportPayResult(int fee, String rechargeType, long orderId, int result, int errorCode) {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("fee", fee);
      jsonObject.put("rechargeType", rechargeType);
      jsonObject.put("orderId", orderId);
      jsonObject.put("result", result);
      jsonObject.put("errorCode", errorCode);
      UmsAgent.onEvent(this, "EVENT_RANK_RECHARGE_CENTER_PAY_SUCCESSFUL", jsonObject.toString());
    } catch (Exception e) {
      Logz.e(e);
    }
  }

  // 设置“选中”的产品
  private void setProducts(List<RechargeProduct> productList) {
    // Stores the list and rebuilds the grid from scratch, so a repeated response does not add
    // duplicate items.
    this.productList = productList;
    if (productList != null) {
      if (rechargeContainer.getChildCount() > 0) {
        rechargeContainer.removeAllViews();
      }
      int index = 0;

      // Without a target product, the first entry whose isSelected(exTags) is true is chosen; if
      // none is, index stays 0 and the first item is selected.
      if (product == null) {
        final int counts = this.productList.size();
        RechargeProduct rechargeProduct = null;
        for (int i = 0; i < counts; ++i) {
          rechargeProduct = this.productList.get(i);
          if (rechargeProduct != null) {
            if (rechargeProduct.isSelected(rechargeProduct.exTags)) {
              index = i;
              selectedProduct = rechargeProduct;
              break;
            }
          }
        }
      }

      // With a target product, the chosen item is the one whose price minus the shortfall is the
      // smallest value that is zero or more. For example, with a shortfall of 70 and prices 50,
      // 100 and 300, the values are -20, 30 and 230, so index 1 is picked.
      int oldMinLack = 0;
      boolean lackenough = false;
      final int counts = this.productList.size();
      RechargeProduct rechargeProduct = null;
      for (int i = 0; i < counts; ++i) {
        rechargeProduct = this.productList.get(i);
        if (rechargeProduct != null) {
          RechargeView child = new RechargeView(this);
          if (product == null) {
            if (i == index) {
              child.setSelect(true);
              selectedProduct = rechargeProduct;
            } else {
              child.setSelect(false);
            }
          } else {
            if (i == 0) {
              // The running best starts from the first item's value, so item 0 always wins the
              // first comparison.
              oldMinLack = rechargeProduct.price - getLackCoin();
            }
            int lack = rechargeProduct.price - getLackCoin();

            // Once any value is zero or more, a later item replaces it only if its value is zero
            // or more and not larger; on a tie the later item wins.
            if (lack >= 0 && ((lack <= oldMinLack) || (oldMinLack < 0))) {
              oldMinLack = lack;
              index = i;
              lackenough = true;
            } else {
              // Until a value of zero or more is found, the largest negative value is kept, the
              // one closest to covering the price. For example, -400 and -200 pick the second
              // item.
              if ((!lackenough) && (lack >= oldMinLack)) {
                oldMinLack = lack;
                index = i;
              }
            }
          }
          child.setText(rechargeProduct.name);
          child.setActivityText(rechargeProduct.getTag(rechargeProduct.exTags));
          // The first child's measured size sets the item size for the whole container.
          if (i == 0) {
            rechargeContainer.setItemSize(child.getMWidth(), child.getMHeight());
          }
          rechargeContainer.addView(child);
        }
      }
      // The winning index is known only after the loop, so the selection is applied once all
      // children exist.
      if (product != null && this.productList.size() > 0) {
        RechargeView rechargeView = (RechargeView) rechargeContainer.getChildAt(index);
        if (rechargeView != null) {
          rechargeView.setSelect(true);
        }
        selectedProduct = this.productList.get(index);
      }
      // Stays null when the list is empty and no tagged item was found, so the channel rows are
      // left as they were.
      if (selectedProduct != null) {
        updatePayChannels(selectedProduct);
      }
    }
    // Runs even when the list is null, so the price line is hidden if nothing is selected.
    updatePriceText();
  }

  /**
   * Shows Alipay, WeChat and PayPal according to the package's flags and always hides the
   * weifutong and QQ wallet rows. payType ends as "wx" when the package allows WeChat and "alipay"
   * otherwise, and the check boxes are then redrawn.
   */
  private void updatePayChannels(RechargeProduct product) {
    alipayLayout.setVisibility(product.canAliPay() ? View.VISIBLE : View.GONE);
    wechatLayout.setVisibility(product.canWeChatPay() ? View.VISIBLE : View.GONE);
    weifutongLayout.setVisibility(View.GONE);
    qwalletLayout.setVisibility(View.GONE);
    alipayLayout.setVisibility(product.canAliPay() ? View.VISIBLE : View.GONE);
    paypalLayout.setVisibility(product.canPayPal() ? View.VISIBLE : View.GONE);
    payType = product.getPayType();
    if (product.canWeChatPay()) {
      payType = "wx";
    } else if (product.canAliPay()) {
      payType = "alipay";
    } else {
      payType = "alipay";
    }
    updatePayTypeSelection();
  }

  /**
   * True only when mobile QQ is installed and reports support for the "pay" API. It is checked by
   * the pay button for "qpay" and by updatePayTypeSelection.
   */
  boolean isQqPaySupported(Context context) {
    IOpenApi api = OpenApiFactory.getInstance(this, "YOUR_QQ_APP_ID");
    return api.isMobileQQInstalled() && api.isMobileQQSupportApi("pay");
  }
}
