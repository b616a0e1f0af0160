/*
 * Holds static values that the pages share and change; they last as long as the process.
 */
package com.evrorex.tp005;

public class Constant {
    // 评论来源
    public static String from;
    // 本机新加的评论数
    public static int comment;
    public static String appName = "tp005";
    // The API server's address: this machine unless set otherwise.
    public static String server = "http://localhost:8080/";
}
