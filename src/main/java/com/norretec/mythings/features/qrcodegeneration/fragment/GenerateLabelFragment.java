/*
 * Collects the settings for a QR label job and submits it through the view model in one of two
 * modes. When no node ids are passed in, it shows the pre-label form (title, quantity, sequence
 * numbering, duplicates). When node ids are passed in, it shows the post-label form, where each
 * radio button adds one optional field. The tapped symbol sets colorIndex, and the host activity
 * chooses the starting position and reports it back through updateStartingPosition. The job result
 * arrives through the LiveData observed in onCreate: success offers to open the returned PDF URL,
 * and an error shows a toast.
 */
package com.norretec.mythings.features.qrcodegeneration.fragment;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity;
import com.norretec.mythings.features.qrcodegeneration.qrinterface.OnPdfClickOk;
import com.norretec.mythings.features.qrcodegeneration.viewmodel.QrCodeViewModel;
import com.norretec.mythings.features.qrcodegeneration.viewmodel.factory.QrCodeViewModelFactory;
import com.norretec.mythings.model.Status;
import com.norretec.mythings.network.request.login.qrlabelrequest.PostQrCodeRequest;
import com.norretec.mythings.network.request.login.qrlabelrequest.QrCodeRequest;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.NetworkUtil;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Needs a host activity that is a NorretecQrLabelsActivity and also implements OnPdfClickOk,
 * because both casts below depend on it.
 */
public class GenerateLabelFragment extends BaseFragment {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;


    @BindView(R.id.et_label_title)
    EditText etLabelTitle;
    @BindView(R.id.et_quantity)
    EditText etQuantity;
    @BindView(R.id.switch_duplicate)
    SwitchCompat switchDuplicate;
    @BindView(R.id.switch_sequention_no)
    SwitchCompat switchSequentialNo;
    @BindView(R.id.iv_symbol1)
    ImageView ivSymbol1;
    @BindView(R.id.iv_symbol2)
    ImageView ivSymbol2;
    @BindView(R.id.iv_symbol3)
    ImageView ivSymbol3;
    @BindView(R.id.iv_symbol4)
    ImageView ivSymbol4;
    @BindView(R.id.iv_symbol5)
    ImageView ivSymbol5;
    @BindView(R.id.iv_symbol6)
    ImageView ivSymbol6;
    @BindView(R.id.ll_generate_label_top)
    LinearLayout llGenerateLabelTop;
    @BindView(R.id.ll_pre_label_middle)
    LinearLayout llPreLabelMiddle;
    @BindView(R.id.ll_post_label_middle)
    LinearLayout llPostLabelMiddle;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_generate_label)
    TextView tvGenerateLabel;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_starting_position)
    TextView tvStartingPosition;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.rb_tags)
    RadioButton rbTags;
    @BindView(R.id.rb_total_value)
    RadioButton rbTotalValue;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.rb_notes)
    RadioButton rbNotes;
    @BindView(R.id.et_start_of_sequence)
    EditText etStartOfSequence;
    @BindView(R.id.view_sequentail_no)
    View viewSequentailNo;
    @BindView(R.id.ll_duplicate_no)
    LinearLayout llDuplicateNo;
    @BindView(R.id.view_duplicate)
    View viewDuplicate;
    @BindView(R.id.rl_starting_position)
    RelativeLayout rlStartingPosition;
    @BindView(R.id.view_starting_position)
    View viewStartingPosition;
    @BindView(R.id.rl_start_of_sequence)
    RelativeLayout rlStartOfSequence;
    @BindView(R.id.tv_starting_position_post)
    TextView tvStartingPositionPost;
    @BindView(R.id.rl_post_starting_position)
    RelativeLayout rlPostStartingPosition;
    @BindView(R.id.rb_labels)
    RadioButton rbLabels;
    @BindView(R.id.rb_sheets)
    RadioButton rbSheets;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.item_selection)
    RadioGroup itemSelection;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Label size code read from the arguments. It is sent in both request types and picks the
     * labels-per-sheet count in noOfLabelsPerSheet.
     */
    private String size;
    @Inject
    QrCodeViewModelFactory qrCodeViewModelFactory;

    private QrCodeViewModel qrCodeViewModel;
    @Inject
    PreferenceUtils preferenceUtils;
    @Inject
    FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;

    /**
     * Data fields
     */
    private int startSequenceCount = 1, quantity, duplicateCount;
    /**
     * One-based slot on the sheet where printing starts. It is sent as is for post labels and for
     * pre labels in labels mode, and replaced by 1 when sheets is checked.
     */
    private int labelsStartFromPerSheet = 1;
    /**
     * quantityType holds "labels" or "sheets" and is changed only by onCheckedChangeListener after
     * onViewCreated sets the "sheets" default. title and email are refreshed from the inputs on
     * each generate tap.
     */
    private String quantityType, title, email;
    /**
     * These flags mirror the two switches and are written only by switchListener.
     */
    private boolean includeDuplicate, titleCountEnabled;
    /**
     * The host activity, cast in onAttach. It is notified when the user declines to open the PDF.
     */
    private OnPdfClickOk onPdfClickOk;
    /**
     * Index 0 to 5 of the selected symbol, kept in step with the ivSymbol views by setColorIndex.
     */
    private int colorIndex = 0;
    /**
     * A non-null list here switches the fragment into post-label mode.
     */
    private List<String> nodeIds;
    private boolean isPostLabel;


    /**
     * Keeps quantityType in step with the quantity radio group. The starting-position row only
     * makes sense when counting single labels, so it is hidden for "sheets".
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int radioButtonId) {
            switch (radioButtonId) {
                case R.id.rb_labels:
                    quantityType = "labels";
                    rlStartingPosition.setVisibility(View.VISIBLE);
                    viewStartingPosition.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_sheets:
                    quantityType = "sheets";
                    rlStartingPosition.setVisibility(View.GONE);
                    viewStartingPosition.setVisibility(View.GONE);
                    break;
            }
        }
    };


    /**
     * The cast requires the caller to pass an ArrayList (or null). Any other List implementation
     * throws ClassCastException here.
     */
    public static GenerateLabelFragment newInstance(String size, List<String> nodeIds) {
        Bundle args = new Bundle();
        args.putString("size", size);
        args.putStringArrayList("nodeIds", (ArrayList<String>) nodeIds);
        GenerateLabelFragment fragment = new GenerateLabelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_generate_label_screen, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to finish here, before onCreate reads qrCodeViewModelFactory.
        AndroidSupportInjection.inject(this);
        onPdfClickOk = (OnPdfClickOk) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        switchSequentialNo.setOnCheckedChangeListener(switchListener);
        switchDuplicate.setOnCheckedChangeListener(switchListener);
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        // The default type is set in code because onCheckedChangeListener only runs on later
        // changes.
        quantityType = "sheets";
        ivSymbol1.setSelected(true);

        // Fragment arguments survive recreation, so size and nodeIds are read back from them on
        // every view creation.
        if (getArguments() != null) {
            size = getArguments().getString("size");
            nodeIds = getArguments().getStringArrayList("nodeIds");
        }

        if (nodeIds != null)
            isPostLabel=true;

        // Guards the one-based slot against 0, so the label shown and the value sent are at least
        // 1.
        if (labelsStartFromPerSheet == 0)
            labelsStartFromPerSheet = 1;
        if (!isPostLabel)
            tvStartingPosition.setText(String.valueOf(labelsStartFromPerSheet));
        else
            tvStartingPositionPost.setText(String.valueOf(labelsStartFromPerSheet));

        // Prefills the stored email. getEmailId must return a non-null string, since isEmpty is
        // called on it directly.
        if (!preferenceUtils.getEmailId().isEmpty())
            etEmail.setText(preferenceUtils.getEmailId());

        // setSelectedSymbolsState reapplies colorIndex, so a retained index overrides the
        // ivSymbol1 default set above.
        showPostLabelGenerationUI(isPostLabel);
        setSelectedSymbolsState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so the observer below outlives view
        // recreation while the fragment lives.
        qrCodeViewModel = ViewModelProviders.of(this, qrCodeViewModelFactory).get(QrCodeViewModel.class);
        // Both request types report through this one job LiveData. The progress bar shown by
        // hitApi or hitPostQrLAbelApi is hidden on any update, and a null resource is otherwise
        // ignored.
        qrCodeViewModel.getJobMutableLiveData().observe(this, getJobIdResponseResource -> {
            progressBar.setVisibility(View.GONE);
            if (getJobIdResponseResource != null) {
                Timber.d("PreQRLabel " + getJobIdResponseResource.status);
                if (getJobIdResponseResource.status.equals(Status.SUCCESS)) {
                    recordFirebaseEventLabelCreation();
                    // On success the resource data is the PDF URL, which the dialog offers to
                    // open.
                    showPdfAlertDialog((String) getJobIdResponseResource.data);
                } else if (getJobIdResponseResource.status.equals(Status.ERROR)) {
                    progressBar.setVisibility(View.GONE);
                    Utils.shortToast(getContext(),getJobIdResponseResource.message);
                }
            }
        });
    }


    /**
     * Lets a checked option be unchecked by tapping it again, which a RadioGroup does not allow by
     * itself. For example, tapping rb_price twice stores its id, then clears the group and resets
     * the id to 0.
     */
    @OnClick({R.id.rb_tags, R.id.rb_total_value, R.id.rb_price, R.id.rb_notes})
    void onItemSelected(RadioButton view) {
        if (view.getId() == itemSelectionId) {
            itemSelection.clearCheck();
            itemSelectionId = 0;
        } else {
            itemSelectionId = view.getId();
        }
    }

    /**
     * Id of the last option checked through onItemSelected, or 0 when none is checked.
     */
    private int itemSelectionId;

    private void recordFirebaseEventLabelCreation() {
        // The event name depends on the mode, so pre and post label creations are counted
        // separately.
        firebaseAnalyticsEventHandler.recordFirebaseEvent(!isPostLabel ? "M_Pre_Labels_created" : "M_Post_Labels_created", null);
    }

    private void openPdfView(String url) {
        // An empty or null URL leaves the dialog closed with nothing launched.
        if (!TextUtils.isEmpty(url))
            ((NorretecQrLabelsActivity) getActivity()).launchPDf(url);
    }

    @OnClick({R.id.iv_cancel, R.id.iv_symbol1, R.id.iv_symbol2, R.id.iv_symbol3, R.id.iv_symbol4, R.id.iv_symbol5, R.id.iv_symbol6, R.id.tv_generate_label, R.id.tv_starting_position, R.id.tv_two, R.id.tv_four, R.id.iv_back, R.id.tv_starting_position_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                onCancelClick();
                break;
            case R.id.iv_symbol1:
            case R.id.iv_symbol2:
            case R.id.iv_symbol3:
            case R.id.iv_symbol4:
            case R.id.iv_symbol5:
            case R.id.iv_symbol6:
                setSelection(view);
                break;
            case R.id.tv_generate_label:
                // The request is only attempted when a connection is available; otherwise a toast
                // is shown and nothing else changes.
                if (NetworkUtil.isInternetAvailable(getContext())) {
                    onGenerateLabelClick();
                } else {
                    Toast.makeText(getContext(), R.string.network_connection_available, Toast.LENGTH_SHORT).show();
                }
                break;
            // tv_two and tv_four act as an exclusive pair that can also be off entirely. With
            // tv_four selected, tapping tv_two deselects tv_four and selects tv_two, and tapping
            // tv_two again leaves both off.
            case R.id.tv_two:
                if (tvFour.isSelected())
                    tvFour.setSelected(!tvFour.isSelected());
                view.setSelected(!view.isSelected());
                break;
            case R.id.tv_four:
                if (tvTwo.isSelected())
                    tvTwo.setSelected(!tvTwo.isSelected());
                view.setSelected(!view.isSelected());
                break;
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_starting_position:
            case R.id.tv_starting_position_post:
                ((NorretecQrLabelsActivity) getActivity()).launchStartingPositionFragement(noOfLabelsPerSheet(), labelsStartFromPerSheet);
                break;
        }
    }

    /**
     * Restores the symbol highlight from colorIndex. Values outside 0 to 5 change nothing.
     */
    private void setSelectedSymbolsState() {
        switch (colorIndex) {
            case 0:
                setSelection(ivSymbol1);
                break;
            case 1:
                setSelection(ivSymbol2);
                break;
            case 2:
                setSelection(ivSymbol3);
                break;
            case 3:
                setSelection(ivSymbol4);
                break;
            case 4:
                setSelection(ivSymbol5);
                break;
            case 5:
                setSelection(ivSymbol6);
                break;
        }
    }

    /**
     * Only the email field is cleared; every other input keeps its value.
     */
    private void onCancelClick() {
        etEmail.setText(null);
    }

    /**
     * Swaps the pre-label and post-label sections. The top section belongs to pre-label mode only.
     */
    private void showPostLabelGenerationUI(boolean isPostLabelFlag) {
        if (isPostLabelFlag) {
            llPreLabelMiddle.setVisibility(View.GONE);
            llPostLabelMiddle.setVisibility(View.VISIBLE);
            llGenerateLabelTop.setVisibility(View.GONE);
        } else {
            llPreLabelMiddle.setVisibility(View.VISIBLE);
            llPostLabelMiddle.setVisibility(View.GONE);
            llGenerateLabelTop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * clearSelection runs first, so the toggle always leaves the tapped symbol selected; tapping
     * the selected one again does not deselect it.
     */
    private void setSelection(View view) {
        clearSelection();
        view.setSelected(!view.isSelected());
        setColorIndex(view);
    }

    private void setColorIndex(View view) {
        switch (view.getId()) {
            case R.id.iv_symbol1:
                colorIndex = 0;
                break;
            case R.id.iv_symbol2:
                colorIndex = 1;
                break;
            case R.id.iv_symbol3:
                colorIndex = 2;
                break;
            case R.id.iv_symbol4:
                colorIndex = 3;
                break;
            case R.id.iv_symbol5:
                colorIndex = 4;
                break;
            case R.id.iv_symbol6:
                colorIndex = 5;
                break;
        }

    }

    private void clearSelection() {
        ivSymbol1.setSelected(false);
        ivSymbol2.setSelected(false);
        ivSymbol3.setSelected(false);
        ivSymbol4.setSelected(false);
        ivSymbol5.setSelected(false);
        ivSymbol6.setSelected(false);
    }

    /**
     * Shared by both switches and told apart by view id. Each switch shows or hides its extra
     * inputs and records its state for createQrCodeRequest.
     */
    private CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == R.id.switch_sequention_no) {
                rlStartOfSequence.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                viewSequentailNo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                titleCountEnabled = isChecked;

            } else if (buttonView.getId() == R.id.switch_duplicate) {
                llDuplicateNo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                viewDuplicate.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                includeDuplicate = isChecked;
            }
        }
    };

    /**
     * Shows a dialog for the first failing check only, in this order: empty title, zero quantity,
     * invalid email, quantity outside 1 to 100. It sends nothing either way; hitApi repeats the
     * same checks before sending.
     */
    private void validate() {
        if (TextUtils.isEmpty(title)) {
            showAlertDialog(getString(R.string.title), getString(R.string.empty_title));
            progressBar.setVisibility(View.GONE);
        } else if (quantity == 0) {
            showAlertDialog(getString(R.string.quantity), getString(R.string.empty_quantity));
            progressBar.setVisibility(View.GONE);
        } else if (!isValidEmail(email)) {
            showAlertDialog(getString(R.string.email_text), getString(R.string.invalid_email));
            progressBar.setVisibility(View.GONE);
        } else if ((quantity < 1 || quantity > 100)) {
            showAlertDialog(getString(R.string.invalid_quantity), getString(R.string.quantity_between_1_to_100));
        }
    }


    /**
     * The dialog cannot be cancelled by tapping outside it or pressing back, so the user must
     * press OK.
     */
    private void showAlertDialog(String errorTitle, String errorStr) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText(errorTitle);
        sweetAlertDialog.setContentText(errorStr);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setConfirmButton(getString(R.string.ok), sDialog -> sDialog.dismiss());
        sweetAlertDialog.show();
    }

    /**
     * "No" dismisses the dialog and tells the host through onOkClicked; "Yes" hands the URL to
     * openPdfView.
     */
    private void showPdfAlertDialog(String url) {
        final AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
        builder1.setMessage(R.string.pdfurl);
        builder1.setCancelable(false);
        builder1.setNegativeButton(R.string.no, (dialog, id) -> {
            dialog.dismiss();
            onPdfClickOk.onOkClicked();
        });
        builder1.setPositiveButton(R.string.yes, (dialog, id) -> openPdfView(url));

        final AlertDialog alert11 = builder1.create();
        alert11.show();

    }

    /**
     * Built from the fields set by fetchTheData, so that must run first. When sheets is checked
     * the start is forced to 1, because the starting-position row is hidden in that mode.
     */
    private QrCodeRequest createQrCodeRequest() {
        QrCodeRequest.Builder reqBuilder = new QrCodeRequest.Builder();
        Integer startFrom = labelsStartFromPerSheet;
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_sheets)
            startFrom = 1;
        return reqBuilder.email(email)
                .titleCountStart(startSequenceCount)
                .startFrom(startFrom)
                .duplicatesCount(duplicateCount)
                .quantityType(quantityType)
                .includeDuplicates(includeDuplicate)
                .size(size)
                .colorIndex(colorIndex)
                .title(title)
                .quantity(quantity)
                .titleCountEnabled(titleCountEnabled)
                .build();
    }

    /**
     * Reads the form into fields. Empty numeric inputs fall back to 1 for the sequence start and 0
     * for quantity, and text that is not an integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void fetchTheData() {
        String startSequence = etStartOfSequence.getText().toString().trim();
        String strQuantity = etQuantity.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        title = etLabelTitle.getText().toString();
        // An empty field gives the default start of 1.
        if (!TextUtils.isEmpty(startSequence))
            startSequenceCount = Integer.parseInt(startSequence);
        else
            startSequenceCount = 1;
        if (!TextUtils.isEmpty(strQuantity))
            quantity = Integer.parseInt(strQuantity);
        else
            quantity = 0;

        // duplicateCount changes only when one of the exclusive toggles is selected.
        if (tvTwo.isSelected())
            duplicateCount = 2;
        if (tvFour.isSelected())
            duplicateCount = 4;
    }

    private void hitApi(QrCodeRequest qrCodeRequest) {
        // Sends only when every validate check passes. For example, a quantity of 150 gets the
        // range dialog from validate and no request.
        if (!TextUtils.isEmpty(title) && isValidEmail(email) && quantity > 0 && quantity <= 100) {
            progressBar.setVisibility(View.VISIBLE);
            qrCodeViewModel.createPreQrCode(qrCodeRequest);
        }
    }

    /**
     * Post-label mode checks only the email. The option flags come straight from the radio
     * buttons, and at most one is true because they share a group.
     */
    private void hitPostQrLAbelApi() {
        email = etEmail.getText().toString().trim();
        if (isValidEmail(email)) {
            progressBar.setVisibility(View.VISIBLE);
            PostQrCodeRequest.Builder reqBuilder = new PostQrCodeRequest.Builder();
            PostQrCodeRequest postQrCodeRequest = reqBuilder.size(size).colorIndex(colorIndex).nodeIds(nodeIds).includeNotes(rbNotes.isChecked())
                    .includePrice(rbPrice.isChecked()).includeTags(rbTags.isChecked()).email(email).includeTotalValue(rbTotalValue.isChecked())
                    .startFrom(labelsStartFromPerSheet).build();
            qrCodeViewModel.createPostQrCode(postQrCodeRequest);
        } else
            showAlertDialog(getString(R.string.email_text), getString(R.string.invalid_email));
    }

    private boolean isValidEmail(String email) {
        // Requires both a non-empty value and a full match against the platform email address
        // pattern.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Pre-label mode runs read, validate and send in that order, because each step uses the fields
     * set by the one before.
     */
    private void onGenerateLabelClick() {
        if (!isPostLabel) {
            fetchTheData();
            validate();
            hitApi(createQrCodeRequest());
        } else {
            hitPostQrLAbelApi();
        }
    }

    /**
     * Only stores the slot; the starting-position text is not updated here.
     */
    public void updateStartingPosition(int selectedStartingNo) {
        labelsStartFromPerSheet = selectedStartingNo;
    }


    /**
     * Checks the letters in the order written, and the first match wins. For example, "M" gives
     * 10, and a size containing none of them keeps the default of 6.
     */
    private int noOfLabelsPerSheet() {
        int labels = 6;
        if (size.contains("L"))
            labels = 6;
        else if (size.contains("M"))
            labels = 10;
        else if (size.contains("S"))
            labels = 14;
        else if (size.contains("X1"))
            labels = 30;
        else if (size.contains("X2"))
            labels = 24;
        return labels;
    }

}
