/*
 * A one-field editor. The text passed as the Content extra fills the field, and tapping the
 * header's save title returns the trimmed text as Content with RESULT_OK. done is protected, so a
 * subclass can change what saving does.
 */
package com.alretia.jidao.iov.app.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.MyTextUtils;

/**
 * Single-field editor: starts with Content and returns the edited text as Content.
 */
public class CommonItemUserEditActivity extends BaseActivity {

    /**
     * Protected so subclasses can use the field once onCreate has set it up.
     */
    protected EditText mEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_item_edit);
        bindHeaderView();
        setHeaderTitle("编辑");
        setRightTitle("保存");
        mEdit = findViewById(R.id.content_edit);
        mEdit.setText(IntentExtra.getContent(getIntent()));
        findViewById(R.id.header_right_title).setOnClickListener(v -> {
            String text = mEdit.getText().toString().trim();
            // Blank text is ignored: the screen stays open and no result is set, so leaving with
            // Back gives the caller RESULT_CANCELED.
            if (MyTextUtils.isNotEmpty(text)) {
                done(text);
            }
        });
    }

    /**
     * Sets the result and finishes; the text arrives already trimmed.
     */
    protected void done(String text) {
        Intent intent = new Intent();
        IntentExtra.setContent(intent, text);
        setResult(RESULT_OK, intent);
        finish();
    }
}
