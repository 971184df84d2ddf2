/*
 * Adds a Puppet module template to the Ruby project wizard. It supplies the name, logo and group
 * shown in the wizard, and creates the settings peer. When generating, it looks for a puppet gem
 * in the chosen Ruby SDK and starts a background install if none is found. It then creates the
 * module from the wizard's fully qualified name.
 */
package com.intellij.lang.puppet.ruby.ide.project;

import com.intellij.lang.puppet.PuppetBundle;
import com.intellij.lang.puppet.PuppetIcons;
import com.intellij.lang.puppet.rubyShared.CreatePuppetModuleHelper;
import com.intellij.lang.puppet.rubyShared.PuppetWizardSettings;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.platform.ProjectGeneratorPeer;
import com.intellij.util.containers.ContainerUtil;

import java.util.HashMap;

import javax.swing.Icon;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.ruby.gem.GemDependency;
import org.jetbrains.plugins.ruby.gem.GemInfo;
import org.jetbrains.plugins.ruby.gem.GemInstallCommandOptions;
import org.jetbrains.plugins.ruby.gem.GemInstallProcessOptions;
import org.jetbrains.plugins.ruby.gem.GemInstallUtil;
import org.jetbrains.plugins.ruby.gem.util.RubyGemSearchService;
import org.jetbrains.plugins.ruby.wizard.RubyFrameworkProjectGenerator;
import org.jetbrains.plugins.ruby.wizard.RubyWizardSharedSettings;

final class PuppetProjectGenerator extends RubyFrameworkProjectGenerator<PuppetWizardSettings> {
  @NotNull
  @Nls
  public String getName() {
    return PuppetBundle.message("puppet.project.puppet.module");
  }

  @NotNull
  public Icon getLogo() {
    return PuppetIcons.PuppetLogo;
  }

  @NotNull
  protected ProjectGeneratorPeer<PuppetWizardSettings> createPeer(@NotNull RubyWizardSharedSettings sharedSettings) {
    return new PuppetGeneratorPeer(sharedSettings);
  }

  @NotNull
  public String getParentGroupName() {
    return PuppetBundle.message("puppet.project.group.name");
  }

  @Override
  public void doGenerateProject(@NotNull final Project project,
                                @NotNull final VirtualFile baseDir,
                                @NotNull final PuppetWizardSettings settings,
                                @NotNull final Module module) {
    // The SDK comes straight from the wizard settings through the override below. When it is null,
    // the gem lookup and install are skipped entirely, but the module is still created.
    final Sdk sdk = getSdkForNewProject(settings);
    if (sdk != null) {
      // Only whether any matching gem exists matters here, so the first search result is tested
      // just for null.
      final GemInfo puppetGem = ContainerUtil.getFirstItem(RubyGemSearchService.getInstance().findGems(sdk, "puppet"));
      if (puppetGem == null) {
        // Requests any version of puppet, skips documentation generation, and shows install errors
        // to the user; no SDK-specific module is passed.
        GemInstallUtil.installGemsInBackground(
          sdk,
          null,
          GemDependency.anyAsList("puppet"),
          new GemInstallCommandOptions().withNoDocument(),
          new GemInstallProcessOptions(new HashMap<>()).withShowingErrors()
        );
      }
    }
    // Runs in every case, whether or not an SDK was chosen or a gem install was started, using the
    // qualified name the user entered.
    CreatePuppetModuleHelper.createModule(module, baseDir, settings.getFullQualifiedName());
  }

  @Nullable
  @Override
  protected Sdk getSdkForNewProject(@NotNull PuppetWizardSettings settings) {
    // Overrides the base lookup so that the SDK used is whatever the user selected in the Puppet
    // wizard settings.
    return settings.getSdk();
  }
}
