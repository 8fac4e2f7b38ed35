package com.norretec.mythings.utils;

import android.content.Context;

import com.norretec.mythings.R;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * To handle export progress dialogue on UI.
 */
public class ExportDialogHelper {

    private SweetAlertDialog sweetAlertDialog;

    /**
     * The dialog starts as a progress spinner. updateAlertDialog later switches this same dialog
     * to success or error.
     */
    public ExportDialogHelper(Context ctx) {
        sweetAlertDialog = new SweetAlertDialog(ctx, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText(ctx.getString(R.string.generating_report));
    }

    /**
     * Method for showing progress dialog.
     */
    public void showProgressDialog() {
        sweetAlertDialog.getProgressHelper().setRimColor(R.color.white);
        // Not cancelable, so the user cannot dismiss it while the report is being generated.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    /**
     * Update progress dialog on error or success.
     * @param type 2 = Success, Else error
     * @param context context of the application
     */
    public void updateAlertDialog(int type, Context context) {
        if (sweetAlertDialog != null) {
            // Only SUCCESS_TYPE shows success. Any other type, including the progress type, shows
            // the failure state.
            if (type == SweetAlertDialog.SUCCESS_TYPE) {
                sweetAlertDialog.changeAlertType(type);
                sweetAlertDialog.setTitleText(context.getString(R.string.report_generation_success));
            } else {
                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText(context.getString(R.string.report_generation_failure));
            }
        }
    }
}
