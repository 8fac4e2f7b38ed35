/*
 * Connects SignInActivity's @BindView fields to views in an inflated layout and releases them
 * again. The constructor looks up each id under source and assigns the view, cast to the field's
 * type; unbind clears the same fields. ButterKnife.bind in SignInActivity.onCreate creates this
 * object, so binding has to follow setContentView.
 */
package com.norretec.mythings.features.signin.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class SignInActivity_ViewBinding implements Unbinder {
    private SignInActivity target;

    public SignInActivity_ViewBinding(SignInActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view is of another type, and
        // puts the quoted field name in the message.
        target.txtInputEmail = Utils.findRequiredViewAsType(source, R.id.txt_input_email, "field 'txtInputEmail'", TextInputLayout.class);
        target.txtInputPassword = Utils.findRequiredViewAsType(source, R.id.txt_input_password, "field 'txtInputPassword'", TextInputLayout.class);
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageView.class);
        target.emailIdEdt = Utils.findRequiredViewAsType(source, R.id.et_signin_email, "field 'emailIdEdt'", AppCompatEditText.class);
        target.signInPasswordEdt = Utils.findRequiredViewAsType(source, R.id.et_signin_password, "field 'signInPasswordEdt'", AppCompatEditText.class);
        target.signIn = Utils.findRequiredViewAsType(source, R.id.btn_signin, "field 'signIn'", Button.class);
        target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
        target.toolbarLogout = Utils.findRequiredViewAsType(source, R.id.toolbar_logout, "field 'toolbarLogout'", TextView.class);
        target.loginWithFacebook = Utils.findRequiredViewAsType(source, R.id.btn_login_facebook, "field 'loginWithFacebook'", RelativeLayout.class);
        target.loginWithEvernote = Utils.findRequiredViewAsType(source, R.id.btn_login_evernote, "field 'loginWithEvernote'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SignInActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views.
        target.txtInputEmail = null;
        target.txtInputPassword = null;
        target.closeImg = null;
        target.emailIdEdt = null;
        target.signInPasswordEdt = null;
        target.signIn = null;
        target.forgotPassword = null;
        target.toolbarLogout = null;
        target.loginWithFacebook = null;
        target.loginWithEvernote = null;
        target.progressBar = null;
    }
}
