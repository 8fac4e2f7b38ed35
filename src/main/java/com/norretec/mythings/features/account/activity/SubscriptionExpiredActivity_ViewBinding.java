// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norretec.mythings.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four tappable views to the activity's fields and sends every tap to the activity's single
 * onClick. That method receives the tapped view and must tell the views apart itself.
 */
public class SubscriptionExpiredActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to refuse a second call.
   */
  private SubscriptionExpiredActivity target;

  /**
   * Each of these view fields is kept only so unbind can detach the view's listener; the target's
   * own field is cleared separately.
   */
  private View view2131362292;

  private View view2131362187;

  private View view2131361953;

  private View view2131362288;

  @UiThread
  public SubscriptionExpiredActivity_ViewBinding(SubscriptionExpiredActivity target) {
    // Finds the views under the window's decor view, so the activity's content view must already
    // be set; a missing view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionExpiredActivity_ViewBinding(final SubscriptionExpiredActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the field and method named in the
    // message, if the layout lacks this id; castView then throws the same way if the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.renewSubscription, "field 'renewSubscription' and method 'onClick'");
    target.renewSubscription = Utils.castView(view, R.id.renewSubscription, "field 'renewSubscription'", Button.class);
    view2131362292 = view;
    // The debouncing listener drops a tap that arrives before the main thread has handled the
    // previous one, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onClick'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    view2131362187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exportData, "field 'exportData' and method 'onClick'");
    target.exportData = Utils.castView(view, R.id.exportData, "field 'exportData'", Button.class);
    view2131361953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onClick'");
    // refresh must be an ImageView in the layout while the others are Button or TextView; a
    // mismatch makes this constructor throw.
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", ImageView.class);
    view2131362288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionExpiredActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields means the activity no longer holds these views after unbinding.
    target.renewSubscription = null;
    target.logout = null;
    target.exportData = null;
    target.refresh = null;

    // Detaching the listeners breaks the reference each view holds to the activity through its
    // anonymous listener.
    view2131362292.setOnClickListener(null);
    view2131362292 = null;
    view2131362187.setOnClickListener(null);
    view2131362187 = null;
    view2131361953.setOnClickListener(null);
    view2131361953 = null;
    view2131362288.setOnClickListener(null);
    view2131362288 = null;
  }
}
