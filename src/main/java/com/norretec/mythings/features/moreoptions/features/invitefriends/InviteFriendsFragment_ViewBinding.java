/*
 * Connects InviteFriendsFragment to its inflated layout. The constructor looks up the back-press
 * view and the shareViaEmail button in the source view, assigns them to the fragment's fields, and
 * attaches debounced click listeners that call onBackPressed and onInviteClicked. Both views are
 * also kept in this object's own fields so that unbind can detach their listeners later. unbind
 * clears target first, so a second call throws instead of running twice.
 */
package com.norretec.mythings.features.moreoptions.features.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class InviteFriendsFragment_ViewBinding implements Unbinder {
  private InviteFriendsFragment target;

  private View view2131362060;

  private View view2131361870;

  @UiThread
  public InviteFriendsFragment_ViewBinding(final InviteFriendsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the layout lacks the view, so a
    // missing id fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, 2131362060, "field 'backPress' and method 'onBackPressed'");
    target.backPress = Utils.castView(view, 2131362060, "field 'backPress'", ImageView.class);
    view2131362060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareViaEmail, "field 'shareViaEmail' and method 'onInviteClicked'");
    target.shareViaEmail = Utils.castView(view, R.id.shareViaEmail, "field 'shareViaEmail'", Button.class);
    view2131361870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPress = null;
    target.shareViaEmail = null;

    // Removing the listeners drops their hold on the fragment, which they reach through the
    // captured target.
    view2131362060.setOnClickListener(null);
    view2131362060 = null;
    view2131361870.setOnClickListener(null);
    view2131361870 = null;
  }
}
