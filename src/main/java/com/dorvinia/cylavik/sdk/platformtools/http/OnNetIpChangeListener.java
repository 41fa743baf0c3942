package com.dorvinia.cylavik.sdk.platformtools.http;

/**
 * <p>Description : 网络ip改变回调</p>
 */
public interface OnNetIpChangeListener {
    /**
     * 网络ip改变
     *
     * @param lastResultType 上次请求的结果
     * @param ip             改变后ip
     * @param expire         过期时长
     * @param fullName       网络名称
     * @param ispName        运营商名称
     */
    void onNetIpChange(int lastResultType, String ip, long expire, String fullName, String ispName);

    /**
     * Failure path of the IP change lookup; receives the exception raised.
     */
    void onFail(Exception e);
}
