/*
 * Holds the app-wide browsing filter in memory and installs the default SmartRefreshLayout header
 * and footer once, in a static initializer that runs when the class loads. TypeFragment writes the
 * category id, subcategory id and category text; BrushFragment writes paintingType and videoShowId
 * and reads all five to build its request. Nothing is persisted, so a new process starts again
 * from the field defaults.
 */
package com.belrinex.cbhuabi.global;

import android.app.Application;
import android.content.Context;

import com.belrinex.cbhuabi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CbhbApplication extends Application {

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Applied to each layout as its header is created, so every refresh layout gets
                // these colors.
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Builds the default footer with its drawable size set to 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * These defaults match TypeFragment's position 0 entry (pId 0, descId 0, same title), so a
     * fresh start requests the all-categories list.
     */
    private Integer paintingType = 0;
    private Integer categoryId = 0;
    private Integer categorySubId = 0;
    /**
     * Starts at 1 and is replaced by the id from each successful BrushFragment response.
     */
    private Long videoShowId = 1L;
    private String categoryText = "全部分类";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public Integer getPaintingType() {
        return paintingType;
    }

    public void setPaintingType(Integer paintingType) {
        this.paintingType = paintingType;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getCategorySubId() {
        return categorySubId;
    }

    public void setCategorySubId(Integer categorySubId) {
        this.categorySubId = categorySubId;
    }

    public Long getVideoShowId() {
        return videoShowId;
    }

    public void setVideoShowId(Long videoShowId) {
        this.videoShowId = videoShowId;
    }

    public String getCategoryText() {
        return categoryText;
    }

    public void setCategoryText(String categoryText) {
        this.categoryText = categoryText;
    }
}
