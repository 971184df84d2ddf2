/*
 * Looks up the plug-in's texts in the messages.PuppetBundle resource bundle, loaded once when the
 * class initializes, and fills their {0}-style placeholders with MessageFormat.
 */
package com.intellij.lang.puppet;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * The plug-in's texts, from messages/PuppetBundle.properties.
 */
public final class PuppetBundle {
  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("messages.PuppetBundle");

  @NotNull
  @Nls
  public static String message(@NotNull String key, Object... params) {
    // A key that is not in the bundle throws MissingResourceException.
    return MessageFormat.format(BUNDLE.getString(key), params);
  }
}
