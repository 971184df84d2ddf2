// Host IDE stand-in (Ruby support): the interpreter for every Ruby project type.
package org.jetbrains.plugins.ruby.wizard;

import com.intellij.openapi.projectRoots.Sdk;

public final class RubyWizardSharedSettings {
  private Sdk mySdk;

  public Sdk getSdk() {
    return mySdk;
  }

  public void setSdk(Sdk sdk) {
    mySdk = sdk;
  }
}
