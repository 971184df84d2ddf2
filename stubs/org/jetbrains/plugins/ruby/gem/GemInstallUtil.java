// Host IDE stand-in (Ruby support): an install adds the gem's name to the interpreter.
package org.jetbrains.plugins.ruby.gem;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.projectRoots.Sdk;

import java.util.List;

public final class GemInstallUtil {
  public static void installGemsInBackground(Sdk sdk, Module module, List<GemDependency> gems,
                                             GemInstallCommandOptions commandOptions, GemInstallProcessOptions processOptions) {
    // Only records the name; no gem command runs.
    new Thread(() -> {
      for (GemDependency gem : gems) {
        sdk.getGems().add(gem.name());
        System.out.println("Installed gem " + gem.name());
      }
    }).start();
  }
}
