// Host IDE stand-in: a file's type is told by its extension.
package com.intellij.openapi.fileTypes;

import com.intellij.openapi.vfs.VirtualFile;

public final class FileTypeRegistry {
  public static FileTypeRegistry getInstance() {
    return new FileTypeRegistry();
  }

  public boolean isFileOfType(VirtualFile file, FileType type) {
    // By name ending only; IntelliJ's checks the registered file type.
    return file != null && file.getName().endsWith("." + type.getDefaultExtension());
  }
}
