/*
 * Lists goods found either by category or by keyword. onCreate chooses the mode from the "source"
 * extra, sets a title bar and sends a GET to the matching endpoint with fixed "/1/price/false/"
 * path segments; any other or missing source sends no request. addResultRows lays the results out
 * two per row, using a separate bottom-row layout for the last one or two items, then adds a
 * bottom spacer. bindFruitCell fills each cell with the image, title, struck-through market price
 * and coloured price, plus a click listener that carries that item.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.squareup.picasso.Picasso;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.DensityUtil;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.UrlBuilder;
import com.fennerix.fruitmarket.config.Constants;
import com.fennerix.fruitmarket.model.response.GoodsListResult;

import java.util.List;

/**
 * <pre>
   商品列表，支持按照某种属性查询指定商品
   1. 分类搜索
   2. 关键字搜索
 * </pre>
 *
 */
public class GoodsListActivity extends BaseActivity
{
    LinearLayout contentContainer;
    LayoutInflater inflater;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_search_result);
        
        contentContainer = (LinearLayout)findViewById(R.id.contentContainer);
        
        inflater = LayoutInflater.from(GoodsListActivity.this);
        
        final Intent intent = getIntent();
        
        String source = intent.getStringExtra("source");
        
        // The literal comes first in the comparison, so a missing source extra simply fails to
        // match instead of throwing.
        if ("category".equalsIgnoreCase(source)) {
            // search by category
            String catId = intent.getStringExtra("catId");
            String catType = intent.getStringExtra("catType");
            String catName = intent.getStringExtra("catName");
            // Uses the title "水果" when no category name is given; the title bar leads back to
            // CategoryActivity.
            addWhiteTitleBarWithIntent((StringUtils.isEmpty(catName) ? "水果" : catName), new Intent(GoodsListActivity.this, CategoryActivity.class));
            
            // The path is the base URL, then catId as given, then "/1/price/false/"; unlike the
            // keyword below, catId is not encoded.
            requestWithParams(Request.Method.GET, 
                    ApiUrl.GOODS_LIST_CATEGORY.getUrl() + catId + "/1/price/false/", null, new GoodsCategoryResponseListener(GoodsListActivity.this));
        }
        
        if ("search".equalsIgnoreCase(source)) {
            // search by keyword
            String keyword = intent.getStringExtra("searchKey");
            
            // This fallback becomes the search term as well as the title.
            if (StringUtils.isEmpty(keyword)) {
                keyword = "水果";
            }
            
            // The title bar leads back to the home tab of NavigationActivity, and this mode uses
            // addTitleBar rather than the white variant.
            Intent cIntent = new Intent(GoodsListActivity.this, NavigationActivity.class);
            cIntent.putExtra("Index", Constants.TAB_HOME);
            addTitleBar(keyword, cIntent);
            // Uri.encode percent-encodes the keyword, so spaces or Chinese characters still form a
            // valid path segment.
            requestWithParams(Request.Method.GET, 
                    ApiUrl.GOODS_LIST_SEARCH.getUrl() + Uri.encode(keyword) + "/1/price/false/", null, new GoodsSearchResponseListener(GoodsListActivity.this));
        }
    }
    
    /**
     * Walks the rows two at a time. With 5 items, i=0 and i=2 each add a full row, and i=4 hits
     * i+1==5 and adds a bottom row with one item. With 4 items, i=2 hits i+2==4 and adds a bottom
     * row with two items. An empty list adds no rows but still adds the spacer.
     */
    void addResultRows(GoodsListResult goodsResult, final LinearLayout rowContainer, LayoutInflater inflater) {
        
        // When data is null, nothing is added, not even the spacer.
        if (goodsResult.data != null) {
            List<GoodsListResult.FruitData> dataList = goodsResult.data.rows;
            
            for (int i = 0; i < dataList.size(); i = i + 2) {
                if (i + 1 == dataList.size()) {
                    // 添加最后一个 
                    rowContainer.addView(inflateBottomRow(inflater, null, dataList.get(i), null));
                    break;
                } else if (i + 2 == dataList.size()) {
                    // 添加最后两个
                    rowContainer.addView(inflateBottomRow(inflater, null, dataList.get(i), dataList.get(i + 1)));
                    break;
                } else {
                    rowContainer.addView(inflateFruitRow(inflater, null, dataList.get(i), dataList.get(i + 1)));
                }
            }
            
            // 底部的空白
            LinearLayout spaceLayout = new LinearLayout(GoodsListActivity.this);
            // A 35dp full-width empty layout is appended after the last row.
            LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(GoodsListActivity.this, 35));
            spaceLayout.setLayoutParams(spaceParams);
            rowContainer.addView(spaceLayout);
        }
    }
    
    /**
     * rowContainer is passed as the inflate root. Every call here passes null, so the row comes
     * back unattached and the caller adds it.
     */
    private View inflateFruitRow(LayoutInflater inflater, final LinearLayout rowContainer, GoodsListResult.FruitData leftFruitData, GoodsListResult.FruitData rightFruitData) {
        
        ViewGroup fruitRow = (ViewGroup)inflater.inflate(R.layout.home_first_fruit_item, rowContainer);
        
        // left column
        LinearLayout leftDiv = (LinearLayout)fruitRow.findViewById(R.id.item_left);
        bindFruitCell(leftDiv, leftFruitData);
        
        // right column
        LinearLayout rightDiv = (LinearLayout)fruitRow.findViewById(R.id.item_right);
        bindFruitCell(rightDiv, rightFruitData);
        
        return fruitRow;
    }
    
    /**
     * Fills one cell found inside the given layout and makes the whole cell clickable, with the
     * item passed to GoodsItemClickListener.
     */
    private void bindFruitCell(LinearLayout layout, final GoodsListResult.FruitData fruitData) {
        ImageView fruitPic = (ImageView)layout.findViewById(R.id.fruit_pic);
        TextView recommendInfo = (TextView)layout.findViewById(R.id.recommend_info);
        TextView rawPrice = (TextView)layout.findViewById(R.id.raw_price);
        TextView currentPrice = (TextView)layout.findViewById(R.id.current_price);
        
        // 异步加载图片
        Picasso.with(GoodsListActivity.this)
            .load(UrlBuilder.cleanPath(fruitData.img))
            .placeholder(R.mipmap.load_bg)
            .error(R.mipmap.load_bg)
            .into(fruitPic);
        
        // 调整高度
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        // Each cell gets half of the screen width minus 10dp, scaled by 234/334, using integer
        // division first. If the width minus 10dp is 1050 px, then 1050 / 2 = 525, 525 * 234 =
        // 122850, and 122850 / 334 = 367.8, truncated to 367 px.
        int imageHeight = (int)(((displayWidth - DensityUtil.dpToPx(GoodsListActivity.this, 10)) / 2 * 234) / 334.0f);
        
        // Reuses the existing layout params when present, as the slide image does on the detail
        // screen.
        if (fruitPic.getLayoutParams() != null) {
            fruitPic.getLayoutParams().height = imageHeight;
        } else {
            fruitPic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageHeight));
        }
        
        recommendInfo.setText(fruitData.title);
        
        rawPrice.setText("￥" + fruitData.mprice);
        rawPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        
        String priceString = "￥" + fruitData.price;
        String priceUnit = priceString + "/" + fruitData.unit;
        SpannableString span = new SpannableString(priceUnit);
        // Only the "￥price" part is coloured. For "￥12.5/kg", the span covers the first 5
        // characters, and INCLUSIVE_EXCLUSIVE means text inserted at the span's end would not take
        // the colour.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), 0, priceString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        currentPrice.setText(span);
        
        // add onclick listener
        layout.setOnClickListener(new GoodsItemClickListener(GoodsListActivity.this, fruitData));
    }
    
    /**
     * Used for the last row. The right cell is filled only when a second item exists.
     */
    private View inflateBottomRow(LayoutInflater inflater, final LinearLayout rowContainer, GoodsListResult.FruitData leftFruitData, GoodsListResult.FruitData rightFruitData) {
        ViewGroup fruitRow = (ViewGroup)inflater.inflate(R.layout.home_first_fruit_item_bottom, rowContainer);
        
        // left column
        LinearLayout leftDiv = (LinearLayout)fruitRow.findViewById(R.id.item_left);
        bindFruitCell(leftDiv, leftFruitData);
        
        LinearLayout rightDiv = (LinearLayout)fruitRow.findViewById(R.id.item_right);
        
        if (rightFruitData != null) {
            bindFruitCell(rightDiv, rightFruitData);
        } else {
            // INVISIBLE keeps the cell's space in the layout, so a lone item stays at half width
            // in the left column.
            rightDiv.setVisibility(View.INVISIBLE);
        }
        
        return fruitRow;
    }
}
