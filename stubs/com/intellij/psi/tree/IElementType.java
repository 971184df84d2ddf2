// Host IDE stand-in.
package com.intellij.psi.tree;

public class IElementType {
  private final String myDebugName;

  /**
   * No language argument, unlike IntelliJ's IElementType.
   */
  public IElementType(String debugName) {
    myDebugName = debugName;
  }

  public String toString() {
    return myDebugName;
  }
}
