// Host IDE stand-in (Ruby support).
package org.jetbrains.plugins.ruby.wizard;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.platform.ProjectGeneratorPeer;

import javax.swing.Icon;

public abstract class RubyFrameworkProjectGenerator<T> {
  private final RubyWizardSharedSettings mySharedSettings = new RubyWizardSharedSettings();

  public abstract String getName();
  public abstract Icon getLogo();
  public abstract String getParentGroupName();
  protected abstract ProjectGeneratorPeer<T> createPeer(RubyWizardSharedSettings sharedSettings);
  public abstract void doGenerateProject(Project project, VirtualFile baseDir, T settings, Module module);
  protected abstract Sdk getSdkForNewProject(T settings);

  public RubyWizardSharedSettings getSharedSettings() {
    return mySharedSettings;
  }

  public ProjectGeneratorPeer<T> createPeer() {
    return createPeer(mySharedSettings);
  }
}
