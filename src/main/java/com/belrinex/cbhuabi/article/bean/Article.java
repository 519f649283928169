/*
 * Can only be read from outside; id stays null and the flag stays false when the JSON lacks them.
 */
package com.belrinex.cbhuabi.article.bean;

// 文章列表中的一篇文章，由 Gson 解析
public class Article {

    private Integer id;
    private String name;
    private String info;
    // 是否已收藏
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public boolean getSelected() {
        return selected;
    }
}
