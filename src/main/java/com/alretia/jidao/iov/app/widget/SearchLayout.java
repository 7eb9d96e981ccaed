/*
 * A horizontal row holding a single-line EditText, created in code, that fills the spare width. A
 * TextWatcher passes the trimmed text to the SearchCallback after every change, so results follow
 * typing rather than a submit key. Nothing is sent while no callback is set.
 */
package com.alretia.jidao.iov.app.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A search box that hands its trimmed text to the callback on every change ("" when cleared).
 */
public class SearchLayout extends LinearLayout {

    public interface SearchCallback {
        void search(String text);
    }

    private final EditText mEdit;
    private SearchCallback mCallback;

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mEdit = new EditText(context);
        mEdit.setHint("搜索");
        mEdit.setSingleLine(true);
        // This only sets the search key on the keyboard. The layout attaches no editor action
        // listener, though callers can add one through getEditText.
        mEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEdit.setTextSize(15);
        // A width of 0 with weight 1 lets the box take all of the row's remaining width.
        addView(mEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mCallback != null) {
                    // The callback runs after each edit, including setText from code. Trimming
                    // makes "  ab " arrive as "ab", and a box holding only spaces arrives as "".
                    mCallback.search(s.toString().trim());
                }
            }
        });
    }

    /**
     * Text set through this EditText also reaches the callback, because the watcher sees every
     * change.
     */
    public EditText getEditText() {
        return mEdit;
    }

    public void setSearchCallback(SearchCallback callback) {
        mCallback = callback;
    }
}
