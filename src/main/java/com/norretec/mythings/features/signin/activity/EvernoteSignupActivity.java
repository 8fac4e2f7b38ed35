/*
 * Collects a first name, last name and email address and returns them to the launching screen.
 * Pressing register hides the keyboard, then checks the three fields in a fixed order and marks
 * only the first bad one. If every field passes, the values go back as extras on an OK result and
 * the screen closes. One shared text watcher on all three fields clears a field's error as soon as
 * its text changes, so a shown error lasts only until the user edits that field.
 */
package com.norretec.mythings.features.signin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

public class EvernoteSignupActivity extends BaseActivity {

    @BindView(R.id.firstNameEdt)
    AppCompatEditText firstNameEdt;
    @BindView(R.id.lastNameEdt)
    AppCompatEditText lastNameEdt;
    @BindView(R.id.emailEdt)
    AppCompatEditText emailEdt;
    @BindView(R.id.registerBtn)
    Button registerBtn;
    @BindView(R.id.firstNameTIL)
    TextInputLayout firstNameTIL;
    @BindView(R.id.lastNameTIL)
    TextInputLayout lastNameTIL;
    @BindView(R.id.emailTIL)
    TextInputLayout emailTIL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_named_login);
        // Binding has to happen before bindListeners, because the view fields are still null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        bindListeners();
    }

    private void bindListeners() {
        // A single watcher instance serves all three fields, and onTextChanged works out which
        // field fired.
        TextWatcher textWatcher = getTextWatcher();
        emailEdt.addTextChangedListener(textWatcher);
        firstNameEdt.addTextChangedListener(textWatcher);
        lastNameEdt.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.registerBtn)
    public void onViewClicked() {
        Utils.hideKeyBoard(this);
        login();
    }

    private void login() {
        String firstName = UiUtils.getTextFromEditText(firstNameEdt);
        String lastName = UiUtils.getTextFromEditText(lastNameEdt);
        String email = UiUtils.getTextFromEditText(emailEdt);
        // Nothing is returned and the screen stays open unless validation passes; the error marks
        // set by validation remain visible.
        if (validateLoginAndSetErrorMessage(firstName, lastName, email)) {
            // The caller reads the result under the keys "email", "first_name" and "last_name", so
            // renaming a key here breaks that reader.
            Intent intent = new Intent();
            intent.putExtra("email", email);
            intent.putExtra("first_name", firstName);
            intent.putExtra("last_name", lastName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The checks stop at the first failure, so one attempt sets at most one error. For example, an
     * empty first name together with a bad email marks only the first-name field; the email error
     * appears on the next attempt once the first name is filled in.
     */
    private boolean validateLoginAndSetErrorMessage(String firstName, String lastName, String email) {
        boolean isValid;
        if (TextUtils.isEmpty(firstName)) {
            firstNameTIL.setError(getString(R.string.cloudlog_error_first_name_empty));
            isValid = false;
        } else if (TextUtils.isEmpty(lastName)) {
            lastNameTIL.setError(getString(R.string.cloudlog_error_last_name_empty));
            isValid = false;
        } else if (!Utils.isValidEmail(email)) {
            emailTIL.setError(getString(R.string.cloudlog_error_global_invalid_email));
            isValid = false;
        } else {
            isValid = true;
        }
        return isValid;
    }

    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher finds the edited field by comparing the hash code of each field's
                // current text with the changed sequence, checking email first, then first name,
                // then last name, and hides the error only on the first field that matches.
                if (emailEdt.getText().hashCode() == s.hashCode())
                    emailTIL.setErrorEnabled(false);
                else if (firstNameEdt.getText().hashCode() == s.hashCode())
                    firstNameTIL.setErrorEnabled(false);
                else if (lastNameEdt.getText().hashCode() == s.hashCode())
                    lastNameTIL.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }
}
