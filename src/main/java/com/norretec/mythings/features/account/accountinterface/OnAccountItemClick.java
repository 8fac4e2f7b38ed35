/*
 * One-method callback a host implements for the Evernote info item click.
 */
package com.norretec.mythings.features.account.accountinterface;

public interface OnAccountItemClick {

    void onEvernoteInfoClicked();
}
