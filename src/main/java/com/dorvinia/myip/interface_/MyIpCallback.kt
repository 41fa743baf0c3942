/*
 * Declares a single callback method that receives a LocationModel.
 */
package com.dorvinia.myip.interface_

import com.dorvinia.myip.bean.LocationModel

interface MyIpCallback{
    fun myipCallbackSuccess(locationModel: LocationModel)
}
