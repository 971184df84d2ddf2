// Host IDE stand-in (Ruby support).
package org.jetbrains.plugins.ruby.gem.util;

import com.intellij.openapi.projectRoots.Sdk;
import org.jetbrains.plugins.ruby.gem.GemInfo;

import java.util.List;

public final class RubyGemSearchService {
  public static RubyGemSearchService getInstance() {
    return new RubyGemSearchService();
  }

  public List<GemInfo> findGems(Sdk sdk, String name) {
    return sdk.getGems().stream().filter(name::equals).map(GemInfo::new).toList();
  }
}
