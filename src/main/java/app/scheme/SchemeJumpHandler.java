/*
 * Routes a scheme URI to an in-app page or action, using a numeric type read from its query.
 * handleUri takes the first comma-separated segment of the raw query, expects "key=number", and
 * passes the number and all segments to dispatchByType. If that path throws, it retries with the
 * decoded "clientparams" value through dispatchByParsedType. Both dispatchers send types 6, 17 and
 * 18 to jumpUserPlus, jumpLiveStudio and handleAction. Those return 1 after launching and 2 when
 * there are too few segments.
 */
package app.scheme;

import android.content.Context;
import android.net.Uri;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import org.json.JSONObject;

import app.common.Logger2;
import common.StringUtils;

/**
 * scheme 路由跳转逻辑
 */
public class SchemeJumpHandler {

    public static int handleUri(Context context, String uri) {
        MethodTracer.i(45644);
        try {
            if (context == null) {
                return 2;
            }
            Uri mUri = Uri.parse(uri);
            String clientParams = mUri.getEncodedQuery();
            if (clientParams == null) {
                return 2;
            }
            String[] argArray = clientParams.split(",");
            if (argArray == null || argArray.length == 0) {
                return 2;
            }
            try {
                String type = argArray[0];//clintparam=1
                if (!StringUtils.isEmpty(type) && type.contains("=")) {
                    String[] typeArray = type.split("=");
                    if (typeArray != null && typeArray.length > 1) {
                        return dispatchByType(context, Integer.parseInt(typeArray[1]), argArray);
                    }
                }
            } catch (Exception e) {
                String param = mUri.getQueryParameter("clientparams");
                Logger2.debug("jdoe getQueryParameter = %s", param);
                if (StringUtils.isEmpty(param)) {
                    return 2;
                }
                String[] paramArray = param.split(",");
                // If the retry also throws, result stays 2, both errors are logged, and 2 is
                // returned.
                int result = 2;
                try {
                    result = dispatchByParsedType(context, paramArray);
                } catch (Exception e2) {
                    Logger2.error("jdoe handlePageJump " + e2);
                }
                Logger2.error("jdoe handlePageJump " + e);
                return result;
            }
            return 2;
        } finally {
            MethodTracer.o(45644);
        }
    }

    public static int dispatchByType(Context context, int type, String[] argArray) {
        MethodTracer.i(45645);
        try {
            if (argArray == null || argArray.length == 0) {
                return 2;
            }
            // Types 1 and 10–13 are accepted but fall through to return 2. Any type not listed
            // returns 3.
            switch (type) {
                case 1:
                case 10:
                case 11:
                case 12:
                case 13:
                    break;
                case 6:
                    return jumpUserPlus(argArray);
                case 17:
                    return jumpLiveStudio(context, argArray);
                case 18:
                    return handleAction(context, argArray);
                default:
                    return 3;
            }

            return 2;
        } finally {
            MethodTracer.o(45645);
        }
    }

    /**
     * Same routing as dispatchByType, but the type is parsed from argArray[0]. Here types 1 and
     * 10–13 yield 0.
     */
    public static int dispatchByParsedType(Context context, String[] argArray) {
        MethodTracer.i(45646);
        try {
            if (argArray == null || argArray.length == 0) {
                return 2;
            }
            // argArray[0] must be a bare integer. Otherwise NumberFormatException reaches the
            // caller.
            int type = Integer.parseInt(argArray[0]);
            switch (type) {
                case 1:
                case 10:
                case 11:
                case 12:
                case 13:
                    break;
                case 6:
                    return jumpUserPlus(argArray);
                case 17:
                    return jumpLiveStudio(context, argArray);
                case 18:
                    return handleAction(context, argArray);
                default:
                    return 3;
            }

            return 0;
        } finally {
            MethodTracer.o(45646);
        }
    }

    /**
     * 构造中打action 对象，其参数为action json
     */
    public static int handleAction(Context context, String[] argArray) {
        MethodTracer.i(45647);
        if (argArray.length < 2) {
            Logger2.error("TYPE_ACTION paramError");
            MethodTracer.o(45647);
            return 2;
        }
        try {
            // The second segment holds URL-encoded action JSON. Escaped quotes \" become plain
            // quotes before parsing. Failures to parse or run the action are only logged, so 1 is
            // returned whenever at least two segments exist.
            String actionStr = Uri.decode(argArray[1]);
            JSONObject actionJson = new JSONObject(actionStr.replace("\\\"", "\""));
            Action action = Action.parseJson(actionJson, "");
            ModuleServiceUtil.HostService.actionService.action(action, context, "");
        } catch (Exception e) {
            Logger2.printException(e);
        }
        MethodTracer.o(45647);
        return 1;
    }

    public static int jumpUserPlus(String[] argArray) {
        MethodTracer.i(45648);
        if (argArray.length < 2) {
            MethodTracer.o(45648);
            return 2;
        }
        // A non-numeric id throws out of this method; handleUri catches it.
        long userId = Long.parseLong(argArray[1]);
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(userId, "");
        MethodTracer.o(45648);
        return 1;
    }

    public static int jumpLiveStudio(Context context, String[] argArray) {
        MethodTracer.i(45649);
        // At least three segments are required, but only the second, the live id, is read.
        if (argArray.length < 3) {
            MethodTracer.o(45649);
            return 2;
        }
        long liveId = Long.parseLong(argArray[1]);
        ModuleServiceUtil.LiveService.liveModuleService.startLiveStudioActivity(context,liveId);
        MethodTracer.o(45649);
        return 1;
    }
}
