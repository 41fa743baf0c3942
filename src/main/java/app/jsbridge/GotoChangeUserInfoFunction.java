/*
 * Handles a web-page bridge call by logging it and opening the user-info editing screen through
 * the user module service with an empty list; the JSON arguments and web view are not used and no
 * result is reported back to the page.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class  GotoChangeUserInfoFunction extends JSFunction {
    public final String tag = "GotoChangeUserInfoFunct";

    @Override
    public void invoke(@Nullable BaseActivity activity,@Nullable LWebView webView,@Nullable JSONObject jsonObject) {
        MethodTracer.i( 44326);
        Logz.Companion.i(tag,"invoke: GotoChangeUserInfoFunction H5 编辑资料页");
        ModuleServiceUtil.UserService.INSTANCE.startChangeUserInfoActivity(activity,new ArrayList<>());
        MethodTracer.o( 44326);
    }
}
