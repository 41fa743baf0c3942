/*
 * Integer result codes for handling a web URL: success, parameter error, unsupported type.
 */
package com.zentezo.hy.basic.bean;

public class WebUrlHandleType {
    public static final int HANDLE_NOT_SUPPORT_TYPE = 3;
    public static final int HANDLE_PARAM_ERROR = 2;
    public static final int HANDLE_SUCCESS = 1;
}
