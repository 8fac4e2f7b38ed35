/*
 * Shows a read-only summary of one product in a list row and reports taps on it. bindData casts
 * the model to ProductInfo and fills six text views. Each value's container is shown or hidden
 * according to whether that value is present: name, serial number and web URL must be non-empty,
 * and the three dates must be non-zero. Dates are formatted through Utils.getDate. A tap anywhere
 * on the row goes to the ItemClick callback passed to the constructor, with action 0 and a null
 * third argument. The annotated fields are filled by ButterKnife.bind in the constructor.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.model.ProductInfo;
import com.norretec.mythings.utils.Utils;

public class ProductDetailsViewHolder extends BaseViewHolder<BaseDataModel> {
    @BindView(com.norretec.mythings.R.id.txt_product_name)
    TextView txtProductName;
    @BindView(com.norretec.mythings.R.id.txt_serial)
    TextView txtSerial;
    @BindView(com.norretec.mythings.R.id.txt_web)
    TextView txtWeb;
    @BindView(com.norretec.mythings.R.id.txt_purchase)
    TextView txtPurchase;
    @BindView(com.norretec.mythings.R.id.txt_return)
    TextView txtReturn;
    @BindView(com.norretec.mythings.R.id.txt_expiry)
    TextView txtExpiry;
    @BindView(com.norretec.mythings.R.id.product_ll)
    LinearLayout productLl;
    @BindView(com.norretec.mythings.R.id.serial_ll)
    LinearLayout serialll;
    @BindView(com.norretec.mythings.R.id.web_ll)
    LinearLayout webLl;
    @BindView(com.norretec.mythings.R.id.purchase_ll)
    LinearLayout purchaseLl;
    @BindView(com.norretec.mythings.R.id.return_ll)
    LinearLayout returnLl;
    @BindView(com.norretec.mythings.R.id.expiry_ll)
    LinearLayout expiryll;
    /**
     * Callback supplied at construction; it may be null, and then row taps do nothing.
     */
    private ItemClick<BaseDataModel> intrItemClick;

    public ProductDetailsViewHolder(View itemView, ItemClick<BaseDataModel> itemClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        intrItemClick = itemClick;
    }

    @Override
    public void bindData(int pos, BaseDataModel dataModel) {
        // The cast throws ClassCastException if the adapter passes any other model type; a null
        // model passes the cast and is skipped by setProductDetails.
        ProductInfo productInfo = (ProductInfo) dataModel;
        setProductDetails(productInfo);
        // The listener is replaced on every bind, so after the row is recycled a tap reports the
        // model and position of the latest bind.
        itemView.setOnClickListener(view -> {
            if (intrItemClick != null) {
                intrItemClick.onItemClick(dataModel, pos, null, 0);
            }
        });
    }

    /**
     * Each branch sets visibility both ways because a recycled row keeps the state left by its
     * previous item. For example, a row that showed a purchase date must be hidden for an item
     * whose date is 0. With a null productInfo nothing is touched.
     */
    private void setProductDetails(ProductInfo productInfo) {
        if (productInfo != null) {
            setProductNameAndSerialNumber(productInfo);
            // Zero is treated as "no date"; any other value, including a negative one, is
            // formatted and shown.
            if (productInfo.getPurchaseDate() != 0) {
                purchaseLl.setVisibility(View.VISIBLE);
                txtPurchase.setText(Utils.getDate(productInfo.getPurchaseDate()));
            } else {
                purchaseLl.setVisibility(View.GONE);
            }
            if (productInfo.getReturnDate() != 0) {
                returnLl.setVisibility(View.VISIBLE);
                txtReturn.setText(Utils.getDate(productInfo.getReturnDate()));
            } else {
                returnLl.setVisibility(View.GONE);
            }
            if (productInfo.getExpiryDate() != 0) {
                expiryll.setVisibility(View.VISIBLE);
                txtExpiry.setText(Utils.getDate(productInfo.getExpiryDate()));
            } else {
                expiryll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either hides the row, while a string
     * of spaces counts as present and is shown.
     */
    private void setProductNameAndSerialNumber(ProductInfo productInfo) {
        if (!TextUtils.isEmpty(productInfo.getProductName())) {
            productLl.setVisibility(View.VISIBLE);
            txtProductName.setText(productInfo.getProductName());
        } else {
            productLl.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(productInfo.getSerialNumber())) {
            serialll.setVisibility(View.VISIBLE);
            txtSerial.setText(productInfo.getSerialNumber());
        } else {
            serialll.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(productInfo.getWebUrl())) {
            webLl.setVisibility(View.VISIBLE);
            txtWeb.setText(productInfo.getWebUrl());
        } else {
            webLl.setVisibility(View.GONE);
        }
    }
}
