/*
 * Describes one item of the host's seat-operation dialog: a display name paired with one of the
 * operation codes below.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

/**
 * Fun版-房主点击弹框item bean
 */
public class FunHostSeatOpretionBean {

    public static final int OPREATION_SEAT_CACEL = -1;//操作-取消

    public static final int OPREATION_SEAT_SIT = 1;//操作-邀请上麦
    public static final int OPREATION_SEAT_DOWN = 2;//操作-下麦
    public static final int OPREATION_SEAT_LOCK = 3;//操作-禁麦
    public static final int OPREATION_SEAT_LOCK_CANCEL = 4;//操作-解麦
    public static final int OPREATION_SEAT_MIC_OFF = 5;//麦位-开启静麦
    public static final int OPREATION_SEAT_MIC_ON = 6;//麦位-取消静麦


    public String itemName;
    public int opreation;

    public FunHostSeatOpretionBean() {
    }

    /**
     * No check ties opreation to the OPREATION_ constants.
     */
    public FunHostSeatOpretionBean(String itemName, int opreation) {
        this.itemName = itemName;
        this.opreation = opreation;
    }
}
