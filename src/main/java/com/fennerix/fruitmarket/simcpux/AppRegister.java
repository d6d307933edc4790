/*
 * Broadcast receiver that, on each broadcast, creates an IWXAPI through WXAPIFactory and registers
 * the app id string with it.
 */
package com.fennerix.fruitmarket.simcpux;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// No app id is passed at creation; the id is supplied by the registerApp call below.
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
	}
}
