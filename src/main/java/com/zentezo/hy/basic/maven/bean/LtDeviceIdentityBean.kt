/*
 * Carries device identifiers read from a DeviceIdResult: the OAID/VAID/AAID support and
 * tracking-limit state, and hardware ids such as IMEI, Android ID, model, serial and MAC address.
 * The static from factory builds one from a result, and the fields stay public and mutable
 * afterwards.
 */
package com.zentezo.hy.basic.maven.bean

import oaid.DeviceIdResult

/**
 * Des   : 设备标识信息（OAID/VAID/AAID 及设备硬件标识）
 */
class LtDeviceIdentityBean {

    companion object{

        /**
         * Copies each part only when the result has it: without a state, support and limit stay
         * false and the OAID/VAID/AAID and errMsg strings stay empty; without ids, the hardware
         * strings stay empty.
         */
        @JvmStatic
        fun from( identity : DeviceIdResult):LtDeviceIdentityBean{
            val materialBean = LtDeviceIdentityBean()
            if (identity.hasState()) {
                materialBean.support = identity.getState().isSupported()
                materialBean.limit = identity.getState().isLimited()
                materialBean.oaid = identity.getState().getOaid()
                materialBean.vaid = identity.getState().getVaid()
                materialBean.aaid = identity.getState().getAaid()
                materialBean.errMsg = identity.getState().getExtra()
            }
            if (identity.hasIds()) {
                materialBean.imei =identity.getIds().getImei()
                materialBean.androidId = identity.getIds().getAndroidId()
                materialBean.model = identity.getIds().getModel()
                materialBean.serial = identity.getIds().getSerial()
                materialBean.macAddress =identity.getIds().getMacAddress()
            }
            return materialBean
        }
    }


    /**
    是否支持OAID/AAID/VAID ，true 支持，false 不支持
     */
    var support : Boolean = false


    /*
    是否限制跟踪，true 限制，false 无限制
     */
    var limit : Boolean = false

    var oaid : String? = ""
    var vaid : String? = ""
    var aaid : String? = ""
    /**
     * Filled from the state's extra value.
     */
    var errMsg : String? = ""

    var imei : String? = ""
    var androidId : String? = ""
    var model : String? = ""
    var serial : String? = ""
    var macAddress : String? = ""
}
