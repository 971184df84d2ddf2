// Host IDE stand-in.
package com.intellij.openapi.editor;

import com.intellij.openapi.editor.highlighter.EditorHighlighter;

public final class Editor {
  private final Document myDocument;
  private final EditorHighlighter myHighlighter;
  private final CaretModel myCaretModel = new CaretModel();

  public Editor(Document document, EditorHighlighter highlighter) {
    myDocument = document;
    myHighlighter = highlighter;
  }

  public Document getDocument() {
    return myDocument;
  }

  public CaretModel getCaretModel() {
    return myCaretModel;
  }

  public EditorHighlighter getHighlighter() {
    return myHighlighter;
  }
}
