/*
 * Holds the wizard's answers, the interpreter, author and module name, which the page's validate
 * fills in and which are read back as one author-module name.
 */
package com.intellij.lang.puppet.rubyShared;

import com.intellij.openapi.projectRoots.Sdk;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the Puppet Module page asks for.
 */
public final class PuppetWizardSettings {
  private Sdk mySdk;
  private String myAuthor;
  private String myModuleName;

  @Nullable
  public Sdk getSdk() {
    return mySdk;
  }

  public void setSdk(@Nullable Sdk sdk) {
    mySdk = sdk;
  }

  public void setAuthor(@NotNull String author) {
    myAuthor = author;
  }

  public void setModuleName(@NotNull String moduleName) {
    myModuleName = moduleName;
  }

  @NotNull
  public String getFullQualifiedName() {
    // With author "jane" and module "web" this gives "jane-web"; before both setters run it gives
    // "null-null".
    return myAuthor + "-" + myModuleName;
  }
}
