/*
 * Receives WeChat SDK callbacks. In onCreate and onNewIntent it hands the incoming Intent to the
 * IWXAPI, which calls onResp with the share result. onResp shows a toast for the result and
 * finishes. On success it opens the order detail screen for the order ID stored in preferences, or
 * the navigation screen when none is stored. Requests sent from WeChat are ignored.
 */
package com.fennerix.fruitmarket.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fennerix.fruitmarket.App;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.ui.NavigationActivity;
import com.fennerix.fruitmarket.ui.OrderDetailActivity;

/**
 * <p>
 * 文件描述： 微信分享成功 未分享成功 回调页面
 * </p>
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.getInstance().addActivity(this);
		// Zero animations keep this pass-through screen from visibly sliding in or out.
		overridePendingTransition(0, 0);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest delivery before it is handled.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	public void onReq(BaseReq arg0) {

	}

	public void onResp(BaseResp baseResp) {
		// The cast requires every response to be a send-message result; any other response type
		// throws ClassCastException here.
		showShareResult((SendMessageToWX.Resp) baseResp);
		finish();
	}

	private void showShareResult(SendMessageToWX.Resp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
			String orderId = PrefsHelper.getString(getApplicationContext(), "OrderId");
			// The source extra tells OrderDetailActivity that it was opened after a share.
			if (!StringUtils.isEmpty(orderId)) {
				Intent i = new Intent(this, OrderDetailActivity.class);
				i.putExtra("orderId", orderId);
				i.putExtra("source", "WXEntryActivity");
				startActivity(i);
			} else {
				startActivity(new Intent(this, NavigationActivity.class));
			}
			break;
		// A cancel shows nothing, but the activity still finishes in onResp.
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			break;
		default:
			Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
			break;
		}
	}
}
