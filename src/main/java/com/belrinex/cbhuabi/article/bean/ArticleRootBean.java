/*
 * Read-only holder of one parsed page; result stays null when the reply has no result field.
 */
package com.belrinex.cbhuabi.article.bean;

import java.util.List;

// 文章列表接口返回的数据，curnum 为本页的文章数
public class ArticleRootBean {

    private int curnum;
    private List<Article> result;

    public int getCurnum() {
        return curnum;
    }

    public List<Article> getResult() {
        return result;
    }
}
