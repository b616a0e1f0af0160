/*
 * Carries one list item as strings between pages and into the stored collection. Being
 * Serializable, it can go whole into an Intent extra, and its getters decide which keys fastjson
 * writes.
 */
package com.evrorex.tp005.bean;

import java.io.Serializable;

/** 常用和收藏: an item of a list */
public class CommonListBean implements Serializable {
    /**
     * Fields left null are left out of the JSON that AddToCollection stores, so a bean with only
     * id 1, modelid 2 and danwei 元 is saved as {"danwei":"元","id":"1","modelid":"2"}.
     */
    private String id;
    private String modelid;
    private String title;
    private String description;
    private String thumb;
    private String jg;
    private String danwei;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModelid() {
        return modelid;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getJg() {
        return jg;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }
}
