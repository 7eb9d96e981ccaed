package com.alretia.jidao.iov.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alretia.jidao.R;

/**
 * A settings row: a title on the left and, on the right, a value text ("hint text") or, in an
 * editable row, an EditText. In a layout, android:text is the title, android:hint the placeholder,
 * and an android:inputType makes the row editable with that input type.
 */
public class FullListHorizontalButton extends LinearLayout {
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint, android.R.attr.inputType};

    private final TextView mTitle;
    private final TextView mHint;
    public final EditText mEdit;

    public FullListHorizontalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_full_list_horizontal_button, this);
        mTitle = findViewById(R.id.flhb_title);
        mHint = findViewById(R.id.flhb_hint);
        mEdit = findViewById(R.id.flhb_edit);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mTitle.setText(a.getText(0));
        int inputType = a.getInt(2, 0);
        if (inputType != 0) {
            mEdit.setInputType(inputType);
            mEdit.setHint(a.getText(1));
            mEdit.setVisibility(VISIBLE);
            mHint.setVisibility(GONE);
        } else {
            mHint.setHint(a.getText(1));
        }
        a.recycle();
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void setHintText(String text) {
        mHint.setText(text);
    }

    public void setHintText(String text, int colorRes) {
        mHint.setText(text);
        mHint.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** The value text; "" while only the placeholder shows. */
    public String getHintText() {
        return mHint.getText().toString();
    }

    public void setHintTextColor(int color) {
        mHint.setTextColor(color);
    }

    public void setEditText(String text) {
        mEdit.setText(text);
    }

    public String getEditText() {
        return mEdit.getText().toString();
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEdit.addTextChangedListener(watcher);
    }
}
