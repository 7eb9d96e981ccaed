/*
 * Connects AboutActivity's annotated fields and click methods to the views of its layout, and
 * undoes that in unbind. The constructor finds each view by id, fills the two fields, and keeps
 * every clicked view in a field so unbind can later remove its listener.
 */
package com.alretia.jidao.iov.app.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131297969;

  private View view2131297322;

  private View view2131297024;

  private View view2131297558;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent, so every id here must exist in the activity's
    // layout.
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.website, "field 'website' and method 'website'");
    // The website view is both a field and a click target, so one lookup serves both and the cast
    // checks its type.
    target.website = Utils.castView(view, R.id.website, "field 'website'", FullListHorizontalButton.class);
    view2131297969 = view;
    // DebouncingOnClickListener drops extra clicks arriving before the first is handled, so a
    // double tap runs website() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.website();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'phone'");
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.introduction, "method 'introduction'");
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.introduction();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_agreement, "method 'service_agreement'");
    view2131297558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service_agreement();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionName = null;
    target.website = null;

    // Removing the listeners drops their references back to the activity.
    view2131297969.setOnClickListener(null);
    view2131297969 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
  }
}
