/*
 * Builds a label preview from a NorretecLabelModel. setNorretecLabel first clears this view, then
 * picks and inflates a layout based on the size string. It then binds the child views through
 * initViews and fills in the title, a color image, a fixed QR image, the hex text and the included
 * choices. The child view fields are shared state that point into whichever layout was inflated
 * last, so the fill step depends on the inflate step having run first.
 */
package com.norretec.mythings.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretec.mythings.R;
import com.norretec.mythings.model.NorretecLabelModel;
import com.norretec.mythings.utils.Utils;

import timber.log.Timber;

/**
 * Label preview whose layout is inflated per label size, so its child views exist only after
 * setNorretecLabel has inflated one.
 */
public class NorretecLabelCustomView extends RelativeLayout {
    private TextView tvTitle;
    private ImageView ivColor;
    private ImageView ivQrcode;
    private TextView tvColorHex;
    private LinearLayout llLabelSize;
    private TextView tvIncludeChoices;
    /**
     * Looked up only after the long layout is inflated, and otherwise left unset; it is only used
     * when the size contains "L".
     */
    private View viewDivider;

    /**
     * norretec label  view
     *
     * @param context
     */
    public NorretecLabelCustomView(Context context) {
        super(context);
    }

    public NorretecLabelCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NorretecLabelCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Looks up children in the layout just inflated into this view, so it must run after every
     * inflate, because removeAllViews discards the previous children.
     */
    public void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        ivColor = findViewById(R.id.iv_color);
        ivQrcode = findViewById(R.id.iv_qrcode);
        tvColorHex = findViewById(R.id.tv_color_hev);
        llLabelSize = findViewById(R.id.ll_label_size);
        tvIncludeChoices = findViewById(R.id.tv_include_choices);
    }

    public void setNorretecLabel(NorretecLabelModel norretecLabel) {
        // Clearing first keeps repeated calls from stacking one inflated layout on top of another.
        this.removeAllViews();
        // An empty size leaves the view blank after clearing, and only logs an error.
        if (!TextUtils.isEmpty(norretecLabel.getLabelSize())) {
            selectLabelSize(norretecLabel);
            setLablelData(norretecLabel);
        } else {
            Timber.e("NorretecLabelModel is Empty ");
        }
    }

    /**
     * Sets Label Size in XML Layout
     * Initialize views when specific Label size is selected in XML
     *
     */
    private void selectLabelSize(NorretecLabelModel norretecLabel) {
        if (!TextUtils.isEmpty(norretecLabel.getLabelSize())) {
            // Letters are tested in the order L, M, S, X by substring, so the first match wins.
            // For example, "XL" gets the long layout and "XS" gets the 0.9 scale, not 0.8.
            if (norretecLabel.getLabelSize().contains("L")) {
                inflate(getContext(), R.layout.preview_label_long, NorretecLabelCustomView.this);
                initViews();
                viewDivider = findViewById(R.id.view_divider);
            } else if (norretecLabel.getLabelSize().contains("M")) {
                inflate(getContext(), R.layout.preview_label_long_s, NorretecLabelCustomView.this);
                initViews();
            } else if (norretecLabel.getLabelSize().contains("S")) {
                inflate(getContext(), R.layout.preview_label_long_s, NorretecLabelCustomView.this);
                initViews();
                // S and X reuse the M layout but shrink the size container to 90% and 80% of its
                // size.
                llLabelSize.setScaleX(0.9f);
                llLabelSize.setScaleY(0.9f);

            } else if (norretecLabel.getLabelSize().contains("X")) {
                inflate(getContext(), R.layout.preview_label_long_s, NorretecLabelCustomView.this);
                initViews();
                llLabelSize.setScaleX(0.8f);
                llLabelSize.setScaleY(0.8f);
            }
        }

    }

    /**
     * Select Color image according to sortLabel.getColorIndex()
     *
     * @param norretecLabelModel {@link NorretecLabelModel}
     */
    private Drawable selectColorImage(NorretecLabelModel norretecLabelModel) {
        Drawable drawable;
        // Indices 0 to 5 map to fixed drawables, with 2 being transparent. Any other index falls
        // back to red, the same as 0.
        switch (norretecLabelModel.getColorIndex()) {
            case 0:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.red);
                break;
            case 1:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.orange);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.transparent);
                break;
            case 3:

                drawable = ContextCompat.getDrawable(getContext(), R.drawable.green);
                break;
            case 4:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.blue);
                break;
            case 5:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.purple);
                break;
            default:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.red);
        }
        return drawable;
    }

    /**
     * Sets the  sort label title , binary color, color hex ,IncludedChoices data here .
     */
    private void setLablelData(NorretecLabelModel norretecLabel) {
        // The choices text is shown only when it is non-empty. For long labels, having choices
        // also sets a 20sp title (converted to pixels) and shows the divider.
        if (!TextUtils.isEmpty(norretecLabel.getIncludedChoices())) {
            if (norretecLabel.getLabelSize().contains("L")) {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.convertSpToPixels(20, getContext()));
                viewDivider.setVisibility(View.VISIBLE);
            }

                tvIncludeChoices.setVisibility(View.VISIBLE);
                tvIncludeChoices.setText(norretecLabel.getIncludedChoices());
        }

        // Long labels get the 20sp title whether or not there are choices.
        if (!TextUtils.isEmpty(norretecLabel.getLabelSize())) {
            if (norretecLabel.getLabelSize().contains("L")) {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.convertSpToPixels(20, getContext()));
            }
        }
        tvTitle.setText(norretecLabel.getTitle());
        ivColor.setImageDrawable(selectColorImage(norretecLabel));
        // The QR image is always the same bundled drawable and does not come from the model.
        ivQrcode.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.qr_code_test_image));
        String colorHex = norretecLabel.getColorHex();
        // GONE removes the hex text from the layout entirely when there is no hex value, rather
        // than leaving an empty gap.
        if (!TextUtils.isEmpty(colorHex)) {
            tvColorHex.setVisibility(View.VISIBLE);
            tvColorHex.setText(colorHex);
        } else {
            tvColorHex.setVisibility(View.GONE);
        }

    }
}
