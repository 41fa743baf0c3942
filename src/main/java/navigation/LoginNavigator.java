/*
 * Static entry points for the login and registration pages. Each method builds a
 * LoginAndRegisterActivityIntent, RegisterUserInfoActivityIntent or LoginRoute from its arguments,
 * then calls send, or sendForResult with the caller's request code. Every method is bracketed by
 * MethodTracer entry and exit calls sharing one id. The static block loads the "login" router
 * module once on class initialisation, before any method can run.
 */
package navigation;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.module.login.LoginAndRegisterActivityIntent;
import com.zentezo.hy.basic.router.module.login.RegisterUserInfoActivityIntent;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;

import app.route.LoginRoute;
import router.RouterNavigator;

/**
 * 登录路由导航 - 门面模式
 * 提供统一的登录模块页面跳转入口
 */
public class LoginNavigator {

    static {
        // Runs before any static method body below, so every route sent from this class is
        // preceded by this load request.
        RouterNavigator.getInstance().loadModule("login");
    }

    /**
     * 打开登录/注册页面
     */
    public static void openLogin(Context context) {
        MethodTracer.i(48498);
        new LoginAndRegisterActivityIntent(context).send();
        MethodTracer.o(48498);
    }

    /**
     * 打开登录/注册页面（指定类型）
     * @param type 登录类型
     */
    public static void openLoginWithType(Context context, int type) {
        MethodTracer.i(48499);
        new LoginAndRegisterActivityIntent(context, type).send();
        MethodTracer.o(48499);
    }

    /**
     * 打开登录/注册页面（指定类型和数据）
     * @param type 登录类型
     */
    public static void openLoginWithTypeAndData(Context context, int type, String data) {
        MethodTracer.i(48500);
        new LoginAndRegisterActivityIntent(context, type, data).send();
        MethodTracer.o(48500);
    }

    /**
     * 打开登录/注册页面（指定源、类型）
     * @param type 登录类型
     */
    public static void openLoginWithSource(Context context, String source, int type) {
        MethodTracer.i(48501);
        new LoginAndRegisterActivityIntent(context, source, type).send();
        MethodTracer.o(48501);
    }

    /**
     * 打开登录/注册页面，类型取忽略登录场景
     */
    public static void openLoginWithScene(Context context, String scene) {
        MethodTracer.i(48503);
        // The first value is not supplied by the caller but read from the login module service's
        // getIgnoreLoginScene; the caller's scene string is passed after it.
        new LoginAndRegisterActivityIntent(context, ModuleServiceUtil.LoginService.loginModuleService.getIgnoreLoginScene(), scene).send();
        MethodTracer.o(48503);
    }

    /**
     * 打开登录/注册页面（带返回结果）
     * @param requestCode 请求码
     */
    public static void openLoginForResult(Context context, int requestCode) {
        MethodTracer.i(48502);
        // Same no-argument intent as openLogin; only the dispatch differs, going through
        // sendForResult with requestCode.
        new LoginAndRegisterActivityIntent(context).sendForResult(requestCode);
        MethodTracer.o(48502);
    }

    /**
     * 打开注册用户信息页面
     */
    public static void openRegisterUserInfo(Context context, String phone) {
        MethodTracer.i(48504);
        new RegisterUserInfoActivityIntent(context, phone).send();
        MethodTracer.o(48504);
    }

    /**
     * 打开注册用户信息页面（带平台绑定信息）
     * @param platformInfo 平台绑定信息
     */
    public static void openRegisterWithPlatform(Context context, String phone, BindPlatformInfo platformInfo) {
        MethodTracer.i(48505);
        // platformInfo is forwarded as given, with no null check, so a null reaches the intent
        // constructor as is.
        new RegisterUserInfoActivityIntent(context, phone, platformInfo).send();
        MethodTracer.o(48505);
    }

    /**
     * 打开登录页面（带返回结果）
     * @param requestCode 请求码
     */
    public static void openLoginWithRequest(Context context, int requestCode) {
        MethodTracer.i(48506);
        // LoginRoute is a different target from LoginAndRegisterActivityIntent; this method and
        // the two after it are the only ones here that use it, and all three dispatch through
        // sendForResult.
        new LoginRoute(context).sendForResult(requestCode);
        MethodTracer.o(48506);
    }

    /**
     * 打开登录页面，只传第一个字符串参数（带返回结果）
     * @param requestCode 请求码
     */
    public static void openPhoneLogin(Context context, String phone, int requestCode) {
        MethodTracer.i(48507);
        // Null fills the second string slot so only phone is supplied; openAccountLogin mirrors
        // this with the first slot null.
        new LoginRoute(context, phone, null).sendForResult(requestCode);
        MethodTracer.o(48507);
    }

    /**
     * 打开登录页面，只传第二个字符串参数（带返回结果）
     * @param requestCode 请求码
     */
    public static void openAccountLogin(Context context, String account, int requestCode) {
        MethodTracer.i(48508);
        new LoginRoute(context, null, account).sendForResult(requestCode);
        MethodTracer.o(48508);
    }
}
