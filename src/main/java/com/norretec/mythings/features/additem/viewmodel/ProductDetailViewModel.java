/*
 * Turns a ProductInfo into the ordered rows of a product-detail list, and decides whether an
 * edited ProductInfo holds any data. getProductItemList returns six rows in a fixed order: name,
 * serial number, search link, purchase date, return date and expiry date. Each row is labelled
 * from a string resource through the Application. Missing values leave that row's fields unset
 * instead of failing, so a null ProductInfo yields six rows with labels only. getProductInfo maps
 * a ProductInfo with nothing filled in to null.
 */
package com.norretec.mythings.features.additem.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.text.TextUtils;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.ProductDateModel;
import com.norretec.mythings.features.additem.model.ProductNameSerialModel;
import com.norretec.mythings.features.additem.model.ProductSearchModel;
import com.norretec.mythings.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailViewModel extends AndroidViewModel {

    public ProductDetailViewModel(Application application) {
        super(application);
    }

    /**
     * A null productInfo is allowed; every field read is guarded by a null check first.
     */
    public List<BaseDataModel> getProductItemList(ProductInfo productInfo) {
        List<BaseDataModel> productList = new ArrayList<>();

        ProductNameSerialModel productNameModel = new ProductNameSerialModel();
        productNameModel.setDescription(getApplication().getString(R.string.product_name_title));
        if (productInfo != null && !TextUtils.isEmpty(productInfo.getProductName())) {
            productNameModel.setName(productInfo.getProductName());
        }
        // The type codes 203 and 204 are all that distinguish these two ProductNameSerialModel
        // rows apart from their labels.
        productNameModel.setDescType(203);
        productList.add(productNameModel);

        ProductNameSerialModel productSerialModel = new ProductNameSerialModel();
        productSerialModel.setDescription(getApplication().getString(R.string.product_serial_title));
        if (productInfo != null && !TextUtils.isEmpty(productInfo.getSerialNumber())) {
            productSerialModel.setName(productInfo.getSerialNumber());
        }
        productSerialModel.setDescType(204);
        productList.add(productSerialModel);

        ProductSearchModel productSearchModel = new ProductSearchModel();
        productSearchModel.setDescription(getApplication().getString(R.string.lbl_product_menu_search));
        if (productInfo != null && !TextUtils.isEmpty(productInfo.getWebUrl())) {
            productSearchModel.setWebUrl(productInfo.getWebUrl());
        }
        // Unlike the other rows, the search row gets no type code.
        productList.add(productSearchModel);

        ProductDateModel productDateModel = new ProductDateModel();
        productDateModel.setDescription(getApplication().getString(R.string.lbl_product_purchase));
        productDateModel.setDateType(205);
        // A purchase date of 0 counts as not set, so no timestamp is written.
        if (productInfo != null && productInfo.getPurchaseDate() != 0) {
            productDateModel.setTimestamp(productInfo.getPurchaseDate());
        }
        productList.add(productDateModel);

        ProductDateModel returnDateModel = new ProductDateModel();
        returnDateModel.setDescription(getApplication().getString(R.string.lbl_return_by));
        returnDateModel.setDateType(206);
        // Reminder fields are copied only when a return date exists; with a return date of 0, any
        // reminder settings are left out of the row.
        if (productInfo != null && productInfo.getReturnDate() != 0) {
            returnDateModel.setTimestamp(productInfo.getReturnDate());
            returnDateModel.setRemind(productInfo.isReturnRemind());
            returnDateModel.setRemindDate(productInfo.getReturnRemindDate());
            returnDateModel.setRemindString(productInfo.getReturnRemindString());
        }
        productList.add(returnDateModel);

        ProductDateModel expiryDateModel = new ProductDateModel();
        expiryDateModel.setDescription(getApplication().getString(R.string.lbl_product_expiration));
        expiryDateModel.setDateType(207);
        if (productInfo != null && productInfo.getExpiryDate() != 0) {
            expiryDateModel.setTimestamp(productInfo.getExpiryDate());
            // The expiry row's reminder flag is read from isReturnExpiry.
            expiryDateModel.setRemind(productInfo.isReturnExpiry());
            expiryDateModel.setRemindDate(productInfo.getExpiryRemindDate());
            expiryDateModel.setRemindString(productInfo.getExpiryRemindString());
        }
        productList.add(expiryDateModel);

        return productList;
    }

    /**
     * productInfo must not be null, since its getters are called without a check. It returns null
     * only when the name, serial and URL are all null or empty and all three dates are 0; reminder
     * fields are not considered. For example, with only serial "A1" set, the same object is
     * returned unchanged.
     */
    public ProductInfo getProductInfo(ProductInfo productInfo) {
        if (TextUtils.isEmpty(productInfo.getProductName())
                && TextUtils.isEmpty(productInfo.getSerialNumber())
                && TextUtils.isEmpty(productInfo.getWebUrl())
                && productInfo.getExpiryDate() == 0
                && productInfo.getPurchaseDate() == 0
                && productInfo.getReturnDate() == 0) {
            return null;
        } else {
            return productInfo;
        }
    }
}
