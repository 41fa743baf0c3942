/*
 * Static entry points for the social module: the conversation list, private chat and group chat
 * settings. Each method builds one route or intent from its arguments, sends it, and is bracketed
 * by MethodTracer calls with a matching id. The four private chat variants differ only in which
 * PrivateChatRouter constructor receives the extra title, flag or type. The static block loads the
 * "social" module once on class initialisation.
 */
package navigation;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.router.module.social.SocialGroupChatInfoSettingActivityIntent;

import chat.route.ConversationsActivityRoute;
import chat.route.PrivateChatRouter;
import router.RouterNavigator;

/**
 * 社交路由导航 - 门面模式
 * 提供统一的社交模块页面跳转入口
 */
public class SocialNavigator {

    static {
        // Runs on first use of the class, before any method body below.
        RouterNavigator.getInstance().loadModule("social");
    }

    /**
     * 打开会话列表页面
     */
    public static void openSocialList(Context context) {
        MethodTracer.i(48510);
        new ConversationsActivityRoute(context).send();
        MethodTracer.o(48510);
    }

    /**
     * 打开私聊页面
     */
    public static void openSocialDetail(Context context, long id) {
        MethodTracer.i(48511);
        new PrivateChatRouter(context, id).send();
        MethodTracer.o(48511);
    }

    /**
     * 打开私聊页面（带标题）
     */
    public static void openSocialDetailWithTitle(Context context, long id, String title) {
        MethodTracer.i(48512);
        new PrivateChatRouter(context, id, title).send();
        MethodTracer.o(48512);
    }

    /**
     * 打开私聊页面（带标题和附加开关）
     */
    public static void openSocialDetailWithOptions(Context context, long id, String title, Boolean isFromStrange) {
        MethodTracer.i(48513);
        // isFromStrange is a boxed Boolean, so null can reach the router as well as true or false.
        new PrivateChatRouter(context, id, title, isFromStrange).send();
        MethodTracer.o(48513);
    }

    /**
     * 打开私聊页面（带类型）
     */
    public static void openSocialDetailWithType(Context context, long id, int type) {
        MethodTracer.i(48514);
        new PrivateChatRouter(context, id, type).send();
        MethodTracer.o(48514);
    }

    /**
     * 打开群聊信息设置页面
     */
    public static void openGroupChatSetting(Context context, String groupId, Boolean isOwner) {
        MethodTracer.i(48509);
        // isOwner is also a boxed Boolean and is passed on without unboxing, so null is forwarded
        // as is.
        new SocialGroupChatInfoSettingActivityIntent(context, groupId, isOwner).send();
        MethodTracer.o(48509);
    }
}
