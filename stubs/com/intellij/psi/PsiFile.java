// Host IDE stand-in.
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;

public interface PsiFile {
  VirtualFile getVirtualFile();
}
