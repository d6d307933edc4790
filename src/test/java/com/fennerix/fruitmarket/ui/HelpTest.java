/*
 * Checks that a help center entry opens its article page with the expected text, and that the
 * feedback type is chosen from a dialog whose choice fills the field and closes the dialog.
 */
package com.fennerix.fruitmarket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.fennerix.fruitmarket.AppTest;
import com.fennerix.fruitmarket.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HelpTest extends AppTest {

    @Test
    public void helpItemOpensItsArticle() {
        Activity help = launch(HelpCenterActivity.class);
        ListView list = (ListView) help.findViewById(R.id.listView_helps);
        waitFor(() -> list.getAdapter() != null);
        // two section headers and three articles
        assertEquals(5, list.getAdapter().getCount());
        // getItem returns the plain title string, and position 2 is an article row rather than a
        // header.
        assertEquals("如何取货", list.getAdapter().getItem(2));
        // The position doubles as the id; no view is needed for the click.
        list.performItemClick(null, 2, 2);
        Activity page = follow(help);
        assertEquals(HelpInfoPageActivity.class, page.getClass());
        waitFor(() -> text(page, R.id.help_info_content).contains("凭取货码到所选提货点取货"));
    }

    @Test
    public void feedbackTypePickedFromTheDialog() {
        Activity feedback = launch(FeedbackActivity.class);
        click(feedback, R.id.feedback_name);
        // The feedback_3 option must set the field to 商品质量.
        ShadowDialog.getLatestDialog().findViewById(R.id.feedback_3).performClick();
        assertEquals("商品质量", text(feedback, R.id.feedback_name));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
