// Host IDE stand-in.
package com.intellij.util.containers;

import java.util.Collection;

public final class ContainerUtil {
  /**
   * Throws on null, unlike IntelliJ's, which returns null.
   */
  public static <T> T getFirstItem(Collection<T> items) {
    return items.isEmpty() ? null : items.iterator().next();
  }
}
