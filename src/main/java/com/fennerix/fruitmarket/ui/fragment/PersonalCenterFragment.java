/*
 * Builds the personal center screen. onCreateView adds a title bar, reads the "isLogin"
 * preference, wires each row to the screen it opens, queries the registration promotion, and gives
 * the bottom button either a logout or a login handler. bindViews looks up the profile views and
 * sends three GET requests whose callbacks fill in user info, account data and the coupon count;
 * LogoutCallback calls it again after logout. The fields are package-private so those callbacks,
 * which are in the same package, can write to them. All requests go through BaseFragment, so they
 * carry the stored cookie and are cancelled with the fragment.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.DensityUtil;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.ui.ChangePwdActivity;
import com.fennerix.fruitmarket.ui.LoginActivity;
import com.fennerix.fruitmarket.ui.OrderListActivity;
import com.fennerix.fruitmarket.ui.MessageActivity;
import com.fennerix.fruitmarket.ui.PersonInfoActivity;
import com.fennerix.fruitmarket.view.CircularImageView;
import com.fennerix.fruitmarket.view.TitleBarFactory;

public class PersonalCenterFragment extends BaseFragment {

    // 头像
    CircularImageView avatar = null;
    // 用户名
    TextView userName = null;
    // 积分
    TextView pointsText = null;
    // 余额
    TextView balanceText = null;
    // 优惠券
    private LinearLayout couponLayout;
    /**
     * Filled by CouponListCallback with the bracketed coupon count.
     */
    TextView couponCountText = null;
    // 注销登录按钮
    Button logoutButton;

    // 赠送该用户的促销活动id
    String promotId;
    // 登录状态
    String loginState = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept as a ViewGroup because LogoutClickListener passes it back to bindViews after
        // logout.
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_home_personal_center, container, false);

        // Added first so the title bar sits at index 0 of parentContainer.
        addTitleBar(rootView);

        Intent intent;
        // 判断是否登录
        loginState = PrefsHelper.getString(getActivity().getApplicationContext(), "isLogin");
        // A missing value, or any value other than "yes", counts as logged out. The login screen
        // is started, but building the view still continues below.
        if (StringUtils.isEmpty(loginState) || !"yes".equalsIgnoreCase(loginState)) {
            ToastUtil.showToast("请先登录！");
            intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("from", "HomePersonalCenterFragment");
            startActivity(intent);
        }

        // 我的优惠券
        couponLayout = (LinearLayout) rootView.findViewById(R.id.layout_person_coupon);
        couponLayout.setOnClickListener(new CouponClickListener(this));

        // 个人信息
        RelativeLayout personInfoLayout = (RelativeLayout) rootView.findViewById(R.id.personInfo);
        personInfoLayout.setOnClickListener(new OpenActivityListener(this, PersonInfoActivity.class));
        // 我的订单
        RelativeLayout myOrderListLayout = (RelativeLayout) rootView.findViewById(R.id.myOrderList);
        myOrderListLayout.setOnClickListener(new OpenActivityListener(this, OrderListActivity.class));
        // 修改密码
        RelativeLayout changePwdLayout = (RelativeLayout) rootView.findViewById(R.id.changePwd);
        changePwdLayout.setOnClickListener(new OpenActivityListener(this, ChangePwdActivity.class));
        // 意见反馈
        RelativeLayout feedbackLayout = (RelativeLayout) rootView.findViewById(R.id.feedback);
        feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
        // 我的消息
        RelativeLayout myMessageLayout = (RelativeLayout) rootView.findViewById(R.id.myMessage);
        myMessageLayout.setOnClickListener(new OpenActivityListener(this, MessageActivity.class));
        // 帮助
        RelativeLayout helpLayout = (RelativeLayout) rootView.findViewById(R.id.help_center);
        helpLayout.setOnClickListener(new HelpClickListener(this));

        // 注册赠送
        RelativeLayout promotLayout = (RelativeLayout) rootView.findViewById(R.id.layout_promot_send);
        TextView promotLabel = (TextView) rootView.findViewById(R.id.text_promot_send);
        // 调用注册页面促销活动查询接口
        promotLayout.setOnClickListener(new PromotClickListener(this));
        // PromotQueryCallback reveals the promotion row and fills its label only when an unused
        // registration promotion comes back. The row's click handler is attached beforehand, and
        // it reads promotId at click time.
        sendJsonRequest(Request.Method.GET, ApiUrl.PROMOT_QUERY.getUrl(), null,
                new PromotQueryCallback(this, promotLayout, promotLabel));

        // 注销登录
        logoutButton = (Button) rootView.findViewById(R.id.btn_logout);
        // 如果已经登录，则显示注销按钮，否则显示登录按钮
        if (!StringUtils.isEmpty(loginState) && "yes".equalsIgnoreCase(loginState)) {
            // The logout handler receives rootView so that LogoutCallback can rebind the views
            // after logging out.
            logoutButton.setOnClickListener(new LogoutClickListener(this, rootView));
        } else {
            logoutButton.setOnClickListener(new LoginRedirectListener(this));
        }

        // 手动绑定数据
        bindViews(rootView);

        return rootView;
    }

    /**
     * Looks up the views again on each call, then sends three requests. The text views are
     * assigned before the requests, and Volley delivers responses on the main thread after this
     * method returns, so the callbacks find them set. logoutButton must already be assigned;
     * onCreateView does this before calling here.
     */
    void bindViews(ViewGroup rootView) {
        avatar = (CircularImageView) rootView.findViewById(R.id.imgDoge);
        userName = (TextView) rootView.findViewById(R.id.text_userName);
        pointsText = (TextView) rootView.findViewById(R.id.text_person_center_jifen);
        balanceText = (TextView) rootView.findViewById(R.id.text_person_center_yuer);
        couponCountText = (TextView) rootView.findViewById(R.id.text_person_center_coupon);

        /*
        获取用户信息
         */
        sendJsonRequest(Request.Method.GET, ApiUrl.USER_INFO.getUrl(), null,
                new UserInfoCallback(this));
        /*
         获取积分信息、余额
         */
        sendJsonRequest(Request.Method.GET, ApiUrl.ACCOUNT.getUrl(), null,
                new AccountCallback(this));
        /*
        获取优惠券列表
         */
        sendJsonRequest(Request.Method.GET, ApiUrl.COUPON_LIST.getUrl(), null,
                new CouponListCallback(this));

        // 如果已经登录，则显示注销按钮
        if (!StringUtils.isEmpty(loginState) && "yes".equalsIgnoreCase(loginState)) {
            logoutButton.setText("注销登录");
        } else {
            logoutButton.setText("登录");
        }
    }

    /**
     * 在Fragment布局第0项添加Header
     * @param rootView
     */
    private void addTitleBar(ViewGroup rootView) {
        // Expects the layout to contain a LinearLayout with the id parentContainer.
        LinearLayout parentContainer = (LinearLayout) rootView
                .findViewById(R.id.parentContainer);

        // Full width, and a height of 50 dp converted to pixels by DensityUtil.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getActivity(), 50));
        View titleBar = TitleBarFactory.create(getActivity(), "个人中心", false);

        // Index 0 places the bar above the layout's existing children.
        parentContainer.addView(titleBar, 0, params);
    }
}
