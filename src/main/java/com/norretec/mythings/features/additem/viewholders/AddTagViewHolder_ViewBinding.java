// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.additem.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norretec.mythings.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the add-tag image to the view holder's field and sends its taps to the holder's onClick;
 * unbind undoes both and can run only once.
 */
public class AddTagViewHolder_ViewBinding implements Unbinder {
  private AddTagViewHolder target;

  private View view2131362013;

  @UiThread
  public AddTagViewHolder_ViewBinding(final AddTagViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the item layout lacks img_add_tag or that
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_add_tag, "field 'imgAddTag' and method 'onClick'");
    target.imgAddTag = Utils.castView(view, R.id.img_add_tag, "field 'imgAddTag'", ImageView.class);
    view2131362013 = view;
    // The debouncing listener drops a tap that arrives before the main thread has handled the
    // previous one.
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
    AddTagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAddTag = null;

    // Detaching the listener stops the view from keeping the holder reachable.
    view2131362013.setOnClickListener(null);
    view2131362013 = null;
  }
}
