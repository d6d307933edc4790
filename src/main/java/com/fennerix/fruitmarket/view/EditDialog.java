/*
 * Dialog with a fixed layout holding a title, a clearable text field and two buttons, all built
 * once in the constructor. Callers read the title and input views through the getters and attach
 * click handlers to the buttons. The three setContentView overrides do nothing, so the inflated
 * layout cannot be replaced from outside; initView calls super.setContentView to get past them.
 */
package com.fennerix.fruitmarket.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;

/**
 * <p>
 * 自定义输入会话框，用于需要输入内容的展示;
 * </p>
 */
public class EditDialog extends Dialog {

	private ClearEditText contentEdit;
	private TextView titleView;
	private Button positiveButton;
	private Button negativeButton;

	public EditDialog(Context context, String title) {
		super(context, R.style.EditDialog);
		initView(title);
	}

	private void initView(String title) {

		View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_edit, null);

		titleView = (TextView) dialogView.findViewById(R.id.text_dialog_title);
		titleView.setText(title);

		contentEdit = (ClearEditText) dialogView.findViewById(R.id.edit_dialog_content);

		positiveButton = (Button) dialogView.findViewById(R.id.positiveButton);
		negativeButton = (Button) dialogView.findViewById(R.id.negativeButton);

		super.setContentView(dialogView);
	}

	public View getTitleView() {
		return titleView;
	}

	/**
	 * Returns the input field, not the dialog's root view, whatever the name suggests.
	 */
	public View getContentView() {
		return contentEdit;
	}

	@Override
	public void setContentView(int layoutResID) {
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {

	}

	@Override
	public void setContentView(View view) {

	}

	/**
	 * Until a listener is set, the button does nothing, not even dismiss; a listener that should
	 * close the dialog must call dismiss itself.
	 */
	public void setPositiveListener(View.OnClickListener listener) {

		this.positiveButton.setOnClickListener(listener);
	}

	public void setNegativeListener(View.OnClickListener listener) {

		this.negativeButton.setOnClickListener(listener);
	}
}
