package com.norretec.mythings.features.qrcodegeneration.qrinterface;

/**
 * NorretecQrLabelsFragment casts its host activity to this in onAttach.
 */
public interface OnLearnMoreClicked {

    void onLearMoreClicked();
}
