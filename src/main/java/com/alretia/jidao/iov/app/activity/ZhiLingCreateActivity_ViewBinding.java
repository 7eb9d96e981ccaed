/*
 * Binds ZhiLingCreateActivity's edit field and the save button's click to its save() method, under
 * ButterKnife's Unbinder contract. unbind nulls the field and detaches the listener, and may run
 * only once.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class ZhiLingCreateActivity_ViewBinding implements Unbinder {
  private ZhiLingCreateActivity target;

  /**
   * Kept only so unbind can remove the save listener.
   */
  private View saveView;

  public ZhiLingCreateActivity_ViewBinding(ZhiLingCreateActivity target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiLingCreateActivity_ViewBinding(final ZhiLingCreateActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced, so rapid double taps call save() once per handled click.
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    ZhiLingCreateActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
