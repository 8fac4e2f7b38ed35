/*
 * Edits one text value of a ProductNameSerialModel inside a list row, using the model's
 * description as the input hint. bindData stores the model and position, then loads the model's
 * name into the field with the text watcher detached, so that loading is not reported as an edit;
 * the watcher is reattached afterwards. Every later change is written into the model and passed to
 * the ItemClick callback with the bound position and action 0.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.ProductNameSerialModel;

public class ProductNameSerialViewHolder extends BaseViewHolder<BaseDataModel> {

    private ItemClick<BaseDataModel> intrItemClick;
    /**
     * Position from the latest bindData; it is reported with each edit.
     */
    private int position;
    @BindView(com.norretec.mythings.R.id.edt_desc)
    EditText edtDesc;
    @BindView(com.norretec.mythings.R.id.product_txt_input_layout)
    TextInputLayout productTxtInputLayout;
    /**
     * Assigned only in bindData, which is also where the watcher is first attached, so the watcher
     * never reads it before a bind.
     */
    private ProductNameSerialModel descriptionInputViewModel;
    private TextWatcher descTextwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // This runs on every change, deletions included; typing " ab " stores "ab".
            setItemNameListener();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

        private void setItemNameListener() {
            if (intrItemClick != null) {
                // The trimmed text is written through setName, then the whole model is sent
                // with the bound position and action 0.
                descriptionInputViewModel.setName(edtDesc.getText().toString().trim());
                intrItemClick.onItemClick(descriptionInputViewModel, position, null, 0);
            }
        }
    };

    public ProductNameSerialViewHolder(View itemView, ItemClick<BaseDataModel> itemClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.intrItemClick = itemClick;
    }

    @Override
    public void bindData(int pos, BaseDataModel baseDataModel) {
        descriptionInputViewModel = (ProductNameSerialModel) baseDataModel;
        position = pos;
        productTxtInputLayout.setHint(descriptionInputViewModel.getDescription());
        // The watcher is detached before setText because setText would otherwise fire
        // onTextChanged and report the loaded name back as a user edit.
        edtDesc.removeTextChangedListener(descTextwatcher);
        edtDesc.setText(descriptionInputViewModel.getName());
        edtDesc.addTextChangedListener(descTextwatcher);
    }
}
