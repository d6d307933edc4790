/*
 * Validates two phone-number fields on the promotion screen and posts them, with the activity's
 * promotion id, to the PROMOT_SEND endpoint. The reply goes to a PromotSendResponseListener that
 * keeps a reference to this listener so it can reach the activity and tipView.
 */
package com.fennerix.fruitmarket.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.view.ClearEditText;

import java.util.LinkedHashMap;
import java.util.Map;

class PromotSubmitClickListener implements OnClickListener{

	PromotSubmitClickListener(PromotActivity activity,ClearEditText phoneField,ClearEditText confirmField,TextView hintTextView){
		this.activity = activity;
		this.phoneField = phoneField;
		this.confirmField = confirmField;
		this.tipView = hintTextView;
	}
	@Override
	public void onClick(View v) {
	    // An empty field is cleared and the click ends with a toast. The phone field is checked
	    // first, so at most one message shows per click.
	    if(TextUtils.isEmpty(phoneField.getText())){
	    	phoneField.clear();
			ToastUtil.showToast("电话号不能为空");
			return;
		}
	    if(TextUtils.isEmpty(confirmField.getText())){
	    	confirmField.clear();
			ToastUtil.showToast("电话号不能为空");
			return;
		}
	    try{
			// LinkedHashMap keeps the parameters in the order they are put: prom_id, mobiles,
			// tel1, tel2.
			Map<String,String> params = new LinkedHashMap<String, String>();
			params.put("prom_id", activity.promotId);
			params.put("mobiles", "");
			params.put("tel1", phoneField.getText().toString());
			params.put("tel2", confirmField.getText().toString());
			activity.requestWithParams(Request.Method.POST, ApiUrl.PROMOT_SEND.getUrl(),params,new PromotSendResponseListener(PromotSubmitClickListener.this));
		}catch (Exception e) {
			// Any exception thrown while building or queueing the request is only logged, and the
			// click then does nothing more.
			Log.e("code", "json 出错",e);
		}
	    
	}
	
	final PromotActivity activity;
	final ClearEditText phoneField;
	final ClearEditText confirmField;
	final TextView tipView;
}
