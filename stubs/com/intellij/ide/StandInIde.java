// Host IDE stand-in: loads the plug-in from META-INF/plugin.xml and does the host's part.
package com.intellij.ide;

import com.intellij.codeInsight.editorActions.BackspaceHandlerDelegate;
import com.intellij.codeInsight.editorActions.TypedHandlerDelegate;
import com.intellij.lang.puppet.ruby.epp.EppLexer;
import com.intellij.openapi.editor.CaretModel;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.ex.util.LayeredLexerEditorHighlighter;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.ui.ValidationInfo;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.platform.ProjectGeneratorPeer;
import com.intellij.psi.PsiFile;
import org.jetbrains.plugins.ruby.wizard.RubyFrameworkProjectGenerator;

import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.JOptionPane;

public final class StandInIde {
  private static final String CARET = "<caret>";
  private static final List<Object> EXTENSIONS = new ArrayList<>();

  static {
    try {
      // Unlike the IDE, which creates each extension under its extension point when it is first
      // asked for, this builds every class named in a plugin.xml implementation attribute when the
      // class loads, through its no-argument constructor; any failure stops the class from
      // loading.
      Matcher matcher = Pattern.compile("implementation=\"(.+?)\"")
        .matcher(new String(StandInIde.class.getResourceAsStream("/META-INF/plugin.xml").readAllBytes()));
      while (matcher.find()) {
        Constructor<?> constructor = Class.forName(matcher.group(1)).getDeclaredConstructor();
        constructor.setAccessible(true);
        EXTENSIONS.add(constructor.newInstance());
      }
    }
    catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static <T> List<T> extensions(Class<T> type) {
    return EXTENSIONS.stream().filter(type::isInstance).map(type::cast).toList();
  }

  public static String type(String fileName, String text, String keys) {
    Document document = new Document(text.replace(CARET, ""));
    // The highlighter always uses EppLexer, whatever the file's extension, where the IDE chooses
    // the highlighter by file type.
    Editor editor = new Editor(document, new LayeredLexerEditorHighlighter(new EppLexer(), document));
    CaretModel caret = editor.getCaretModel();
    caret.moveToOffset(text.contains(CARET) ? text.indexOf(CARET) : text.length());
    PsiFile file = () -> new VirtualFile(Path.of(fileName));
    FileType fileType = () -> fileName.substring(fileName.lastIndexOf('.') + 1);
    Project project = new Project() {};
    for (char c : keys.toCharArray()) {
      int offset = caret.getOffset();
      if (c != '\b' && extensions(TypedHandlerDelegate.class).stream()
        .noneMatch(h -> h.beforeCharTyped(c, project, editor, file, fileType) == TypedHandlerDelegate.Result.STOP)) {
        document.insertString(offset, String.valueOf(c));
        caret.moveToOffset(offset + 1);
      }
      else if (c == '\b' && offset > 0) {
        char deleted = document.getCharsSequence().charAt(offset - 1);
        extensions(BackspaceHandlerDelegate.class).forEach(h -> h.beforeCharDeleted(deleted, file, editor));
        offset = caret.getOffset();
        document.deleteString(offset - 1, offset);
        caret.moveToOffset(offset - 1);
        extensions(BackspaceHandlerDelegate.class).stream().anyMatch(h -> h.charDeleted(deleted, file, editor));
      }
    }
    return new StringBuilder(document.getCharsSequence()).insert(caret.getOffset(), CARET).toString();
  }

  private static <T> void newProject(RubyFrameworkProjectGenerator<T> generator, Path dir) throws Exception {
    ProjectGeneratorPeer<T> peer = generator.createPeer();
    while (JOptionPane.showConfirmDialog(null, peer.getComponent(), generator.getParentGroupName() + " | " + generator.getName(),
                                         JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, generator.getLogo())
           == JOptionPane.OK_OPTION) {
      ValidationInfo problem = peer.validate();
      if (problem == null) {
        Files.createDirectories(dir);
        generator.doGenerateProject(new Project() {}, new VirtualFile(dir), peer.getSettings(), new Module() {});
        Files.walk(dir).filter(Files::isRegularFile).forEach(System.out::println);
        return;
      }
      JOptionPane.showMessageDialog(null, problem.message);
    }
  }

  public static void main(String[] args) throws Exception {
    if (args[0].equals("type")) {
      System.out.println(type(args[1], Files.readString(Path.of(args[1])), args[2].replace("\\b", "\b")));
      return;
    }
    List<String> gems = List.of(args).subList(2, args.length);
    for (RubyFrameworkProjectGenerator<?> generator : extensions(RubyFrameworkProjectGenerator.class)) {
      generator.getSharedSettings().setSdk(gems.isEmpty() ? null : new Sdk(gems));
      newProject(generator, Path.of(args[1]));
    }
  }
}
