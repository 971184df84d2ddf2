/*
 * Helpers for the EPP typed and backspace handlers that read the editor's highlighter tokens and
 * test raw document text. Token lookups return a TokenInfo snapshot of type and offsets. The
 * relative lookups walk forward or backward from an offset to the first token of an EPP element
 * type other than the template block, passing over plain template text and tokens of other
 * languages. A missing token comes back as the shared EMPTY_TOKEN_INFO rather than null.
 */
package com.intellij.lang.puppet.ruby.epp.ide.editor;

import com.intellij.lang.puppet.ruby.epp.elementTypes.EppElementType;
import com.intellij.lang.puppet.ruby.epp.elementTypes.EppElementTypes;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.ex.util.LayeredLexerEditorHighlighter;
import com.intellij.openapi.editor.highlighter.EditorHighlighter;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.tree.IElementType;
import com.intellij.util.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class EppSmartKeysUtil {

  @NotNull
  static TokenInfo getPrevEppTokenInfo(@NotNull Editor editor, int startOffset) {
    return getRelativeTokenInfo(editor, startOffset, iterator -> iterator.retreat());
  }

  @NotNull
  static TokenInfo getNextEppTokenInfo(@NotNull Editor editor, int startOffset) {
    return getRelativeTokenInfo(editor, startOffset, iterator -> iterator.advance());
  }

  @NotNull
  static TokenInfo getRelativeTokenInfo(@NotNull Editor editor, final int startOffset, Consumer<? super HighlighterIterator> highlighterMutator) {
    // A negative start, such as offset - 2 at the top of the document, yields the empty info
    // without creating an iterator.
    if (startOffset < 0) {
      return TokenInfo.EMPTY_TOKEN_INFO;
    }
    HighlighterIterator iterator = getHighlighterIterator(editor, startOffset);
    // Each pass applies the mutator, so the search stops at the first matching token in the chosen
    // direction, or returns empty once the iterator reports its end.
    while (!iterator.atEnd()) {
      IElementType tokenType = iterator.getTokenType();
      if (tokenType != EppElementTypes.EPP_TEMPLATE_BLOCK && tokenType instanceof EppElementType) {
        return TokenInfo.create(iterator);
      }
      highlighterMutator.consume(iterator);
    }

    return TokenInfo.EMPTY_TOKEN_INFO;
  }

  /**
   * Out-of-range offsets, including negative ones, give false.
   */
  static boolean charIs(@NotNull CharSequence text, int offset, char chr) {
    return (offset >= 0 && text.length() > offset && text.charAt(offset) == chr);
  }

  static boolean textIs(@NotNull CharSequence text, int offset, CharSequence testSequence) {
    int afterEnd = offset + testSequence.length();
    // The strict comparison needs at least one character after the match, so a match that ends
    // exactly at the document end gives false.
    return (text.length() > afterEnd && StringUtil.equals(text.subSequence(offset, afterEnd), testSequence));
  }

  @NotNull
  static HighlighterIterator getHighlighterIterator(@NotNull Editor editor, int startOffset) {
    EditorHighlighter highlighter = editor.getHighlighter();
    // For a layered highlighter the base iterator is used, so the tokens seen come from the EPP
    // base lexer and not from languages layered inside it.
    return (highlighter instanceof LayeredLexerEditorHighlighter)
            ? ((LayeredLexerEditorHighlighter)highlighter).createBaseIterator(startOffset)
            : highlighter.createIterator(startOffset);
  }

  @NotNull
  static TokenInfo getTokenInfo(@NotNull Editor editor, int offset) {
    return TokenInfo.create(getHighlighterIterator(editor, offset));
  }

  static class TokenInfo {

    /**
     * Shared instance with a null type and zero offsets; isEmpty tests only for the null type.
     */
    static TokenInfo EMPTY_TOKEN_INFO = new TokenInfo();

    IElementType tokenType;
    int startOffset;
    int endOffset;

    public boolean isEmpty() {
      return (tokenType == null);
    }

    public void deleteFrom(@NotNull Document document) {
      document.deleteString(startOffset, endOffset);
    }

    @NotNull
    public static TokenInfo create(@NotNull IElementType tokenType, int startOffset, int endOffset) {
      TokenInfo result = new TokenInfo();
      result.tokenType = tokenType;
      result.startOffset = startOffset;
      result.endOffset = endOffset;
      return result;
    }

    @NotNull
    public static TokenInfo create(@Nullable HighlighterIterator iterator) {
      if (iterator == null) {
        return EMPTY_TOKEN_INFO;
      }
      IElementType tokenType = iterator.getTokenType();
      if (tokenType == null) {
        return EMPTY_TOKEN_INFO;
      }
      return create(tokenType, iterator.getStart(), iterator.getEnd());
    }
  }

}
