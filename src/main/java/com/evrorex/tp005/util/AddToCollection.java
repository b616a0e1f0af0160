/*
 * Appends items to the collection, which is kept as one JSON array under the key collection in the
 * app's preferences; every add rewrites the whole array.
 */
package com.evrorex.tp005.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.bean.CommonListBean;

/** 收藏: the collection, a JSON list in IApplication's preferences. */
public class AddToCollection {
    private static final AddToCollection instance = new AddToCollection();

    public static AddToCollection getInstance() {
        return instance;
    }

    public void add(Context context, CommonListBean bean) {
        String stored = IApplication.getInstance().getStrValue("collection");
        // With nothing saved yet, the stored value is the empty string and a new array is started;
        // adding the same bean twice stores it twice.
        JSONArray list = stored.isEmpty() ? new JSONArray() : JSON.parseArray(stored);
        list.add(bean);
        IApplication.getInstance().saveValue("collection", list.toJSONString());
    }
}
