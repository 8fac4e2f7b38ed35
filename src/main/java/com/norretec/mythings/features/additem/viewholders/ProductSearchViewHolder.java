/*
 * Row for entering a product web link, with a visit-page link and a search control. bindData loads
 * the model's URL into the field with the watcher detached, then reattaches it. The watcher
 * handles typed text in three cases: empty text clears the URL, a valid URL is stored, and any
 * other text only hides the visit link. Taps on the visit link report action 0 and taps on the
 * search control report action 1. Every report passes the model, the bound position and an empty
 * string to the ItemClick callback.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.ProductSearchModel;
import com.norretec.mythings.utils.Utils;

public class ProductSearchViewHolder extends BaseViewHolder<BaseDataModel> {
    @BindView(R.id.edt_web_link)
    EditText edtWebLink;
    @BindView(R.id.txt_visit_page)
    TextView txtVisitPage;
    @BindView(R.id.search_txt_input_layout)
    TextInputLayout searchTxtInputLayout;

    /**
     * Position from the latest bindData, sent with every report.
     */
    private int position;
    private ProductSearchModel productSearchModel;
    private ItemClick<BaseDataModel> intrItemClick;

    private TextWatcher edtWebTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String urlStr = edtWebLink.getText().toString();
            // For empty text, handleWebLinkClicked("") both clears the model's URL and reports
            // action 0. It does this only when a callback exists; without one the model keeps its
            // previous URL.
            if (TextUtils.isEmpty(urlStr)) {
                handleWebLinkClicked("");
                txtVisitPage.setVisibility(View.GONE);
            } else if (Utils.isValidURL(urlStr)) {
                productSearchModel.setWebUrl(urlStr);
                txtVisitPage.setVisibility(View.VISIBLE);

            } else {
                txtVisitPage.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {


        }
    };

    public ProductSearchViewHolder(View itemView, ItemClick<BaseDataModel> itemClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        intrItemClick = itemClick;

    }

    @Override
    public void bindData(int pos, BaseDataModel baseDataModel) {
        productSearchModel = (ProductSearchModel) baseDataModel;
        position = pos;
        searchTxtInputLayout.setHint(productSearchModel.getDescription());
        // The watcher is detached so that loading the stored URL does not run the
        // empty/valid/invalid handling as if the user had typed.
        edtWebLink.removeTextChangedListener(edtWebTextWatcher);
        edtWebLink.setText(productSearchModel.getWebUrl());

        // When the model has a URL, the visit link is shown and the cursor is moved to the end of
        // the trimmed text.
        if (productSearchModel.getWebUrl() != null && !TextUtils.isEmpty(productSearchModel.getWebUrl())) {
            txtVisitPage.setVisibility(View.VISIBLE);
            edtWebLink.setText(productSearchModel.getWebUrl());
            edtWebLink.setSelection(edtWebLink.getText().toString().trim().length());
        }
        edtWebLink.addTextChangedListener(edtWebTextWatcher);
    }

    /**
     * Both controls share this handler; the clicked view's id selects the branch.
     */
    @OnClick({2131362612, R.id.txt_visit_page})
    public void onClick(View view) {
        switch (view.getId()) {
            // search button
            case 2131362612:
                openGoogleSearch();
                break;
            case R.id.txt_visit_page:
                // Reports the URL last stored in the model, meaning the last valid URL typed or
                // the one loaded at bind, rather than re-reading the field.
                handleWebLinkClicked(productSearchModel.getWebUrl());
                break;
        }
    }

    /**
     * Used both for visit-link taps and for clearing the field. The url is written into the model
     * before notifying, so the callback sees the updated model.
     */
    private void handleWebLinkClicked(String url) {
        if (intrItemClick != null) {
            productSearchModel.setWebUrl(url);
            intrItemClick.onItemClick(productSearchModel, position, "", 0);
        }
    }

    /**
     * Action 1 separates a search request from the action 0 reports; the model is sent without
     * changes.
     */
    private void openGoogleSearch() {
        if (intrItemClick != null) {
            intrItemClick.onItemClick(productSearchModel, position, "", 1);
        }
    }

}
