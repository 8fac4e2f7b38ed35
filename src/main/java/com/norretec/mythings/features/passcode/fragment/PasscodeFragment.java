/*
 * Form where the user enters a passcode, repeats it and gives an email. On save it stores all
 * three preference values and pops back; otherwise it shows a single error. onCreateView binds the
 * views through bindView, and onAttach injects PreferenceUtils before super.onAttach, so the field
 * is ready before any click handler runs. Touching the email field shows the extra view, and any
 * focus change on that field hides it again.
 */
package com.norretec.mythings.features.passcode.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTouch;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class PasscodeFragment extends BaseFragment {

    public static final String TAG = PasscodeFragment.class.getSimpleName();

    @BindView(R.id.back_press)
    ImageView backPress;
    @BindView(R.id.passcode_layout)
    TextInputLayout passcodeLayout;
    @BindView(R.id.passcode)
    AppCompatEditText passcode;
    @BindView(R.id.re_enter_passcode_layout)
    TextInputLayout reEnterPasscodeLayout;
    @BindView(R.id.confirm_passcode)
    AppCompatEditText confirmPasscode;
    @BindView(R.id.passcode_email_layout)
    TextInputLayout passcodeEmailLayout;
    @BindView(R.id.passcode_email)
    AppCompatEditText passcodeEmail;
    @BindView(R.id.save_passcode)
    TextView savePasscode;
    /**
     * Extra view that the email field's touch and focus handlers show and hide.
     */
    @BindView(R.id.view)
    View view;

    @Inject
    PreferenceUtils preferenceUtils;

    public static PasscodeFragment newInstance(){
        return new PasscodeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passcode, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pan mode moves the window instead of resizing it when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @OnTouch
    public boolean onUpdateEmailClicked(){
        view.setVisibility(View.VISIBLE);
        // Returning false leaves the touch unconsumed, so the email field still gets focus and
        // places its cursor.
        return false;
    }

    @OnFocusChange
    public void onUpdateFocusChange(){
        view.setVisibility(View.GONE);
    }

    @OnClick(R.id.back_press)
    public void onBackPressed(){
        Utils.hideKeyBoard(getActivity());
        getActivity().onBackPressed();
    }

    @OnClick(R.id.save_passcode) void onSavePasscodeClicked(){
        // Saves only when both passcodes match at exactly four characters and the email passes
        // Utils.isValidEmail. ResetPasscodeFragment overwrites the same three keys written here.
        if(validPasscode(passcode.getText().toString(), confirmPasscode.getText().toString()) && Utils.isValidEmail(passcodeEmail.getText().toString())){
            preferenceUtils.setStringPreference("passcode", passcode.getText().toString());
            preferenceUtils.setStringPreference("passcodeEmail", passcodeEmail.getText().toString());
            preferenceUtils.setBooleanPreference("passcodeStatus", true);
            Utils.hideKeyBoard(getActivity());
            getActivity().onBackPressed();
        }else{
            // Otherwise exactly one error is shown, checked in this order: short passcode, short
            // confirmation, mismatch, bad email. For example, "12" and "1234" mark only the first
            // field, and "1234" with "1243" gives the mismatch toast without checking the email.
            if(passcode.getText().toString().length() < 4 || confirmPasscode.getText().toString().length() < 4){
                if(passcode.getText().toString().length() < 4){
                    passcode.setError(getString(R.string.test_validation_passcode_length));
                }else{
                    confirmPasscode.setError(getString(R.string.test_validation_passcode_length));
                }
            }else{
                if(!validPasscode(passcode.getText().toString(), confirmPasscode.getText().toString())){
                    Utils.shortToast(getContext(), getString(R.string.test_validation_passcode_not_match));
                }else if(!Utils.isValidEmail(passcodeEmail.getText().toString())){
                    passcodeEmail.setError(getString(R.string.test_invalid_email));
                }
            }
        }
    }

    private boolean validPasscode(String passcode, String confirmPasscode){
        // Length is checked on the first string only; equals forces the second to match. So "1234"
        // and "1234" pass, while "123" and "123" fail.
        return passcode.equals(confirmPasscode) && passcode.length() == 4;
    }

}
