// Host IDE stand-in: a Ruby interpreter, known by its gems.
package com.intellij.openapi.projectRoots;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Sdk {
  private final List<String> myGems;

  public Sdk(List<String> gems) {
    myGems = new CopyOnWriteArrayList<>(gems);
  }

  public List<String> getGems() {
    return myGems;
  }
}
