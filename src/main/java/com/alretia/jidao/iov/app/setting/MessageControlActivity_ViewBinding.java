/*
 * Binds a MessageControlActivity to its layout. Each of four required views is found, cast to
 * CheckBox into the matching activity field, kept in a private view field, and given a debounced
 * click listener that calls the activity method of the same name. unbind, allowed only once,
 * clears the four activity fields, then removes each listener through the kept views and drops
 * them.
 */
package com.alretia.jidao.iov.app.setting;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class MessageControlActivity_ViewBinding implements Unbinder {
  private MessageControlActivity target;

  private View view2131297216;

  private View view2131297993;

  private View view2131297954;

  private View view2131297920;

  /**
   * Lookups search the window decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  public MessageControlActivity_ViewBinding(MessageControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any of the four views is missing or is not a CheckBox, the ButterKnife lookup throws and
   * binding stops at that view.
   */
  public MessageControlActivity_ViewBinding(final MessageControlActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.new_message_push, "field 'new_message_push' and method 'new_message_push'");
    target.new_message_push = Utils.castView(view, R.id.new_message_push, "field 'new_message_push'", CheckBox.class);
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.new_message_push();
      }
    });
    view = Utils.findRequiredView(source, R.id.wu_rao, "field 'wu_rao' and method 'wu_rao'");
    target.wu_rao = Utils.castView(view, R.id.wu_rao, "field 'wu_rao'", CheckBox.class);
    view2131297993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wu_rao();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice, "field 'voice' and method 'voice'");
    target.voice = Utils.castView(view, R.id.voice, "field 'voice'", CheckBox.class);
    view2131297954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice();
      }
    });
    view = Utils.findRequiredView(source, R.id.vibrate, "field 'vibrate' and method 'vibrate'");
    target.vibrate = Utils.castView(view, R.id.vibrate, "field 'vibrate'", CheckBox.class);
    view2131297920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vibrate();
      }
    });
  }

  @Override
  public void unbind() {
    MessageControlActivity target = this.target;
    // Calling unbind a second time throws here rather than failing later on the already-null view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.new_message_push = null;
    target.wu_rao = null;
    target.voice = null;
    target.vibrate = null;

    // Clearing each listener releases the anonymous class that captures target, so the views no
    // longer keep the activity reachable.
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131297993.setOnClickListener(null);
    view2131297993 = null;
    view2131297954.setOnClickListener(null);
    view2131297954 = null;
    view2131297920.setOnClickListener(null);
    view2131297920 = null;
  }
}
