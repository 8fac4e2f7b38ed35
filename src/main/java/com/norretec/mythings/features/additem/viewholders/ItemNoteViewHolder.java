/*
 * Binds an editable notes field. The field shows the model's notes with the cursor at the end. On
 * each text change the trimmed text is written into the model's description and the model is
 * reported to intrItemClick with its position. The watcher is removed before setText and added
 * back afterward, so a bind never counts as an edit.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.ItemNoteModel;

public class ItemNoteViewHolder extends BaseViewHolder<BaseDataModel> {
    @BindView(com.norretec.mythings.R.id.edt_description)
    EditText edtDesc;
    private ItemClick<BaseDataModel> intrItemClick;
    /**
     * Model from the latest bind; the watcher writes into it when the user types.
     */
    private ItemNoteModel itemNoteViewModel;
    private int position;
    private TextWatcher descTextwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setItemNoteListener();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        private void setItemNoteListener() {
            if (intrItemClick != null) {
                // The bind reads getNotes, but the watcher writes the edited text through
                // setDescription.
                itemNoteViewModel.setDescription(edtDesc.getText().toString().trim());
                intrItemClick.onItemClick(itemNoteViewModel, position, null, 0);
            }
        }
    };

    public ItemNoteViewHolder(View itemView, ItemClick<BaseDataModel> intrItemCLick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.intrItemClick = intrItemCLick;
    }

    @Override
    public void bindData(int pos, BaseDataModel baseDataModel) {
        itemNoteViewModel = (ItemNoteModel) baseDataModel;
        position = pos;
        // Detaching first keeps the programmatic setText from reporting.
        edtDesc.removeTextChangedListener(descTextwatcher);
        edtDesc.setText(itemNoteViewModel.getNotes());
        // The cursor goes to the trimmed length. For example, "abc  " has length 5 and trims to 3,
        // so the cursor lands after "c", before the trailing spaces.
        edtDesc.setSelection(edtDesc.getText().toString().trim().length());
        edtDesc.addTextChangedListener(descTextwatcher);
    }
}
