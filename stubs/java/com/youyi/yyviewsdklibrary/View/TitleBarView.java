/*
 * Stand-in for the maker's view library (see YYSDK): a title bar with a back area, the title
 * (android:text in the layout, or setTitle) and a menu area.
 */
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout implements View.OnClickListener {
    private final TextView mBack;
    private final TextView mTitle;
    private final TextView mMenu;
    private onItemClickListener mOnItemClickListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        String title = array.getString(0);
        array.recycle();
        mBack = addItem("返回", 0);
        mTitle = addItem(title, 1);
        mMenu = addItem("菜单", 0);
    }

    private TextView addItem(String text, float weight) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.WHITE);
        item.setTextSize(weight == 0 ? 14 : 17);
        item.setPadding(32, 0, 32, 0);
        item.setOnClickListener(this);
        addView(item, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.MATCH_PARENT, weight));
        return item;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener == null) {
            return;
        }
        if (v == mBack) {
            mOnItemClickListener.onBackClick(v);
        } else if (v == mTitle) {
            mOnItemClickListener.onTitleClick(v);
        } else {
            mOnItemClickListener.onMenuClick(v);
        }
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onTitleClick(View view);

        void onMenuClick(View view);
    }
}
