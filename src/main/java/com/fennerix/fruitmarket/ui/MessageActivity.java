/*
 * Shows the message list under a white title bar whose up action returns to NavigationActivity.
 * The list is filled by MessageListAdapter, and item clicks go to MessageItemClickListener.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.Constants;

public class MessageActivity extends BaseActivity {
	ListView messageList = null;
	/**
	 * Each array holds one entry, and the date at an index belongs to the content at the same
	 * index.
	 */
	String[] messageContents = { "买一送 3，这是一个骚动的季节，大家一起来啊！"};
	String[] messageDates = { "2015-08-25"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_message);
		
		Intent upIntent = new Intent(this, NavigationActivity.class);
		// NavigationActivity reads "Index" to pick its starting tab, so going up lands on the
		// TAB_PERSON tab.
		upIntent.putExtra("Index", Constants.TAB_PERSON);
		addWhiteTitleBarWithIntent("消息中心", upIntent);
		
		messageList = (ListView)findViewById(R.id.listView_msg);
		// The activity is passed in both argument positions.
		MessageListAdapter msgAdapter = new MessageListAdapter(this, this);
		messageList.setAdapter(msgAdapter);
		messageList.setOnItemClickListener(new MessageItemClickListener(this));
	}

}
