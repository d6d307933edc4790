/*
 * Shares a web page link to WeChat through a single static IWXAPI that is created and registered
 * on first use. shareWebPage checks the URL, checks that WeChat is installed and, for timeline
 * shares, that its API level is high enough. It then builds a WXMediaMessage with an optional
 * thumbnail and sends it. The thumbnail comes from getShareBitmap, which downloads and shrinks the
 * image and falls back to a bundled icon when the image is missing or too large. compressBitmap
 * then crops it to a square and encodes it as JPEG. Exceptions are logged or shown as toasts, not
 * passed to the caller.
 */
package com.fennerix.fruitmarket.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fennerix.fruitmarket.App;
import com.fennerix.fruitmarket.R;

import java.io.ByteArrayOutputStream;

/**
 * <p>
 * 文件描述： 微信分享功能
 * </p>
 */
public class WeChatShareUtils {
	private static IWXAPI api;

	/**
	 * Double-checked lazy creation: a context is needed only on the first call, and later calls
	 * return the cached api even when given null. The application context is used so the static
	 * field does not hold an activity.
	 */
	private static IWXAPI getWXApi(Context context) throws Exception {

		if (api == null) {
			synchronized (WeChatShareUtils.class) {
				if (api == null) {
					if (context == null) {
						throw new Exception("makeIWXAP() param context is null !");
					}
					api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID");
					api.registerApp("YOUR_WECHAT_APP_ID");
				}
			}
		}
		return api;
	}

	public static void shareWebPage(final Context activityContext, String webpageUrl, String title, String description, String bitmapUrl, boolean isTimeline) {
		// A null or empty URL returns quietly, with no toast or log.
		if (TextUtils.isEmpty(webpageUrl)) {
			return;
		}
		try {
			IWXAPI api = getWXApi(activityContext);
			if (!api.isWXAppInstalled()) {
				Toast.makeText(activityContext, "您还没有安装微信或者您的微信版本过低", Toast.LENGTH_SHORT).show();
				return;
			}
			// Only timeline shares are gated on getWXAppSupportAPI reaching
			// TIMELINE_SUPPORTED_VERSION; chat shares skip this check.
			if (isTimeline && api.getWXAppSupportAPI() < TIMELINE_SUPPORTED_VERSION) {
				Toast.makeText(activityContext, "您的微信版本不支持分享到朋友圈功能", Toast.LENGTH_SHORT).show();
				return;
			}

			// 初始化一个WXWebpageObject，填写url
			WXWebpageObject webPage = new WXWebpageObject();
			webPage.webpageUrl = webpageUrl;

			// 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
			WXMediaMessage msg = new WXMediaMessage(webPage);
			msg.title = title;
			msg.description = description;

			// Only a null bitmapUrl skips the thumbnail; an unreachable URL still ends with the
			// bundled icon from getShareBitmap.
			if (bitmapUrl != null) {
				Bitmap thumb = getShareBitmap(activityContext, bitmapUrl);
				msg.thumbData = compressBitmap(thumb, true);
			}

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The transaction tag is the type followed by the current time in milliseconds, so
			// each request gets a distinct tag.
			req.transaction = buildTransaction("webpage");
			req.message = msg;
			req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
			api.sendReq(req);

		} catch (Exception e) {
			Log.d("WeChatUtils", "sendWebPage() exception :" + e.getMessage());
		}
	}

	/**
	 * The lowest value from getWXAppSupportAPI at which timeline sharing is allowed.
	 */
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	private static String buildTransaction(final String type) {
		// For an empty type, the tag is only the timestamp.
		return TextUtils.isEmpty(type) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * 将图片裁剪为正方形并压缩成JPEG数据 参数isRecycle 是否将原始图片对象回收
	 */
	private static byte[] compressBitmap(Bitmap bitmap, boolean isRecycle) {
		int w = 0;
		int h = 0;
		// The square side is the shorter edge: a bitmap 150 wide and 100 tall gives a 100x100
		// square, taken from the top-left corner.
		if (bitmap.getHeight() > bitmap.getWidth()) {
			w = bitmap.getWidth();
			h = bitmap.getWidth();
		} else {
			w = bitmap.getHeight();
			h = bitmap.getHeight();
		}

		// JPEG has no alpha channel, so the square is drawn onto an opaque RGB_565 bitmap.
		Bitmap emptyBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
		Canvas midCanvas = new Canvas(emptyBitmap);
		ByteArrayOutputStream baos = null;
		byte[] shareThumbData = null;
		for (int i = 0; i < 6; i++) {
			midCanvas.drawBitmap(bitmap, new Rect(0, 0, w, h), new Rect(0, 0, w, h), null);
			// With isRecycle set, the source bitmap is freed right after it is drawn, so callers
			// must not use the bitmap they passed in afterward.
			if (bitmap != null && !bitmap.isRecycled() && isRecycle) {
				// 回收原始图片
				bitmap.recycle();
			}

			baos = new ByteArrayOutputStream();
			// Quality 100 matches the encoding that verifyBitmapSize used to check the 32000-byte
			// limit.
			emptyBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			// 回收中间图片
			emptyBitmap.recycle();
			shareThumbData = baos.toByteArray();
			try {
				baos.close();
				return shareThumbData;
			} catch (Exception e) {
				w = bitmap.getHeight();
				h = bitmap.getHeight();
			}
		}

		return null;
	}

	/**
	 * 获取分享图标
	 */
	private static Bitmap getShareBitmap(Context cxt, String bitmapUrl) {
		Bitmap thumb = null;
		try {
			// get() loads synchronously and blocks the calling thread; any failure is logged and
			// leaves thumb null, which leads to the fallback icon.
			thumb = Picasso.with(App.getAppContext()).load(bitmapUrl).get();
		} catch (Exception e) {
			Log.e("WeChatUtils", "getShareBitmap" + e.getMessage());
		}
		if (thumb != null) {
			// extractThumbnail scales and center-crops to exactly 150x150, so compressBitmap's
			// square crop later keeps the whole thumbnail.
			thumb = ThumbnailUtils.extractThumbnail(thumb, 150, 150);
		}

		// A null thumbnail, or one whose full-quality JPEG is 32000 bytes or more, is replaced by
		// the bundled share icon; the icon's size is not checked.
		if (!verifyBitmapSize(thumb, 32000)) {
			thumb = BitmapFactory.decodeResource(cxt.getResources(), R.mipmap.red_share_icon);
			if (thumb != null) {
				thumb = ThumbnailUtils.extractThumbnail(thumb, 150, 150);
			}
		}
		return thumb;
	}

	/**
	 * 验证bitmap大小是否在在大小范围内
	 */
	private static boolean verifyBitmapSize(Bitmap bitmap, final int size) {

		boolean result = false;
		if (bitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] bitmapByte = baos.toByteArray();
			try {
				baos.close();
			} catch (Exception ex) {
				Log.e("WeChatUtils", "verifyBitmapSize" + ex.getMessage());
			}
			// Returns true only for a non-empty encoding strictly under size bytes; a null bitmap
			// returns false.
			if (bitmapByte != null && bitmapByte.length > 0 && bitmapByte.length < size) {
				result = true;
			}
		}
		return result;
	}
}
