// Host IDE stand-in.
package com.intellij.openapi.editor.highlighter;

import com.intellij.psi.tree.IElementType;

public interface HighlighterIterator {
  IElementType getTokenType();
  int getStart();
  int getEnd();
  void advance();
  void retreat();
  boolean atEnd();
}
