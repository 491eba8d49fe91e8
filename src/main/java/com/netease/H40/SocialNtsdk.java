/*
 * Shares a title, text and optional image through the SDK's share call on one of three social
 * platforms, and reports the result to native code. shareToFriend maps the social type to a
 * platform name and a share channel, loads and resizes the image, and saves copies next to the
 * source file. It then registers this object as the share listener and posts the share to the UI
 * thread. When the share ends, onShareFinished forwards the outcome to NativeInterface.
 */
package com.netease.H40;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.netease.neox.NativeInterface;
import com.netease.ntunisdk.base.OnShareListener;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.ntunisdk.base.ShareInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SocialNtsdk implements OnShareListener
{
	private static final String TAG = "SocialNtsdk";

	public static final int SOCIAL_YIXIN = 1;
	public static final int SOCIAL_SINA_WEIBO = 2;
	public static final int SOCIAL_WC = 3;

	/**
	 * Largest side, in pixels, of the thumbnail that getThumbBitmap produces.
	 */
	private static final int THUMB_SIZE = 150;
	/**
	 * Largest side, in pixels, of the shared image; larger bitmaps are scaled down in
	 * checkShareBitmap.
	 */
	private static final int MAX_SHARE_SIZE = 1280;

	private static final String PLATFORM_YIXIN = "Yixin";
	private static final String PLATFORM_WEIBO = "Weibo";
	private static final char[] wc_name_data = {'W','e','i','x','i','n'};
	/**
	 * Platform name built from the char array above; getSharePlatform returns it for SOCIAL_WC.
	 */
	private static final String PLATFORM_WC = new String(wc_name_data);


	private Activity m_context;

	private boolean m_is_init;
	
	public SocialNtsdk(Activity act)
	{
		m_context = act;
	}
	
	/**
	 * Returns false only when the package manager throws NameNotFoundException for the given
	 * package.
	 */
	private boolean appInstalledOrNot(String package_name)
	{
		boolean app_installed = true;
		
		PackageManager pm = m_context.getPackageManager();
				
		try {
			pm.getPackageInfo(package_name, PackageManager.GET_ACTIVITIES);
		}
		catch (PackageManager.NameNotFoundException e){
			app_installed = false;
		}
		
		return app_installed;		
	}
	
	private Bitmap checkShareBitmap(Bitmap bitmap)
	{
		if (null != bitmap)
		{
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();

			// Scale is chosen so the longer side becomes MAX_SHARE_SIZE: a 2560x1440 bitmap gives
			// 0.5 and becomes 1280x720, while images already within bounds give 1.0 or more and
			// are returned unchanged.
			float scale = (float)MAX_SHARE_SIZE / Math.max(width, height);
			if (scale < 1.0f)
			{
				Bitmap new_bmp = Bitmap.createScaledBitmap(bitmap, (int) (width * scale), (int)(height * scale), false);
				// The source is recycled once a scaled copy exists, so callers must finish any
				// other use of the original before calling this.
				bitmap.recycle();
				bitmap = new_bmp;
			}
		}
		
		return bitmap;
	}
	
	private Bitmap getThumbBitmap(Bitmap bitmap)
	{
		if (null != bitmap)
		{
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// For example, 2560x1440 gives 150/2560 = 0.0586, so the thumbnail is 150x84; the
			// original is not recycled here.
			float scale = (float)THUMB_SIZE / Math.max(width, height);
			
			if (scale < 1.0f)
			{
				Bitmap new_bmp = Bitmap.createScaledBitmap(bitmap, (int) (width * scale), (int)(height * scale), true);
				bitmap = new_bmp;
			}
		}
		
		return bitmap;
	}
	
	public int getIntFieldByReflect(String class_name, String field_name)
	{		
		// Any lookup failure leaves -1, which shareToFriend treats as an unsupported channel.
		int i_ret_val = -1;
		try {
			Class<?> c = Class.forName(class_name);
			// The field is read as a static int; passing the Class object is ignored for static
			// fields.
			i_ret_val = (Integer) c.getField(field_name).get(c);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			Log.v(TAG,"getFieldOfConstPropByReflect, NoSuchFieldException");
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Log.v(TAG,"getFieldOfConstPropByReflect, IllegalAccessException");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			Log.v(TAG,"getFieldOfConstPropByReflect, ClassNotFoundException");
		} catch (Exception e){
			e.printStackTrace();
			Log.v(TAG,"getFieldOfConstPropByReflect, Exception");
		}
		return i_ret_val;
	}
	
	public int getShareChannel(int social_type, boolean is_timeline)
	{
		// Yixin and Weibo use fixed codes, SOCIAL_WC reads its code from ConstProp by reflection,
		// and any other type keeps -1.
		int share_channel = -1;
		
		if (social_type == SOCIAL_YIXIN)
		{
			if (is_timeline)
				share_channel = 104;
			else
				share_channel = 103;
		}
		else if (social_type == SOCIAL_WC)
		{
			String field_name = null;
			char[] name_data = {'W','E','I','X','I','N'};
			
			if (is_timeline)
				field_name = String.format("%s%s%s", "NT_SHARE_TYPE_", new String(name_data), "_TIMELINE");
			else
				field_name = String.format("%s%s%s", "NT_SHARE_TYPE_", new String(name_data), "_FRIEND");

			share_channel = getIntFieldByReflect("com.netease.ntunisdk.base.ConstProp", field_name);
			Log.v(TAG, "in getShareChannel, field_name = " + field_name +
					", share_channel = " + share_channel);
		}
		else if (social_type == SOCIAL_SINA_WEIBO)
		{
			share_channel = 100;
		}
		
		return share_channel;
	}
	
	public String getSharePlatform(int social_type)
	{
		if(social_type == SOCIAL_YIXIN)
			return PLATFORM_YIXIN;
		else if(social_type == SOCIAL_SINA_WEIBO)
			return PLATFORM_WEIBO;
		else if(social_type == SOCIAL_WC)
			return PLATFORM_WC;
		else
			return null;
	}
	
	public boolean hasShareApp(int social_type)
	{
		if (social_type == SOCIAL_YIXIN)
			return appInstalledOrNot("im.yixin");
		else if(social_type == SOCIAL_WC)
			return appInstalledOrNot("com.tencent.mm");
		else if(social_type == SOCIAL_SINA_WEIBO)
			return appInstalledOrNot("com.sina.weibo");
		else
			return false;
	
	}
	
	public void initialize()
	{
		// Only sets the flag; repeated calls have no further effect.
		if (!m_is_init)
		{
			m_is_init = true;			
		}
	}
	
	@Override
	public void onShareFinished(boolean result)
	{
		Log.v(TAG, "onShareFinished, result = " + result);
		// Maps the boolean result to 1 or 0 for the native side.
		NativeInterface.NativeOnShareEnd(0, result?1:0, "");
	}
	
	public void saveBitmap(Bitmap bitmap, String dir_name, String pic_name)
	{
		Log.v(TAG,"save bitmap, dir_name = " + dir_name + ", picName = " + pic_name);
		
		File file=new File(dir_name, pic_name);
		// Any previous file is removed first, so a null bitmap leaves no stale image behind.
		if (file.exists())
			file.delete();
		
		// nothing to write when the image could not be decoded
		if (bitmap == null)
			return;
		
		FileOutputStream out;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
			Log.i(TAG, "SAVE DONE");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public boolean shareToFriend(int social_type, final String title, final String content, final String pic_path, boolean is_timeline)
	{
		String social_platform = getSharePlatform(social_type);
		if (null == social_platform)
			return false;
		
		int share_channel = getShareChannel(social_type, is_timeline);
		if (share_channel < 0)
			return false;
		
		final ShareInfo shareInfo = new ShareInfo();
		shareInfo.setShareChannel(share_channel);
		shareInfo.setTitle(title);
		shareInfo.setText(content);
		
		//image
		if(null != pic_path)
		{
			Bitmap thumb_bitmap = null;
			Bitmap bitmap = BitmapFactory.decodeFile(pic_path);
			// The thumbnail must be made before checkShareBitmap, which may recycle the decoded
			// bitmap; when the thumbnail is not scaled it is the same object, but then the image
			// is at most 150 px and checkShareBitmap leaves it untouched.
			thumb_bitmap = getThumbBitmap(bitmap);
			bitmap = checkShareBitmap(bitmap);

			// Keeps the trailing slash, e.g. /a/b/pic.jpg gives /a/b/.
			String dir_name = pic_path.substring(0,pic_path.lastIndexOf("/")+1);
			saveBitmap(thumb_bitmap, dir_name, "_share_img_thumb.png");
			saveBitmap(bitmap, dir_name, "_share_img.png");
			
			shareInfo.setShareBitmap(bitmap);
			shareInfo.setShareThumb(thumb_bitmap);
		}
			
		// The listener is registered before the share is posted, so onShareFinished receives its
		// result.
		SdkMgr.getInst().setShareListener(this, 1);
			
		m_context.runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				SdkMgr.getInst().ntShare(shareInfo);
			}
		});
			
		return true;
	};
	
	public void updateApi(int social_type, final String mkey)
	{
		// Unknown social types get a null name and nothing is posted.
		final String plat_name = getSharePlatform(social_type);
		if(plat_name != null)
		{
			m_context.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					SdkMgr.getInst().ntUpdateApi(mkey, plat_name);
				}
			});
		}
	}	
}
