package com.dorvinia.myip.bean

import common.StringUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.json.JSONObject

/**
 * Holds one location result and converts it to and from JSON with the keys lo, la, ip, city and
 * isGps. mCountry is never written to JSON or read back.
 */
class LocationModel {
    var mIsGpsCity = false
    var mCity: String? = null
    var mCountry: String = ""
        set(value) {
            MethodTracer.enter(24454)
            field = value
            MethodTracer.exit(24454)
        }

    //纬度
    var mLatitude = 0.0
    /**
     * Once set, later resetData calls do nothing; no code here clears it again.
     */
    private var resetDone = false
    //IP地址
    var mIpAddress: String? = null
    var mLongitude = 0.0

    fun createJsonStrByModel(): String {
        MethodTracer.enter(24456)
        var jsonStr: String
        try {
            val jsonObject = JSONObject()
            jsonObject.put("lo", mLongitude)
            jsonObject.put("la", mLatitude)
            // A null ip or city is left out of the JSON, so reading that string back leaves that
            // field null.
            jsonObject.put("ip", mIpAddress)
            jsonObject.put("city", mCity)
            jsonObject.put("isGps", mIsGpsCity)
            jsonStr = jsonObject.toString()
        } catch (e: Exception) {
            // Any failure, such as a NaN coordinate that JSONObject rejects, returns an empty
            // string.
            jsonStr = ""
        }

        MethodTracer.exit(24456)
        return jsonStr
    }

    fun isLocationEmpty(): Boolean {
        MethodTracer.enter(24457)
        // A non-empty IP counts as a location even when both coordinates are 0.0.
        if (!StringUtils.isEmpty(mIpAddress)) {
            MethodTracer.exit(24457)
            return false
        }
        val result = mLongitude == 0.0 && mLatitude == 0.0
        MethodTracer.exit(24457)
        return result
    }

    // Only the first call clears the location data
    fun resetData() {
        if (resetDone) {
            return
        }
        resetDone = true
        // mCountry is not cleared here.
        mLatitude = 0.0
        mLongitude = 0.0
        mIsGpsCity = false
        mIpAddress = null
        mCity = null
    }

    override fun toString(): String {
        MethodTracer.enter(24455)
        val string =
            "mIpAddress is $mIpAddress,mLongitude is $mLongitude, mLatitude is $mLatitude,mCity is $mCity,mCountry=$mCountry"
        MethodTracer.exit(24455)
        return string
    }

    companion object {
        fun createLocationModelFromJsonStr(jsonStr: String?): LocationModel {
            MethodTracer.enter(24414)
            val locationModel = LocationModel()
            try {
                // Fields are filled in key order. A missing lo or la, or a bad key, throws and is
                // swallowed, so earlier fields stay set. A missing ip or city leaves that field null.
                val jsonObject = JSONObject(jsonStr)
                locationModel.mLongitude = jsonObject.getDouble("lo")
                locationModel.mLatitude = jsonObject.getDouble("la")
                locationModel.mIpAddress = jsonObject.optString("ip", null)
                locationModel.mCity = jsonObject.optString("city", null)
                // Optional key: when it is absent, mIsGpsCity stays false.
                if (jsonObject.has("isGps")) {
                    locationModel.mIsGpsCity = jsonObject.getBoolean("isGps")
                }
            } catch (e: Exception) {
            }

            MethodTracer.exit(24414)
            return locationModel
        }
    }
}
