/*
 * Supports the gift recharge prompt. It formats the low-balance tip, computes what a purchase
 * would leave, reads a host download flag, parses a multiplier from JSON and shows a confirm
 * dialog. The dialog path tracks a show event when opened. On confirm it opens the recharge center
 * for a logged-in user or the login screen for anyone else, and tracks a button event in both
 * cases. The static giftType is read each time the dialog is shown and can override the reported
 * source.
 */
package live.analytics;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.buried.BasicLanvoTixServiceManager;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.common.pay.PaymentCenter;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import analytics.CobubTracker;
import app.common.Logger2;
import navigation.LoginNavigator;

import org.json.JSONObject;

public class RechargeDialogUtil {
   /**
    * Static, so it is shared by every caller; the value it holds when showRechargeDialogWithSource
    * runs decides the source.
    */
   public static String giftType;

   /**
    * Fills the tip string with count, label and the absolute amount, so amounts of -50 and 50 both
    * show as 50; the label parameter is reused to hold the result.
    */
   public static String getRechargeTipText(Context context, int count, String label, int amount) {
      MethodTracer.i(15409);
      Integer boxedCount = count;
      Object[] args = new Object[3];
      args[0] = boxedCount;
      args[1] = label;
      args[2] = Math.abs(amount);
      label = String.format(context.getResources().getString(R.string.lizhi_popu_lizhi_recharge_tip_text), args);
      MethodTracer.o(15409);
      return label;
   }

   /**
    * Returns balance minus price times count: a balance of 100 with price 30 gives 40 for count 2
    * and -20 for count 4, so a negative result is the shortfall. If the balance can't be read it
    * returns 0, the same value as an exact spend.
    */
   public static int getRemainingCoins(int price, int count) {
      MethodTracer.i(15406);

      int balance;
      try {
         balance = SessionManager.getSessionHelper().getBalance();
      } catch (Exception e) {
         Logger2.logException(e);
         MethodTracer.o(15406);
         return 0;
      }

      price = balance - price * count;
      MethodTracer.o(15406);
      return price;
   }

   public static boolean isUserNewDownloadWay() {
      MethodTracer.i(15403);
      IHostModuleService hostService = ModuleServiceUtil.HostService.hostModuleService;
      // Without a host module service, the new download way is assumed.
      if (hostService != null) {
         boolean newDownloadWay = hostService.isUserNewDownloadWay();
         MethodTracer.o(15403);
         return newDownloadWay;
      } else {
         MethodTracer.o(15403);
         return true;
      }
   }

   /**
    * Returns the "multiple" value, or 1 for null input, malformed JSON, a missing key or a value
    * getInt cannot read; {"multiple":3} gives 3 and "{}" gives 1.
    */
   public static int parseMultiple(String json) {
      MethodTracer.i(15408);
      if (json == null) {
         MethodTracer.o(15408);
         return 1;
      } else {
         int multiple;
         try {
            JSONObject object = new JSONObject(json);
            if (object.has("multiple")) {
               multiple = object.getInt("multiple");
               MethodTracer.o(15408);
               return multiple;
            }
         } catch (Exception e) {
         }

         MethodTracer.o(15408);
         return 1;
      }
   }

   /**
    * Delegates with an empty label.
    */
   public static void showRechargeDialog(final BaseActivity activity, long id, int source) {
      MethodTracer.i(15404);
      showRechargeDialogWithSource(activity, id, "", source);
      MethodTracer.o(15404);
   }

   public static void showRechargeDialogWithSource(final BaseActivity activity, long id, String label, int source) {
      MethodTracer.i(15405);
      // Noble gifts are always reported with source 9
      if ("贵族礼物".equals(giftType)) {
         source = 9;
      }

      JSONObject showEvent;
      // A tracking failure is only printed, so the dialog is still shown.
      try {
         showEvent = new JSONObject();
         showEvent.put("source", source);
         CobubTracker.trackEventWithLabelAndFlag(activity, "EVENT_RANK_PRESENT_LIZHI_RECHARGE_SHOW", showEvent.toString(), 1);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // The final copy lets the anonymous Runnable capture the source; after the reassignment
      // above, source is no longer effectively final and could not be captured.
      final int trackSource = source;
      // Cancel gets no action; the confirm Runnable runs the recharge or login step and then
      // tracks the click with the same source as the show event.
      DialogFragment dialog = CommonDialog.createConfirmDialogWithOptions(activity, activity.getResources().getString(R.string.recharge_pay_title), activity.getResources().getString(R.string.recharge_pay_content), activity.getResources().getString(R.string.cancel), null, activity.getResources().getString(R.string.recharge_pay_confirm), new Runnable() {
         @Override
         public void run() {
            MethodTracer.i(15402);
            // Login status is checked at click time, not when the dialog opens.
            if (SessionManager.getSessionHelper().isLoggedIn()) {
               SpiderLanvoTixManager.get().trackEvent("EVENT_RANK_OPEN_RECHARGE_CENTER", BasicLanvoTixServiceManager.Companion.get().getBasicLanvoTixServiceContract().getJumbToRecharageActivityJson(trackSource), true);
               PaymentCenter.gotoRecharge("gift", true);
            } else {
               LoginNavigator.openLogin(activity);
            }

            try {
               JSONObject buttonEvent = new JSONObject();
               buttonEvent.put("source", trackSource);
               CobubTracker.trackEventWithLabelAndFlag(activity, "EVENT_RANK_PRESENT_LIZHI_RECHARGE_BUTTON", buttonEvent.toString(), 1);
            } catch (Exception e) {
               e.printStackTrace();
            }

            MethodTracer.o(15402);
         }
      }, null, true);
      dialog.show(activity.getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
      MethodTracer.o(15405);
   }
}
