/*
 * Lists the coupon usage questions and answers from two parallel arrays on CouponUseinfoActivity,
 * one row per question. Rows are recycled through a CouponUseinfoViewHolder kept in the view tag.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;

/**
 * 使用说明数据适配器
 */
class CouponUseinfoAdapter extends BaseAdapter {
    final CouponUseinfoActivity activity;

    private Context context = null;

    public CouponUseinfoAdapter(CouponUseinfoActivity activity,Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count follows questions, so answers must have at least as many entries or
        // getView throws ArrayIndexOutOfBoundsException.
        return activity.questions.length;
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed: getItem and getItemId return fixed values.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {

        // 防止界面上来回滑动频繁加载新数据，判断现在有没有现成数据可以加载，有则直接使用
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.coupon_useinfo_item, null);
            CouponUseinfoViewHolder holder = new CouponUseinfoViewHolder();
            holder.askText = (TextView)view.findViewById(R.id.text_ask_content);
            holder.answerText = (TextView)view.findViewById(R.id.text_answer_content);


            view.setTag(holder);
        }
        // The holder is read back for both new and recycled rows, so the text is always rebound
        // for the current position.
        CouponUseinfoViewHolder holder = (CouponUseinfoViewHolder) view.getTag();
        holder.askText.setText(activity.questions[position]);
        holder.answerText.setText(activity.answers[position]);

        return view;
    }

}
