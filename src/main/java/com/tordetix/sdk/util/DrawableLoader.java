/*
 * Finds a drawable resource id by name in the app's own package.
 */
package com.tordetix.sdk.util;

import android.content.Context;

/**
 * 按名称查找drawable资源
 */
public final class DrawableLoader {
    private static final DrawableLoader instance = new DrawableLoader();

    private DrawableLoader() {
    }

    public static DrawableLoader getInstance() {
        return instance;
    }

    public int getDrawableId(Context context, String name) {
        // getIdentifier returns 0 when no drawable has that name, so callers must check for 0
        // before using the id.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
