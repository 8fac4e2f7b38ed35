/*
 * Declares two callbacks, each passing a chosen type as a string.
 */
package com.norretec.mythings.features.qrcodegeneration.qrinterface;

public interface OnLabelSizeCLicked {
    void onBuyLabelNextClicked(String buyLabelType);
    void onLabelSizeNextClicked(String labelSizeType);
}
