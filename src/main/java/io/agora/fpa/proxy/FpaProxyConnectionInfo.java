/*
 * Carries one proxy connection's destination, proxy type, connection id and destination/local port
 * pair as read-only fields. The private constructor is marked as called from native code, so Java
 * code outside this class cannot create instances.
 */
package io.agora.fpa.proxy;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.agora.fpa.proxy.annotations.CalledByNative;

public final class FpaProxyConnectionInfo {
  public final String dst_ip_or_domain;
  public final String proxy_type;

  public final String connection_id;

  public final int dest_port;
  public final int local_port;

  @CalledByNative
  private FpaProxyConnectionInfo(final String domain, final String type,
                                 final String id, final int port_dest, final int port_local) {
    dst_ip_or_domain = domain;
    proxy_type = type;
    connection_id = id;
    dest_port = port_dest;
    local_port = port_local;
  }

  @Override
  public String toString() {
    MethodTracer.j(39098);
    // The hex hash code tells apart distinct instances that have equal field values, for example
    // "FpaProxyConnectionInfo@1b6d3586 {domain='...', ...}".
    String axFpaProxyConnectionInfo= "FpaProxyConnectionInfo@"
            + Integer.toHexString(hashCode())
            + " {domain='" + dst_ip_or_domain
            + "', type='" + proxy_type
            + "', id='" + connection_id
            + "', port_dest=" + dest_port
            + ", port_local=" + local_port
            + "}";
    MethodTracer.m(39098);
    return axFpaProxyConnectionInfo;
  }
}
