/*
 * Describes the user's VIP identity (type, badge, expiry, renewal flag, status and name) as a sync
 * result. createUserVipIdenty copies only the fields the protobuf message has set, so unset ones
 * keep their defaults, and getInvalidTimeByFormat renders the expiry for display.
 */
package com.zentezo.zalnera.managers.syncstate.model.syncresult;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.common.syncstate.model.ISyncStateResult;
import com.zentezo.hy.basic.bean.BadgeImage;

import java.text.SimpleDateFormat;

public class UserVipIdenty implements ISyncStateResult
{

    /**
     * 非VIP身份
     */
    public static final int VIP_TYPE_NORMAL =0;

    public static final int VIP_TYPE_YX =1;

    public static final int VIP_TYPE_QS =2;

    public static final int VIP_TYPE_LZ =3;

    public static final int VIP_TYPE_BJ =4;

    public static final int VIP_TYPE_GJ =5;

    public static final int VIP_TYPE_GW =6;

    //------------VIP会员状态---------------//

    /**
     * VIP有效
     */
    public static final int TYPE_STATUS_VAILD = 1;

    /**
     * VIP无效
     */
    public static final int TYPE_STATUS_INVAILD = 2;

    /**
     * VIP无效保护
     */
    public static final int TYPE_STATUS_PROTECTED = 3;


    public int vipType =VIP_TYPE_NORMAL;
    public BadgeImage vipIcon; //徽标
    public long invalidTime ; //过期时间
    public boolean canRenew; //是否续费

    public int vipStatus; //vip状态
    public String vipName; //vip名

    /**
     * Leaves vipStatus at 0, which matches none of the TYPE_STATUS constants, and canRenew false.
     */
    public UserVipIdenty(int vipType ,long invalidTime,BadgeImage vipIcon){
        this.vipType =vipType;
        this.invalidTime = invalidTime;
        this.vipIcon = vipIcon;

    }

    /**
     * Defaults vipStatus to invalid so a message without a status reads as an inactive VIP.
     */
    public UserVipIdenty(){
        vipStatus = TYPE_STATUS_INVAILD;
    }

    /**
     * Starts from the no-arg constructor, so a message with no fields set gives vipType
     * VIP_TYPE_NORMAL, vipStatus TYPE_STATUS_INVAILD, invalidTime 0 and a null icon and name. The
     * argument must not be null.
     */
    public static UserVipIdenty createUserVipIdenty(ZalneRaBusiness.structLZPPMyVipIdentity structLZPPMyVipIdentity){
        UserVipIdenty userVipIdenty =new UserVipIdenty();
        if(structLZPPMyVipIdentity.hasVipType()){
            userVipIdenty.vipType = structLZPPMyVipIdentity.getVipType();
        }
        if(structLZPPMyVipIdentity.hasVipIcon()) {
            userVipIdenty.vipIcon = new BadgeImage(structLZPPMyVipIdentity.getVipIcon());
        }
        if(structLZPPMyVipIdentity.hasInvalidTime()) {
            userVipIdenty.invalidTime = structLZPPMyVipIdentity.getInvalidTime();
        }
        if(structLZPPMyVipIdentity.hasCanRenew()) {
            userVipIdenty.canRenew =  structLZPPMyVipIdentity.getCanRenew();
        }
        if(structLZPPMyVipIdentity.hasVipStatus()) {
            userVipIdenty.vipStatus =  structLZPPMyVipIdentity.getVipStatus();
        }
        if(structLZPPMyVipIdentity.hasVipName()) {
            userVipIdenty.vipName =  structLZPPMyVipIdentity.getVipName();
        }

        return userVipIdenty;
    }


    /**
     * 获取过期时间
     */
    public String getInvalidTimeByFormat(){
        // Zero or negative means no expiry time, shown as an empty string.
        if(invalidTime<=0){
            return "";
        }
        // invalidTime is read as milliseconds since the epoch and formatted as year/month/day in
        // the default time zone.
        java.util.Date d = new java.util.Date(invalidTime);

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault());
        return sdf.format(d);
    }

    public int getVipStatus(){
        return vipStatus;
    }
}
