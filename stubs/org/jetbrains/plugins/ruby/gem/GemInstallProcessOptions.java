// Host IDE stand-in (Ruby support).
package org.jetbrains.plugins.ruby.gem;

import java.util.Map;

public final class GemInstallProcessOptions {
  public GemInstallProcessOptions(Map<String, String> environment) {
  }

  public GemInstallProcessOptions withShowingErrors() {
    return this;
  }
}
