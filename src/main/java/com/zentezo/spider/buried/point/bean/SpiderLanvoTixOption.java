/*
 * All properties live in one JSONObject that the builder owns and never copies. Setters write into
 * it, getters read back from it, and getJsonObject returns that same object. A caller that keeps
 * it therefore sees every later setter call.
 */
package com.zentezo.spider.buried.point.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The properties of one Spider tracking event. The Builder puts each value under the property
 * name the tracker reads (the names AnalyticsReporter sends too); getJsonObject is the object that
 * SpiderLanvoTixManager's track calls take. A null value leaves its property out. Each setter
 * returns the builder, so the calls chain.
 */
public class SpiderLanvoTixOption {

    /**
     * There is no build step. The builder itself is the result, read through getJsonObject.
     */
    public static class Builder {
        /**
         * The object is returned as is, not copied, so setting a property after the object has
         * been handed on changes what the receiver holds.
         */
        private final JSONObject jsonObject = new JSONObject();

        public JSONObject getJsonObject() {
            return jsonObject;
        }

        /**
         * With org.json, putting a null value removes the key. Setting null after a value
         * therefore clears it: setTitle("Home") followed by setTitle(null) leaves no "$title".
         */
        private Builder set(String key, String value) {
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                // put throws only for a null key or a non-finite number; the keys are constants
            }
            return this;
        }

        /**
         * has() separates an absent key, which gives null, from a present one, which gives
         * optString's result. Only strings are stored, so getTitle() after setTitle("Home")
         * returns "Home" unchanged.
         */
        private String get(String key) {
            return jsonObject.has(key) ? jsonObject.optString(key) : null;
        }

        public String getExclusiveId() {
            return get("exclusive_id");
        }

        public Builder setExclusiveId(String exclusiveId) {
            return set("exclusive_id", exclusiveId);
        }

        /**
         * The stored key includes the leading dollar sign exactly as written.
         */
        public String getTitle() {
            return get("$title");
        }

        public Builder setTitle(String title) {
            return set("$title", title);
        }

        public String getElementName() {
            return get("$element_name");
        }

        public Builder setElementName(String elementName) {
            return set("$element_name", elementName);
        }

        public String getPageType() {
            return get("page_type");
        }

        public Builder setPageType(String pageType) {
            return set("page_type", pageType);
        }

        public String getPageBusinessType() {
            return get("page_business_type");
        }

        public Builder setPageBusinessType(String pageBusinessType) {
            return set("page_business_type", pageBusinessType);
        }

        public String getPageBusinessId() {
            return get("page_business_id");
        }

        public Builder setPageBusinessId(String pageBusinessId) {
            return set("page_business_id", pageBusinessId);
        }

        public String getPageStatus() {
            return get("page_status");
        }

        public Builder setPageStatus(String pageStatus) {
            return set("page_status", pageStatus);
        }

        public String getMenu() {
            return get("menu");
        }

        public Builder setMenu(String menu) {
            return set("menu", menu);
        }

        public String getElementBusinessType() {
            return get("element_business_type");
        }

        public Builder setElementBusinessType(String elementBusinessType) {
            return set("element_business_type", elementBusinessType);
        }

        public String getElementBusinessId() {
            return get("element_business_id");
        }

        public Builder setElementBusinessId(String elementBusinessId) {
            return set("element_business_id", elementBusinessId);
        }

        public String getElementBusinessContent() {
            return get("element_business_content");
        }

        public Builder setElementBusinessContent(String elementBusinessContent) {
            return set("element_business_content", elementBusinessContent);
        }

        public String getBusinessType() {
            return get("business_type");
        }

        public Builder setBusinessType(String businessType) {
            return set("business_type", businessType);
        }

        public String getResultType() {
            return get("result_type");
        }

        public Builder setResultType(String resultType) {
            return set("result_type", resultType);
        }

        /**
         * Like every other property this is kept as a string; nothing converts it to a JSON
         * boolean.
         */
        public String getIsSuccess() {
            return get("is_success");
        }

        public Builder setIsSuccess(String isSuccess) {
            return set("is_success", isSuccess);
        }

        public String getSource() {
            return get("source");
        }

        public Builder setSource(String source) {
            return set("source", source);
        }
    }
}
