/*
 * Loads provinces and their cities from the app asset location.xml and keeps both in static soft
 * references, which the garbage collector may clear under memory pressure. The getters serve from
 * those references while they hold non-empty data; otherwise they re-parse the whole file, so a
 * cleared cache costs one full parse. A successful parse replaces both caches together.
 */
package com.zentezo.heiye.mine.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import app.common.AppContextHolder;
import app.common.Logger2;

public class LocationCache {

    /**
     * Province names in document order, with duplicates kept.
     */
    public static SoftReference<List<String>> provinceCache;
    public static SoftReference<Map<String, List<String>>> cityCache;

    /**
     * Looks only at start tags. Each province element starts a fresh city list mapped under its
     * name attribute, and each later city element appends its name to the list of the most recent
     * province. On IO or XML errors the exception is logged, the caches stay as they were, and the
     * map built so far is returned.
     */
    public static Map<String, List<String>> parseLocationXml() {
        MethodTracer.i(30136);
        Map<String, List<String>> map = new HashMap<>();
        try (InputStreamReader reader = new InputStreamReader(AppContextHolder.getContext().getAssets().open("location.xml"))) {
            XmlPullParserFactory pullParserFactory;
            pullParserFactory = XmlPullParserFactory.newInstance();
            pullParserFactory.setNamespaceAware(true);
            XmlPullParser parser = pullParserFactory.newPullParser();
            parser.setInput(reader);
            int eventType = parser.getEventType();
            List<String> provinces = new ArrayList<>();
            List<String> cities = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName();

                        if ("province".equals(tagName)) {
                            String temp = parser.getAttributeValue(null, "name");
                            cities = new ArrayList<>();
                            // A repeated province name replaces the earlier city list in the map
                            // but appears twice in the province list.
                            map.put(temp, cities);
                            provinces.add(parser.getAttributeValue(null, "name"));
                        } else if ("city".equals(tagName)) {
                            cities.add(parser.getAttributeValue(null, "name"));
                        }
                        break;
                }
                eventType = parser.next();
            }
            LocationCache.provinceCache = new SoftReference<>(provinces);
            LocationCache.cityCache = new SoftReference<>(map);
        } catch (IOException | XmlPullParserException e) {
            Logger2.d(e);
        }

        MethodTracer.o(30136);
        return map;
    }

    public static List<String> getCities(String province) {
        MethodTracer.i(30138);
        List<String> result = null;
        if (cityCache != null && cityCache.get() != null && cityCache.get().size() > 0) {
            result = cityCache.get().get(province);
        }
        // An empty list also counts as a miss, so a province with no cities, or one absent from
        // the file, re-parses on every call and may return null.
        if (result == null || result.size() <= 0) {
            result = parseLocationXml().get(province);
        }
        MethodTracer.o(30138);
        return result;
    }

    public static List<String> getProvinces() {
        MethodTracer.i(30137);
        if (provinceCache != null && provinceCache.get() != null && provinceCache.get().size() > 0) {
            List<String> list = provinceCache.get();
            MethodTracer.o(30137);
            return list;
        }
        parseLocationXml();
        List<String> list = provinceCache.get();
        MethodTracer.o(30137);
        return list;
    }
}
