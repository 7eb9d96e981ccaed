/*
 * Shows a fixed layout with the shared header; ButterKnife is bound, but no views or handlers are
 * declared here.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;

public class InterComActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inter_com);
        ButterKnife.bind(this);
        bindHeaderView();
    }
}
