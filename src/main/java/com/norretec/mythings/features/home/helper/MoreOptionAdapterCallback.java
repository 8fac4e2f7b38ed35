package com.norretec.mythings.features.home.helper;

/**
 * An interface contains a set of methods which can be called when any of the more item in the more option dialog is clicked
 */
public interface MoreOptionAdapterCallback {
    /**
     * Fingerprint enabling dialog
     */
    void enrollFingerprint();

    /**
     * To hand shake between Fingerprint enrollment and Fingerprint operation, this method has written\
     * Save the enabled state to shared pref
     */
    void enableFingerprint();

    /**
     * @param tag Tag is the fragment name which is used to differentiate one fragment from another
     */
    void launchNewFragmentByTitle(String tag);


}
