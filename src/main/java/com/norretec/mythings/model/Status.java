/*
 * Lists three fixed states: SUCCESS, ERROR and LOADING.
 */
package com.norretec.mythings.model;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
