/*
 * Declares one no-argument callback, onOkClicked, for implementers to handle.
 */
package com.norretec.mythings.features.qrcodegeneration.qrinterface;

public interface OnPdfClickOk {
    void onOkClicked();
}
