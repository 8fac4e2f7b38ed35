/*
 * Settings screen for an existing passcode with three independent actions: turn the passcode and
 * touchIdStatus flags off, replace the passcode, or replace the stored email. onAttach injects
 * PreferenceUtils before super.onAttach, and onCreateView binds the views. onButtonPressed
 * dispatches on the clicked view's id, writes the matching preference keys and then pops back. The
 * email field's touch and focus handlers show and hide an extra view, as in the create form.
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
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTouch;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.settingsanddiagnostic.updatepassword.UpdatePasswordFragment;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class ResetPasscodeFragment extends BaseFragment {

    public static final String TAG = UpdatePasswordFragment.class.getSimpleName();

    @BindView(R.id.back_press)
    ImageView backPress;
    @BindView(R.id.turn_off_passcode)
    Button turnOffPasscode;
    @BindView(R.id.passcode_layout)
    TextInputLayout passcodeLayout;
    @BindView(R.id.passcode)
    AppCompatEditText passcode;
    @BindView(R.id.update_passcode)
    Button updatePasscode;
    @BindView(R.id.re_enter_passcode_layout)
    TextInputLayout reEnterPasscodeLayout;
    @BindView(R.id.confirm_passcode)
    AppCompatEditText confirmPasscode;
    @BindView(R.id.passcode_email_layout)
    TextInputLayout passcodeEmailLayout;
    @BindView(R.id.passcode_email)
    AppCompatEditText passcodeEmail;
    @BindView(R.id.update_passcode_email)
    Button updatePasscodeEmail;
    /**
     * Extra view that is shown when the email field is touched and hidden when its focus changes.
     */
    @BindView(R.id.view)
    View view;

    @Inject
    PreferenceUtils preferenceUtils;

    public static ResetPasscodeFragment newInstance(){
        return new ResetPasscodeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passcode_reset, container, false);
        bindView(view);
        return view;
    }

    @OnTouch
    public boolean onUpdateEmailClicked(){
        view.setVisibility(View.VISIBLE);
        // False keeps the touch unconsumed, so the email field still takes focus.
        return false;
    }

    @OnFocusChange
    public void onUpdateFocusChange(){
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @OnClick
    public void onBackPressed(){
        Utils.hideKeyBoard(getActivity());
        getActivity().onBackPressed();
    }

    @OnClick({R.id.fragment_reset_passcode_turn_off, R.id.fragment_reset_passcode, R.id.fragment_reset_passcode_email_update})
    void onButtonPressed(View view){
        switch (view.getId()){
            // Turning off clears both passcodeStatus and touchIdStatus but leaves the stored
            // passcode and email in place.
            case R.id.fragment_reset_passcode_turn_off:
                preferenceUtils.setBooleanPreference("passcodeStatus", false);
                preferenceUtils.setBooleanPreference("touchIdStatus", false);
                Utils.hideKeyBoard(getActivity());
                getActivity().onBackPressed();
                break;
            case R.id.fragment_reset_passcode:
                // Only the passcode is replaced; the email is neither read nor checked on this
                // path.
                if(validPasscode(passcode.getText().toString(), confirmPasscode.getText().toString())){
                    preferenceUtils.setStringPreference("passcode", passcode.getText().toString());
                    Utils.hideKeyBoard(getActivity());
                    getActivity().onBackPressed();
                }else{
                    // Errors are checked in order, and only the first that applies is shown. "12"
                    // and "1234" mark the new passcode, "1234" and "12" mark the confirmation, and
                    // "1234" with "4321" shows the mismatch toast.
                    if(passcode.getText().toString().length() < 4){
                        passcode.setError(getString(R.string.test_validation_passcode_length));
                    }else if(confirmPasscode.getText().toString().length() < 4){
                        confirmPasscode.setError(getString(R.string.test_validation_passcode_length));
                    }else{
                        if(!validPasscode(passcode.getText().toString(), confirmPasscode.getText().toString())){
                            Utils.shortToast(getContext(), getString(R.string.test_validation_passcode_not_match));
                        }
                    }
                }
                break;
            case R.id.fragment_reset_passcode_email_update:
                // The email update is validated on its own, whatever is typed in the passcode
                // fields.
                if(Utils.isValidEmail(passcodeEmail.getText().toString())){
                    preferenceUtils.setStringPreference("passcodeEmail", passcodeEmail.getText().toString());
                    Utils.hideKeyBoard(getActivity());
                    getActivity().onBackPressed();
                }else{
                    passcodeEmail.setError(getString(R.string.test_invalid_email));
                }
                break;
        }
    }

    private boolean validPasscode(String passcode, String confirmPasscode){
        // Same rule as the create form: equal strings of exactly four characters. So "0000" and
        // "0000" pass, while "12345" and "12345" fail.
        return passcode.equals(confirmPasscode) && passcode.length() == 4;
    }
}
