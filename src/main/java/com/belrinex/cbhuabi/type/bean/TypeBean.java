/*
 * Plain holder for one subcategory entry, filled field by field through setters and read through
 * getters; every field starts null until it is set.
 */
package com.belrinex.cbhuabi.type.bean;

// 分类页右侧的一个子分类：pId 为父分类，descId 为子分类
public class TypeBean {

    /**
     * Boxed Integer, so an id that was never set reads as null rather than 0.
     */
    private Integer pId;
    private Integer descId;
    private String descTitle;
    private String descUrl;

    public Integer getpId() {
        return pId;
    }

    public void setpId(Integer pId) {
        this.pId = pId;
    }

    public Integer getDescId() {
        return descId;
    }

    public void setDescId(Integer descId) {
        this.descId = descId;
    }

    public String getDescTitle() {
        return descTitle;
    }

    public void setDescTitle(String descTitle) {
        this.descTitle = descTitle;
    }

    public void setDescUrl(String descUrl) {
        this.descUrl = descUrl;
    }
}
