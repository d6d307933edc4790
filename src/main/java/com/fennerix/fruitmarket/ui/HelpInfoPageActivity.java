/*
 * Shows one help article. onCreate takes the page number and optional title from the intent and
 * requests that page. The title is handed to the response listener, and showHelpDetail, given a
 * title and an HTML body, sets the title bar and renders the body as styled text in a TextView.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.android.volley.Request;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.UrlBuilder;
import com.fennerix.fruitmarket.model.response.HelpDetailResult;

public class HelpInfoPageActivity extends BaseActivity {
    private TextView contentView;
    HelpDetailResult helpDetail;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_info_page);
		
		// content
		contentView = (TextView) findViewById(R.id.help_info_content);
		
		Intent intent = getIntent();
		// Page 44 is requested when the intent has no "PageNumber" extra; the number is appended
		// directly to the detail URL.
		int pageNumber = intent.getIntExtra("PageNumber", 44);
		String title = intent.getStringExtra("HelpTitle");
        
		// get helpDetail
        requestWithParams(Request.Method.GET, ApiUrl.HELP_DETAIL.getUrl() + pageNumber, null, 
                new HelpDetailResponseListener(HelpInfoPageActivity.this, title));
	}
	
    /** 
     * 展示帮助页面内容
     *  
     * @param title
     * @param htmlBody
     */
    void showHelpDetail(String title, String htmlBody) {
        // The title bar is built only here, after content arrives, and always leads back to
        // HelpCenterActivity.
        Intent intent = new Intent(HelpInfoPageActivity.this, HelpCenterActivity.class);
        
        if (StringUtils.isEmpty(title)) {
            // 未指定标题，默认显示“帮助中心”
            addWhiteTitleBarWithIntent("帮助中心", intent);
        } else {
            addWhiteTitleBarWithIntent(title, intent);
        }
        
        // The body is first passed through UrlBuilder.formatHtml, then Html.fromHtml turns it into
        // styled text rather than showing the raw markup.
        String html = UrlBuilder.formatHtml(htmlBody);
        
        contentView.setText(Html.fromHtml(html));
    }
}
