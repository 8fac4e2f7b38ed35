/*
 * Lazily created process-wide single instance holding one flag, false until set; getInstance
 * creates it on first call and returns the same object afterwards.
 */
package com.norretec.mythings.features.passcode.helper;

/**
 * Helper class to store some boolean value used to lock application
 */
public class PasscodeStatus {

  private static PasscodeStatus passcodeStatus;

  private boolean passcodeActivityStatus;

  private PasscodeStatus() {
  }

  public static PasscodeStatus getInstance() {
    if (passcodeStatus == null) {
      passcodeStatus = new PasscodeStatus();
    }
    return passcodeStatus;
  }

  public boolean isPasscodeActivityStatus() {
    return passcodeActivityStatus;
  }

  public void setPasscodeActivityStatus(boolean passcodeActivityStatus) {
    this.passcodeActivityStatus = passcodeActivityStatus;
  }
}
