/*
 * Shows the help layout in a screen whose title bar back button closes it, while taps on the title
 * and the menu do nothing.
 */
package com.cyvidor.xycadbtool.Activity;

import android.os.Bundle;
import android.view.View;

import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.cyvidor.xycadbtool.R;

public class HelpViewActivity extends BaseActivity {


    TitleBarView mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        initView();
        // The listener is attached after initView because mIdTitleBar is null until findViewById
        // has bound it.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                HelpViewActivity.this.finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
    }


    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
    }
}
