/*
 * Two callbacks, one run for a positive choice and one for a negative.
 */
package com.norretec.mythings.callbacks;

public interface AlertOkCancelListener {
    public void onPositiveAction();

    public void onNegativeAction();
}
