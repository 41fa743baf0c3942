/*
 * Fetches the list of country dialing codes and hands it to a listener as CountryCode objects
 * grouped by sort letter. After register subscribes this object under 8705 and setListener stores
 * the callback, queryCountryCode sends the request and end converts the returned structs. Entries
 * whose code is "0" are group headers: their title becomes the sortLetters of each following
 * entry, and the header itself is not emitted.
 */
package com.dorvinia.lizhi.lzauthorize.usecace;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.lkit.protocol.LKitPassport;
import com.dorvinia.lizhi.lzauthorize.bean.CountryCode;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.Logger2;

import login.request.LogoutRequest;

import app.session2.SessionHolder;

import app.netbase.NetScene;

public class QueryCountryCodeCase implements ITNetSceneEnd {

    /**
     * Set by setListener and cleared by unregister; end delivers nothing while it is null.
     */
    public QueryListener listener;

    public void register() {
        MethodTracer.i(95215);
        SessionHolder.getSessionManager().addNetSceneEndListener(8705, this);
        MethodTracer.o(95215);
    }

    /**
     * 查询国家区号
     */
    public void queryCountryCode() {
        MethodTracer.i(95214);
        LogoutRequest request = new LogoutRequest("");
        // The listener is not set here, so setListener must be called beforehand or end drops the
        // reply.
        SessionHolder.getSessionManager().send(request);
        MethodTracer.o(95214);
    }

    public void unregister() {
        MethodTracer.i(95216);
        SessionHolder.getSessionManager().removeNetSceneEndListener(8705, this);
        this.listener = null;
        MethodTracer.o(95216);
    }

    public void setListener(QueryListener listener) {
        this.listener = listener;
    }

    @Override
    public void end(final int cmdId, final int errType, final String errMsg, final NetScene scene) {
        MethodTracer.i(95217);
        Logger2.log("LZAuthorize QueryCountryCodeCase errCode=%d, errMsg=%s",
                errType, errMsg);
        // Failed requests and replies with no listener are only logged; no callback, not even an
        // empty list, is delivered.
        if (errType == 0 && listener != null) {
            LogoutRequest logoutRequest = (LogoutRequest) scene;
            List<LKitPassport.StructLKitCountryCode> structCountryCodeList =
                    logoutRequest.request.typedResponse().pbResp.getCountryCodesList();
            // A null or empty list yields an immutable empty list rather than null.
            if (structCountryCodeList == null || structCountryCodeList.isEmpty()) {
                listener.onQueryCountryCode(Collections.<CountryCode>emptyList());
            } else {
                List<CountryCode> countryCodeList = new ArrayList<>(structCountryCodeList.size());
                String sortLetterTag = "";
                for (LKitPassport.StructLKitCountryCode countryCodeStruct : structCountryCodeList) {
                    // For example a header titled A followed by two countries gives both countries
                    // sortLetters A, and the header is skipped, so the output can be shorter than
                    // the input.
                    if ("0".equals(countryCodeStruct.getCode())) {         //分组标题，用作后续条目的分组字母
                        sortLetterTag = countryCodeStruct.getTitle();
                        continue;
                    }
                    CountryCode countryCode = new CountryCode(countryCodeStruct.getTitle(),
                            countryCodeStruct.getCode());
                    countryCode.sortLetters = sortLetterTag;
                    countryCodeList.add(countryCode);
                }
                listener.onQueryCountryCode(countryCodeList);
            }
        }
        MethodTracer.o(95217);
    }

    /**
     * Called only on success with a listener set; the list holds no header rows.
     */
    public interface QueryListener {

        /***
         * 查询到了结果
         * @param countryCodeList   结果集合
         */
        void onQueryCountryCode(List<CountryCode> countryCodeList);
    }
}
