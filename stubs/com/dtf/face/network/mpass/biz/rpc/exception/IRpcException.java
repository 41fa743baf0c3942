// Stand-in for the face verification SDK's IRpcException: an RPC failure with its source code.
package com.dtf.face.network.mpass.biz.rpc.exception;

public interface IRpcException {
    int getSourceCode();
}
