/*
 * Registers itself as a global-layout listener on the activity's decor view when constructed. On
 * each layout pass it compares the visible window frame with the root view's height to decide
 * whether the keyboard is open. mOpened holds the last decision and starts as closed. Listeners
 * are called only when that decision changes, never for repeated layouts in the same state.
 */
package com.alretia.jidao.iov.app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells when the soft keyboard opens or closes, from the visible height of the activity's window.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> mListeners = new ArrayList<>();
    private final View mRootView;
    private boolean mOpened;

    public SoftKeyboardStateHelper(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);
        // The height hidden below the visible frame. For example, a root 2000 px high with the
        // visible bottom at 1200 gives 800 px, which is more than 400, so the keyboard counts as
        // open and 800 is reported.
        int heightDiff = mRootView.getRootView().getHeight() - r.bottom;
        // More than a fifth of the screen hidden is taken as the keyboard.
        boolean opened = heightDiff > mRootView.getRootView().getHeight() / 5;
        if (opened == mOpened) {
            return;
        }
        mOpened = opened;
        // Iterates over a copy, so a listener may add or remove listeners during the callback
        // without a ConcurrentModificationException.
        for (SoftKeyboardStateListener l : new ArrayList<>(mListeners)) {
            if (opened) {
                l.onSoftKeyboardOpened(heightDiff);
            } else {
                l.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mListeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mListeners.remove(listener);
    }
}
