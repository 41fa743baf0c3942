/*
 * Holds one chat extended-function entry. Its action is stored as a JSON string and is turned into
 * an Action model only when getActionModel is first called.
 */
package com.zentezo.hy.basic.temp.social.bean.msg;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;

import org.json.JSONObject;

import app.common.Logger2;

public class ChatExtendedFunction {
    public static final int TYPE_ACTION = 0;
    public static final int TYPE_GALLEY = 1;//图片
    public static final int TYPE_CAMERA = 2;//拍摄

    public long id;
    public int type;
    public String title;//标题
    public String desFontText;//描述
    public String iconUrl;//图标
    public int chatType;//会话类型
    public int order;//排序
    public String action; // action json字符串
    public String timestamp;//数据更新时间戳
    public boolean isNewTimestamp;//是否new数据

    private Action actionModel;

    /**
     * Parses once and caches the result, so later changes to action are not seen after a
     * successful parse. A null or malformed action string throws, the exception is logged and null
     * is returned. Because the cache stays null, the parse is tried again on the next call.
     */
    public Action getActionModel() {
        MethodTracer.i(48857);
        if (actionModel == null) {
            try {
                actionModel = Action.parseJson(new JSONObject(this.action), "");
            } catch (Exception e) {
                Logger2.d(e);
            }
        }
        Action action2 = actionModel;
        MethodTracer.o(48857);
        return action2;
    }

}
