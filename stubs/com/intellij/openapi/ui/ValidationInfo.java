// Host IDE stand-in.
package com.intellij.openapi.ui;

public final class ValidationInfo {
  public final String message;

  public ValidationInfo(String message) {
    this.message = message;
  }
}
