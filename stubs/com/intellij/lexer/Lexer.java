// Host IDE stand-in: the token type is null past the last token.
package com.intellij.lexer;

import com.intellij.psi.tree.IElementType;

public abstract class Lexer {
  /**
   * IntelliJ's Lexer also has start with a range and initial state.
   */
  public abstract void start(CharSequence text);
  public abstract IElementType getTokenType();
  public abstract int getTokenStart();
  public abstract int getTokenEnd();
  public abstract void advance();
}
