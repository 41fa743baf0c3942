package com.dorvinia.cylavik.common.offlinepackage

/**
 * One configured offline package. url holds the page addresses the package serves; the package
 * zip from packageUrl is unpacked into folderName, and entrance is the page's path inside it.
 * actionJson, when set, is the route to open instead while the package is not on the device.
 */
data class OffLinePackageData(
    var url: String = "",
    var folderName: String = "",
    var entrance: String = "",
    var actionJson: String = "",
    var packageUrl: String = "",
)
