/*
 * Builds the Puppet module page, a panel of two labelled text fields for the author and the module
 * name, and checks it. validate copies the trimmed field values and the shared wizard's
 * interpreter into the PuppetWizardSettings. It then returns one ValidationInfo for each broken
 * rule, author first; an empty list means the page is valid.
 */
package com.intellij.lang.puppet.rubyShared;

import com.intellij.lang.puppet.PuppetBundle;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.ValidationInfo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.wizard.RubyWizardSharedSettings;

/**
 * The Puppet Module page in the New Project wizard: the module's author and name.
 */
public final class PuppetWizardRubyMineTab {
  private final RubyWizardSharedSettings mySharedSettings;
  private final PuppetWizardSettings mySettings;
  private final JTextField myAuthorField = new JTextField(20);
  private final JTextField myModuleNameField = new JTextField(20);
  private final JPanel myMainPanel = new JPanel();

  public PuppetWizardRubyMineTab(@NotNull RubyWizardSharedSettings sharedSettings, @NotNull PuppetWizardSettings settings,
                                 @NotNull Disposable parentDisposable) {
    mySharedSettings = sharedSettings;
    mySettings = settings;
    // The panel order is label, author field, label, module field; the generator test reaches the
    // fields as components 1 and 3.
    myMainPanel.add(new JLabel(PuppetBundle.message("puppet.project.author")));
    myMainPanel.add(myAuthorField);
    myMainPanel.add(new JLabel(PuppetBundle.message("puppet.project.module.name")));
    myMainPanel.add(myModuleNameField);
  }

  @NotNull
  public JPanel getMainPanel() {
    return myMainPanel;
  }

  @NotNull
  public List<ValidationInfo> validate() {
    String author = myAuthorField.getText().trim();
    String moduleName = myModuleNameField.getText().trim();
    // The settings are stored before the checks, so they hold the typed values even when
    // validation fails.
    mySettings.setAuthor(author);
    mySettings.setModuleName(moduleName);
    mySettings.setSdk(mySharedSettings.getSdk());

    List<ValidationInfo> result = new ArrayList<>();
    // The author must be one or more ASCII letters or digits after trimming; "jane-doe" fails on
    // the dash, and an empty field fails too.
    if (!author.matches("\\p{Alnum}+")) {
      result.add(new ValidationInfo(PuppetBundle.message("puppet.project.author.invalid")));
    }
    // The module name needs a lowercase letter first, then lowercase letters, digits or
    // underscores; "Web" fails, "web_2" passes.
    if (!moduleName.matches("[a-z][a-z0-9_]*")) {
      result.add(new ValidationInfo(PuppetBundle.message("puppet.project.module.name.invalid")));
    }
    return result;
  }
}
