/*
 * Holds one article's details, which fastjson fills through the public fields; the getters only
 * read them back, and unlike CommonListBean this class is not Serializable.
 */
package com.evrorex.tp005.bean;

/** 信息详情, as article_show sends it; fastjson fills the fields. */
public class CommonListDetailsBean {
    /**
     * Every value stays text, commentcount included; the detail test shows "12" displayed as
     * 12条评论>>.
     */
    public String id, catid, title, description, thumb, content, inputtime, commentcount, commentid, urls;

    public String getId() {
        return id;
    }

    public String getCatid() {
        return catid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }

    public String getContent() {
        return content;
    }

    public String getInputtime() {
        return inputtime;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public String getCommentid() {
        return commentid;
    }

    public String getUrls() {
        return urls;
    }
}
