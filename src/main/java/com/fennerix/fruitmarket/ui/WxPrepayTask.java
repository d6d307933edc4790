/*
 * Fetches a WeChat prepay id off the main thread for OrderDetailActivity, then starts the payment.
 * onPreExecute shows a progress dialog. doInBackground posts the body from the activity's
 * buildPrepayParams to the unified-order endpoint and parses the reply with parsePrepayResult.
 * onPostExecute closes the dialog, stores the parsed map as prepayParams and calls startWxPay.
 */
package com.fennerix.fruitmarket.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.simcpux.WxHttpClient;

import java.util.Map;

class WxPrepayTask extends AsyncTask<Void, Void, Map<String, String>> {

    private ProgressDialog progressDialog;
    final OrderDetailActivity activity;

    WxPrepayTask(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(
                activity,
                activity.getString(R.string.app_tip),
                activity.getString(R.string.getting_prepayid));
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {
        // This runs on the main thread after the background request, so dismissing the dialog and
        // calling back into the activity happen there.
        showPrepayResult(result);
    }

    protected void showPrepayResult(Map<String, String> result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Appends the prepay_id to the buffer PayButtonListener reset; a missing key appends the
        // text null.
        activity.stringBuffer.append("prepay_id\n" + result.get("prepay_id")
                + "\n\n");

        activity.prepayParams = result;
        activity.startWxPay();
    }

    @Override
    protected Map<String, String> doInBackground(Void... voids) {
        return requestPrepayId(voids);
    }

    // 发起网络请求，得到prepayid
    protected Map<String, String> requestPrepayId(Void... v) {
        String url = "https://api.mch.weixin.qq.com/pay/unifiedorder";
        String entity = activity.buildPrepayParams();
        Log.e("orion", entity);
        // The raw reply bytes are decoded with the platform default charset, then logged and
        // passed to the activity's parser.
        byte[] buf = WxHttpClient.post(url, entity);
        String content = new String(buf);
        Log.e("orion", content);
        return activity.parsePrepayResult(content);
    }
}
