// Host IDE stand-in.
package com.intellij.openapi.editor;

public final class CaretModel {
  private int myOffset;

  public int getOffset() {
    return myOffset;
  }

  public void moveToOffset(int offset) {
    myOffset = offset;
  }
}
