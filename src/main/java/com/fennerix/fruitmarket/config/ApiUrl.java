/*
 * Fixed catalogue of server endpoints, one constant per request kind. Each constant pairs an
 * absolute URL with resultType, a string naming the response class expected back, such as
 * "SlidesResult" or "GoodsResult"; only the URL has a getter. All shop constants share one host
 * and script and differ only in the p query parameter, which carries a versioned path. Several
 * requests share a result type: the four user calls all name UserResult, and the three goods-list
 * calls name GoodsListResult.
 */
package com.fennerix.fruitmarket.config;

/**
 * 请求服务器中心 URL 路径+格式
 */
public enum ApiUrl {
    /**
     * The two test constants point at a host outside the shop server and both carry the result
     * type "Test"; the rest of the list uses shop endpoints.
     */
    TEST_NAME("http://www.weather.com.cn/adat/sk/101010100.html", "Test"),
    TEST_NAME1("http://www.weather.com.cn/adat/sk/101180701.html", "Test"),



    /**
     * 版本信息
     */
    VERSION("http://www.shop.example/index-wap.php?p=/v1/version/", "VersionResult"),
    /**
     * 首页轮播图
     */
    HOME_SLIDES("http://www.shop.example/index-wap.php?p=/v1/slides/", "SlidesResult"),

    /**
     * 首页获取商品列表
     */
    HOME_GOODS("http://www.shop.example/index-wap.php?p=/v1/goods/list/", "GoodsResult"),

    /**
     * 获取支持配送的城市：
     */
    CITYS("http://www.shop.example/index-wap.php?p=/v1/cities/", "CitysResult"),

    /**
     * 按城市名获取配送点：
     */
    CITYS_ITEM("http://www.shop.example/index-wap.php?p=/v1/cities/item/", "LocationsResult"),

    /**
     * 获取支持配送的区域信息：
     */
    LOCATIONS("http://www.shop.example/index-wap.php?p=/v1/locations/", "LocationsResult"),

    /**
     * 选择学校
     */
    SCHOOL_SELECT("http://www.shop.example/index-wap.php?p=/v1/school/select/", "SchoolSelectResult"),

    /**
     * 商品详情
     */
    GOODS_DETAIL("http://www.shop.example/index-wap.php?p=/v1/goods/detail/", "DetailResult"),


    /**
     * 配送地址详情
     */
    LOCATION_DETAIL("http://www.shop.example/index-wap.php?p=/v1/locations/detail/", "LocationDetailResult"),
    /**
     * 获取所有商品分类
     */
    ALL_CATEGORY("http://www.shop.example/index-wap.php?p=/v1/goods/allcategory/", "GoodsListResult"),


    /**
     * 获取分类下的商品列表
     */
    GOODS_LIST_CATEGORY("http://www.shop.example/index-wap.php?p=/v1/goods/category/", "GoodsListResult"),
    /**
     * 按关键字搜索商品
     */
    GOODS_LIST_SEARCH("http://www.shop.example/index-wap.php?p=/v1/goods/search/", "GoodsListResult"),

    /**
     * 添加商品到购物车
     */
    CART_ADD("http://www.shop.example/index-wap.php?p=/v1/cart/add/", "CartAddResult"),

    /**
     * 获取推荐商品
     */
    CART_RECOMMAND("http://www.shop.example/index-wap.php?p=/v1/recommand/", "RecommandResult"),

    /**
     * 获取购物车列表
     */
    CART_LIST("http://www.shop.example/index-wap.php?p=/v1/cart/list/", "CartListResult"),
    /**
     * 从购物车中删除一项商品
     */
    CART_DEL("http://www.shop.example/index-wap.php?p=/v1/cart/del/", "CartDelResult"),
    /**
     * 更新购物车中一项商品
     */
    CART_UPDATE("http://www.shop.example/index-wap.php?p=/v1/cart/update/", "CartClearResult"),
    /**
     * 清空购物车
     */
    CART_CLEAR("http://www.shop.example/index-wap.php?p=/v1/cart/clear", "CartClearResult"),

    /**
     * 清理购物车中的免费商品
     */
    CART_DELFREE("http://www.shop.example/index-wap.php?p=/v1/cart/delFree", "CartDelFreeResult"),

    /**
     * 获取支付方式
     */
    PAYTYPE("http://www.shop.example/index-wap.php?p=/v1/paytype/", "PaytypeResult"),

    /**
     * 根据购物车生成订单
     */
    ORDER_ADD("http://www.shop.example/index-wap.php?p=/v1/order/add_order_by_cart/", "OrderListResult"),

    /**
     * 订单付款
     */
    ORDER_PAY("http://www.shop.example/index-wap.php?p=/v1/order/pay/", "OrderPayResult"),

    /**
     * 查询订单列表
     */
    ORDER_LIST("http://www.shop.example/index-wap.php?p=/v1/order/list/", "OrderListResult"),
    /**
     * 订单详情
     */
    ORDER_DETAIL("http://www.shop.example/index-wap.php?p=/v1/order/detail/", "OrderListResult"),

    /**
     * 账户信息
     */
    ACCOUNT("http://www.shop.example/index-wap.php?p=/v1/account/", "AccountResult"),

    /**
     * 获取用户信息
     */
    USER_INFO("http://www.shop.example/index-wap.php?p=/v1/user/", "UserResult"),
    /**
     * 编辑用户信息
     */
    USER_EDIT("http://www.shop.example/index-wap.php?p=/v1/user/edit/", "UserResult"),
    /**
     * 重置密码
     */
    USER_REPWD("http://www.shop.example/index-wap.php?p=/v1/user/resetPassword/", "UserResult"),
    /**
     *修改密码
     */
    USER_CHPWD("http://www.shop.example/index-wap.php?p=/v1/user/changePassword/", "UserResult"),


    /**
     * 注册->发送验证码
     */
    REGISTER_CODE("http://www.shop.example/index-wap.php?p=/v1/register/send/", "CodeResult"),

    /**
     * 注册
     */
    REGISTER("http://www.shop.example/index-wap.php?p=/v1/register/", "RegisterResult"),
    /**
     * 登陆
     */
    LOGIN("http://www.shop.example/index-wap.php?p=/v1/login/", "LoginResult"),
    /**
     * 注销
     */
    LOGOUT("http://www.shop.example/index-wap.php?p=/v1/logout/", "LoginResult"),

    /**
     * 帮助中心Help
     */
    HELP_LIST("http://www.shop.example/index-wap.php?p=/v1/help/list/", "HelpListResult"),
    /**
     * HELP_DETAIL falls under the help group comment above HELP_LIST and expects a
     * HelpDetailResult.
     */
    HELP_DETAIL("http://www.shop.example/index-wap.php?p=/v1/help/detail/", "HelpDetailResult"),

    /**
     * 推广活动
     */
    PROMOT_QUERY("http://www.shop.example/index-wap.php?p=/v1/ext_prom/query/", "HelpDetailResult"),
    /**
     * PROMOT_SEND belongs to the promotion group. All four promotion constants name
     * HelpDetailResult as their response type, just as COUPON_LIST and SET_TOKEN share
     * CouponListResult.
     */
    PROMOT_SEND("http://www.shop.example/index-wap.php?p=/v1/ext_prom/use_reg/", "HelpDetailResult"),

    /**
     * 抽奖
     */
    PROMOT_LOTTERY("http://www.shop.example/index-wap.php?p=/v1/ext_prom/lottery/", "HelpDetailResult"),
    /**
     * 添加分享推广
     */
    PROMOT_ADD_SHARE("http://www.shop.example/index-wap.php?p=/v1/ext_prom/add_share_prom/", "HelpDetailResult"),

    /**
     * 会员中心优惠券列表
     */
    COUPON_LIST("http://www.shop.example/index-wap.php?p=/v1/order/list_coupon/", "CouponListResult"),
    /**
     * 友盟消息推送id上传
     */
    SET_TOKEN("http://www.shop.example/index-wap.php?p=/v1/app/android/setToken/", "CouponListResult");

    // 定义成员变量
    private String url;
    /**
     * Plain fields written only by the constructor, since the enum defines no setters, so each
     * constant's values stay as declared for the life of the process.
     */
    private String resultType;

    /**
     * Enum constructors are private by language rule; each constant above calls this once with its
     * URL and result-type name when the enum class is initialized.
     */
    private ApiUrl(String url, String resultType) {
        this.url = url;
        this.resultType = resultType;
    }

    /**
     * Returns the full URL string exactly as declared, including whatever trailing slash or query
     * prefix the constant wrote.
     */
    public String getUrl() {
        return url;
    }
}
