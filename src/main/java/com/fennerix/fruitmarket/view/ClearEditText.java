package com.fennerix.fruitmarket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框：为空时提示并获取焦点
 */
public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Marks the field as empty and moves the focus to it.
     */
    public void showError() {
        // setError shows its message only on a focused field, which is why the focus is moved
        // here.
        setError("不能为空");
        requestFocus();
    }

    // 与showError相同
    public void warnEmpty() {
        showError();
    }

    public void clear() {
        setText("");
    }
}
