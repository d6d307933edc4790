/*
 * Displays the user's profile and lets each row open an editor. onCreate caches the views and
 * requests USER_INFO. showUserInfo fills the text views, loads the head picture and then attaches
 * the row listeners. The static personInfo holds the profile shared with those editors, and
 * fillUserParams copies a profile into a request form.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.config.Constants;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.UrlBuilder;
import com.fennerix.fruitmarket.model.response.UserInfoResult;

import java.util.Map;

/**
 * 个人信息: shows the loaded profile; each row opens its editor, and every edit sends the whole
 * profile (personInfo) to USER_EDIT.
 */
public class PersonInfoActivity extends BaseActivity {
    // 当前用户资料，由 PersonInfoCallback 写入，各编辑监听器读写
    static UserInfoResult.UserData personInfo;

    /**
     * Views cached in onCreate and filled by showUserInfo.
     */
    ImageView headView;
    TextView nameView;
    TextView sexView;
    TextView birthView;
    TextView majorView;
    TextView emailView;
    TextView schoolView;
    TextView telView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra("Index", Constants.TAB_PERSON);
        addWhiteTitleBarWithIntent("个人信息", intent);

        headView = (ImageView) findViewById(R.id.img_person_head);
        nameView = (TextView) findViewById(R.id.text_person_name);
        sexView = (TextView) findViewById(R.id.text_person_sex);
        birthView = (TextView) findViewById(R.id.text_person_birth);
        majorView = (TextView) findViewById(R.id.text_person_major);
        emailView = (TextView) findViewById(R.id.text_person_email);
        schoolView = (TextView) findViewById(R.id.text_person_school);
        telView = (TextView) findViewById(R.id.text_person_tel);

        // The reply goes to PersonInfoCallback; until it arrives, the rows have no click
        // listeners.
        requestWithParams(Request.Method.GET, ApiUrl.USER_INFO.getUrl(), null, new PersonInfoCallback(this));
    }

    /**
     * The rows become editable only here, once personInfo holds the loaded user.
     */
    void showUserInfo(UserInfoResult result) {
        UserInfoResult.UserData user = result.data;
        // The head picture loads only when a path is given, resolved through UrlBuilder.pageUrl.
        // The same icon is shown while loading and on failure.
        if (!StringUtils.isEmpty(user.headPic)) {
            com.squareup.picasso.Picasso.with(this).load(UrlBuilder.pageUrl(user.headPic))
                    .placeholder(R.mipmap.person_icon_test).error(R.mipmap.person_icon_test).into(headView);
        }
        // Shows the real name when present, otherwise the login name.
        nameView.setText(StringUtils.isEmpty(user.trueName) ? user.userName : user.trueName);
        sexView.setText(user.sex);
        birthView.setText(user.birth);
        majorView.setText(user.major);
        emailView.setText(user.email);
        schoolView.setText(user.school);
        telView.setText(user.tel);

        // setOnClickListener replaces the earlier listener, so a repeated load does not stack
        // editors on a row.
        findViewById(R.id.row_person_sex).setOnClickListener(new ShowGenderDialogListener(this));
        findViewById(R.id.row_person_birth).setOnClickListener(new ShowBirthDialogListener(this));
        findViewById(R.id.row_person_major).setOnClickListener(new ShowJobDialogListener(this));
        findViewById(R.id.row_person_email).setOnClickListener(new ShowEmailDialogListener(this));
        findViewById(R.id.row_person_school).setOnClickListener(new ShowSchoolDialogListener(this));
        findViewById(R.id.row_person_tel).setOnClickListener(new ChangePhoneClickListener(this));
    }

    /**
     * Puts the profile into the USER_EDIT form under UserData's field names; null fields are left
     * out.
     */
    static void fillUserParams(PersonInfoActivity activity, UserInfoResult.UserData user, Map<String, String> params) {
        // keys and values are index-aligned: keys[i] names values[i], so a new field must go into
        // both arrays at the same position.
        String[] keys = {"trueName", "userName", "sex", "birth", "major", "email", "city", "tel",
                "school", "interest", "location"};
        String[] values = {user.trueName, user.userName, user.sex, user.birth, user.major, user.email,
                user.city, user.tel, user.school, user.interest, user.location};
        for (int i = 0; i < keys.length; i++) {
            // Only null is skipped and empty text is still sent: email "" with sex null puts email
            // but no sex.
            if (values[i] != null) {
                params.put(keys[i], values[i]);
            }
        }
    }
}
