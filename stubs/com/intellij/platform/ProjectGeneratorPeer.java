// Host IDE stand-in.
package com.intellij.platform;

import com.intellij.openapi.ui.ValidationInfo;

import javax.swing.JComponent;

public interface ProjectGeneratorPeer<T> {
  JComponent getComponent();
  // null when valid
  ValidationInfo validate();
  T getSettings();
}
