// Stand-in for the face verification SDK's IDTResponseCode: the success codes the callers compare server answers with (each value is its own name; the stand-in gets no server answers).
package com.dtf.face.api;

public interface IDTResponseCode {
    String ZIM_NET_INIT_SUCCESS = "ZIM_NET_INIT_SUCCESS";
    String ZIM_NET_VERIFY_SUCCESS = "ZIM_NET_VERIFY_SUCCESS";
}
