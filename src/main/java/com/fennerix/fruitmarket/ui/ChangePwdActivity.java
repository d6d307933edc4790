/*
 * Password-change form with three ClearEditText fields for the old, new and repeated password.
 * ChangePwdSubmitListener is given this activity, so it can read the package-visible fields. The
 * title bar's back intent opens NavigationActivity on the person tab.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.fennerix.fruitmarket.App;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.Constants;
import com.fennerix.fruitmarket.view.ClearEditText;

public class  ChangePwdActivity extends BaseActivity {
    ClearEditText oldPwdInput;
    ClearEditText newPwdInput;
    ClearEditText renewPwdInput;

    @Override
    protected void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
        // The layout is set before the title bar is added, because that helper looks up
        // parentContainer in this layout.
        setContentView(R.layout.layout_change_pwd);
        Intent intent = new Intent(this,
                NavigationActivity.class);
        intent.putExtra("Index", Constants.TAB_PERSON);
        addWhiteTitleBarWithIntent("修改密码", intent);
        app = (App) this.getApplication();
        
        oldPwdInput = (ClearEditText) findViewById(R.id.edit_old_pwd);
    	newPwdInput = (ClearEditText) findViewById(R.id.edit_new_pwd);
    	renewPwdInput = (ClearEditText) findViewById(R.id.edit_renew_pwd);

        Button submitButton = (Button) findViewById(R.id.btn_change_send);

        //修改密码
        submitButton.setOnClickListener(new ChangePwdSubmitListener(this));
    }
}
