// Stand-in for the face verification SDK's AndroidClientConfig: the client settings the server sends, plain fields (all empty by default).
package com.dtf.face.config;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class AndroidClientConfig {
    public String token;
    public HashMap<String, String> suitable;
    public JSONObject clientExtParams;
    public Coll coll;
    public NavigatePage navi;
    public ArrayList<SDKAction> sdkActionList;
    public JSONObject simpleFlags;

    public Coll getColl() {
        return coll;
    }

    public NavigatePage getNavi() {
        return navi;
    }

    public ArrayList<SDKAction> getSdkActionList() {
        return sdkActionList;
    }

    public JSONObject getSimpleFlags() {
        return simpleFlags;
    }
}
