/*
 * Turns resource names into ids at run time by looking them up in the app's own package; each
 * getInstance call makes a new object.
 */
package com.evrorex.tp005;

import android.content.Context;

/** Finds the app's resources by name. */
public class MCResource {
    private final Context context;

    private MCResource(Context context) {
        this.context = context;
    }

    public static MCResource getInstance(Context context) {
        return new MCResource(context);
    }

    public int getLayoutId(String name) {
        return getId(name, "layout");
    }

    public int getViewId(String name) {
        return getId(name, "id");
    }

    public int getDrawableId(String name) {
        return getId(name, "drawable");
    }

    private int getId(String name, String type) {
        // getIdentifier gives 0 when no resource of that name and type exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
