/*
 * Binds ImagePreviewActivity's views from a layout and routes their clicks to its handler methods,
 * and unbind undoes both. The constructor looks up each required view by id, casts it to the
 * field's type where there is a field, and attaches a DebouncingOnClickListener that calls the
 * matching click method. Each clickable view is also kept in one of this class's own view fields
 * so unbind can detach its listener later. After that, unbind clears the target's fields, and it
 * may run only once.
 */
package com.norretec.mythings.features.additem.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;
import com.norretec.mythings.custom.CirclePageIndicator;

@UiThread
public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  /**
   * Each of these four fields holds one clickable view so unbind can remove its listener. ivBack
   * has no field on the target and is reachable only through view2131362102.
   */
  private View view2131362152;

  private View view2131362069;

  private View view2131362075;

  private View view2131362102;

  @UiThread
  public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout and these fields must stay in step.
    target.vpPreview = Utils.findRequiredViewAsType(source, R.id.vpPreview, "field 'vpPreview'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that depended on this view.
    view = Utils.findRequiredView(source, R.id.ivSave, "field 'ivSave' and method 'onSaveClick'");
    target.ivSave = Utils.castView(view, R.id.ivSave, "field 'ivSave'", ImageView.class);
    view2131362152 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onSaveClick once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditImage, "field 'ivEditImage' and method 'onEditClick'");
    target.ivEditImage = Utils.castView(view, R.id.ivEditImage, "field 'ivEditImage'", ImageView.class);
    view2131362069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGridImage, "field 'ivGridImage' and method 'onGridClick'");
    target.ivGridImage = Utils.castView(view, R.id.ivGridImage, "field 'ivGridImage'", AppCompatImageView.class);
    view2131362075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGridClick();
      }
    });
    // ivBack is looked up only so its click can be wired; no field on the target receives this
    // view.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    view2131362102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before any clearing, so a second unbind throws IllegalStateException
    // instead of repeating the work on cleared fields.
    ImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPreview = null;
    target.circlePageIndicator = null;
    target.ivSave = null;
    target.ivEditImage = null;
    target.ivGridImage = null;

    // Detaching each listener drops the anonymous listener objects, which hold a reference to the
    // activity, from the views.
    view2131362152.setOnClickListener(null);
    view2131362152 = null;
    view2131362069.setOnClickListener(null);
    view2131362069 = null;
    view2131362075.setOnClickListener(null);
    view2131362075 = null;
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
