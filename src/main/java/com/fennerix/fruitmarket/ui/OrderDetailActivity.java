/*
 * Shows one order and drives its payment. onCreate picks the back target from the "source" extra,
 * records a share when the page is reached from WXEntryActivity, and asks for the order detail.
 * Once the detail arrives, showOrderDetail stores it in orderDetail, fills the views, prepares
 * payResult for Alipay and wires the pay button. For WeChat, buildPrepayParams makes a signed
 * unifiedorder XML body from orderDetail and parsePrepayResult turns the XML reply into a map.
 * startWxPay then reads prepay_id from prepayParams, signs a second parameter set into payReq and
 * sends it, so showOrderDetail must have run first.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.config.Constants;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.response.OrderDetailResult;
import com.fennerix.fruitmarket.model.response.OrderPayResult;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 订单详情: the order with its goods, the pay button while unpaid (WeChat or Alipay), and the
 * order's promotions once the detail has arrived.
 */
public class OrderDetailActivity extends BaseActivity {
    // 微信支付商户参数（占位）
    static final String APP_ID = "YOUR_WECHAT_APP_ID";
    static final String MCH_ID = "YOUR_MCH_ID";
    /**
     * API_KEY is only mixed into the text that sign() hashes; it is never placed in a request
     * body.
     */
    static final String API_KEY = "YOUR_API_KEY";

    // 来源页面：OrderConfirmActivity / OrderListActivity / WXEntryActivity
    String source;
    // "5" 支付宝, "7" 微信
    String payType;
    /**
     * Created with this activity as context when the activity is constructed; startWxPay sends
     * payReq through it.
     */
    final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
    PayReq payReq;
    StringBuffer stringBuffer;
    OrderPayResult payResult;
    /**
     * The unifiedorder reply's fields by element name; it must be assigned before startWxPay,
     * which reads prepay_id from it.
     */
    Map<String, String> prepayParams;
    /**
     * Set by showOrderDetail; buildPrepayParams reads the order number and total from it.
     */
    OrderDetailResult.OrderDetail orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        source = getIntent().getStringExtra("source");
        // The empty default keeps the equalsIgnoreCase checks below from throwing when the extra
        // is missing.
        if (source == null) {
            source = "";
        }
        // Fallback pay type from preferences; showOrderDetail replaces it when the order carries
        // its own type.
        payType = PrefsHelper.getString(getApplicationContext(), "PayType");
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra("Index", Constants.TAB_PERSON);
        // Back goes to the person tab, unless the order list opened this page, in which case back
        // returns to the list.
        if (source.equalsIgnoreCase("OrderListActivity")) {
            intent = new Intent(this, OrderListActivity.class);
        }
        addWhiteTitleBarWithIntent("订单详情", intent);
        findViewById(R.id.btn_order_home).setOnClickListener(new OpenNavigationListener(this));

        // 分享红包成功后回到这里：记录分享
        if (source.equalsIgnoreCase("WXEntryActivity")) {
            Map<String, String> params = new LinkedHashMap<String, String>();
            // PromId comes from preferences, and the share record is sent separately from the
            // detail request.
            params.put("prom_id", PrefsHelper.getString(getApplicationContext(), "PromId"));
            requestWithParams(Request.Method.POST, ApiUrl.PROMOT_ADD_SHARE.getUrl(), params, new CommonResultCallback(this));
        }

        String orderId = getIntent().getStringExtra("orderId");
        // The order id is appended to the detail URL with a trailing slash.
        requestWithParams(Request.Method.GET, ApiUrl.ORDER_DETAIL.getUrl() + orderId + "/", null, new OrderDetailCallback(this));
    }

    void showOrderDetail(OrderDetailResult.OrderDetail detail) {
        // Kept for the WeChat path, which reads the order number and total from it.
        orderDetail = detail;
        if (!StringUtils.isEmpty(detail.pay_type)) {
            // The order's own pay type wins over the stored preference; an empty value keeps the
            // preference.
            payType = detail.pay_type;
        }
        // Only pay_status "0" counts as unpaid; any other value, null included, shows as paid.
        boolean unpaid = "0".equals(detail.pay_status);
        ((TextView) findViewById(R.id.text_order_no)).setText("订单编号：" + detail.order_no);
        ((TextView) findViewById(R.id.text_order_status)).setText("支付状态：" + (unpaid ? "未支付" : "已支付"));
        ((TextView) findViewById(R.id.text_order_pickcode)).setText("提货码："
                + (StringUtils.isEmpty(detail.pickcode) ? detail.order_code : detail.pickcode));
        ((TextView) findViewById(R.id.text_order_time)).setText("下单时间：" + detail.ordertime);
        ((TextView) findViewById(R.id.text_order_location)).setText("提货点：" + detail.location);
        ((TextView) findViewById(R.id.text_order_tel)).setText("联系电话：" + detail.tel);
        ((TextView) findViewById(R.id.text_order_paytype)).setText("支付方式："
                + ("5".equals(payType) ? "支付宝" : "7".equals(payType) ? "微信支付" : payType));
        ((TextView) findViewById(R.id.text_order_total)).setText("合计：￥" + detail.total);
        // With no cart, the goods list keeps whatever adapter it already had.
        if (detail.cart != null) {
            AllShowListView goodsList = (AllShowListView) findViewById(R.id.listView_order_goods);
            goodsList.setAdapter(new OrderDetailItemAdapter(this, this, detail.cart));
        }

        // 支付宝支付所需的订单信息
        payResult = new OrderPayResult();
        // payResult mirrors the order's id, number and total, plus the resolved payType rather
        // than the raw detail field.
        payResult.data.id = detail.id;
        payResult.data.order_num = detail.order_no;
        payResult.data.final_sum = detail.total;
        payResult.data.pay_type = payType;

        Button payButton = (Button) findViewById(R.id.btn_order_pay);
        // Paid orders keep the button but relabel it and swap the pay listener for
        // NoOpClickListener.
        if (unpaid) {
            payButton.setOnClickListener(new PayButtonListener(this, detail));
        } else {
            payButton.setText("已支付");
            payButton.setOnClickListener(new NoOpClickListener(this));
        }

        // 查询该订单的促销活动（抽奖、分享红包、注册赠送）
        requestWithParams(Request.Method.GET, ApiUrl.PROMOT_QUERY.getUrl() + detail.id, null, new PromotQueryCallback(this, detail));
    }

    /**
     * Body of the WeChat unifiedorder request for this order (total_fee in fen), signed.
     */
    String buildPrepayParams() {
        // The TreeMap keeps keys sorted, which fixes the order of the XML elements written below.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("appid", APP_ID);
        params.put("body", "水果订单" + orderDetail.order_no);
        params.put("mch_id", MCH_ID);
        // The nonce is a random UUID with its dashes removed, 32 hex characters.
        params.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        params.put("notify_url", ApiUrl.ORDER_PAY.getUrl());
        params.put("out_trade_no", orderDetail.order_no);
        params.put("spbill_create_ip", "127.0.0.1");
        // Yuan to fen: total "12.34" parses to 12.34, times 100 gives about 1234.0, and Math.round
        // yields 1234 even if the product lands at 1233.999.
        params.put("total_fee", String.valueOf(Math.round(Double.parseDouble(orderDetail.total) * 100)));
        params.put("trade_type", "APP");
        // The signature is added last, so it covers every other field but not itself.
        params.put("sign", sign(params));
        // Values are written between tags as they are. In key order, the sign element falls
        // between out_trade_no and spbill_create_ip.
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            xml.append('<').append(entry.getKey()).append('>').append(entry.getValue())
                    .append("</").append(entry.getKey()).append('>');
        }
        return xml.append("</xml>").toString();
    }

    /**
     * The child elements of the reply's root, by name; empty when the reply is empty or not XML.
     */
    Map<String, String> parsePrepayResult(String content) {
        Map<String, String> result = new HashMap<String, String>();
        try {
            // Only the root's direct children are read.
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(content))).getDocumentElement().getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                // Text and whitespace nodes between elements are skipped, and a repeated element
                // name keeps its last value.
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    result.put(node.getNodeName(), node.getTextContent());
                }
            }
        } catch (Exception e) {
            // A parse failure is logged, and the map collected so far is returned.
            Log.e("orion", "预支付结果解析失败", e);
        }
        return result;
    }

    void startWxPay() {
        // prepayParams must already hold the unifiedorder reply when this runs.
        String prepayId = prepayParams.get("prepay_id");
        // A missing or empty prepay id stops here with a toast, before payReq is touched.
        if (StringUtils.isEmpty(prepayId)) {
            ToastUtil.showToast("获取预支付订单失败");
            return;
        }
        // The app-side request is signed over these six keys, whose names differ from the
        // unifiedorder ones (noncestr, partnerid, prepayid).
        Map<String, String> params = new TreeMap<String, String>();
        params.put("appid", APP_ID);
        params.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        params.put("package", "Sign=WXPay");
        params.put("partnerid", MCH_ID);
        params.put("prepayid", prepayId);
        // Whole seconds: 12345678 ms becomes 12345.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // payReq must be non-null here, because this method only fills its fields.
        payReq.appId = APP_ID;
        payReq.partnerId = MCH_ID;
        payReq.prepayId = prepayId;
        payReq.packageValue = "Sign=WXPay";
        // The nonce and timestamp are read back from the signed map, so payReq carries exactly the
        // values the signature covers.
        payReq.nonceStr = params.get("noncestr");
        payReq.timeStamp = params.get("timestamp");
        payReq.sign = sign(params);
        // The signature is also appended to stringBuffer as a labelled block.
        stringBuffer.append("sign\n" + payReq.sign + "\n\n");
        wxApi.sendReq(payReq);
    }

    // 微信签名：非空参数按键名排序拼成 k=v&...&key=API_KEY，MD5 后转大写
    static String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        // Copying into a TreeMap sorts the entries by key, whatever map the caller passes.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            // Null, empty and whitespace-only values are left out of the signed text.
            if (!StringUtils.isEmpty(entry.getValue())) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // For example, {b=2, a=1, c=""} becomes a=1&b=2&key= followed by API_KEY before hashing.
        text.append("key=").append(API_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                // Each digest byte becomes two uppercase hex digits, giving 32 characters in all.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Without MD5 support the signature is empty text.
            return "";
        }
    }
}
