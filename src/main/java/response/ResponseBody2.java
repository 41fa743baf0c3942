/*
 * Base of response bodies; parse just returns whatever the subclass's parseLength yields for the
 * bytes.
 */
package response;

import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;

/**
 * 响应包体：子类在 parseLength 中解析字节，返回rcode，解析失败返回负数
 */
public abstract class ResponseBody2 extends ITBaseServerPacket {

    public int parse(byte[] data) {
        return parseLength(data);
    }
}
