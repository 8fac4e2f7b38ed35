/*
 * Lets one list hold mixed entries told apart by an integer type.
 */
package com.norretec.mythings.features.home.generic;

public interface BaseItemType {
    int getItemType();
}
