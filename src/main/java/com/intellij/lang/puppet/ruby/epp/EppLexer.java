/*
 * Splits an EPP template into tokens in one left-to-right pass. The lexer tracks whether it is
 * inside an expression and, for the first expression only, whether that expression opens with a
 * |...| parameter list. start resets this state and reads the first token; each advance reads the
 * next one from where the last ended.
 */
package com.intellij.lang.puppet.ruby.epp;

import com.intellij.lang.puppet.ruby.epp.elementTypes.EppElementTypes;
import com.intellij.lexer.Lexer;
import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Splits an EPP template into template blocks, delimiters, and the Puppet code of expressions.
 */
public final class EppLexer extends Lexer {
  /**
   * "<%-" and "<%=" must come before "<%", or they would match as a two-character opener and leave
   * their third character to the code.
   */
  private static final String[] DELIMITERS = {"<%-", "<%=", "<%", "-%>", "%>"};

  private String myText;
  private IElementType myTokenType;
  private int myTokenStart;
  private int myTokenEnd;
  private boolean myInExpression;
  // 0 before the first opener, 1 in the first expression before any non-blank, 2 in its parameters, 3 after
  private int myParameterState;

  @Override
  public void start(@NotNull CharSequence text) {
    myText = text.toString();
    myTokenEnd = 0;
    myInExpression = false;
    myParameterState = 0;
    advance();
  }

  @Nullable
  @Override
  public IElementType getTokenType() {
    return myTokenType;
  }

  @Override
  public int getTokenStart() {
    return myTokenStart;
  }

  @Override
  public int getTokenEnd() {
    return myTokenEnd;
  }

  @Override
  public void advance() {
    myTokenStart = myTokenEnd;
    // Past the end the type is null and start and end stay at the text length, which ends a lexing
    // loop.
    if (myTokenStart >= myText.length()) {
      myTokenType = null;
      return;
    }
    myTokenEnd = myTokenStart + getDelimiterLength(myTokenStart);
    char first = myText.charAt(myTokenStart);
    // A zero delimiter length means ordinary text, which runs up to the next delimiter; for
    // example "a <%= $x %>" gives "a " as a template block, then "<%=", " $x " as Puppet code, and
    // "%>".
    if (myTokenEnd == myTokenStart) {
      myTokenType = myInExpression ? EppElementTypes.PUPPET_CODE : EppElementTypes.EPP_TEMPLATE_BLOCK;
      do {
        // In the first expression, non-blank text before any bar means there is no parameter list;
        // state 3 then stops later bars from counting as delimiters, so in "<% $a | %>" the '$'
        // ends it and the '|' stays code.
        if (myParameterState == 1 && !Character.isWhitespace(myText.charAt(myTokenEnd))) {
          myParameterState = 3;
        }
        myTokenEnd++;
      }
      while (myTokenEnd < myText.length() && getDelimiterLength(myTokenEnd) == 0);
    }
    else if (first == '|') {
      // A bar reaches this branch only in state 1 or 2: the first bar opens the list and moves 1
      // to 2, the second closes it and moves 2 to 3.
      myTokenType = (myParameterState == 1) ? EppElementTypes.EPP_PARAMETER_OPENER : EppElementTypes.EPP_PARAMETER_CLOSER;
      myParameterState++;
    }
    else {
      myInExpression = (first == '<');
      myTokenType = myInExpression ? EppElementTypes.EPP_EXPRESSION_OPENER : EppElementTypes.EPP_EXPRESSION_CLOSER;
      // Only the first opener gives state 1; once it is set, every later delimiter gives 3, so a
      // closer inside an unclosed list ends it, and closers before any opener keep 0.
      myParameterState = (myParameterState > 0) ? 3 : (myInExpression ? 1 : 0);
    }
  }

  private int getDelimiterLength(int offset) {
    for (String delimiter : DELIMITERS) {
      if (myText.startsWith(delimiter, offset)) {
        return delimiter.length();
      }
    }
    return (myText.charAt(offset) == '|' && (myParameterState == 1 || myParameterState == 2)) ? 1 : 0;
  }
}
