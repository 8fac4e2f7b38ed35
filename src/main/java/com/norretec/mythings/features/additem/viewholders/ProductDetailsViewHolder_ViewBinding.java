/*
 * Wires the twelve annotated views of ProductDetailsViewHolder. The constructor finds each view by
 * id in the row's root view, checks it against the expected class and assigns it to the holder's
 * package-visible field. unbind hands the holder back by nulling this binding's reference and then
 * every one of those fields. The holder's constructor reaches this class through ButterKnife.bind,
 * so the bindings must exist before bindData runs.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ProductDetailsViewHolder_ViewBinding implements Unbinder {
    /**
     * Set only by the constructor and cleared by unbind; null afterwards marks the bindings as
     * already released.
     */
    private ProductDetailsViewHolder target;

    public ProductDetailsViewHolder_ViewBinding(ProductDetailsViewHolder target, View source) {
        this.target = target;

        // Every lookup is required: if a view is missing or has the wrong class, construction
        // fails, and the quoted text names the field in the error message.
        target.txtProductName = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'txtProductName'", TextView.class);
        target.txtSerial = Utils.findRequiredViewAsType(source, R.id.txt_serial, "field 'txtSerial'", TextView.class);
        target.txtWeb = Utils.findRequiredViewAsType(source, R.id.txt_web, "field 'txtWeb'", TextView.class);
        target.txtPurchase = Utils.findRequiredViewAsType(source, R.id.txt_purchase, "field 'txtPurchase'", TextView.class);
        target.txtReturn = Utils.findRequiredViewAsType(source, R.id.txt_return, "field 'txtReturn'", TextView.class);
        target.txtExpiry = Utils.findRequiredViewAsType(source, R.id.txt_expiry, "field 'txtExpiry'", TextView.class);
        target.productLl = Utils.findRequiredViewAsType(source, R.id.product_ll, "field 'productLl'", LinearLayout.class);
        target.serialll = Utils.findRequiredViewAsType(source, R.id.serial_ll, "field 'serialll'", LinearLayout.class);
        target.webLl = Utils.findRequiredViewAsType(source, R.id.web_ll, "field 'webLl'", LinearLayout.class);
        target.purchaseLl = Utils.findRequiredViewAsType(source, R.id.purchase_ll, "field 'purchaseLl'", LinearLayout.class);
        target.returnLl = Utils.findRequiredViewAsType(source, R.id.return_ll, "field 'returnLl'", LinearLayout.class);
        target.expiryll = Utils.findRequiredViewAsType(source, R.id.expiry_ll, "field 'expiryll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProductDetailsViewHolder target = this.target;
        // A second unbind throws IllegalStateException instead of silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once the fields are nulled, any later bindData on this holder would fail with a
        // NullPointerException on its first view access.
        target.txtProductName = null;
        target.txtSerial = null;
        target.txtWeb = null;
        target.txtPurchase = null;
        target.txtReturn = null;
        target.txtExpiry = null;
        target.productLl = null;
        target.serialll = null;
        target.webLl = null;
        target.purchaseLl = null;
        target.returnLl = null;
        target.expiryll = null;
    }
}
