// Host IDE stand-in: the tokens of one lexer, with no layers.
package com.intellij.openapi.editor.ex.util;

import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.highlighter.EditorHighlighter;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.psi.tree.IElementType;

import java.util.ArrayList;
import java.util.List;

public final class LayeredLexerEditorHighlighter implements EditorHighlighter {
  private record Token(IElementType type, int start, int end) {
  }

  private final Lexer myLexer;
  private final Document myDocument;

  public LayeredLexerEditorHighlighter(Lexer lexer, Document document) {
    myLexer = lexer;
    myDocument = document;
  }

  public HighlighterIterator createBaseIterator(int startOffset) {
    return createIterator(startOffset);
  }

  public HighlighterIterator createIterator(int startOffset) {
    List<Token> tokens = new ArrayList<>();
    // Lexes the whole document again on every call, where IntelliJ's highlighter keeps its tokens
    // and relexes only the changed ranges.
    for (myLexer.start(myDocument.getCharsSequence()); myLexer.getTokenType() != null; myLexer.advance()) {
      tokens.add(new Token(myLexer.getTokenType(), myLexer.getTokenStart(), myLexer.getTokenEnd()));
    }
    return new HighlighterIterator() {
      private int myIndex = (int)tokens.stream().takeWhile(token -> token.end() <= startOffset).count();

      public IElementType getTokenType() {
        return atEnd() ? null : tokens.get(myIndex).type();
      }

      public int getStart() {
        return tokens.get(myIndex).start();
      }

      public int getEnd() {
        return tokens.get(myIndex).end();
      }

      public void advance() {
        myIndex++;
      }

      public void retreat() {
        myIndex--;
      }

      public boolean atEnd() {
        return myIndex < 0 || myIndex >= tokens.size();
      }
    };
  }
}
