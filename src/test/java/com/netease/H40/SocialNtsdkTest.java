/*
 * Checks the game's share bridge against the stub SdkMgr and NativeInterface. The bridge scales
 * and saves pictures, maps each share type to a channel and reports the result to the engine. It
 * also finds whether a share app is installed and hands a platform key to SdkMgr. Each test reads
 * back what the stubs kept. The stubs keep static or singleton state, so it must be cleared before
 * every test.
 */
package com.netease.H40;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.netease.neox.NativeInterface;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.ntunisdk.base.ShareInfo;
import com.tordetix.example.GameTestBase;

import org.junit.Before;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class SocialNtsdkTest extends GameTestBase {
    private SdkMgr mgr;

    /**
     * SdkMgr is a process-wide singleton and NativeInterface's fields are static, so a share from
     * one test would otherwise still be visible in the next; -1 is the field's starting value, so
     * a test can tell whether any result came back.
     */
    @Before
    public void clearShares() {
        mgr = SdkMgr.getInst();
        mgr.lastShare = null;
        mgr.apiKeys.clear();
        NativeInterface.lastShareResult = -1;
    }

    /**
     * Each picture gets its own cache subfolder, so the _share_img files later written next to it
     * can be checked per test image.
     */
    private String picture(String name, int width, int height) throws Exception {
        File dir = new File(activity.getCacheDir(), name);
        dir.mkdirs();
        File file = new File(dir, "pic.png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    @Test
    public void shareScalesSavesAndReportsToEngine() throws Exception {
        // The asserts expect the 2560×1920 picture halved to 1280×960, which keeps its 4:3 shape,
        // and a thumbnail 150 pixels wide, with both saved beside the source file.
        String big = picture("big", 2560, 1920);
        assertTrue(activity.share.shareToFriend(SocialNtsdk.SOCIAL_SINA_WEIBO, "title", "text", big, false));
        ShareInfo info = mgr.lastShare;
        assertEquals(100, info.getShareChannel());
        assertEquals("title", info.getTitle());
        assertEquals("text", info.getText());
        assertEquals(1280, info.getShareBitmap().getWidth());
        assertEquals(960, info.getShareBitmap().getHeight());
        assertEquals(150, info.getShareThumb().getWidth());
        File dir = new File(big).getParentFile();
        assertTrue(new File(dir, "_share_img.png").isFile());
        assertTrue(new File(dir, "_share_img_thumb.png").isFile());
        // The stub SdkMgr reports success because text is present, and the test expects that to
        // reach the engine as result 1.
        assertEquals(1, NativeInterface.lastShareResult);

        // A 1000×800 picture keeps its width of 1000, so only larger pictures are scaled; the same
        // Yixin type gives channel 104 when the last argument is true and 103 when it is false.
        String small = picture("small", 1000, 800);
        assertTrue(activity.share.shareToFriend(SocialNtsdk.SOCIAL_YIXIN, "t", "x", small, true));
        assertEquals(104, mgr.lastShare.getShareChannel());
        assertEquals(1000, mgr.lastShare.getShareBitmap().getWidth());

        // With neither text nor picture, the stub SdkMgr reports failure, which reaches the engine
        // as 0, while shareToFriend itself still returns true.
        assertTrue(activity.share.shareToFriend(SocialNtsdk.SOCIAL_YIXIN, "t", null, null, false));
        assertEquals(103, mgr.lastShare.getShareChannel());
        assertEquals(0, NativeInterface.lastShareResult);
    }

    @Test
    public void unknownTypeAndUnmappedPlatformShareNothing() {
        // An unknown type (99) and SOCIAL_WC both return false before anything is handed to
        // SdkMgr, so lastShare stays null.
        assertFalse(activity.share.shareToFriend(99, "t", "x", null, false));
        assertFalse(activity.share.shareToFriend(SocialNtsdk.SOCIAL_WC, "t", "x", null, false));
        assertNull(mgr.lastShare);
    }

    @Test
    public void shareAppIsFoundOnlyWhenInstalled() {
        assertFalse(activity.share.hasShareApp(SocialNtsdk.SOCIAL_SINA_WEIBO));
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Robolectric's package manager reports a package only after installPackage, so the same
        // Weibo query flips from false to true.
        shadowOf(activity.getPackageManager()).installPackage(weibo);
        assertTrue(activity.share.hasShareApp(SocialNtsdk.SOCIAL_SINA_WEIBO));
        assertFalse(activity.share.hasShareApp(SocialNtsdk.SOCIAL_YIXIN));
        assertFalse(activity.share.hasShareApp(99));
    }

    @Test
    public void updateApiHandsKeyToPlatform() {
        activity.share.updateApi(SocialNtsdk.SOCIAL_SINA_WEIBO, "weibo-key");
        // The key for unknown type 99 is dropped, and the stub stores the Weibo key under the
        // platform name "Weibo".
        activity.share.updateApi(99, "lost-key");
        assertEquals(1, mgr.apiKeys.size());
        assertEquals("weibo-key", mgr.apiKeys.get("Weibo"));
    }
}
