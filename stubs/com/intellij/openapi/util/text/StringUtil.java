// Host IDE stand-in.
package com.intellij.openapi.util.text;

public final class StringUtil {
  /**
   * Throws on a null argument, unlike IntelliJ's, which accepts nulls.
   */
  public static boolean equals(CharSequence s1, CharSequence s2) {
    return CharSequence.compare(s1, s2) == 0;
  }
}
