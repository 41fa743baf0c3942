/*
 * Copies the code and message of an RpcException and keeps the wrapped exception in the inherited
 * sourceException field.
 */
package calvatra;

import com.dtf.face.network.mpass.biz.rpc.exception.RpcException;

public class WrappedRpcException extends RpcException{

    public WrappedRpcException(RpcException e){
        super(e.getCode(), e.getMsg());
        this.sourceException = e;
    }
}
