/*
 * Shows each NearyBean in the platform's one-line list row, and ArrayAdapter takes that row's text
 * from the bean's toString, which is its name.
 */
package com.evrorex.tp005.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.evrorex.tp005.bean.NearyBean;

import java.util.List;

/** A row per nearby category: its name. */
public class NearyAdapter extends ArrayAdapter<NearyBean> {
    public NearyAdapter(List<NearyBean> list, Context context) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
