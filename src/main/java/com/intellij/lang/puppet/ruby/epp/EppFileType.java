/*
 * Identifies Puppet EPP templates by the epp extension, through one shared instance reached from
 * INSTANCE or getInstance().
 */
package com.intellij.lang.puppet.ruby.epp;

import com.intellij.openapi.fileTypes.FileType;

import org.jetbrains.annotations.NotNull;

/**
 * The file type of Puppet's EPP templates.
 */
public final class EppFileType implements FileType {
  public static final EppFileType INSTANCE = new EppFileType();

  @NotNull
  public static EppFileType getInstance() {
    return INSTANCE;
  }

  @NotNull
  @Override
  public String getDefaultExtension() {
    return "epp";
  }
}
