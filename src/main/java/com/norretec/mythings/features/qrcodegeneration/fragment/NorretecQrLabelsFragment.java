/*
 * Shows the QR labels intro screen and routes its taps. Get started calls the host's
 * onGetStartedClick with false. Buy blank labels calls the same method with true for signed-in
 * users, or opens account creation for guests. Back defers to the host, and a learn-more phrase in
 * the description is made tappable and forwarded to the OnLearnMoreClicked host. Guest status
 * comes from the email and access token in the injected preferences, which also pick the
 * get-started caption.
 */
package com.norretec.mythings.features.qrcodegeneration.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.account.activity.GuestAccountActivity;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity;
import com.norretec.mythings.features.qrcodegeneration.qrinterface.OnLearnMoreClicked;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Intro screen for QR labels. Its host must be a NorretecQrLabelsActivity that also implements
 * OnLearnMoreClicked, because the casts below assume both.
 */
public class NorretecQrLabelsFragment extends BaseFragment {

    @BindView(R.id.tv_get_started_btn)
    TextView tvGetStartedBtn;

    @BindView(R.id.tv_buy_blank_labels)
    TextView tvBuyBlankLabels;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_qr_description)
    TextView tvQrDescription;

    /**
     * Injected in onAttach; the buy-labels click and setGetStartedCaption read it to tell guests
     * from signed-in users.
     */
    @Inject
    PreferenceUtils preferenceUtils;

    @Inject
    FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;

    private OnLearnMoreClicked onLearnMoreClicked;

    public static final String TAG = NorretecQrLabelsFragment.class.getSimpleName();

    public NorretecQrLabelsFragment() {
    }

    public static NorretecQrLabelsFragment newInstance() {
        NorretecQrLabelsFragment norretecQrLabelsFragment = new NorretecQrLabelsFragment();
        return norretecQrLabelsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_norretec_qr_labels, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // callback reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        onLearnMoreClicked = (OnLearnMoreClicked) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan
        // built in setSpannableString.
        tvQrDescription.setMovementMethod(LinkMovementMethod.getInstance());
        tvQrDescription.setText(setSpannableString());

        if (Utils.showBuyBlankLabels(getContext())) {
            tvBuyBlankLabels.setVisibility(View.VISIBLE);
        } else {
            tvBuyBlankLabels.setVisibility(View.GONE);
        }

        setGetStartedCaption();
    }

    @OnClick({R.id.tv_get_started_btn, R.id.iv_back, R.id.tv_buy_blank_labels})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_started_btn:
                ((NorretecQrLabelsActivity) getActivity()).onGetStartedClick(false);
                break;
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_buy_blank_labels:
                // Guests without an account are sent to sign up first
                if (preferenceUtils.getAccessToken().isEmpty()
                        && preferenceUtils.getEmailId().isEmpty()) {
                    // A user counts as a guest only when both the access token and the email are
                    // empty; either one being set sends the user straight to the host with true.
                    firebaseAnalyticsEventHandler.recordFirebaseEvent(
                            "P_Upgrade_Pressed", null);
                    launchGuestAccountActivity();
                } else {
                    ((NorretecQrLabelsActivity) getActivity()).onGetStartedClick(true);
                }
                break;
        }
    }

    /**
     * The print caption needs both email and token non-empty, while the buy-labels guest check
     * needs both empty, so a user with only one of them sees the guest caption yet is not sent to
     * sign up.
     */
    private void setGetStartedCaption() {
        if (!preferenceUtils.getEmailId().isEmpty()
                && !preferenceUtils.getAccessToken().isEmpty()) {
            tvGetStartedBtn.setText(R.string.print_norretec_qr_labels_btn);
        } else {
            tvGetStartedBtn.setText(R.string.get_started_qr_labels_guest_btn);
        }
    }

    private void launchGuestAccountActivity() {
        Intent intent = new Intent(getActivity(), GuestAccountActivity.class);
        startActivity(intent);
        // Finishing the host removes the QR labels screen from the back stack, so leaving the
        // account screen does not return here.
        getActivity().finish();
    }

    private SpannableString setSpannableString() {
        String parentString = getString(R.string.qr_description);
        String partOfString = getString(R.string.learn_more);
        SpannableString spannableString = new SpannableString(parentString);
        // The learn_more text must occur inside qr_description; otherwise indexOf gives -1 and
        // setSpan throws. Only the first occurrence is used, for example a 30-character
        // description ending in a 10-character phrase gives start 20 and end 30.
        int start = parentString.indexOf(partOfString);
        int end = start + partOfString.length();

        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                onLearnMoreClicked.onLearMoreClicked();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link styling from super, then forces an underline and black
                // text in place of the theme's link colour.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.BLACK);
            }
        };
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
