/*
 * Rebuilds four shared static lists from the CDN hosts that CdnProfileUtils returns.
 * refreshCdnLists splits those hosts into plain-host and IP-address entries, then derives an https
 * copy of each half.
 */
package app.cdn;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CdnListManager {

    public static List hostCdns = new ArrayList();
    public static List ipCdns = new ArrayList();

    public static List hostHttpsCdns = new ArrayList();
    public static List ipHttpsCdns = new ArrayList();

    public static void refreshCdnLists() {
        MethodTracer.i(72988);

        //拆分  域名cdn地址和IP cdn地址
        splitIpCdns(CdnProfileUtils.getCdnHosts(),hostCdns,ipCdns);

        // clear empties the old list object before the field is pointed at the fresh list, so any
        // holder of the old reference sees it empty.
        hostHttpsCdns.clear();
        //转https 域名cdn列表
        hostHttpsCdns = toHttpsList(hostCdns);

        ipHttpsCdns.clear();
        //转https IP cdn列表
        ipHttpsCdns = toHttpsList(ipCdns);

        MethodTracer.o(72988);
    }
    /**
     * 拆分IP cdn 和 域名cdn
     */
    public static void splitIpCdns(List source, List hostCdnUrls, List ipCdnUrls) {
        MethodTracer.i(72994);

        // Null or empty input returns before the clears, so the previous host and IP lists stay as
        // they were.
        if(source==null || source.isEmpty()){
            MethodTracer.o(72994);
            return;
        }

        hostCdnUrls.clear();
        ipCdnUrls.clear();

        Iterator iterator = source.iterator();
        while (iterator.hasNext()){
            String cdnUrl = (String) iterator.next();
            if(CdnProfileUtils.isIpCdnUrl(cdnUrl)){
                ipCdnUrls.add(cdnUrl);
            }else{
                hostCdnUrls.add(cdnUrl);
            }
        }

        MethodTracer.o(72994);
    }

    public static List toHttpsList(List source) {
        MethodTracer.i(72992);

        List httpsList = new ArrayList();
        if (!source.isEmpty()) {
            Iterator iterator = source.iterator();

            while (iterator.hasNext()) {
                String host = (String) iterator.next();
                httpsList.add(host.replaceFirst("http://", "https://"));
            }
        }

        MethodTracer.o(72992);
        return httpsList;
    }
}
