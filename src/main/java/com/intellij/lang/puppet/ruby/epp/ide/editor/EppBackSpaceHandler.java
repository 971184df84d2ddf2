/*
 * Undoes the EPP smart-key pairs on backspace. When a '|' or '%' is deleted right after an opener
 * or right before a closer, beforeCharDeleted removes the matching counterpart and records that it
 * acted, and charDeleted, called afterwards, reports that back.
 */
package com.intellij.lang.puppet.ruby.epp.ide.editor;

import com.intellij.codeInsight.editorActions.BackspaceHandlerDelegate;
import com.intellij.lang.puppet.ruby.epp.EppFileType;
import com.intellij.lang.puppet.ruby.epp.elementTypes.EppElementTypes;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.fileTypes.FileTypeRegistry;
import com.intellij.psi.PsiFile;

import org.jetbrains.annotations.NotNull;

public final class EppBackSpaceHandler extends BackspaceHandlerDelegate {

  /**
   * Carries the outcome of beforeCharDeleted to the charDeleted call for the same keystroke.
   */
  private boolean isCharDeleted;

  @Override
  public void beforeCharDeleted(char c, PsiFile file, @NotNull Editor editor) {
    // Reset first so a true left over from an earlier keystroke is never reported for this one,
    // including for non-EPP files that return just below.
    isCharDeleted = false;

    if (!FileTypeRegistry.getInstance().isFileOfType(file.getVirtualFile(), EppFileType.getInstance())) {
      return;
    }

    Document document = editor.getDocument();
    int offset = editor.getCaretModel().getOffset();

    if (c == '|') {
      // Parameter delimiters: caret right after an opener or right before a closer removes its counterpart
      if (EppSmartKeysUtil.getTokenInfo(editor, offset - 1).tokenType == EppElementTypes.EPP_PARAMETER_OPENER) {
        EppSmartKeysUtil.TokenInfo after = EppSmartKeysUtil.getNextEppTokenInfo(editor, offset);
        if (after.tokenType == EppElementTypes.EPP_PARAMETER_CLOSER) {
          // Removes the closer and the space after it that the typed handler inserts with it.
          document.deleteString(after.startOffset,
                                after.endOffset + (EppSmartKeysUtil.charIs(document.getCharsSequence(), after.endOffset, ' ') ? 1 : 0));
        }
        isCharDeleted = true;
      }
      else if (EppSmartKeysUtil.getTokenInfo(editor, offset).tokenType == EppElementTypes.EPP_PARAMETER_CLOSER) {
        // Searches from two characters back, past the '|' being deleted at offset - 1, for the
        // nearest EPP token; if that is the opener, only its last character is removed.
        EppSmartKeysUtil.TokenInfo before = EppSmartKeysUtil.getPrevEppTokenInfo(editor, offset - 2);
        if (before.tokenType == EppElementTypes.EPP_PARAMETER_OPENER) {
          document.deleteString(before.endOffset - 1, before.endOffset);
        }
        isCharDeleted = true;
      }
    }

    if (c == '%') {
      // Expression: before cursor should be the expression opener, after cursor - the matching closer
      EppSmartKeysUtil.TokenInfo before = EppSmartKeysUtil.getTokenInfo(editor, offset - 1);
      if (before.tokenType == EppElementTypes.EPP_EXPRESSION_OPENER) {
        EppSmartKeysUtil.TokenInfo after = EppSmartKeysUtil.getNextEppTokenInfo(editor, offset);
        if (after.tokenType == EppElementTypes.EPP_EXPRESSION_CLOSER) {
          // Removes the whole closer token, even when non-EPP tokens lie between it and the caret.
          after.deleteFrom(document);
        }
        isCharDeleted = true;
      }
    }
  }

  @Override
  public boolean charDeleted(char c, @NotNull PsiFile file, @NotNull Editor editor) {
    // The returned flag tells the backspace action whether this delegate already handled the
    // deletion.
    return isCharDeleted;
  }

}
