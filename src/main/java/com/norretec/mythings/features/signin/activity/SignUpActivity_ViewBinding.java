/*
 * Wires SignUpActivity's @BindView fields and @OnClick methods to views under a given root, and
 * undoes that in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. On each of the six clickable views it installs a DebouncingOnClickListener that
 * ignores rapid repeat clicks and calls the matching handler. Those six views are also kept in
 * fields so unbind can detach their listeners; unbind nulls the activity's view fields and refuses
 * to run twice.
 */
package com.norretec.mythings.features.signin.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SignUpActivity target;

  private View view2131361882;

  private View view2131362173;

  private View view2131362172;

  private View view2131362632;

  private View view2131362655;

  private View view2131362693;

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.firstNameEdt = Utils.findRequiredViewAsType(source, R.id.t_edt_signup_firstname, "field 'firstNameEdt'", AppCompatEditText.class);
    target.lastNameEdt = Utils.findRequiredViewAsType(source, R.id.t_edt_signup_lastname, "field 'lastNameEdt'", AppCompatEditText.class);
    target.emailIdEdt = Utils.findRequiredViewAsType(source, R.id.t_edt_signup_email, "field 'emailIdEdt'", AppCompatEditText.class);
    target.signUpPasswordEdt = Utils.findRequiredViewAsType(source, R.id.t_edt_signup_password, "field 'signUpPasswordEdt'", AppCompatEditText.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error, so a layout missing this view fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.signup_btn, "field 'signUp' and method 'onSignUpClick'");
    target.signUp = Utils.castView(view, R.id.signup_btn, "field 'signUp'", Button.class);
    view2131361882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_with_facebook, "field 'facebookSignUp' and method 'onFacebookSignUpClick'");
    target.facebookSignUp = Utils.castView(view, R.id.signup_with_facebook, "field 'facebookSignUp'", RelativeLayout.class);
    view2131362173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookSignUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_with_evernote, "field 'evernoteSignUp' and method 'onEvernoteSignUpClick'");
    target.evernoteSignUp = Utils.castView(view, R.id.signup_with_evernote, "field 'evernoteSignUp'", RelativeLayout.class);
    view2131362172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvernoteSignUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_to_signin, "field 'linkToSignIn' and method 'onLinkToSignInClicked'");
    target.linkToSignIn = Utils.castView(view, R.id.link_to_signin, "field 'linkToSignIn'", TextView.class);
    view2131362632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkToSignInClicked();
      }
    });
    target.txtLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.t_signup_layout_firstname, "field 'txtLayoutFirstName'", TextInputLayout.class);
    target.txtLayoutLastName = Utils.findRequiredViewAsType(source, R.id.t_signup_layout_lastname, "field 'txtLayoutLastName'", TextInputLayout.class);
    target.txtLayoutEmail = Utils.findRequiredViewAsType(source, R.id.t_signup_layout_email, "field 'txtLayoutEmail'", TextInputLayout.class);
    target.txtLayoutPassword = Utils.findRequiredViewAsType(source, R.id.t_signup_layout_password, "field 'txtLayoutPassword'", TextInputLayout.class);
    // The privacy and terms links have no field on the activity, only a click handler, but their
    // views are still kept here so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.link_to_privacy_policy, "method 'onPrivacyPolicyClick'");
    view2131362655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_to_terms_and_service, "method 'onTermsAndServiceClick'");
    view2131362693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndServiceClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameEdt = null;
    target.lastNameEdt = null;
    target.emailIdEdt = null;
    target.signUpPasswordEdt = null;
    target.signUp = null;
    target.facebookSignUp = null;
    target.evernoteSignUp = null;
    target.linkToSignIn = null;
    target.txtLayoutFirstName = null;
    target.txtLayoutLastName = null;
    target.txtLayoutEmail = null;
    target.txtLayoutPassword = null;

    // Clearing the listeners drops the anonymous listeners, which hold the activity through
    // target, so the views no longer keep the activity reachable.
    view2131361882.setOnClickListener(null);
    view2131361882 = null;
    view2131362173.setOnClickListener(null);
    view2131362173 = null;
    view2131362172.setOnClickListener(null);
    view2131362172 = null;
    view2131362632.setOnClickListener(null);
    view2131362632 = null;
    view2131362655.setOnClickListener(null);
    view2131362655 = null;
    view2131362693.setOnClickListener(null);
    view2131362693 = null;
  }
}
