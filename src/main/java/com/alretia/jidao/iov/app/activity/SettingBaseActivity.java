package com.alretia.jidao.iov.app.activity;

import com.alretia.jidao.iov.app.BaseActivity;

/**
 * Base of the setting-style screens; they need nothing beyond BaseActivity.
 */
public class SettingBaseActivity extends BaseActivity {
}
