/*
 * Declares one no-argument callback, onTagDetailBackPress, for implementers.
 */
package com.norretec.mythings.features.tags.callback;

public interface TagDetailBackPressListener
{
    void onTagDetailBackPress();
}
