/*
 * Static entry points for pages and dialogs of the mine module. Most methods build one route or
 * intent and send it, bracketed by MethodTracer calls with a matching id; startNetCheck is the
 * only one without tracing. The three privacy dialog methods first ask the user module service
 * isHasPrivacyDialogActivity and send their intent only when it reports false. The static block
 * loads the "mine" module once on class initialisation.
 */
package navigation;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.module.mine.AccountSecurityListActivityIntent;
import com.zentezo.hy.basic.router.module.mine.ChangeUserInfoActivityIntent;
import com.zentezo.hy.basic.router.module.mine.LiveVipUserListActivityIntent;
import com.zentezo.hy.basic.router.module.mine.PrivacyDialogActivityIntent;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.io.Serializable;

import app.route.mine.NetCheckerRoute;
import app.route.mine.PromptDiagnosisRoute;
import app.route.mine.QRCodeRoute;
import app.route.mine.SettingsRoute;
import app.route.mine.UserNobleExclusiveSettingsRoute;
import router.RouterNavigator;

/**
 * 我的模块路由导航 - 门面模式
 * 提供统一的"我的"模块页面跳转入口
 *
 * 使用示例：
 * <pre>
 * // 打开分区A页面
 * MineNavigator.openMineSectionA(context);
 *
 * // 打开分区C页面
 * MineNavigator.openMineSectionC(context);
 *
 * // 显示隐私弹窗
 * MineNavigator.showPrivacyDialog(context);
 *
 * // 显示隐私更新弹窗
 * MineNavigator.showPrivacyUpdateDialog(context, title, message);
 * </pre>
 */
public class MineNavigator {

    static {
        // Issued at class initialisation, ahead of any method body below.
        RouterNavigator.getInstance().loadModule("mine");
    }

    /**
     * 打开我的模块分区D - 用户贵族专属设置页面
     */
    public static void openMineSectionD(Context context) {
        MethodTracer.i(48517);
        new UserNobleExclusiveSettingsRoute(context).send();
        MethodTracer.o(48517);
    }

    /**
     * 打开我的模块分区C - 设置页面
     */
    public static void openMineSectionC(Context context) {
        MethodTracer.i(48518);
        new SettingsRoute(context).send();
        MethodTracer.o(48518);
    }

    /**
     * 显示隐私弹窗，默认类型1
     */
    public static void showPrivacyDialog(Context context) {
        MethodTracer.i(48519);
        // When the service reports a privacy dialog activity already present, nothing is sent and
        // the call returns without any signal to the caller.
        if (!ModuleServiceUtil.UserService.userModuleService.isHasPrivacyDialogActivity()) {
            // Empty title and description with type 1 and a false last flag; only
            // showPrivacyUpdateDialog passes caller text and true.
            new PrivacyDialogActivityIntent(context, "", "", 1, false).send();
        }
        MethodTracer.o(48519);
    }

    /**
     * 显示隐私弹窗，指定类型
     * @param type 对话框类型（更新弹窗使用 2）
     */
    public static void showPrivacyDialogWithType(Context context, int type) {
        MethodTracer.i(48520);
        if (!ModuleServiceUtil.UserService.userModuleService.isHasPrivacyDialogActivity()) {
            // Same guard and empty texts as showPrivacyDialog with only the type varying, so
            // passing 1 behaves exactly like that method.
            new PrivacyDialogActivityIntent(context, "", "", type, false).send();
        }
        MethodTracer.o(48520);
    }

    /**
     * 显示隐私更新弹窗（类型2）
     */
    public static void showPrivacyUpdateDialog(Context context, String title, String description) {
        MethodTracer.i(48521);
        // Logs the service's current answer under the privacyUpdateDialog tag; the if below asks
        // the service again instead of reusing this value.
        Logz.tag("privacyUpdateDialog").d("has privacy dialog " + ModuleServiceUtil.UserService.userModuleService.isHasPrivacyDialogActivity());
        if (!ModuleServiceUtil.UserService.userModuleService.isHasPrivacyDialogActivity()) {
            Logz.tag("privacyUpdateDialog").d("start privacy update dialog - 2");
            // Type 2 together with a true flag distinguishes the update dialog from the plain one;
            // title and description come straight from the caller.
            new PrivacyDialogActivityIntent(context, title, description, 2, true).send();
        }
        MethodTracer.o(48521);
    }

    /**
     * 打开我的模块分区B - 二维码页面
     */
    public static void openMineSectionB(Context context) {
        MethodTracer.i(48522);
        new QRCodeRoute(context).send();
        MethodTracer.o(48522);
    }

    /**
     * 打开我的模块分区A - 诊断页面
     */
    public static void openMineSectionA(Context context) {
        MethodTracer.i(48523);
        new PromptDiagnosisRoute(context).send();
        MethodTracer.o(48523);
    }

    /**
     * 打开会员专属名单页面
     */
    public static void openLiveVipUserList(Context context, long mine) {
        MethodTracer.i(48524);
        new LiveVipUserListActivityIntent(context, mine).send();
        MethodTracer.o(48524);
    }

    /**
     * 打开修改用户信息页面
     * @param userInfo 用户信息
     */
    public static void openChangeUserInfo(Context context, Serializable userInfo) {
        MethodTracer.i(48515);
        // userInfo only has to be Serializable here; its concrete type is left to
        // ChangeUserInfoActivityIntent.
        new ChangeUserInfoActivityIntent(context, userInfo).send();
        MethodTracer.o(48515);
    }

    /**
     * 打开账号安全列表页面
     */
    public static void openAccountSecurity(Context context) {
        MethodTracer.i(48516);
        new AccountSecurityListActivityIntent(context).send();
        MethodTracer.o(48516);
    }

    /**
     * 打开网络检测页面
     */
    public static void startNetCheck(Context context) {
        new NetCheckerRoute(context).send();
    }
}
