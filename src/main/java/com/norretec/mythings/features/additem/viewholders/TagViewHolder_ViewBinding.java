// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.additem.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norretec.mythings.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts the txt_tag TextView into a TagViewHolder and makes a click anywhere on the row view call
 * its onClick(). unbind undoes both steps and may run only once per binding.
 */
public class TagViewHolder_ViewBinding implements Unbinder {
  private TagViewHolder target;

  /**
   * Kept so that unbind removes the listener from the same root view that got it in the
   * constructor.
   */
  private View viewSource;

  @UiThread
  public TagViewHolder_ViewBinding(final TagViewHolder target, View source) {
    this.target = target;

    // Throws while binding if the row layout has no txt_tag, or if that view is not a TextView. A
    // wrong layout therefore fails at once rather than at first use.
    target.txtTag = Utils.findRequiredViewAsType(source, R.id.txt_tag, "field 'txtTag'", TextView.class);
    viewSource = source;
    // Debounced: further clicks are ignored until the first one has been handled, so a quick
    // double tap calls onClick once.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TagViewHolder target = this.target;
    // target is nulled below, so a second unbind stops here with the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTag = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
