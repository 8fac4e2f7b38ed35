/*
 * Lists the kinds of action a sheet option can stand for; visible only within this package.
 */
package com.norretec.mythings.features.home.fragment;

enum OptionType{
    edit,
    move,
    export,
    qrCode,
    delete
}
