// Host IDE stand-in.
package com.intellij.openapi.editor.highlighter;

public interface EditorHighlighter {
  HighlighterIterator createIterator(int startOffset);
}
