package com.zentezo.hy.basic.temp.user.bean;

/**
 * <p>
 * 功能：用户认证状态 </p>
 */

public class UserAuthState {

    /**
     * These states follow the review flow in order, from 0 to 3.
     */
    public final static int UNAUTHERIZED = 0;  //未申请认证
    public final static int AUTHERIZEDING = 1; //认证中，待审核
    public final static int AUTHERIZED = 2;    //已审核认证
    public final static int AUTHERIZED_FAILED = 3;    //认证失败

}
