/*
 * Binds an editable name row. The text field is filled with the model's name and hinted with its
 * description, with an optional resource icon and an itemName icon shown while the tutorial status
 * is false. Each text change copies the trimmed text into both description and name of the bound
 * model, reports the model to intrItemClick, and hides the itemName icon. Each bind detaches the
 * watcher before setText, so filling the field never reports as an edit. The watcher is reattached
 * only when the model's resource is nonzero, and a tap on the resource icon reports with tag
 * QR_IMAGE_VIEW_TAG.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.ItemNameModel;

public class ItemNameViewHolder extends BaseViewHolder<BaseDataModel> {
    @BindView(com.norretec.mythings.R.id.edt_description)
    EditText edtDesc;
    @BindView(com.norretec.mythings.R.id.img_qr)
    ImageView imgResource;
    @BindView(com.norretec.mythings.R.id.item_name)
    ImageView itemName;
    private ItemClick<BaseDataModel> intrItemClick;
    /**
     * Model from the latest bind. The watcher writes into it, so bindData must run before any text
     * event.
     */
    private ItemNameModel descriptionInputViewModel;
    /**
     * Read at event time by both the watcher and the icon click.
     */
    private int position;

    private TextWatcher descTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit, so each keystroke produces one callback.
            setItemNameListener();
            ItemNameViewHolder.this.itemName.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            ItemNameViewHolder.this.itemName.setVisibility(View.GONE);
        }

        private void setItemNameListener() {
            if (intrItemClick != null) {
                // The same trimmed text goes into both fields; for example, typing "  Lamp "
                // stores "Lamp" as description and as name.
                descriptionInputViewModel.setDescription(edtDesc.getText().toString().trim());
                descriptionInputViewModel.setName(edtDesc.getText().toString().trim());

                intrItemClick.onItemClick(descriptionInputViewModel, position, null, 0);
            }
        }
    };

    public ItemNameViewHolder(View itemView, ItemClick<BaseDataModel> intrItemClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.intrItemClick = intrItemClick;
    }

    @Override
    public void bindData(int pos, BaseDataModel baseDataModel) {
        descriptionInputViewModel = (ItemNameModel) baseDataModel;
        this.position = pos;
        edtDesc.setHint(descriptionInputViewModel.getDescription());
        // Removing the watcher before setText keeps the programmatic fill from reporting. Removing
        // a watcher that was never added has no effect.
        edtDesc.removeTextChangedListener(descTextWatcher);
        edtDesc.setText(descriptionInputViewModel.getName());
        // This branch only makes the icon visible; typing is what hides it.
        if (!descriptionInputViewModel.isTutorialMessageStatus()) {
            this.itemName.setVisibility(View.VISIBLE);
        }
        // When the resource is 0, none of the following runs, so the watcher stays detached for
        // this bind.
        if (descriptionInputViewModel.getResource() != 0) {
            // Places the cursor at the start of the filled name.
            edtDesc.setSelection(0);
            if (descriptionInputViewModel.getResource() != 0) {
                imgResource.setVisibility(View.VISIBLE);
                imgResource.setImageResource(descriptionInputViewModel.getResource());
            }
            edtDesc.addTextChangedListener(descTextWatcher);
            imgResource.setOnClickListener(v -> intrItemClick.onItemClick(baseDataModel, position, "QR_IMAGE_VIEW_TAG", 0));
        }
    }
}
