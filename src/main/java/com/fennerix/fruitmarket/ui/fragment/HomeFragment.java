/*
 * Builds the home screen: a slide show, goods grouped by category, a search box and an option bar
 * for site and category. onCreateView wires the views, then either draws slides and goods cached
 * in the App object or requests them, and SlidesCallback and GoodsCallback call back into
 * showSlides and showGoods. showGoods appends category headers to fruitContainer and
 * pinnedSections, then the goods two per row. onItemSelected turns each scroll position into
 * placements for a floating category header and for the option bar, using sizes that
 * ScrollLayoutListener refreshes after layout.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.squareup.picasso.Picasso;
import com.fennerix.fruitmarket.App;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.DensityUtil;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.UrlBuilder;
import com.fennerix.fruitmarket.model.response.GoodsResult;
import com.fennerix.fruitmarket.model.response.SlidesResult;
import com.fennerix.fruitmarket.ui.PickSiteActivity;
import com.fennerix.fruitmarket.view.ObservableScrollView;
import com.fennerix.fruitmarket.view.SlideShowListener;
import com.fennerix.fruitmarket.view.SlideShowView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeFragment extends BaseFragment implements SlideShowListener {

    /**
     * Category headers in the order showGoods added them, which is also their top-to-bottom order;
     * getPinnedOffset depends on that order.
     */
    private List<View> pinnedSections;
    private View pinnedHeader;
    private TextView pinnedNameView;
    private TranslationHandler pinnedController = new TranslationHandler(this);


    ObservableScrollView scrollView;
    EditText searchField;
    private SlideShowView slideShow;
    LinearLayout fruitContainer;
    private FrameLayout tempHolder;

    View stickyHeader;
    /**
     * Option bar height, set by ScrollLayoutListener; it is 0 until the first layout, so until
     * then the bar's hide threshold in onItemSelected is 0.
     */
    int stickyHeight;

    /**
     * Content height minus viewport height, set after layout; onItemSelected treats any y beyond
     * it as this value.
     */
    int maxScroll;

    View placeholder;
    /**
     * Placeholder position where the current option-bar state began or last moved; onItemSelected
     * measures how far the bar is revealed from it.
     */
    int stickyOffset = 0;
    /**
     * 0: the bar sits at its place in the list; 1: the bar has scrolled away and is hidden; 2: the
     * bar is being revealed at the viewport top.
     */
    int scrollState = 0;
    private final int pageNumber = 1;

    /**
     * Opening hours for same-day items in bindFruitItem: such an item is closed when the hour is
     * above endHour or below startHour, so with 20 and 2 it is open from 02:00 to 20:59.
     */
    private int endHour = 20;
    private int startHour = 2;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        pinnedSections = new ArrayList<>();
        final ViewGroup rootView;
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_home_first, container, false);
        app = (App) getActivity().getApplication();
        // If either the saved site id or the saved name is empty, the site picker opens, but this
        // view is still built and returned.
        String siteId = PrefsHelper.getString(getActivity().getApplicationContext(), "SchoolId");
        String siteName = PrefsHelper.getString(getActivity().getApplicationContext(), "SchoolName");
        if (StringUtils.isEmpty(siteId) ||    StringUtils.isEmpty(siteName) ){
            startActivity(new Intent(getActivity(), PickSiteActivity.class));
        }
        searchField = (EditText)rootView.findViewById(R.id.search);
        searchField.setOnEditorActionListener(new SearchEditorListener(this));
        ImageButton searchBtn = (ImageButton)rootView.findViewById(R.id.btn_search);
        //给按钮添加点击后跳转到商品列表页面
        searchBtn.setOnClickListener(new SearchClickListener(this));
        scrollView = (ObservableScrollView)rootView.findViewById(R.id.scroll_view);
        scrollView.setCallbacks(this);
        stickyHeader = rootView.findViewById(R.id.home_first_option_stick);

        LinearLayout shopSite = (LinearLayout)stickyHeader.findViewById(R.id.home_option_shop_site);
        LinearLayout classify = (LinearLayout)stickyHeader.findViewById(R.id.home_option_classify);
        TextView shopSiteTitle = (TextView)shopSite.findViewById(R.id.shop_site_title);
        shopSiteTitle.setText(siteName);

        shopSite.setOnClickListener(new PickSiteClickListener(this));
        classify.setOnClickListener(new CategoryClickListener(this));
        placeholder = rootView.findViewById(R.id.home_first_opint_placeholder);
        pinnedHeader = rootView.findViewById(R.id.home_first_pinnedsection_item_stick);
        pinnedNameView = (TextView) pinnedHeader.findViewById(R.id.home_first_pinnedsection_name);
        fruitContainer = (LinearLayout) rootView.findViewById(R.id.home_first_fruit_container);
        tempHolder = (FrameLayout) rootView.findViewById(R.id.temp_holder);
        // Registered for later layout passes, such as those after goods rows are added, so
        // maxScroll and stickyHeight follow the content.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollLayoutListener(this));

        // The slide height is 279/720 of the screen width: a 1080 px wide screen gives 418 px
        // after truncation.
        float slideShowHeight = getActivity().getResources().getDisplayMetrics().widthPixels *  279 / 720f;
        slideShow = (SlideShowView) rootView.findViewById(R.id.slide_show);
        // With no layout params yet, new ones are made; otherwise only the height changes, as for
        // the images below.
        if (slideShow.getLayoutParams() != null) {
            slideShow.getLayoutParams().height = (int)(slideShowHeight);
        }
        else {
            slideShow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)(slideShowHeight)));
        }
        // Once the home data has loaded, cached results are reused and both network requests are
        // skipped.
        if(app.getHomeDataLoaded()){
            showSlides(app.getSlidesResult());

        }else{
            String slidesUrl = ApiUrl.HOME_SLIDES.getUrl();
            sendJsonRequest(Request.Method.GET, slidesUrl, null, new SlidesCallback(this));
        }
        //获取商品列表
        if(app.getHomeDataLoaded()){
            showGoods(app.getGoodsResult(),inflater,fruitContainer);
        }else{
            String getGoodsUrl = ApiUrl.HOME_GOODS.getUrl();
            sendJsonRequest(Request.Method.GET, getGoodsUrl, null, new GoodsCallback(this, inflater));
        }
        return rootView;
    }

    /**
     * Builds full image URLs with UrlBuilder.pageUrl in the server's order and passes the default
     * slide image for both of setImages' image arguments.
     */
    void showSlides(SlidesResult slidesResult){
        List<String> pics = new ArrayList<String>();
        for (SlidesResult.SlideData slideData : slidesResult.getData()) {
            pics.add(UrlBuilder.pageUrl(slideData.img));
        }
        slideShow.setImages(pics, R.mipmap.home_slide_default, R.mipmap.home_slide_default);
    }

    /**
     * Returns early on a null result, null data or no categories. For each category it adds a
     * header, then the goods two per row, and the last row always uses the bottom layout. With 5
     * goods, j=0 and j=2 give normal rows and j=4 gives a bottom row with one item. With 4 goods,
     * j=2 gives a bottom row with two. With 2 goods, j=0 does. It only appends, so a second call
     * on the same container repeats the list.
     */
    final void showGoods(GoodsResult goodsResult, LayoutInflater inflater, LinearLayout fruitContainer){
        if(goodsResult == null || goodsResult.data==null || goodsResult.data.size()<1){
            return ;
        }
        for (int i = 0; i < goodsResult.data.size(); i++) {
            View pinnedSect = createPinnedSection(inflater, null);
            TextView pinnedName = ((TextView) pinnedSect.findViewById(R.id.home_first_pinnedsection_name));
            pinnedName.setText(goodsResult.data.get(i).type);
            pinnedSections.add(pinnedSect);
            fruitContainer.addView(pinnedSect);
            List<GoodsResult.FruitData> content = goodsResult.data.get(i).content;
            for (int j =0; j < content.size(); j = j + 2) {
                if(j + 1 == content.size()){
                    View item = createBottomFruitRow(inflater, null, content.get(j), null);
                    fruitContainer.addView(item);
                    break;
                }
                GoodsResult.FruitData fruitData1 = content.get(j);
                GoodsResult.FruitData fruitData2 = content.get(j + 1);
                if(j + 2 == content.size()){
                    //最后两个商品使用底部布局
                    View item = createBottomFruitRow(inflater, null, fruitData1, fruitData2);
                    fruitContainer.addView(item);
                    break;
                }
                View item = createFruitRow(inflater, null, fruitData1, fruitData2);
                fruitContainer.addView(item);
            }
        }
    }

    // 添加水果信息
    private View createFruitRow(LayoutInflater inflater, LinearLayout container, GoodsResult.FruitData leftFruit, GoodsResult.FruitData rightFruit) {
        ViewGroup fruitRow = (ViewGroup) inflater.inflate(R.layout.home_first_fruit_item, container);
        LinearLayout leftFruitItem = (LinearLayout) fruitRow.findViewById(R.id.item_left);
        LinearLayout rightFruitItem = (LinearLayout) fruitRow.findViewById(R.id.item_right);
        bindFruitItem(leftFruitItem, leftFruit);
        bindFruitItem(rightFruitItem,rightFruit);
        return fruitRow;
    }

    /**
     * Fills one goods cell: picture, corner marks, middle mark, title, struck-through market price
     * and coloured sale price, plus a click listener carrying the item.
     */
    private void bindFruitItem(LinearLayout item, GoodsResult.FruitData data) {
        ImageView fruitPic = (ImageView)item.findViewById(R.id.fruit_pic);
        ImageView leftMark = (ImageView)item.findViewById(R.id.left_mark);
        ImageView rightMark = (ImageView)item.findViewById(R.id.right_mark);
        ImageView middleMark = (ImageView)item.findViewById(R.id.middle_mark);
        TextView recommend_info = (TextView)item.findViewById(R.id.recommend_info);
        //这里设置中划线
        TextView raw_price = (TextView)item.findViewById(R.id.raw_price);
        TextView current_price = (TextView)item.findViewById(R.id.current_price);
        int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        int margin = DensityUtil.dpToPx(getActivity(), 10f);
        // picWidth is computed with integer division before it becomes a double. With a 1080 px
        // screen and a 30 px margin it is 525, so the picture is 367 px high and the left, right
        // and middle marks are 153, 210 and 393 px wide.
        double picWidth = (screenWidth - margin)/2;

        //水果主要图片
        Picasso.with(getActivity()).load(UrlBuilder.pageUrl(data.img)).placeholder(R.mipmap.load_bg).error(R.mipmap.load_bg).into(fruitPic);
        int fruitPicHeight = (int)(picWidth * 234 / 334);
        if (fruitPic.getLayoutParams() != null) {
            fruitPic.getLayoutParams().height = fruitPicHeight;
        }
        else {
            fruitPic.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, fruitPicHeight));
        }
        // 左上角促销角标
        if(data.promotion!=null&& !StringUtils.isEmpty(data.promotion.tag_pic) ){
            leftMark.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load(UrlBuilder.imageUrl(data.promotion.tag_pic)).into(leftMark);
            if (leftMark.getLayoutParams() != null) {
                leftMark.getLayoutParams().width = (int)(picWidth * 3.5/12);
            }
            else {
                leftMark.setLayoutParams(new ViewGroup.LayoutParams((int)(picWidth * 3.5/12), ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // 右上角"即时达"角标
        if("1".equals(data.is_today)){
            rightMark.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load(UrlBuilder.imageUrl("istoday")).into(rightMark);
            if (rightMark.getLayoutParams() != null) {
                rightMark.getLayoutParams().width = (int)(picWidth * 2/5);
            }
            else {
                rightMark.setLayoutParams(new ViewGroup.LayoutParams((int)(picWidth * 2/5), ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // parseInt throws on a store_nums value that is not numeric.
        boolean timeLimited = "1".equals(data.is_today)?true:false;
        boolean sellout = Integer.parseInt(data.store_nums)<1?true:false;
        boolean expired = false;
        if(timeLimited){
            Date date = new Date(System.currentTimeMillis());
            int hours = date.getHours();
            if(hours>endHour||hours<startHour){
                expired = true;
            }
        }
        // Closed same-day items and items with store_nums below 1 get the same middle mark.
        if(expired||sellout){
            middleMark.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load("soldout").placeholder(R.mipmap.sold_out).error(R.mipmap.sold_out).into(middleMark);
            //已截单或库存不足时显示中间角标
            if (middleMark.getLayoutParams() != null) {
                middleMark.getLayoutParams().width = (int)(picWidth * 3/4);
            }
            else {
                middleMark.setLayoutParams(new ViewGroup.LayoutParams((int)(picWidth * 3/4), ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        if(data.promotion!=null){
        }
        recommend_info.setText(data.title);
        raw_price.setText(data.mprice);
        raw_price.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);

        // Only the ￥ sign and the price are coloured: price 12.5 with unit kg gives ￥12.5/kg, with
        // the span over its first 5 characters.
        String salePrice = "￥"+data.price;
        String priceText = salePrice +"/"+data.unit;
        SpannableString spannableString = new SpannableString(priceText);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), 0, salePrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        current_price.setText(spannableString);
        item.setOnClickListener(new FruitClickListener(this, data));
    }

    // 添加水果信息底部
    private View createBottomFruitRow(LayoutInflater inflater, LinearLayout container, GoodsResult.FruitData leftFruit, GoodsResult.FruitData rightFruit) {
        ViewGroup fruitRow = (ViewGroup) inflater.inflate(R.layout.home_first_fruit_item_bottom, container);
        LinearLayout leftFruitItem = (LinearLayout) fruitRow.findViewById(R.id.item_left);
        LinearLayout rightFruitItem = (LinearLayout) fruitRow.findViewById(R.id.item_right);
        bindFruitItem(leftFruitItem, leftFruit);

        if(rightFruit!=null){
            bindFruitItem(rightFruitItem, rightFruit);
        }else{
            // INVISIBLE rather than GONE keeps the empty half's space, and its picture height is
            // still set, so the row keeps the height of a filled row.
            rightFruitItem.setVisibility(View.INVISIBLE);
            ImageView fruitPic = (ImageView)rightFruitItem.findViewById(R.id.fruit_pic);
            int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
            int margin = DensityUtil.dpToPx(getActivity(), 10f);
            double picWidth = (screenWidth - margin) / 2;
            int fruitPicHeight = (int) (picWidth * 234 / 334);
            if (fruitPic.getLayoutParams() != null) {
                fruitPic.getLayoutParams().height = fruitPicHeight;
            } else {
                fruitPic.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, fruitPicHeight));
            }
        }
        return fruitRow;
    }

    private View createPinnedSection(LayoutInflater inflater, LinearLayout container) {
        return inflater.inflate(R.layout.home_first_pinnedsection_item, container);
    }

    /**
     * Takes the scroll position y, which ScrollLayoutListener also feeds in after each layout.
     * After placing the category header, it moves the option bar by way of scrollState. The bar's
     * translation is scrollY + translationY, which equals the placeholder's top in states 0 and 1,
     * and in state 2 puts the bar up to stickyHeight above the viewport top.
     */
    @Override
    public void onItemSelected(int y) {
        pinnedHeader.setTranslationY(getPinnedOffset(y));
        int translationY = Math.min(maxScroll, y);
        pinnedController.setTargetY(translationY);
        // scrollY is the placeholder's position relative to the viewport top; it turns negative
        // once the placeholder has scrolled above it.
        int scrollY = placeholder.getTop() - translationY;

        // 根据滚动方向显示或隐藏吸顶选项栏
        switch(scrollState) {
            // State 0: the bar stays at its place in the list until the placeholder is more than
            // stickyHeight above the viewport top, when the bar is fully out of view; state 1 then
            // starts from that scrollY.
            case 0:
                if (scrollY < -stickyHeight) {
                    scrollState = 1;
                    stickyOffset = scrollY;
                }
                break;
            // State 1: scrolling further down moves stickyOffset to each lower scrollY, so the
            // first step back up switches to state 2, measured from the lowest point reached.
            case 1:
                if (scrollY > stickyOffset) {
                    scrollState = 2;
                } else {
                    stickyOffset = scrollY;
                }
                break;
            // State 2: delta is how far the bar sits above the viewport top, clamped between
            // -stickyHeight and 0. Take stickyHeight 100, a placeholder top of 300, a large enough
            // maxScroll and a lowest y of 600 (scrollY -300). Scrolling back to y 560 gives
            // scrollY -260 and delta -60, so the bar is drawn at 500, with 40 px showing.
            case 2:
                int delta = scrollY - stickyOffset - stickyHeight;
                // Bottom adjusted
                if (delta > 0) {
                    // Once the bar is fully shown, delta stays 0 and stickyOffset follows scrollY,
                    // so the next downward scroll starts hiding the bar at once.
                    delta = 0;
                    stickyOffset = scrollY - stickyHeight;
                }
                // Top adjusted
                if (scrollY > 0) {
                    // With the placeholder back in view, delta = scrollY makes the translation
                    // equal to the placeholder's top again, as in state 0.
                    delta = scrollY;
                    scrollState = 0;
                }
                // Middle position
                if (delta < -stickyHeight) {
                    scrollState = 1;
                    stickyOffset = scrollY;
                }
                scrollY = delta;
                break;
            default:
                scrollY = 0;
                break;
        }


        // Any running animation on the bar is cancelled first so it cannot overwrite the
        // translation set here.
        stickyHeader.animate().cancel();
        stickyHeader.setTranslationY(scrollY + translationY);
    }

    @Override
    public void onShow() {
        pinnedController.setEnabled(false);
    }

    @Override
    public void onHide() {
        pinnedController.setEnabled(true);
        pinnedController.setTargetY(scrollView.getScrollY());
    }

    /**
     * Picks the current category from the first header whose top plus tempHolder's top is at or
     * below y. Before the first header it returns that header's position. Otherwise it returns y,
     * pinning the floating header with the previous category's name, or with the last category's
     * name once past all headers. With headers at 500 and 1200 and tempHolder at 0: y 300 gives
     * 500; y 800 gives 800 with the first name; y 1500 gives 1500 with the second. With no headers
     * it returns y.
     */
    private int getPinnedOffset(int y) {
        for (int i = 0; i < pinnedSections.size(); i++) {
            View pinned = pinnedSections.get(i);
            if (y <= pinned.getTop()+ tempHolder.getTop()) {
                if (i == 0) {
                    updatePinnedTitle(pinned);
                    return pinned.getTop() + tempHolder.getTop();
                } else {
                    updatePinnedTitle(pinnedSections.get(i - 1));
                    return y;
                }
            }
        }

        if (pinnedSections.size() > 0) {
            updatePinnedTitle(pinnedSections.get(pinnedSections.size() - 1));
        }

        return y;
    }

    // 更新pinnedHeader的名字
    private void updatePinnedTitle(View pinned) {
        TextView pinnedName = ((TextView) pinned.findViewById(R.id.home_first_pinnedsection_name));
        pinnedNameView.setText(" " + pinnedName.getText());
    }
}
