// Host IDE stand-in (Ruby support).
package org.jetbrains.plugins.ruby.gem;

public final class GemInstallCommandOptions {
  public GemInstallCommandOptions withNoDocument() {
    return this;
  }
}
