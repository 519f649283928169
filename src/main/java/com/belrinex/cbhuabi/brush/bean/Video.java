/*
 * Can only be read from outside; videoShowId, name and videoURL stay null and code stays 0 when
 * the reply lacks them.
 */
package com.belrinex.cbhuabi.brush.bean;

// 随机获取单条视频接口返回的数据，code 为 0 表示成功
public class Video {

    private int code;
    private Long videoShowId;
    private String name;
    private String videoURL;

    public int getCode() {
        return code;
    }

    public Long getVideoShowId() {
        return videoShowId;
    }

    public String getName() {
        return name;
    }

    public String getVideoURL() {
        return videoURL;
    }
}
