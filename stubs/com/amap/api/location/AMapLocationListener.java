// Stand-in for the AMap location SDK's AMapLocationListener: the callback the callers implement.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
