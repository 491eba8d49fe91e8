/*
 * Looks up resources by name through one shared, stateless instance. getString resolves a string
 * resource name against the app's own package with getIdentifier. getDrawable decodes an asset
 * file into a Drawable; when the asset can't be opened it logs the failure through SdkLogger and
 * returns null.
 */
package com.tordetix.sdk.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * 按名称读取字符串资源和assets中的图片
 */
public final class ResourceLoader {
    private static final ResourceLoader instance = new ResourceLoader();

    private ResourceLoader() {
    }

    public static ResourceLoader getInstance() {
        return instance;
    }

    public String getString(Context context, String name) {
        // getIdentifier gives 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException, so a missing name fails loudly instead of giving null.
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /**
     * An image from assets, such as "yhsdk_del_normal.png"; null when it can't be read.
     */
    public Drawable getDrawable(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return Drawable.createFromStream(in, fileName);
        } catch (IOException e) {
            SdkLogger.get().error("读取图片失败：" + fileName, e);
            return null;
        }
    }
}
