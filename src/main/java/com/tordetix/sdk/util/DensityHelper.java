/*
 * Scales design sizes to the screen size that AccountStore.init recorded.
 */
package com.tordetix.sdk.util;

import com.tordetix.sdk.SdkConfig;

/**
 * 按屏幕尺寸缩放字号
 */
public final class DensityHelper {
    /**
     * The sizes in the code are chosen for a 1280x720 landscape screen.
     */
    private static final float DESIGN_WIDTH = 1280f;
    private static final float DESIGN_HEIGHT = 720f;
    private static final DensityHelper instance = new DensityHelper();

    private DensityHelper() {
    }

    public static DensityHelper getInstance() {
        return instance;
    }

    /**
     * Scales size by the screen's width (byWidth) or height against the design screen.
     */
    public float scale(float size, boolean byWidth) {
        // Size 20 scaled by width on a 1920-wide screen gives 20 * 1920 / 1280 = 30. Before init
        // the screen is 0x0, so every size scales to 0.
        return byWidth ? size * SdkConfig.screenSize.width / DESIGN_WIDTH
                : size * SdkConfig.screenSize.height / DESIGN_HEIGHT;
    }
}
