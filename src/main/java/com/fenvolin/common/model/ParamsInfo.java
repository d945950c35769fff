/*
 * Carries the fields of one pushed or in-app message as a plain mutable bean: text (title,
 * pageTitle, content), a price, a creation time, an image and news link, a line code with start
 * and end stations, and message metadata such as messageId, messageType and deadline. Each field
 * has one getter and one setter with no checks or conversion, so any value, including null, is
 * stored as given. The TAG_* constants are string codes kept alongside the fields.
 */
package com.fenvolin.common.model;

public class ParamsInfo {
    /**
     * Starts at 0 until setNeedLogin is called; it is an int, not a boolean.
     */
    private int needLogin = 0;
    private String title;
    private String pageTitle;
    private String content;
    /**
     * The price is a whole int, and the class neither scales nor converts it.
     */
    private int price;
    /**
     * A long number, read by nothing here as any particular time unit; the setter stores it
     * unchanged.
     */
    private long createTime;
    private String imgUrl;

    private String messageId;
    /**
     * Codes are the strings "1" to "8", not ints, so compare them with equals against string
     * fields such as messageType.
     */
    public static final String TAG_RECORDS = "1";
    public static final String TAG_WECHAT = "2";
    public static final String TAG_ACTIVITY = "3";
    public static final String TAG_IN_STATION = "4";
    public static final String TAG_JUMP_IN_APP = "5";
    public static final String TAG_NOTICE = "6";
    public static final String TAG_SINGLE_FAILED_NOTICE = "7";
    public static final String TAG_SINGLE_FAILED_PAY_NOTICE = "8";
    private String lineShort;

    private String endStationId;
    private String endStationName;
    private String startStationId;
    private String startStationName;

    private String newsUrl;
    private String subwayTag;

    private String messageType;

    /**
     * Held as free text; nothing here parses it into a date.
     */
    private String deadline;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getEndStationId() {
        return endStationId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLineShort() {
        return lineShort;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public int getPrice() {
        return price;
    }

    public String getStartStationId() {
        return startStationId;
    }

    public String getSubwayTag() {
        return subwayTag;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setEndStationId(String endStationId) {
        this.endStationId = endStationId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLineShort(String lineShort) {
        this.lineShort = lineShort;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setNeedLogin(int needLogin) {
        this.needLogin = needLogin;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStartStationId(String startStationId) {
        this.startStationId = startStationId;
    }

    public void setSubwayTag(String subwayTag) {
        this.subwayTag = subwayTag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndStationName() {
        return endStationName;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }
}
