// Stand-in for the QQ wallet pay SDK's IOpenApi: the members the callers use.
package com.tencent.mobileqq.openpay.api;

public interface IOpenApi {
    boolean isMobileQQInstalled();

    boolean isMobileQQSupportApi(String api);
}
