/*
 * Checks the EPP typing and backspace handlers through StandInIde.type, which takes text with a
 * <caret> marker, presses the keys and returns the text with the marker at the new caret. '%'
 * after '<' adds a closing "%>", '|' in the first expression adds a closing bar, and backspace
 * removes the paired half; a .txt file gets neither.
 */
package com.intellij.lang.puppet.ruby.epp.ide.editor;

import static com.intellij.ide.StandInIde.type;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EppSmartKeysTest {
  @Test
  public void percentClosesExpression() {
    assertEquals("a <% <caret> %>", type("t.epp", "a <", "%"));
    assertEquals("<%<caret> %>", type("t.epp", "<<caret> %>", "%"));
    assertEquals("%<caret>", type("t.epp", "", "%"));
    assertEquals("<%<caret>", type("t.txt", "<", "%"));
  }

  @Test
  public void barAddsParameterCloserInFirstExpression() {
    assertEquals("<% | <caret> | %>", type("t.epp", "<% <caret> %>", "|"));
    // Only the first expression may open a parameter list, so no closing bar is added here.
    assertEquals("<%= 1 %><% |<caret> %>", type("t.epp", "<%= 1 %><% <caret> %>", "|"));
    assertEquals("<% |<caret>$a | %>", type("t.epp", "<% <caret>$a | %>", "|"));
  }

  @Test
  public void backspaceDeletesOtherHalf() {
    assertEquals("<% <caret> %>", type("t.epp", "<% |<caret> | %>", "\b"));
    assertEquals("<<caret>  ", type("t.epp", "<%<caret>  %>", "\b"));
    assertEquals("<% <caret>$a%>", type("t.epp", "<% |<caret>$a|%>", "\b"));
  }
}
