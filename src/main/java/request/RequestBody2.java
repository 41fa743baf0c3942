/*
 * Base of request bodies: the network layer's toBytes call is answered by the subclass's encode,
 * and subclasses fill their protobuf's head from getHead.
 */
package request;

import com.dorvinia.cylavik.itnet.network.ITBaseClientPacket;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.session2.RequestHeaderBuilder;

/**
 * 请求包体：子类把请求的protobuf编码成字节
 */
public abstract class RequestBody2 extends ITBaseClientPacket {

    public abstract byte[] encode();

    /**
     * 每次调用都按当前的登录与设备信息重新生成协议头
     */
    public LZModelsPtlbuf.head getHead() {
        return RequestHeaderBuilder.buildHead();
    }

    @Override
    public byte[] toBytes() {
        return encode();
    }
}
