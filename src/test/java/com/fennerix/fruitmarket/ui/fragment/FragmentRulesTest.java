/*
 * Checks two fragment rules by feeding parsed JSON straight to the fragments inside the navigation
 * screen. The cart total sums only checked lines, while the badge counts every line except free
 * goods. The home list marks same-day goods as closed at night, using RulesTest.atHour to set the
 * local hour.
 */
package com.fennerix.fruitmarket.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennerix.fruitmarket.AppTest;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.model.response.CartResult;
import com.fennerix.fruitmarket.model.response.GoodsResult;
import com.fennerix.fruitmarket.ui.NavigationActivity;
import com.fennerix.fruitmarket.ui.RulesTest;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FragmentRulesTest extends AppTest {

    @Test
    public void cartTotalCountsTheCheckedLines() {
        NavigationActivity nav = launch(NavigationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("Index", 1));
        CartFragment cart = (CartFragment) nav.getSupportFragmentManager().findFragmentByTag("cart");
        // The lines are 2 × 5.50 = 11.00 and 3 × 10.00 = 30.00, plus a free line at 0.00. So the
        // total is 41.00 and the badge is 2 + 3 = 5.
        cart.showCart(new Gson().fromJson("{goods:[{id:'1',count:2,name:'a',sell_price:'5.50'},"
                + "{id:'2',count:3,name:'b',sell_price:'10.00'},{id:'8',count:2,name:'g',sell_price:'0.00',type:'free_good'}]}",
                CartResult.CartContent.class));
        assertEquals("总额：41.00元", cart.totalText.getText().toString());
        assertEquals("5", nav.cartBadge.getText().toString());

        // Unchecking the second line drops its 30.00 from the total, leaving 11.00.
        cart.cartItems.get(1).checkBox.setChecked(false);
        assertEquals("总额：11.00元", cart.totalText.getText().toString());
        ViewGroup rows = (ViewGroup) cart.getView().findViewById(R.id.cart_container);
        View minus = rows.getChildAt(0).findViewById(R.id.btn_cart_minus);
        // One less of the first line leaves 1 × 5.50, and the badge falls to 4.
        minus.performClick();
        assertEquals("总额：5.50元", cart.totalText.getText().toString());
        assertEquals("4", nav.cartBadge.getText().toString());
        // At a count of one, the minus button is disabled.
        assertFalse(minus.isEnabled());
        // one less of an unchecked line leaves the total as it is
        rows.getChildAt(1).findViewById(R.id.btn_cart_minus).performClick();
        assertEquals("总额：5.50元", cart.totalText.getText().toString());
        // The badge still falls, to 3, because it counts unchecked lines too.
        assertEquals("3", nav.cartBadge.getText().toString());
    }

    @Test
    public void homeMarksSameDayGoodsClosedAtNight() {
        NavigationActivity nav = launch(NavigationActivity.class);
        HomeFragment home = (HomeFragment) nav.getSupportFragmentManager().findFragmentByTag("first");
        GoodsResult goods = new Gson().fromJson("{success:1,data:[{type:'鲜果',content:["
                + "{gid:'1',title:'a',img:'upload/1.png',price:'8',mprice:'9',unit:'斤',store_nums:'5',is_today:'1'},"
                + "{gid:'2',title:'b',img:'upload/2.png',price:'6',mprice:'9',unit:'斤',store_nums:'5',is_today:'0'}]}]}",
                GoodsResult.class);
        // Hours 1 and 21 fall inside the closed night span; 2 and 20 fall just outside it.
        for (int hour : new int[] {1, 2, 20, 21}) {
            boolean night = hour == 1 || hour == 21;
            RulesTest.atHour(hour, () -> {
                home.showGoods(goods, LayoutInflater.from(nav), home.fruitContainer);
                // The newest row is read as the last child of the container; goods 1 sits on its
                // left and goods 2 on its right.
                View row = home.fruitContainer.getChildAt(home.fruitContainer.getChildCount() - 1);
                assertEquals("hour " + hour, night ? View.VISIBLE : View.GONE,
                        row.findViewById(R.id.item_left).findViewById(R.id.middle_mark).getVisibility());
                assertEquals(View.GONE, row.findViewById(R.id.item_right).findViewById(R.id.middle_mark).getVisibility());
            });
        }
        // goods without the same-day field are not same-day goods
        home.showGoods(new Gson().fromJson("{success:1,data:[{type:'鲜果',content:[{gid:'3',title:'c',img:'upload/3.png',"
                + "price:'6',mprice:'9',unit:'斤',store_nums:'5'}]}]}", GoodsResult.class), LayoutInflater.from(nav), home.fruitContainer);
        View row = home.fruitContainer.getChildAt(home.fruitContainer.getChildCount() - 1);
        assertEquals(View.GONE, row.findViewById(R.id.item_left).findViewById(R.id.middle_mark).getVisibility());
    }
}
