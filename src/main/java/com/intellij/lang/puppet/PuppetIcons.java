package com.intellij.lang.puppet;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The plug-in's icons; the logo is a blank placeholder, as its art is missing.
 */
public final class PuppetIcons {
  /**
   * A missing puppet.png makes getResource give null and fails class loading.
   */
  public static final Icon PuppetLogo = new ImageIcon(PuppetIcons.class.getResource("/icons/puppet.png"));
}
