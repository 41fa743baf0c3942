/*
 * Summarizes a batch of per-request HTTP probe results into counts, rates, averages and cost bands
 * for DNS, connect, TLS and whole-request timing. setPingPackages adds packages to the shared list
 * and calls pare. pare zeroes every aggregate, recounts the outcomes, and then runs four sorts in
 * turn. Each sort reorders that same list in place and adds up one cost total and its three bands.
 * The getters and toJson only read stored fields, so they reflect the last setPingPackages call,
 * and every value stays zero until one is made.
 */
package com.zentezo.component.itnet.probe.http;

import com.google.gson.Gson;
import com.zentezo.component.itnet.base.utils.LogUtils;
import com.zentezo.component.itnet.probe.module.JsonSerializable;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResult implements JsonSerializable {
    private static String TAG = "probe.HttpResult";
    private String target;
    private int connSuccessCount;
    private int connFailCount;
    private int connReuseCount;
    /**
     * Sums filled by the sort methods. DNS covers every package, while the other three cover only
     * packages whose matching success flag is set, so each Avg getter divides by a different
     * count.
     */
    private long dnsTotalCost;
    private long connTotalCost;
    private long reqTotalCost;
    private long sslTotalCost;
    private int reqSuccessCount;
    private int reqFailCount;
    /**
     * Each TpNN field is not the cost at that percentile but the mean of the cheapest 25, 50 or 75
     * percent of the counted packages. It stays 0 when that share rounds down to no package; for
     * example, fewer than four packages leave Tp25 at 0.
     */
    private float dnsCostTp25;
    private float dnsCostTp50;
    private float dnsCostTp75;
    private float connCostTp25;
    private float connCostTp50;
    private float connCostTp75;
    private float reqCostTp25;
    private float reqCostTp50;
    private float reqCostTp75;
    private float sslCostTp25;
    private float sslCostTp50;
    private float sslCostTp75;
    private int sslSuccessCount;
    private boolean isKeepAlive;

    /**
     * Shared list that every sort reorders in place. After pare it is left ordered by totalCost,
     * because sortByReqCost runs last, and getHttpPackages hands out this same list.
     */
    private List<SinglePackageHttpResult> httpPackages = new ArrayList<>();

    public HttpResult() {
    }

    public HttpResult(String target) {
        this.target = target;
        this.httpPackages = new ArrayList<>();
    }

    /**
     * Recomputes all aggregates over the whole list, so appending more packages and calling again
     * gives totals over everything rather than a sum stacked on the old totals. The counts must be
     * filled before the sorts, because the conn, TLS and request sorts compare their running index
     * against connSuccessCount, sslSuccessCount and reqSuccessCount.
     */
    private void pare() {
        MethodTracer.onMethodEnter(73802);
        connSuccessCount = connFailCount = connReuseCount = 0;
        reqSuccessCount = reqFailCount = sslSuccessCount = 0;
        // The totals must be zeroed here because each sort adds into them with +=.
        dnsTotalCost = connTotalCost = reqTotalCost = sslTotalCost = 0;
        dnsCostTp25 = dnsCostTp50 = dnsCostTp75 = 0;
        connCostTp25 = connCostTp50 = connCostTp75 = 0;
        reqCostTp25 = reqCostTp50 = reqCostTp75 = 0;
        sslCostTp25 = sslCostTp50 = sslCostTp75 = 0;
        for (SinglePackageHttpResult p : httpPackages) {
            if (p.isConnSuccess) {
                connSuccessCount += 1;
            } else {
                connFailCount += 1;
            }
            // Any package, successful or not, whose DNS and connect costs are both zero is counted
            // as reused.
            if (p.dnsCost == 0 && p.connCost == 0) {
                connReuseCount += 1;
            }
            if (p.isCallSuccess) {
                reqSuccessCount += 1;
            } else {
                reqFailCount += 1;
            }
            if (p.isSslSuccess) {
                sslSuccessCount += 1;
            }
        }
        sortByDnsCost();
        sortByConnCost();
        sortBySslCost();
        sortByReqCost();
        MethodTracer.onMethodExit(73802);
    }

    /**
     * Clears the list and only four counters; the pare call that setPingPackages makes straight
     * afterwards zeroes everything else.
     */
    private void reset() {
        MethodTracer.onMethodEnter(73807);
        httpPackages.clear();
        connSuccessCount = 0;
        connFailCount = 0;
        connReuseCount = 0;
        reqFailCount = 0;
        MethodTracer.onMethodExit(73807);
    }

    /**
     * Sorts by connCost ascending and walks only successful connections, with index counting them
     * in cost order. Example: eight successes costing 10, 20, ..., 80 give Tp25 at index 2 as 30/2
     * = 15, Tp50 at index 4 as 100/4 = 25 and Tp75 at index 6 as 210/6 = 35. connTotalCost ends at
     * 360, so connCostAvg is 45.
     */
    private void sortByConnCost() {
        MethodTracer.onMethodEnter(73804);
        // An empty list returns early, leaving the total and bands at the zeros pare set.
        if (httpPackages.size() <= 0) {
            MethodTracer.onMethodExit(73804);
            return;
        }
        Collections.sort(httpPackages, (o1, o2) -> {
            if (o1.connCost > o2.connCost) {
                return 1;
            }
            if (o1.connCost < o2.connCost) {
                return -1;
            }
            return 0;
        });
        LogUtils.debug(TAG,"sortByConnCost() httpPackages="+new Gson().toJson(httpPackages));
        int index = 0;
        for (int i = 0; i < httpPackages.size(); ++i) {
            if (httpPackages.get(i).isConnSuccess) {
                index += 1;
                connTotalCost += httpPackages.get(i).connCost;
                // Integer division picks the cut-offs: with connSuccessCount 6, the checks hit at
                // index 1, 3 and 4.
                if (index == (connSuccessCount / 4)) {
                    connCostTp25 = (float) connTotalCost / index;
                }
                if (index == (connSuccessCount / 2)) {
                    connCostTp50 = (float) connTotalCost / index;
                }
                if (index == (connSuccessCount * 3 / 4)) {
                    connCostTp75 = (float) connTotalCost / index;
                }
            }
        }
        MethodTracer.onMethodExit(73804);
    }

    /**
     * Unlike the other sorts, DNS uses every package, failed ones included, and compares the
     * zero-based position i against the list size. With ten packages the cut-offs are i = 1, 4 and
     * 6, so Tp25 is the mean of the two cheapest DNS costs, Tp50 of five and Tp75 of seven.
     */
    private void sortByDnsCost() {
        MethodTracer.onMethodEnter(73803);
        if (httpPackages.size() <= 0) {
            MethodTracer.onMethodExit(73803);
            return;
        }
        Collections.sort(httpPackages, (o1, o2) -> {
            if (o1.dnsCost > o2.dnsCost) {
                return 1;
            }
            if (o1.dnsCost < o2.dnsCost) {
                return -1;
            }
            return 0;
        });
        LogUtils.debug(TAG,"sortByDnsCost() httpPackages="+new Gson().toJson(httpPackages));
        for (int i = 0; i < httpPackages.size(); ++i) {
            dnsTotalCost += httpPackages.get(i).dnsCost;
            if (i == (httpPackages.size() / 4 - 1)) {
                dnsCostTp25 = (float) dnsTotalCost / (i + 1);
            }
            if (i == (httpPackages.size() / 2 - 1)) {
                dnsCostTp50 = (float) dnsTotalCost / (i + 1);
            }
            if (i == (httpPackages.size() * 3 / 4 - 1)) {
                dnsCostTp75 = (float) dnsTotalCost / (i + 1);
            }
        }
        MethodTracer.onMethodExit(73803);
    }


    /**
     * Same scheme as sortByConnCost, keyed on totalCost and limited to packages with isCallSuccess
     * set. It runs last in pare, so the list keeps this order.
     */
    private void sortByReqCost() {
        MethodTracer.onMethodEnter(73806);
        if (httpPackages.size() <= 0) {
            MethodTracer.onMethodExit(73806);
            return;
        }
        Collections.sort(httpPackages, (o1, o2) -> {
            if (o1.totalCost > o2.totalCost) {
                return 1;
            }
            if (o1.totalCost < o2.totalCost) {
                return -1;
            }
            return 0;
        });
        LogUtils.debug(TAG,"sortByReqCost() httpPackages="+new Gson().toJson(httpPackages));
        int index = 0;
        for (int i = 0; i < httpPackages.size(); ++i) {
            if (httpPackages.get(i).isCallSuccess) {
                index += 1;
                reqTotalCost += httpPackages.get(i).totalCost;
                if (index == (reqSuccessCount / 4)) {
                    reqCostTp25 = (float) reqTotalCost / index;
                }
                if (index == (reqSuccessCount / 2)) {
                    reqCostTp50 = (float) reqTotalCost / index;
                }
                if (index == (reqSuccessCount * 3 / 4)) {
                    reqCostTp75 = (float) reqTotalCost / index;
                }
            }
        }
        MethodTracer.onMethodExit(73806);
    }

    /**
     * Same scheme keyed on sslCost. Packages whose isSslSuccess is false are skipped, not counted
     * as zero cost.
     */
    private void sortBySslCost() {
        MethodTracer.onMethodEnter(73805);
        if (httpPackages.size() <= 0) {
            MethodTracer.onMethodExit(73805);
            return;
        }
        Collections.sort(httpPackages, (o1, o2) -> {
            if (o1.sslCost > o2.sslCost) {
                return 1;
            }
            if (o1.sslCost < o2.sslCost) {
                return -1;
            }
            return 0;
        });
        LogUtils.debug(TAG,"sortBySslCost() httpPackages="+new Gson().toJson(httpPackages));
        int index = 0;
        for (int i = 0; i < httpPackages.size(); ++i) {
            if (httpPackages.get(i).isSslSuccess) {
                index += 1;
                sslTotalCost += httpPackages.get(i).sslCost;
                if (index == (sslSuccessCount / 4)) {
                    sslCostTp25 = (float) sslTotalCost / index;
                }
                if (index == (sslSuccessCount / 2)) {
                    sslCostTp50 = (float) sslTotalCost / index;
                }
                if (index == (sslSuccessCount * 3 / 4)) {
                    sslCostTp75 = (float) sslTotalCost / index;
                }
            }
        }
        MethodTracer.onMethodExit(73805);
    }




    /**
     * Divides by successful connections, matching the packages summed into connTotalCost, and
     * gives 0 when none succeeded.
     */
    public float connCostAvg() {
        return connSuccessCount > 0 ? ((float) connTotalCost) / connSuccessCount : 0;
    }

    public float connCostTp25() {
        return connCostTp25;
    }

    public float connCostTp50() {
        return connCostTp50;
    }

    public float connCostTp75() {
        return connCostTp75;
    }

    public int connFailCount() {
        return connFailCount;
    }

    /**
     * Share of all packages, failed ones included, that pare counted as reused. An empty list
     * gives 0 instead of dividing by zero.
     */
    public float connReuseRate() {
        MethodTracer.onMethodEnter(73809);
        if (httpPackages.size() > 0) {
            float ret = (float) connReuseCount / httpPackages.size();
            MethodTracer.onMethodExit(73809);
            return ret;
        }
        MethodTracer.onMethodExit(73809);
        return 0;
    }

    public int connSuccessCount() {
        return connSuccessCount;
    }

    /**
     * Divides by the whole list size, so 3 successes among 4 packages give 0.75.
     */
    public float connSuccessRate() {
        MethodTracer.onMethodEnter(73808);
        if (httpPackages.size() > 0) {
            float ret = (float) connSuccessCount / httpPackages.size();
            MethodTracer.onMethodExit(73808);
            return ret;
        }
        MethodTracer.onMethodExit(73808);
        return 0;
    }

    /**
     * Divides by the full list size because dnsTotalCost includes every package.
     */
    public float dnsCostAvg() {
        MethodTracer.onMethodEnter(73811);
        float ret = httpPackages.size() > 0 ? (float) dnsTotalCost / httpPackages.size() : 0;
        MethodTracer.onMethodExit(73811);
        return ret;
    }

    public float dnsCostTp25() {
        return dnsCostTp25;
    }

    public float dnsCostTp50() {
        return dnsCostTp50;
    }

    public float dnsCostTp75() {
        return dnsCostTp75;
    }

    /**
     * Returns the live list in totalCost order. Changes made through it do not reach the
     * aggregates until setPingPackages runs pare again.
     */
    public List<SinglePackageHttpResult> getHttpPackages() {
        return httpPackages;
    }

    public boolean isKeepAlive() {
        return isKeepAlive;
    }

    public float reqCostAvg() {
        return reqSuccessCount > 0 ? ((float) reqTotalCost) / reqSuccessCount : 0;
    }

    public float reqCostTp25() {
        return reqCostTp25;
    }

    public float reqCostTp50() {
        return reqCostTp50;
    }

    public float reqCostTp75() {
        return reqCostTp75;
    }

    public int reqFailCount() {
        return reqFailCount;
    }

    public int reqSuccessCount() {
        return reqSuccessCount;
    }

    public float reqSuccessRate() {
        MethodTracer.onMethodEnter(73810);
        if (httpPackages.size() > 0) {
            float ret = (float) reqSuccessCount / httpPackages.size();
            MethodTracer.onMethodExit(73810);
            return ret;
        }
        MethodTracer.onMethodExit(73810);
        return 0;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.isKeepAlive = keepAlive;
    }

    /**
     * A null argument empties the list and zeroes everything. A non-null one is appended to what
     * the list already holds, so repeated calls accumulate packages. Either way pare recomputes,
     * and the method returns this for chaining.
     */
    public HttpResult setPingPackages(List<SinglePackageHttpResult> packages) {
        MethodTracer.onMethodEnter(73801);
        if (packages == null) {
            reset();
        } else {
            this.httpPackages.addAll(packages);
        }
        pare();
        MethodTracer.onMethodExit(73801);
        return this;
    }

    public float sslCostAvg() {
        return sslSuccessCount > 0 ? ((float) sslTotalCost) / sslSuccessCount : 0;
    }

    public float sslCostTp25() {
        return sslCostTp25;
    }

    public float sslCostTp50() {
        return sslCostTp50;
    }

    public float sslCostTp75() {
        return sslCostTp75;
    }

    /**
     * Writes the target and the computed aggregates through the getters; connReuseRate and the
     * keep-alive flag are not included. A JSONException is printed, and the partly filled object
     * is still returned.
     */
    @Override
    public JSONObject toJson() {
        MethodTracer.onMethodEnter(73813);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("target", target);
            jsonObject.put("connSuccessCount", connSuccessCount());
            jsonObject.put("connFailCount", connFailCount());
            jsonObject.put("connSuccessRate", connSuccessRate());
            jsonObject.put("reqSuccessCount", reqSuccessCount());
            jsonObject.put("reqFailCount", reqFailCount());
            jsonObject.put("reqSuccessRate", reqSuccessRate());
            jsonObject.put("dnsCostAvg", dnsCostAvg());
            jsonObject.put("dnsCostTp25", dnsCostTp25());
            jsonObject.put("dnsCostTp50", dnsCostTp50());
            jsonObject.put("dnsCostTp75", dnsCostTp75());
            jsonObject.put("connCostAvg", connCostAvg());
            jsonObject.put("connCostTp25", connCostTp25());
            jsonObject.put("connCostTp50", connCostTp50());
            jsonObject.put("connCostTp75", connCostTp75());
            jsonObject.put("sslCostAvg", sslCostAvg());
            jsonObject.put("sslCostTp25", sslCostTp25());
            jsonObject.put("sslCostTp50", sslCostTp50());
            jsonObject.put("sslCostTp75", sslCostTp75());
            jsonObject.put("reqCostAvg", reqCostAvg());
            jsonObject.put("reqCostTp25", reqCostTp25());
            jsonObject.put("reqCostTp50", reqCostTp50());
            jsonObject.put("reqCostTp75", reqCostTp75());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.onMethodExit(73813);
        return jsonObject;
    }

    @Override
    public String toString() {
        MethodTracer.onMethodEnter(73812);
        String result = this.toJson().toString();
        MethodTracer.onMethodExit(73812);
        return result;
    }
}
