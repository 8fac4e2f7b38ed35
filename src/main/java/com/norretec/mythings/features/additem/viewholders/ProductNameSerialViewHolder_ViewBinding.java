/*
 * Finds the EditText and TextInputLayout of ProductNameSerialViewHolder by id and expected class
 * in the row's root view and assigns them; unbind nulls both.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ProductNameSerialViewHolder_ViewBinding implements Unbinder {
    private ProductNameSerialViewHolder target;

    public ProductNameSerialViewHolder_ViewBinding(ProductNameSerialViewHolder target, View source) {
        this.target = target;

        target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'edtDesc'", EditText.class);
        target.productTxtInputLayout = Utils.findRequiredViewAsType(source, R.id.product_txt_input_layout, "field 'productTxtInputLayout'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        ProductNameSerialViewHolder target = this.target;
        // Calling unbind twice throws IllegalStateException. The target reference is cleared
        // before the fields are reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtDesc = null;
        target.productTxtInputLayout = null;
    }
}
