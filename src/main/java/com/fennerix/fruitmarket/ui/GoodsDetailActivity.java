/*
 * Shows one product's detail screen. onCreate reads the goods id and source page from the intent,
 * wires the header and cart buttons, sizes the slide image and sends a GET for the detail.
 * loadSlideImage reads the detail field, so that field must be set before it runs. bindDetail
 * fills the title, prices, promotion badges and countdown, description images and quantity
 * controls from the returned data. Fields such as quantity, quantityText, minusButton, outOfStock
 * and timer are package-visible, and each listener class is given this activity.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.UrlBuilder;
import com.fennerix.fruitmarket.model.response.DetailResult;

import java.util.Date;

/**
 * 商品详情页面
 */
public class GoodsDetailActivity extends BaseActivity
{
    /**
     * Taken from the "gid" extra and appended to the detail URL; if the extra is missing,
     * StringBuilder appends the text "null" to the path.
     */
    String goodsId;
    String fromPage;
    /**
     * loadSlideImage dereferences this, so it must hold the server response before that method is
     * called.
     */
    DetailResult detail;
    LinearLayout submitCartLayout;
    TextView quantityText;
    Button minusButton;
    /**
     * Starts at 1, and bindDetail disables the minus button while it is 1.
     */
    int quantity = 1;
    private ImageView slideImage;
    /**
     * isToday and outOfStock are only ever set to true in this class, so calling bindDetail a
     * second time keeps any earlier true value.
     */
    boolean isToday = false;
    int nightStartHour = 20; // 20:00
    int nightEndHour = 2;    // 2:00
    boolean outOfStock = false;
    /**
     * Created only when the promotion has a positive end time and stays null otherwise, which is
     * why onDestroy checks it.
     */
    GoodsCountDownTimer timer;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("gid");
        fromPage = intent.getStringExtra("from");
      
        ((ImageView)findViewById(R.id.back_btn)).setOnClickListener(new GoodsDetailBackClickListener(GoodsDetailActivity.this));
        ((ImageView)findViewById(R.id.share_btn)).setOnClickListener(new GoodsShareClickListener(GoodsDetailActivity.this));
        ((LinearLayout)findViewById(R.id.goto_cart_fragment)).setOnClickListener(new GoToNavigationClickListener(GoodsDetailActivity.this));
        // Kept as a field because bindDetail later greys this layout out.
        submitCartLayout = (LinearLayout)findViewById(R.id.btn_submit_cart);
        submitCartLayout.setOnClickListener(new AddToCartClickListener(GoodsDetailActivity.this));
        
        // 滚动图片的高度
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        // Keeps a 437:318 aspect ratio at full screen width; for a width of 1080 px, 1080 * 318 =
        // 343440, and 343440 / 437 = 785.9, truncated to 785 px.
        int imageHeight = (int)((displayWidth * 318) / 437.0f);
        slideImage = (ImageView)findViewById(R.id.slide_show);
        
        // Reuses the layout params from the XML when there are any and otherwise creates
        // full-width ones, so the computed height applies in both cases.
        if (slideImage.getLayoutParams() != null) {
            slideImage.getLayoutParams().height = imageHeight;
        } else {
            slideImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
        }
        
        StringBuilder urlBuilder = new StringBuilder();
        // The path is the detail endpoint, then the id, then a trailing slash.
        urlBuilder.append(ApiUrl.GOODS_DETAIL.getUrl()).append(goodsId).append("/");
        requestWithParams(Request.Method.GET, urlBuilder.toString(), null, new GoodsDetailResponseListener(GoodsDetailActivity.this));
    }
    
    /** 
     * 异步加载下拉slide图片
     */
    final void loadSlideImage() {
        // Only the first entry of imgs is shown, and an empty list makes get(0) throw. resize(437,
        // 318) matches the ratio used for the view height. NO_CACHE and NO_STORE make Picasso skip
        // its memory cache for both reading and writing.
        Picasso.with(GoodsDetailActivity.this)
            .load(UrlBuilder.siteUrl(this.detail.data.imgs.get(0).path))
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .resize(437, 318)
            .centerCrop()
            .placeholder(R.mipmap.load_bg)
            .error(R.mipmap.load_bg)
            .into(slideImage);
    }
    
    /** 
     * 展示水果详细信息
     */
    void bindDetail(final DetailResult.DetailData data) {
        // is_today is compared as text, and only "1" sets the flag.
        if (data.is_today.equalsIgnoreCase("1")) {
            isToday = true;
        }
        
        // store_nums arrives as a string, so a value that is not a whole number makes parseInt
        // throw NumberFormatException. Zero or a negative value marks the item out of stock.
        if (Integer.parseInt(data.store_nums) < 1) {
            outOfStock = true;
        }
        if (isToday) {
            // 当前时间
            Date now = new Date(System.currentTimeMillis());
            // The check uses strict comparisons on the hour. At 21:00 or 01:00 the button turns
            // grey, but at 20:30 it does not, because hour 20 is not greater than 20.
            if (now.getHours() > nightStartHour
                    || now.getHours() < nightEndHour) {
                // 不能提交购物车
                submitCartLayout.setBackgroundColor(getResources().getColor(R.color.gray));
            }
        }
        
        // Out-of-stock items are greyed regardless of the time. Both checks only change the colour
        // here and do not touch the click listener.
        if (outOfStock) {
            // 不能提交购物车
            submitCartLayout.setBackgroundColor(getResources().getColor(R.color.gray));
        }
        
        
        TextView fruitTitle = (TextView)findViewById(R.id.fruitTitle);
        TextView fruitPrice = (TextView)findViewById(R.id.fruitPrice);
        TextView fruitUnit  = (TextView)findViewById(R.id.fruitUnit);
        TextView fruitMPrice = (TextView)findViewById(R.id.fruitMprice);
        TextView fruitCountDown = (TextView)findViewById(R.id.count_down_timer);
        ImageView conf_activity_img1 = (ImageView)findViewById(R.id.conf_activity_img1);
        ImageView conf_activity_img2 = (ImageView)findViewById(R.id.conf_activity_img2);
        LinearLayout fruitDescContainer = (LinearLayout)findViewById(R.id.fruitdescimg_container);
        // quantity, minus, plus
        quantityText = (TextView)findViewById(R.id.fruitQuantity);
        minusButton = (Button)findViewById(R.id.minus);
        Button plusButton = (Button)findViewById(R.id.plus);
        
        fruitTitle.setText(data.title);
        
        // The price gets a ￥ prefix, and the unit is shown separately as "/unit".
        String priceString = "￥" + data.price;
        fruitPrice.setText(priceString);
        fruitUnit.setText("/" + data.unit);
        fruitMPrice.setText(data.mprice + "");
        // setFlags replaces the paint's whole flag set with the strike-through flag alone.
        fruitMPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        
        DetailResult.Promotion promotion = data.promotion;
        
        if (promotion != null) {
            if (promotion != null) {
                // Type "2" fills only the first badge and type "5" fills both badges; any other
                // type leaves both image views as the layout defines them.
                if (promotion.type.equalsIgnoreCase("2")) {
                    Picasso.with(GoodsDetailActivity.this)
                        .load(UrlBuilder.imageUrl(""))
                        .placeholder(R.mipmap.acticity_small_1)
                        .error(R.mipmap.acticity_small_1)
                        .into(conf_activity_img1);
                } else if (promotion.type.equalsIgnoreCase("5")) {
                    Picasso.with(GoodsDetailActivity.this)
                    .load(UrlBuilder.imageUrl(""))
                    .placeholder(R.mipmap.acticity_small_1)
                    .error(R.mipmap.acticity_small_1)
                    .into(conf_activity_img1);
                    Picasso.with(GoodsDetailActivity.this)
                        .load(UrlBuilder.imageUrl(""))
                        .placeholder(R.mipmap.acticity_small_2)
                        .error(R.mipmap.acticity_small_2)
                        .into(conf_activity_img2);
                }
            }
              
            // end_time is in seconds, so it is multiplied by 1000 and the current time is
            // subtracted to get the milliseconds left. For example, end_time 6000 with the clock
            // at 5,000,000 ms gives 1,000,000 ms, ticking every 1000 ms. The countdown view is
            // shown or hidden only inside the promotion branch, so without a promotion it keeps
            // its layout visibility.
            if (promotion.end_time > 0) {
                long endTime = promotion.end_time * 1000 - System.currentTimeMillis();
                timer = new GoodsCountDownTimer(
                        GoodsDetailActivity.this, endTime, 1000, fruitCountDown);
                fruitCountDown.setVisibility(View.VISIBLE);
                timer.start();
            } else {
                fruitCountDown.setVisibility(View.GONE);
            }
        }
        
        // width - match parent, height - wrap_content
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Adds one full-width, wrap-height image per descImg URL, in list order; the same params
        // object is passed to every addView call.
        for (int i = 0; i < data.descImg.size(); ++i) {
            // add goods descimg into container
            fruitDescContainer.addView(createDescImage(data.descImg.get(i)), layoutParams);
        }
        
        // goods quantity
        quantityText.setText(quantity + "");
        if (quantity == 1) {
            minusButton.setEnabled(false);
        }
        
        // Both buttons get listeners that hold this activity, and quantity, quantityText and
        // minusButton are fields that stay reachable from there.
        minusButton.setOnClickListener(new DecreaseCountClickListener(GoodsDetailActivity.this));
        plusButton.setOnClickListener(new IncreaseCountClickListener(GoodsDetailActivity.this));
    }
    
    /**
     * adjustViewBounds lets the wrap_content height follow the loaded bitmap's aspect ratio. As
     * with the slide image, the memory cache is bypassed.
     */
    private View createDescImage(String url) {
        ImageView descImage = new ImageView(GoodsDetailActivity.this);
        descImage.setAdjustViewBounds(true);
        Picasso.with(GoodsDetailActivity.this)
            .load(UrlBuilder.siteUrl(url))
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .into(descImage);
        return descImage;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The promotion countdown holds this screen's views until it ends.
        if (timer != null) {
            timer.cancel();
        }
    }
}
