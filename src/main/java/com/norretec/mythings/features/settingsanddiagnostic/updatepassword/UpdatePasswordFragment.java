/*
 * Shows a form for changing the account password, with fields for the current and new password, a
 * back icon, a save button and a progress bar. Pressing save checks that both entries have at
 * least 8 characters and that a network is available, then shows the progress bar and asks the
 * view model to send the update. An observer registered in onViewCreated reacts when the view
 * model publishes a result: it hides the progress bar, then either confirms and leaves the screen
 * or reports an incorrect password. The factory must be injected in onAttach before onViewCreated
 * uses it to obtain the view model.
 */
package com.norretec.mythings.features.settingsanddiagnostic.updatepassword;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.cloudlog.util.NetworkUtil;
import com.norretec.mythings.features.settingsanddiagnostic.viewmodel.UpdatePasswordViewModel;
import com.norretec.mythings.features.settingsanddiagnostic.viewmodel.factory.UpdatePasswordViewModelFactory;
import com.norretec.mythings.model.Status;
import com.norretec.mythings.utils.Utils;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import timber.log.Timber;

public class UpdatePasswordFragment extends BaseFragment {

    public static final String TAG = UpdatePasswordFragment.class.getSimpleName();

    @BindView(R.id.bw2_fragment_update_password_id_password_back)
    ImageView backPress;
    @BindView(R.id.bw2_fragment_update_id_password_current)
    AppCompatEditText currentPassword;
    @BindView(R.id.bw2_fragment_update_id_password_new)
    AppCompatEditText newPassword;
    @BindView(R.id.bw2_fragment_update_id_password_save)
    TextView save;
    @BindView(R.id.bw2_fragment_update_id_progress_bar_save)
    ProgressBar progressBar;
    /**
     * Set by AndroidSupportInjection in onAttach; it must be present before onViewCreated hands it
     * to ViewModelProviders.
     */
    @Inject
    UpdatePasswordViewModelFactory updatePasswordViewModelFactory;
    /**
     * Obtained through ViewModelProviders, so the same instance outlives configuration changes of
     * this fragment and keeps its LiveData value and pending request.
     */
    private UpdatePasswordViewModel updatePasswordViewModel;

    public static UpdatePasswordFragment newInstance() {
        return new UpdatePasswordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bw2_activity_update_password, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider scopes the view model to this fragment and calls the factory only when no
        // instance exists yet.
        updatePasswordViewModel = ViewModelProviders.of(this, updatePasswordViewModelFactory).
                get(UpdatePasswordViewModel.class);
        updatePasswordObserver(updatePasswordViewModel);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the factory field is filled before any later
        // lifecycle callback reads it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * observer for updating password
     * @param updatePasswordViewModel view model whose update result is observed
     */
    private void updatePasswordObserver(UpdatePasswordViewModel updatePasswordViewModel) {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed; a newly
        // registered observer also receives the value the LiveData already holds.
        updatePasswordViewModel.getUpdatePasswordMutableLiveData().observe(this, responseBodyResource -> {
            Timber.d("" + (responseBodyResource != null ? responseBodyResource.status : null));
            // Hidden for every emitted value, including null or a status that matches neither
            // branch below.
            progressBar.setVisibility(View.GONE);
            // A null resource yields a null status, so neither branch runs and only the progress
            // bar changes.
            if ((responseBodyResource != null ? responseBodyResource.status : null) == Status.SUCCESS) {
                Utils.shortToast(getContext(), getString(R.string.bw2_password_updated_successful));
                Utils.hideKeyBoard(getActivity());
                getActivity().onBackPressed();
            } else if ((responseBodyResource != null ? responseBodyResource.status : null) == Status.ERROR) {
                // Every ERROR result shows the same incorrect-password message, whatever message
                // the resource carries.
                Utils.shortToast(getContext(), getString(R.string.bw2_password_incorrect));
            }
        });
    }

    /**
     * back button is pressed
     */
    @OnClick(R.id.bw2_fragment_update_password_id_password_back)
    void onBackPressed() {
        // The keyboard is closed before the activity handles back, so it does not stay open after
        // this screen is left.
        Utils.hideKeyBoard(getActivity());
        getActivity().onBackPressed();
    }

    /**
     * called when save button is clicked, the entered passwords are validated and the update is
     * requested
     */
    @OnClick(R.id.bw2_fragment_update_id_password_save)
    void onSaveClicked() {
        // Both entries must reach 8 characters before the network check; for example "abcdefgh"
        // (8) and "abc12345" (8) pass, while a 7-character entry does not.
        if (validPassword(currentPassword.getText().toString(), newPassword.getText().toString())) {
            if (NetworkUtil.isNetworkAvailable(getContext())) {
                // Shown here and hidden only by the observer once the view model publishes a
                // result.
                progressBar.setVisibility(View.VISIBLE);
                updatePasswordViewModel.updatePassword(currentPassword.getText().toString().trim(),
                        newPassword.getText().toString().trim());
            } else {
                // When offline nothing is sent and the progress bar stays hidden.
                Toast.makeText(getContext(), R.string.internet_error, Toast.LENGTH_SHORT).show();
            }
        } else if (currentPassword.getText().toString().length() < 8) {
            // Only the first short field gets an error: a 5-character current password marks that
            // field even when the new password is also short.
            currentPassword.setError(getString(R.string.bw2_check_password));
        } else if (newPassword.getText().toString().length() < 8) {
            newPassword.setError(getString(R.string.bw2_check_password));
        } else if (!validPassword(currentPassword.getText().toString(), newPassword.getText().toString())){
            Utils.shortToast(getContext(), getString(R.string.bw2_new_password));
        }
    }

    /**
     * check for valid password, current password and new password length.
     *
     * @param currentPassword current password
     * @param newPassword new password
     * @return true valid password false otherwise
     */
    private boolean validPassword(String currentPassword, String newPassword) {
        // The bound is inclusive, so 8 characters pass and 7 fail, checked separately for each
        // password.
        return newPassword.length() >= 8 && currentPassword.length() >= 8;
    }
}
