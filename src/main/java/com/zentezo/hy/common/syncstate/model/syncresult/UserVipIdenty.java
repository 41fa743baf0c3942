/*
 * VIP identity sync result built from the protocol's VIP identity structure, with status and type
 * code constants and a helper that formats the expiry timestamp as a date. The factory starts from
 * the no-argument defaults, normal type and invalid status, and overwrites each field only when
 * the message reports it present. Absent fields therefore keep those defaults or Java's zero,
 * false and null.
 */
package com.zentezo.hy.common.syncstate.model.syncresult;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.common.syncstate.model.ISyncStateResult;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserVipIdenty implements ISyncStateResult {

    /**
     * 有效类型
     */
    public static final int TYPE_STATUS_VAILD = 1;
    /**
     * 无效类型
     */
    public static final int TYPE_STATUS_INVAILD = 2;
    /**
     * 过期保护
     */
    public static final int TYPE_STATUS_PROTECTED = 3;
    /**
     * 普通类型
     */
    public static final int VIP_TYPE_NORMAL = 0;
    /**
     * 游侠
     */
    public static final int VIP_TYPE_YX = 1;
    /**
     * 勤狮
     */
    public static final int VIP_TYPE_QS = 2;
    /**
     * 猎者
     */
    public static final int VIP_TYPE_LZ = 3;
    /**
     * 贲军
     */
    public static final int VIP_TYPE_BJ = 4;
    /**
     * 贵家
     */
    public static final int VIP_TYPE_GJ = 5;
    /**
     * 贵王
     */
    public static final int VIP_TYPE_GW = 6;

    /**
     * VIP身份
     */
    public int vipType;
    /**
     * vip状态
     */
    public int vipStatus;
    /**
     * VIP身份名称
     */
    public String vipName;
    /**
     * 失效时间
     */
    public long invalidTime;
    /**
     * vip图标
     */
    public BadgeImage vipIcon;
    /**
     * 是否可以续费
     */
    public boolean canRenew;

    public UserVipIdenty() {
        vipType = VIP_TYPE_NORMAL;
        vipStatus = TYPE_STATUS_INVAILD;
    }

    /**
     * Leaves vipStatus at 0, which matches none of the status constants, and leaves vipName null,
     * unlike the no-argument constructor.
     */
    public UserVipIdenty(int vipType, long invalidTime, BadgeImage vipIcon) {
        this.vipType = vipType;
        this.invalidTime = invalidTime;
        this.vipIcon = vipIcon;
    }

    public static UserVipIdenty createUserVipIdenty(ZalneRaBusiness.structLZPPMyVipIdentity structLZPPMyVipIdentity) {
        MethodTracer.i(44949);
        // Starting from the default constructor means that a message without vipStatus yields
        // TYPE_STATUS_INVAILD rather than 0.
        UserVipIdenty userVipIdenty = new UserVipIdenty();
        if (structLZPPMyVipIdentity.hasVipType()) {
            userVipIdenty.vipType = structLZPPMyVipIdentity.getVipType();
        }
        if (structLZPPMyVipIdentity.hasVipIcon()) {
            // The icon is wrapped in a new BadgeImage only when present. Otherwise vipIcon stays
            // null.
            userVipIdenty.vipIcon = new BadgeImage(structLZPPMyVipIdentity.getVipIcon());
        }
        if (structLZPPMyVipIdentity.hasInvalidTime()) {
            userVipIdenty.invalidTime = structLZPPMyVipIdentity.getInvalidTime();
        }
        if (structLZPPMyVipIdentity.hasCanRenew()) {
            userVipIdenty.canRenew = structLZPPMyVipIdentity.getCanRenew();
        }
        if (structLZPPMyVipIdentity.hasVipStatus()) {
            userVipIdenty.vipStatus = structLZPPMyVipIdentity.getVipStatus();
        }
        if (structLZPPMyVipIdentity.hasVipName()) {
            userVipIdenty.vipName = structLZPPMyVipIdentity.getVipName();
        }
        MethodTracer.o(44949);
        return userVipIdenty;
    }

    /**
     * 获取格式化的到期时间，如2000/03/22
     *
     * @return 格式化后的时间，失效时间无效时返回空字符串
     */
    public String getInvalidTimeByFormat() {
        MethodTracer.i(44948);
        // Zero or negative timestamps count as unset and give an empty string instead of a date
        // near the epoch.
        if (invalidTime <= 0) {
            MethodTracer.o(44948);
            return "";
        }

        // Date reads invalidTime as milliseconds since the epoch.
        Date date = new Date(invalidTime);
        // A new formatter is created on each call, using the default locale and time zone, and
        // gives a four-digit year with two-digit month and day.
        String result = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date);
        MethodTracer.o(44948);
        return result;
    }

    /**
     * @return vip状态
     */
    public int getVipStatus() {
        return vipStatus;
    }


}
