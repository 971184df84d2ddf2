package com.intellij.lang.puppet.ruby.epp.elementTypes;

import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;

/**
 * A token type of EPP itself.
 */
public class EppElementType extends IElementType {
  /**
   * Types are compared by identity; create each once, as constants.
   */
  public EppElementType(@NotNull String debugName) {
    super(debugName);
  }
}
