/*
 * Writes a Puppet module skeleton into baseDir: a metadata.json named after the full author-module
 * name, and manifests/init.pp declaring an empty class named after the part past the first dash.
 */
package com.intellij.lang.puppet.rubyShared;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Writes a new Puppet module: its metadata.json and manifests/init.pp.
 */
public final class CreatePuppetModuleHelper {
  public static void createModule(@Nullable Module module, @NotNull VirtualFile baseDir, @NotNull String fullQualifiedName) {
    // For "jane-web" the author is "jane" and the class is "web"; a name with no dash gives -1
    // here, and substring(0, -1) then throws.
    int dash = fullQualifiedName.indexOf('-');
    String metadata = """
      {
        "name": "%s",
        "version": "0.1.0",
        "author": "%s",
        "summary": "",
        "license": "Apache-2.0",
        "source": "",
        "dependencies": []
      }
      """.formatted(fullQualifiedName, fullQualifiedName.substring(0, dash));
    Path dir = Path.of(baseDir.getPath());
    try {
      Files.writeString(dir.resolve("metadata.json"), metadata);
      Path manifests = Files.createDirectories(dir.resolve("manifests"));
      Files.writeString(manifests.resolve("init.pp"), "class " + fullQualifiedName.substring(dash + 1) + " {\n}\n");
    }
    catch (IOException e) {
      // I/O failures come out unchecked, and any file written before the failure stays on disk.
      throw new UncheckedIOException(e);
    }
  }
}
