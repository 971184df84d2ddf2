// Host IDE stand-in.
package com.intellij.openapi.fileTypes;

public interface FileType {
  String getDefaultExtension();
}
