// Host IDE stand-in.
package com.intellij.openapi;

/**
 * IntelliJ's declares dispose(); this is empty.
 */
public interface Disposable {
}
