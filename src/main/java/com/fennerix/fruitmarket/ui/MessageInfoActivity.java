/*
 * Shows one message's detail. The title comes from the launching intent's "msgTitle" extra, the
 * body is a fixed text, and up navigation goes to HelpCenterActivity.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;

public class MessageInfoActivity extends BaseActivity {
	private TextView titleText;
	private TextView contentText;
	private int msgId;
	private String content;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_info);
		
		Intent upIntent = new Intent(this, HelpCenterActivity.class);
		addWhiteTitleBarWithIntent("消息详情", upIntent);
		
		titleText = (TextView)findViewById(R.id.text_msg_title);
		contentText = (TextView)findViewById(R.id.text_msg_content);
		Intent i = getIntent();
		// Falls back to 1 when the launcher supplied no msgId extra.
		msgId = i.getIntExtra("msgId", 1);
		titleText.setText(i.getStringExtra("msgTitle"));
		
		content = "    买一份，送三份。另两份送朋友。大伙快来啊！";
		contentText.setText(content);
	}

}
