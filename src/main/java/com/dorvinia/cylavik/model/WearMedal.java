/*
 * Holds a medal's image URL, name, detail text and badgeAspect. parse turns a list of
 * LZModelsPtlbuf.wearMedal messages into these models, and demo returns fixed sample entries.
 */
package com.dorvinia.cylavik.model;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

public class WearMedal {
    private String imageUrl;
    private String name;
    private String detail;
    private float badgeAspect;

    public WearMedal(String imageUrl, String name, String detail, float badgeAspect) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.detail = detail;
        this.badgeAspect = badgeAspect;
    }

    /**
     * 返回用于演示的徽章列表
     */
    public static List<WearMedal> demo() {
        List<WearMedal> wearMedals = new ArrayList<WearMedal>();
        // Both sample entries share the same image, an empty name and detail, and an aspect of 1.
        wearMedals.add(new WearMedal("http://cdn.audio-app.example/studio/live_manager_new.png", "", "", 1.f));
        wearMedals.add(new WearMedal("http://cdn.audio-app.example/studio/live_manager_new.png", "", "", 1.f));
        return wearMedals;
    }

    /**
     * Always returns a new list, empty for null or empty input, with one model per message in
     * input order. Each field is copied only when its has-method reports it present.
     */
    public static List<WearMedal> parse(List<LZModelsPtlbuf.wearMedal> wearMedals) {

        List<WearMedal> models = new ArrayList<WearMedal>();
        if (wearMedals != null && !wearMedals.isEmpty()) {
            for (LZModelsPtlbuf.wearMedal pb : wearMedals) {
                // Uses the no-argument constructor, so fields missing from the message stay null
                // and badgeAspect stays 0.
                WearMedal model = new WearMedal();
                if (pb.hasImageUrl()) {
                    model.setImageUrl(pb.getImageUrl());
                }

                if (pb.hasBadgeAspect()) {
                    model.setBadgeAspect(pb.getBadgeAspect());
                }
                if (pb.hasDetail()) {
                    model.setDetail(pb.getDetail());
                }
                if (pb.hasName()) {
                    model.setName(pb.getName());
                }
                models.add(model);
            }
        }
        return models;
    }


    public float getBadgeAspect() {
        return this.badgeAspect;

    }

    public String getDetail() {
        return detail;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public WearMedal() {
    }

    public void setBadgeAspect(float badgeAspect) {
        this.badgeAspect = badgeAspect;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

}
