/*
 * Holds no fields; a successful recovery call yields this with no data.
 */
package com.norretec.mythings.features.passcode.model;

public class PasscodeRecoveryResponse {
}
