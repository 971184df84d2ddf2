/*
 * Inserts paired EPP delimiters as they are typed in EPP files. A '%' after a '<' in template text
 * expands into an expression tag. A '|' typed after "<% " in a tag with no earlier EPP token adds
 * the matching "| " before that tag's closer. When it edits, the handler returns STOP so the typed
 * character is not inserted again; every other case returns CONTINUE.
 */
package com.intellij.lang.puppet.ruby.epp.ide.editor;

import com.intellij.codeInsight.editorActions.TypedHandlerDelegate;
import com.intellij.lang.puppet.ruby.epp.EppFileType;
import com.intellij.lang.puppet.ruby.epp.elementTypes.EppElementTypes;
import com.intellij.openapi.editor.CaretModel;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.FileTypeRegistry;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

import org.jetbrains.annotations.NotNull;

public final class EppTypedHandler extends TypedHandlerDelegate {

  @NotNull
  @Override
  public Result beforeCharTyped(char c,
                                @NotNull Project project,
                                @NotNull Editor editor,
                                @NotNull PsiFile file,
                                @NotNull FileType fileType) {
    if (!FileTypeRegistry.getInstance().isFileOfType(file.getVirtualFile(), EppFileType.getInstance())) {
      return Result.CONTINUE;
    }

    CaretModel caretModel = editor.getCaretModel();

    int offset = caretModel.getOffset();
    final Document document = editor.getDocument();
    final CharSequence text = document.getCharsSequence();

    if (c == '%') {
      // %-smart keys
      if (EppSmartKeysUtil.charIs(text, offset - 1, '<') && EppSmartKeysUtil.getTokenInfo(editor, offset - 1).tokenType == EppElementTypes.EPP_TEMPLATE_BLOCK) {
        EppSmartKeysUtil.TokenInfo curr = EppSmartKeysUtil.getNextEppTokenInfo(editor, offset);
        // An expression closer already follows, so a new tag would double it.
        if (curr.tokenType == EppElementTypes.EPP_EXPRESSION_CLOSER) {
          return Result.CONTINUE;
        }
        // Example: "a<" with the caret at 2 becomes "a<%  %>" with the caret at 4, between the two
        // spaces.
        document.insertString(offset, "%  %>");
        caretModel.moveToOffset(offset + 2);
        return Result.STOP;
      }
    }
    else if (c == '|') {
      // |-smart keys
      if (EppSmartKeysUtil.charIs(text, offset - 1, ' ')) {
        EppSmartKeysUtil.TokenInfo before = EppSmartKeysUtil.getTokenInfo(editor, offset - 2);
        // The opener must start the document or have no EPP token before it, so only the
        // template's first tag gets the parameter bars.
        if (before.tokenType == EppElementTypes.EPP_EXPRESSION_OPENER &&
            (before.startOffset == 0 ||
             EppSmartKeysUtil.getPrevEppTokenInfo(editor, before.startOffset - 1).isEmpty())) {
          EppSmartKeysUtil.TokenInfo curr = EppSmartKeysUtil.getNextEppTokenInfo(editor, offset);
          if (curr.tokenType == EppElementTypes.EPP_EXPRESSION_CLOSER) {
            // Skip when the closing "| " is already in front of the closer
            if (EppSmartKeysUtil.textIs(text, curr.startOffset - 2, "| ")) {
              return Result.CONTINUE;
            }
            // The closer side goes in first because it lies at or after the caret, keeping offset
            // valid for the second insert; "<% %>" with the caret at 3 becomes "<% | | %>" with
            // the caret at 5.
            document.insertString(curr.startOffset, "| ");
            document.insertString(offset, "| ");
            caretModel.moveToOffset(offset + 2);
            return Result.STOP;
          }
        }
      }
    }
    return Result.CONTINUE;
  }
}
