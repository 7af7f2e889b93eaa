package com.cyvidor.xycadbtool.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of every screen.
 */
public class BaseActivity extends AppCompatActivity {
}
