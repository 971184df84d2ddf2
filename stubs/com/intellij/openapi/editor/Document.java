// Host IDE stand-in.
package com.intellij.openapi.editor;

public final class Document {
  private final StringBuilder myText;

  public Document(CharSequence text) {
    myText = new StringBuilder(text);
  }

  public CharSequence getCharsSequence() {
    return myText;
  }

  /**
   * Unlike IntelliJ's Document, no write action is needed.
   */
  public void insertString(int offset, CharSequence s) {
    myText.insert(offset, s);
  }

  public void deleteString(int startOffset, int endOffset) {
    myText.delete(startOffset, endOffset);
  }
}
