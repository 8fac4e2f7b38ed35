/*
 * Connects GetStartedActivity's annotated fields and click handlers to views found under a given
 * root view, and undoes that in unbind. The constructor looks up each required view by id, casts
 * it to the field's type and assigns it. It also attaches debouncing click listeners that call
 * loginButtonAction and closeIconAction. The two clickable views are kept in fields so unbind can
 * remove their listeners.
 */
package com.norretec.mythings.features.splash.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class GetStartedActivity_ViewBinding implements Unbinder {
  private GetStartedActivity target;

  private View view2131361867;

  private View view2131362130;

  public GetStartedActivity_ViewBinding(final GetStartedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.email_text_input_layout = Utils.findRequiredViewAsType(source, R.id.email_text_input_layout, "field 'email_text_input_layout'", TextInputLayout.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", AppCompatEditText.class);
    target.personalUseCheckBox = Utils.findRequiredViewAsType(source, R.id.personal_use_checkbox, "field 'personalUseCheckBox'", CheckBox.class);
    target.businessUseCheckBox = Utils.findRequiredViewAsType(source, R.id.business_use_checkbox, "field 'businessUseCheckBox'", CheckBox.class);
    // The button is looked up once and serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.get_started_button, "field 'getStartedButton' and method 'loginButtonAction'");
    target.getStartedButton = Utils.castView(view, R.id.get_started_button, "field 'getStartedButton'", Button.class);
    view2131361867 = view;
    // The debouncing listener ignores repeated clicks arriving in quick succession, so a rapid
    // double tap triggers loginButtonAction only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginButtonAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'closeIconAction'");
    view2131362130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeIconAction();
      }
    });
  }

  @Override
  public void unbind() {
    GetStartedActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email_text_input_layout = null;
    target.edit_email = null;
    target.personalUseCheckBox = null;
    target.businessUseCheckBox = null;
    target.getStartedButton = null;

    // Removing the listeners drops their references to the activity, along with the field nulling
    // above.
    view2131361867.setOnClickListener(null);
    view2131361867 = null;
    view2131362130.setOnClickListener(null);
    view2131362130 = null;
  }
}
