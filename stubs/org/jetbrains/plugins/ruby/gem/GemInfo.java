// Host IDE stand-in (Ruby support).
package org.jetbrains.plugins.ruby.gem;

public record GemInfo(String name) {
}
