/*
 * Provides the Puppet page of the Ruby new-project wizard. createPanel builds one wizard tab from
 * the shared and local settings and caches it. doValidate turns the tab's validation problems into
 * a single result. createPanel must run before doValidate, because myTab is assigned only there.
 */
package com.intellij.lang.puppet.ruby.ide.project;

import com.intellij.facet.ui.ValidationResult;
import com.intellij.lang.puppet.rubyShared.PuppetWizardRubyMineTab;
import com.intellij.lang.puppet.rubyShared.PuppetWizardSettings;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.ValidationInfo;

import java.util.List;

import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.ruby.wizard.RubyGeneratorPeer;
import org.jetbrains.plugins.ruby.wizard.RubyWizardSharedSettings;

public final class PuppetGeneratorPeer extends RubyGeneratorPeer<PuppetWizardSettings> {
  /**
   * Created on the first createPanel call and kept, so later calls reuse this tab and their
   * arguments are ignored.
   */
  private PuppetWizardRubyMineTab myTab;

  public PuppetGeneratorPeer(@NotNull RubyWizardSharedSettings settings) {
    super(settings);
  }

  @NotNull
  protected ValidationResult doValidate() {
    final List<ValidationInfo> list = myTab.validate();
    // Only the first problem is reported, so two failed checks produce a result carrying just the
    // first one's message.
    if (!list.isEmpty()) {
      return new ValidationResult(list.get(0).message);
    }
    return ValidationResult.OK;
  }

  @NotNull
  @Override
  protected JPanel createPanel(@NotNull PuppetWizardSettings localSettings, @NotNull Disposable parentDisposable) {
    if (myTab == null) {
      myTab = new PuppetWizardRubyMineTab(mySharedSettings, localSettings, parentDisposable);
    }
    return myTab.getMainPanel();
  }

  @NotNull
  @Override
  protected PuppetWizardSettings createSettings() {
    return new PuppetWizardSettings();
  }
}
