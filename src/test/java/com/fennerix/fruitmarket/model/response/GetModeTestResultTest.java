/*
 * Checks that the sample replies from GetModeTestResult parse into typed results by reading nested
 * fields: the promotion end time and first description image of the detail, the line count and
 * second line's count of the cart, and a goods-list row title.
 */
package com.fennerix.fruitmarket.model.response;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GetModeTestResultTest {

    @Test
    public void samplesParseIntoTheirResults() {
        DetailResult detail = GetModeTestResult.getDetailResult();
        assertEquals(Long.valueOf(1433088000L), detail.data.promotion.end_time);
        assertEquals("desc.png", detail.data.descImg.get(0));
        CartResult cart = GetModeTestResult.getCartListResult();
        assertEquals(2, cart.data.goods.size());
        assertEquals(3, cart.data.goods.get(1).count);
        assertEquals("陕西苹果", GetModeTestResult.getGoodsListResult().data.rows.get(1).title);
    }
}
