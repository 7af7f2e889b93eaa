/*
 * Shows one switch bound to the floating-video flag in DataUtil. The switch opens at the stored
 * value and writes each change back at once. AdbVideoControlActivity reads the flag only when it
 * is created, so a change affects the next remote screen opened, not one already showing.
 */
package com.cyvidor.xycadbtool.ADB;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.cyvidor.xycadbtool.Activity.BaseActivity;
import com.cyvidor.xycadbtool.R;
import com.cyvidor.xycadbtool.Util.DataUtil;

/**
 * Settings: whether the remote screen shows in a floating window.
 */
public class AdbSettingActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    Switch mIdSwitchFloat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adb_setting);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdSwitchFloat = (Switch) findViewById(R.id.id_switch_float);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // Back closes the screen; the title and menu clicks do nothing.
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        // The stored value is set before the listener is attached, so opening the screen doesn't
        // write the flag back.
        mIdSwitchFloat.setChecked(DataUtil.getVideoShowFloat(this));
        mIdSwitchFloat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DataUtil.setVideoShowFloat(AdbSettingActivity.this, isChecked);
            }
        });
    }
}
