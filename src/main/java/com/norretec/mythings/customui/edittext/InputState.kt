/*
 * Two bare constants with no fields, naming the two looks an input can be shown in.
 */
package com.norretec.mythings.customui.edittext

/** The look of an input field: as typed, or marked wrong. */
enum class InputState {
    SUCCESS,
    ERROR
}
