/*
 * Sets up a screen with two text views, runs a Gson round trip that prints to standard output, and
 * then sends two JSON GET requests. The toWen and toYong handlers each open another screen.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.model.GsonTestModel;

public class MainActivity extends BaseActivity {
    /**
     * Both fields are resolved in onCreate after setContentView, so they stay null until then.
     */
    TextView test1Text;
	TextView test2Text;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		test1Text = (TextView)this.findViewById(R.id.test1);
		test2Text = (TextView)this.findViewById(R.id.test2);

        // Runs before the requests, so the serialization output is printed first; gson is
        // inherited from BaseActivity.
        testGson();
        // Both requests are GETs with no body. Each result goes to its own callback that
        // holds this activity.
        requestJson(Request.Method.GET, ApiUrl.TEST_NAME.getUrl(), null, new MainPrimaryTextCallback(this));
        requestJson(Request.Method.GET, ApiUrl.TEST_NAME1.getUrl(), null, new MainSecondaryTextCallback(this));
	}

    /**
     * Serializes a model with age 10 and name "abama", parses that JSON back with the same Gson
     * instance, and prints both fields, so the console shows whether they survive the round trip.
     */
    private void testGson(){
        //序列化
        GsonTestModel gsonTestModel = new GsonTestModel();
        gsonTestModel.setAge(10);
        gsonTestModel.setName("abama");
        String json = gson.toJson(gsonTestModel,GsonTestModel.class);
        System.out.println("json:"+json);
        //反序列化
        GsonTestModel gsonTestModel1Temp = gson.fromJson(json, GsonTestModel.class);
        System.out.println("gosonTestModel1Temp.name:"+gsonTestModel1Temp.getName());
        System.out.println("gosonTestModel1Temp.age:"+gsonTestModel1Temp.getAge());

    }
	
	/**
	 * The public handler takes one View argument, which is the signature a layout's
	 * android:onClick attribute can name. It must keep this signature for such a binding to
	 * resolve.
	 */
	public void toWen(View view)
	{
		Intent intent = new Intent(MainActivity.this, NavigationActivity.class);
		startActivity(intent);
	}
	
	public void toYong(View view)
	{
		Intent intent = new Intent(MainActivity.this, PersonInfoActivity.class);
		startActivity(intent);
	}
}
