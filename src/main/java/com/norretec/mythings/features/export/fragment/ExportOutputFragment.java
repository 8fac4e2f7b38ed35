/*
 * Lets the user choose how the selected nodes are exported, and runs the export. Arguments from
 * ExportFragment put the node ids, export type and origin flag into ExportOutputViewModel and
 * decide which option panels show. Icon taps flip the email/Dropbox and list/album choices stored
 * there. onExportClick checks the email when email is chosen, then starts a CSV, PDF or Dropbox
 * export. Without a stored Dropbox token it starts Dropbox OAuth, and onResume calls the view
 * model with the returned token. A progress dialog switches to success or error, and dismissing it
 * notifies the hosting HomeActivity through ExportFinishListener.
 */
package com.norretec.mythings.features.export.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dropbox.core.android.Auth;
import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.export.viewmodel.ExportOutputViewModel;
import com.norretec.mythings.features.export.viewmodel.factory.ExportViewModelFactory;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.network.response.qrcode.GetJobIdResponse;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class ExportOutputFragment extends BaseFragment {

    @Inject
    ExportViewModelFactory exportViewModelFactory;

    @BindView(R.id.iv_album_type_selection)
    ImageView ivAlbumTypeSelection;

    @BindView(R.id.iv_list_type_selection)
    ImageView ivListTypeSelection;

    @BindView(R.id.iv_email)
    ImageView ivEmail;

    @BindView(R.id.iv_drop_box)
    ImageView ivDropBox;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_pdf_layout)
    LinearLayout llPdfLayout;

    @BindView(R.id.csv_pdf_linear)
    LinearLayout csvAndPDFLinear;

    @BindView(R.id.et_email)
    EditText etEmail;

    /**
     * Supplies the stored Dropbox access token. An empty token sends each Dropbox path into OAuth
     * instead of exporting.
     */
    @Inject
    PreferenceUtils preferenceUtil;

    private ExportOutputViewModel exportOutputViewModel;
    private CompositeDisposable compositeDisposable;
    private SweetAlertDialog sweetAlertDialog;
    /**
     * Set only when the host is a HomeActivity. Otherwise it stays null and dismissing the result
     * dialog reports nothing.
     */
    private ExportFinishListener exportFinishListener;
    /**
     * Set just before OAuth starts, so onResume acts only when returning from that flow, and only
     * once.
     */
    private boolean isDropboxAuthStarted = false;
    /**
     * Holds the last value from getJobIdResponseObserver's onNext, which that observer's
     * onComplete checks.
     */
    private GetJobIdResponse jobIdResponse;

    public static ExportOutputFragment newInstance(Bundle bundle) {
        ExportOutputFragment exportOutputFragment = new ExportOutputFragment();
        exportOutputFragment.setArguments(bundle);
        return exportOutputFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
        if (context instanceof HomeActivity) {
            exportFinishListener = (ExportFinishListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131492966, container, false);
        // Created here, before parseBundle and the email prefill that both read it. The factory
        // comes from injection in onAttach.
        exportOutputViewModel = ViewModelProviders.of(this, exportViewModelFactory).get(ExportOutputViewModel.class);
        bindView(view);
        parseBundle(getArguments());
        etEmail.setText(exportOutputViewModel.getUserEmail());
        // Must exist before any getJobIdResponseObserver subscription, since onSubscribe adds to
        // it.
        compositeDisposable = new CompositeDisposable();
        // On IME Done, an invalid address gets an error mark, but onExportClick still runs. In
        // email mode, checkForEmail then stops the export. Returning true consumes the action.
        etEmail.setOnEditorActionListener((textView, id, keyEvent) -> {
            boolean retValue = false;
            if (id == EditorInfo.IME_ACTION_DONE) {
                if (!Utils.isValidEmail(textView.getText().toString())) {
                    setEmailError();
                }
                onExportClick();
                retValue = true;
            }
            return retValue;
        });
        return view;
    }

    private void parseBundle(Bundle arguments) {
        if (arguments != null) {
            // Null when the key is absent; it is passed to the view model as is.
            List<String> nodeCloudIds = arguments.getStringArrayList("nodeCloudIdList");
            exportOutputViewModel.setNodeCloudIds(nodeCloudIds);
            int exportType = arguments.getInt("exportType");
            // Defaults to false if the key is absent.
            exportOutputViewModel.setExportFromMore(arguments.getBoolean("exportFromMore"));
            Timber.d("Export type " + exportType);
            exportOutputViewModel.setExportType(exportType);
            // The panel starts visible. Type 1 sets its title; type 2 sets its title and also
            // shows the PDF layout; type 3 or any other value hides the panel. For example,
            // exportType 2 shows both the panel and the PDF options.
            csvAndPDFLinear.setVisibility(View.VISIBLE);
            switch (exportType) {
                case 1:
                    tvTitle.setText(getString(2131755284));
                    break;
                case 2:
                    tvTitle.setText(getString(2131755285));
                    llPdfLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    csvAndPDFLinear.setVisibility(View.GONE);
                    break;
                default:
                    csvAndPDFLinear.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tv_export)
    void onExportClick() {
        // Proceeds when email mode is off or the address is valid. Type 1 exports CSV, type 2
        // exports PDF, and any other type goes to Dropbox. For example, type 3 with no stored
        // token sets isDropboxAuthStarted and launches OAuth without showing a dialog.
        if (!exportOutputViewModel.isEmailCheck() || checkForEmail()) {
            int exportType = exportOutputViewModel.getExportType();
            if (exportType == 1) {
                exportToCsv();
            } else if (exportType == 2) {
                exportToPdf();
            } else {
                if (TextUtils.isEmpty(preferenceUtil.getDropboxAccessToken())) {
                    isDropboxAuthStarted = true;
                    Auth.startOAuth2Authentication(getActivity(), getString(2131755218));
                } else {
                    showAlertDialog();
                    exportOutputViewModel.exportToDropbox(preferenceUtil.getDropboxAccessToken(), getJobIdResponseObserver());
                }
            }
        }
    }

    /**
     * In email mode the PDF export starts at once with the typed address. In Dropbox mode a stored
     * token is required first, otherwise OAuth is launched and nothing is exported yet.
     */
    private void exportToPdf() {
        if (exportOutputViewModel.isEmailCheck()) {
            showAlertDialog();
            exportOutputViewModel.startExportToPdf(etEmail.getText().toString(), getJobIdResponseDisposableSubscriber());
        } else {
            if (TextUtils.isEmpty(preferenceUtil.getDropboxAccessToken())) {
                isDropboxAuthStarted = true;
                Auth.startOAuth2Authentication(getActivity(), getString(2131755218));
            } else {
                showAlertDialog();
                exportOutputViewModel.startExportToPdf(etEmail.getText().toString(), getJobIdResponseDisposableSubscriber());
            }
        }
    }

    /**
     * Follows the same email and token rules as exportToPdf, but the CSV result arrives through a
     * Maybe observer.
     */
    private void exportToCsv() {
        if (exportOutputViewModel.isEmailCheck()) {
            showAlertDialog();
            exportOutputViewModel.startExportToCsv(etEmail.getText().toString(), getResponseObserver());
        } else {
            if (TextUtils.isEmpty(preferenceUtil.getDropboxAccessToken())) {
                isDropboxAuthStarted = true;
                Auth.startOAuth2Authentication(getActivity(), getString(2131755218));
            } else {
                showAlertDialog();
                exportOutputViewModel.startExportToCsv(etEmail.getText().toString(), getResponseObserver());
            }
        }
    }


    /**
     * An invalid address moves focus to the field, shows the error and returns false, which blocks
     * the export.
     */
    private boolean checkForEmail() {
        boolean retValue = true;
        if (!Utils.isValidEmail(etEmail.getText().toString())) {
            retValue = false;
            etEmail.requestFocus();
            setEmailError();
        }
        return retValue;
    }

    private void setEmailError() {
        etEmail.setError(getString(2131755252));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Continue once the Dropbox authentication flow has returned a token
        if (isDropboxAuthStarted && !TextUtils.isEmpty(Auth.getOAuth2Token())) {
            // Cleared before the call so later resumes do not start it again.
            isDropboxAuthStarted = false;
            showAlertDialog();
            // The result goes through getJobIdResponseObserver, whose completion picks success or
            // error from the job status.
            exportOutputViewModel.getEmailFromDropbox(Auth.getOAuth2Token(), getJobIdResponseObserver());
        }
    }

    private void showAlertDialog() {
        // Each call creates a new dialog and replaces the field, so updateAlertDialog changes only
        // the latest one. Being non-cancelable, it stays up until a result arrives.
        sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.getProgressHelper().setRimColor(ContextCompat.getColor(getContext(), 2131099821));
        sweetAlertDialog.setTitleText(getString(2131755286));
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    /**
     * CSV result: a value shows success and an error shows failure. An empty completion only logs
     * and leaves the dialog unchanged.
     */
    private DisposableMaybeObserver<ResponseBody> getResponseObserver() {
        return new DisposableMaybeObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                Timber.d("Response body csv " + responseBody);
                updateAlertDialog(SweetAlertDialog.SUCCESS_TYPE);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                updateAlertDialog(SweetAlertDialog.ERROR_TYPE);
            }

            @Override
            public void onComplete() {
                Timber.d("On complete");
            }
        };
    }

    /**
     * PDF stream: onNext only logs. Success is shown on completion and failure on error.
     */
    private DisposableSubscriber<GetJobIdResponse> getJobIdResponseDisposableSubscriber() {
        return new DisposableSubscriber<GetJobIdResponse>() {
            @Override
            public void onNext(GetJobIdResponse getJobIdResponse) {
                Timber.d("ExportOutputViewModel onNext " + getJobIdResponse);
                Timber.d("ExportOutputViewModel onNext " + Thread.currentThread().getName());
            }

            @Override
            public void onError(Throwable t) {
                updateAlertDialog(SweetAlertDialog.ERROR_TYPE);
            }

            @Override
            public void onComplete() {
                Timber.d("ExportOutputViewModel onComplete ");
                updateAlertDialog(SweetAlertDialog.SUCCESS_TYPE);
            }
        };
    }

    /**
     * Does nothing if no dialog was shown. Any type other than SUCCESS_TYPE is displayed as an
     * error. The dialog stays up until the user dismisses it, and only then is the host told, with
     * the view model's exportFromMore flag.
     */
    private void updateAlertDialog(int type) {
        if (sweetAlertDialog != null) {
            if (type == SweetAlertDialog.SUCCESS_TYPE) {
                sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                sweetAlertDialog.setTitleText(getString(2131755281));
            } else {
                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText(getString(2131755277));
            }
            sweetAlertDialog.setOnDismissListener((dialog) -> {
                if (exportFinishListener != null) {
                    exportFinishListener.onExportComplete(exportOutputViewModel.isExportFromMore());
                }
            });
        }
    }

    @OnClick(R.id.iv_include_sub_folder)
    void onIncludeSubFolderClick(ImageView ivIncludeSubFolder) {
        boolean isIncludeSubFolders = exportOutputViewModel.isIncludeSubFolders();
        // Flips the stored flag. The icon is chosen from the new value, so false becomes true and
        // shows the drawable for on.
        isIncludeSubFolders = !isIncludeSubFolders ? true : false;
        ivIncludeSubFolder.setImageDrawable(ContextCompat.getDrawable(getContext(), isIncludeSubFolders ? 2131231255 : 2131231254));
        exportOutputViewModel.setIncludeSubFolders(isIncludeSubFolders);
    }

    /**
     * Acts only when the tapped option is not already active. Tapping Dropbox while in email mode
     * switches modes; tapping the active one changes nothing.
     */
    @OnClick({R.id.iv_drop_box, R.id.iv_email})
    void onDropBoxOrEmailClick(ImageView onDropBoxView) {
        boolean isEmailCheck = exportOutputViewModel.isEmailCheck();
        if (onDropBoxView.getId() == R.id.iv_drop_box) {
            if (isEmailCheck) {
                selectEmailOrDropBox();
            }
        } else {
            if (!isEmailCheck) {
                selectEmailOrDropBox();
            }
        }
    }

    /**
     * Acts only when the tapped layout is not already chosen, in the same way as the email/Dropbox
     * pair.
     */
    @OnClick({R.id.iv_list_type_selection, R.id.iv_album_type_selection})
    void onAlbumOrListTypeClick(ImageView onAlbumOrListType) {
        boolean isPdfAlbumType = exportOutputViewModel.isPdfAlbumType();
        if (onAlbumOrListType.getId() == R.id.iv_list_type_selection) {
            if (isPdfAlbumType) {
                selectAlbumOrListType();
            }
        } else {
            if (!isPdfAlbumType) {
                selectAlbumOrListType();
            }
        }
    }

    /**
     * Icons are set from the old value, then the flag flips. When email was on, the Dropbox icon
     * gets the drawable the sub-folder toggle shows when on, and email mode ends.
     */
    private void selectEmailOrDropBox() {
        boolean isEmailCheck = exportOutputViewModel.isEmailCheck();
        if (isEmailCheck) {
            ivDropBox.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231255));
            ivEmail.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231254));
        } else {
            ivDropBox.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231254));
            ivEmail.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231255));
        }
        isEmailCheck = !isEmailCheck ? true : false;
        exportOutputViewModel.setEmailCheck(isEmailCheck);
    }

    /**
     * Works like selectEmailOrDropBox. When album was chosen, the list icon becomes the active one
     * and the album flag turns false.
     */
    private void selectAlbumOrListType() {
        boolean isPdfAlbumType = exportOutputViewModel.isPdfAlbumType();
        if (isPdfAlbumType) {
            ivListTypeSelection.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231255));
            ivAlbumTypeSelection.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231254));
        } else {
            ivListTypeSelection.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231254));
            ivAlbumTypeSelection.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231255));
        }
        isPdfAlbumType = !isPdfAlbumType ? true : false;
        exportOutputViewModel.setPdfAlbumType(isPdfAlbumType);
    }

    /**
     * Implemented by the host activity. It receives whether the export began from the flow flagged
     * exportFromMore.
     */
    public interface ExportFinishListener {
        void onExportComplete(boolean exportFromMore);
    }

    /**
     * Each subscription is added to compositeDisposable, so onDestroy disposes it. Success
     * requires the last response's job status to equal "success". A missing response or null
     * status shows an error, as does any other status such as "failed".
     */
    public Observer<GetJobIdResponse> getJobIdResponseObserver() {
        return new Observer<GetJobIdResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(GetJobIdResponse getJobIdResponse) {
                jobIdResponse = getJobIdResponse;
            }

            @Override
            public void onError(Throwable e) {
                updateAlertDialog(SweetAlertDialog.ERROR_TYPE);
                Timber.e(e);
            }

            @Override
            public void onComplete() {
                if (jobIdResponse != null
                        && jobIdResponse.getJob().getStatus() != null
                        && jobIdResponse.getJob().getStatus().equals("success")) {
                    updateAlertDialog(SweetAlertDialog.SUCCESS_TYPE);
                } else {
                    updateAlertDialog(SweetAlertDialog.ERROR_TYPE);
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before onCreateView created the composite.
        if (compositeDisposable != null)
            compositeDisposable.dispose();
        super.onDestroy();
    }
}
