/*
 * Offers a choice between US Letter and A4 sheet sizes for labels and remembers the chosen one in
 * paperSize. Views are bound to the inflated layout in onCreateView, and after that onViewClicked
 * routes all four taps. Sheet taps go to togglePapers, which restyles both labels, shows only the
 * matching details layout and sets the code. Next hands that code to the host activity, and back
 * defers to the activity's back handling.
 */
package com.norretec.mythings.features.qrcodegeneration.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity;

/**
 * Sheet-size step of the label flow. It passes 1 or 2 to NorretecQrLabelsActivity when Next is
 * tapped.
 */
public class PaperSizeFragment extends BaseFragment {

    @BindView(R.id.tvUsLetter)
    TextView tvUsLetter;
    @BindView(R.id.tvA4Sheet)
    TextView tvA4Sheet;
    @BindView(R.id.llA4Sheet)
    LinearLayout llA4Sheet;
    @BindView(R.id.llUsLetter)
    LinearLayout llUsLetter;
    @BindView(R.id.llWidth)
    LinearLayout llWidth;
    @BindView(R.id.cvPaper)
    CardView cvPaper;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvNext)
    TextView tvNext;

    // 1 = US Letter, 2 = A4 sheet
    private int paperSize = 1;

    /**
     * Needs no arguments; every selection state starts from the field defaults and the layout's
     * own initial styling.
     */
    public static PaperSizeFragment newInstance() {
        return new PaperSizeFragment();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_paper_size, container, false);
        bindView(view);
        return view;
    }

    /**
     * One handler serves all four ids, so each case must test getId; only the two sheet labels
     * change state.
     */
    @OnClick({R.id.tvUsLetter, R.id.tvNext, R.id.ivBack, R.id.tvA4Sheet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvA4Sheet:
            case R.id.tvUsLetter:
                togglePapers(view.getId());
                break;
            // The cast requires the host to be NorretecQrLabelsActivity, and any other host throws
            // ClassCastException. The value sent is 1 if no sheet label was tapped.
            case R.id.tvNext:
                ((NorretecQrLabelsActivity) getActivity()).onPageSizeNextClicked(paperSize);
                break;
            case R.id.ivBack:
                // Back is left entirely to the activity, which may pop this step or leave the
                // flow.
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Any id other than tvUsLetter takes the A4 branch, so a tap on tvA4Sheet sets paperSize to 2
     * and a tap on tvUsLetter sets it to 1. The chosen label gets the themed background and white
     * text, the other gets primary text with no background. Only the chosen sheet's details layout
     * stays visible. getContext must be non-null here, which holds while the fragment is attached
     * and receiving clicks.
     */
    private void togglePapers(int viewId) {
        if (viewId == R.id.tvUsLetter) {
            tvUsLetter.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_text_view_theme_bg));
            tvUsLetter.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
            tvA4Sheet.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_primary));
            tvA4Sheet.setBackground(null);
            llA4Sheet.setVisibility(View.GONE);
            llUsLetter.setVisibility(View.VISIBLE);
            paperSize = 1;
        } else {
            tvUsLetter.setBackground(null);
            tvUsLetter.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_primary));
            tvA4Sheet.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
            tvA4Sheet.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_text_view_theme_bg));
            llA4Sheet.setVisibility(View.VISIBLE);
            llUsLetter.setVisibility(View.GONE);
            paperSize = 2;
        }
    }
}
