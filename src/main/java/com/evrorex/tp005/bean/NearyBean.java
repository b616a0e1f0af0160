/*
 * Returning the name here makes it the row text in NearyAdapter.
 */
package com.evrorex.tp005.bean;

/** 附近分类; fastjson fills the name. */
public class NearyBean {
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
