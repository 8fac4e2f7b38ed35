/*
 * Shows the export choices and opens the next export screen when one is tapped. At view creation
 * it reads the stored access token and email id: when both are non-empty the plus labels are
 * hidden, and only in that state do the click handlers act. The fromItems argument picks the
 * destination: true opens ExportOutputFragment with the node cloud id list forwarded, otherwise
 * ExportFragment receives just the type.
 */
package com.norretec.mythings.features.moreoptions.features.export;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.export.fragment.ExportFragment;
import com.norretec.mythings.features.export.fragment.ExportOutputFragment;
import com.norretec.mythings.utils.FragmentUtil;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class ExportOptionsFragment extends BaseFragment {

    public static final String TAG = ExportOptionsFragment.class.getSimpleName();


    @BindView(R.id.tv_dropbox_plus)
    TextView tvDropboxPlus;
    @Inject
    PreferenceUtils preferenceUtils;
    /**
     * Stays false unless arguments are present and carry fromItems set to true.
     */
    boolean fromItemsScreen = false;
    @BindView(R.id.tv_pdf_plus)
    TextView tvPdfPlus;
    @BindView(R.id.tv_export_plus)
    TextView tvExportPlus;
    @BindView(R.id.rightImage)
    ImageView back;
    @BindView(R.id.dropboxPDFRelative)
    RelativeLayout dropboxPDFRelative;

    public static ExportOptionsFragment newInstance(Bundle bundle) {
        ExportOptionsFragment exportOptionsFragment = new ExportOptionsFragment();
        exportOptionsFragment.setArguments(bundle);
        return exportOptionsFragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so preferenceUtils is already set when onCreateView
        // reads it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_export_options, container, false);
        bindView(view);
        // The labels show while either value is empty; for example, a stored token with an empty
        // email keeps all three visible.
        if (!TextUtils.isEmpty(preferenceUtils.getAccessToken()) && !TextUtils.isEmpty(preferenceUtils.getEmailId())) {
            tvDropboxPlus.setVisibility(View.GONE);
            tvPdfPlus.setVisibility(View.GONE);
            tvExportPlus.setVisibility(View.GONE);
        } else {
            tvDropboxPlus.setVisibility(View.VISIBLE);
            tvPdfPlus.setVisibility(View.VISIBLE);
            tvExportPlus.setVisibility(View.VISIBLE);
        }
        if (getArguments() != null) {
            fromItemsScreen = getArguments().getBoolean("fromItems", false);
        }

        return view;
    }


    // Export types: 1 = CSV, 2 = PDF, 3 = Dropbox
    @OnClick(R.id.csvRelative)
    void onCsvLayoutClick() {
        // Both email id and access token must be non-empty, the same state in which the plus
        // labels are hidden; otherwise the tap is ignored.
        if (!preferenceUtils.getEmailId().isEmpty() && !preferenceUtils.getAccessToken().isEmpty()) {
            launchRespectiveExportFragment(1);
        }
    }

    @OnClick(R.id.pdfRelative)
    void onPdfLayoutClick() {
        if (!preferenceUtils.getEmailId().isEmpty() && !preferenceUtils.getAccessToken().isEmpty()) {
            launchRespectiveExportFragment(2);
        }
    }

    @OnClick(R.id.dropboxRelative)
    void onDropboxLayoutClick() {
        if (!preferenceUtils.getEmailId().isEmpty() && !preferenceUtils.getAccessToken().isEmpty()) {
            launchRespectiveExportFragment(3);
        }

    }

    private void launchRespectiveExportFragment(int exportType) {
        // fromItemsScreen can only be true when getArguments returned non-null, which the output
        // path relies on to read the node id list.
        if (fromItemsScreen)
            launchExportOutputFragment(exportType);
        else
            launchExportFragment(exportType);
    }

    private void launchExportFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("exportType", type);
        FragmentUtil.addFragmentWithBackStack((AppCompatActivity) getActivity(), R.id.parentFrame, ExportFragment.newInstance(bundle));

    }

    private void launchExportOutputFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("exportType", type);
        bundle.putBoolean("exportFromMore",true);
        // The list is taken from this fragment's own arguments; if fromItems was set without
        // nodeCloudIdList, Bundle returns null and null is forwarded.
        bundle.putIntegerArrayList("nodeCloudIdList",getArguments().getIntegerArrayList("nodeCloudIdList"));
        FragmentUtil.addFragmentWithBackStack((AppCompatActivity) getActivity(), R.id.parentFrame, ExportOutputFragment.newInstance(bundle));

    }

    @OnClick(R.id.rightImage)
    void onBackPressed() {
        // The back image delegates to the activity's back handling rather than removing this
        // fragment itself.
        getActivity().onBackPressed();
    }
}
