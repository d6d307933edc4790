/*
 * Builds the cart tab. onCreateView adds a title bar, wires the settle button and requests
 * CART_LIST. showCart rebuilds one row per cart line, keeps a CartItemHolder per row in cartItems
 * and counts non-gift items for the tab badge. updateTotal recomputes totalPrice from the checked
 * rows and runs after every rebuild and every checkbox change. cartItems, cartCount and totalPrice
 * are the state shared with the listeners created here.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.DensityUtil;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.model.response.CartResult;
import com.fennerix.fruitmarket.ui.NavigationActivity;
import com.fennerix.fruitmarket.view.TitleBarFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车: one row per cart line; the total counts the checked lines, free gifts are listed but
 * neither counted nor checkable, and "去结算" goes through SettlementHost.
 */
public class CartFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    // 购物车件数（不含赠品）
    int cartCount;
    // 选中商品总额
    float totalPrice;
    TextView totalText;
    /**
     * Always two decimals: 17.5 shows as 17.50.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    // 每行一项，下标即行号
    List<CartItemHolder> cartItems = new ArrayList<CartItemHolder>();
    private LinearLayout cartContainer;
    private TextView emptyText;

    /**
     * Row positions index cartItems directly, so this holds only after showCart has built the rows
     * for the same cart.
     */
    static CartItemHolder getCartItem(CartFragment fragment, int position) {
        return fragment.cartItems.get(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_cart, container, false);

        LinearLayout parentContainer = (LinearLayout) rootView.findViewById(R.id.parentContainer);
        // The title bar is 50dp tall, converted to pixels, and inserted at index 0 so it sits
        // above the layout's own children.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getActivity(), 50));
        parentContainer.addView(TitleBarFactory.create(getActivity(), "购物车", false), 0, params);

        cartContainer = (LinearLayout) rootView.findViewById(R.id.cart_container);
        emptyText = (TextView) rootView.findViewById(R.id.text_cart_empty);
        totalText = (TextView) rootView.findViewById(R.id.text_cart_total);
        // 去结算
        rootView.findViewById(R.id.btn_cart_settle).setOnClickListener(new SettlementHost(this));

        sendJsonRequest(Request.Method.GET, ApiUrl.CART_LIST.getUrl(), null, new CartListCallback(this));
        return rootView;
    }

    void showCart(CartResult.CartContent cart) {
        // Old holders and views are dropped first, so reloading the cart does not duplicate rows
        // or totals.
        cartItems.clear();
        cartContainer.removeAllViews();
        cartCount = 0;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < cart.goods.size(); i++) {
            CartResult.CartData item = cart.goods.get(i);
            View row = inflater.inflate(R.layout.cart_item, cartContainer, false);
            CheckBox checkBox = (CheckBox) row.findViewById(R.id.check_cart_item);
            TextView countView = (TextView) row.findViewById(R.id.text_cart_count);
            Button minusButton = (Button) row.findViewById(R.id.btn_cart_minus);
            ((TextView) row.findViewById(R.id.text_cart_name)).setText(item.name);
            ((TextView) row.findViewById(R.id.text_cart_price)).setText("￥" + item.sell_price);
            countView.setText("" + item.count);
            // Gifts get a holder too, keeping each cartItems index equal to the row index i passed
            // to CartDecrementListener.
            cartItems.add(new CartItemHolder(this, i, item, checkBox));
            // Gifts are detected by type "free_good" in any letter case; an empty type counts as a
            // normal line.
            if (!StringUtils.isEmpty(item.type) && item.type.equalsIgnoreCase("free_good")) {
                // 赠品：只显示
                checkBox.setVisibility(View.INVISIBLE);
                // A gift's checkbox stays unchecked, so updateTotal never adds it, and it is left
                // out of cartCount.
                minusButton.setVisibility(View.INVISIBLE);
            } else {
                cartCount += item.count;
                // The box is checked before the listener is attached, so building rows does not
                // call updateTotal once per line; the single call after the loop covers them all.
                checkBox.setChecked(true);
                checkBox.setOnCheckedChangeListener(this);
                // Minus is disabled at a count of 1, so this button cannot take a line below 1.
                minusButton.setEnabled(item.count > 1);
                minusButton.setOnClickListener(new CartDecrementListener(this, i, countView, minusButton, checkBox));
            }
            cartContainer.addView(row);
        }
        // The empty hint shows only when there are no rows at all; a cart holding only gifts
        // counts as non-empty.
        emptyText.setVisibility(cartItems.isEmpty() ? View.VISIBLE : View.GONE);
        updateTotal();
        // The badge is updated only when the fragment is hosted by NavigationActivity.
        if (getActivity() instanceof NavigationActivity) {
            ((NavigationActivity) getActivity()).updateCartBadge(cartCount);
        }
    }

    // 重新计算选中商品的总额
    void updateTotal() {
        // The total is rebuilt from scratch each time rather than adjusted, so it stays consistent
        // after any toggle or count change.
        totalPrice = 0;
        for (CartItemHolder holder : cartItems) {
            if (holder.checkBox.isChecked()) {
                // For example, checked lines of 3.50 × 2 and 10.00 × 1 give 17.0, shown as
                // 总额：17.00元; unchecked lines add nothing.
                totalPrice += Float.parseFloat(holder.item.sell_price) * holder.item.count;
            }
        }
        totalText.setText("总额：" + priceFormat.format(totalPrice) + "元");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any row's toggle recalculates the whole total, so which box changed does not matter.
        updateTotal();
    }
}
