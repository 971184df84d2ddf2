// Host IDE stand-in.
package com.intellij.openapi.vfs;

import java.nio.file.Path;

public final class VirtualFile {
  private final Path myPath;

  public VirtualFile(Path path) {
    myPath = path;
  }

  public String getName() {
    return myPath.getFileName().toString();
  }

  /**
   * Uses the platform's separator, while IntelliJ's VirtualFile paths always use '/'.
   */
  public String getPath() {
    return myPath.toString();
  }
}
