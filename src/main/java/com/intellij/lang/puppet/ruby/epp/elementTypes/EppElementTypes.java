package com.intellij.lang.puppet.ruby.epp.elementTypes;

import com.intellij.psi.tree.IElementType;

/**
 * EPP token types; the Puppet code inside an expression is no EPP token.
 */
public interface EppElementTypes {
  EppElementType EPP_TEMPLATE_BLOCK = new EppElementType("EPP_TEMPLATE_BLOCK");
  EppElementType EPP_EXPRESSION_OPENER = new EppElementType("EPP_EXPRESSION_OPENER");
  EppElementType EPP_EXPRESSION_CLOSER = new EppElementType("EPP_EXPRESSION_CLOSER");
  /**
   * Both are a single bar; the lexer tells them apart by order.
   */
  EppElementType EPP_PARAMETER_OPENER = new EppElementType("EPP_PARAMETER_OPENER");
  EppElementType EPP_PARAMETER_CLOSER = new EppElementType("EPP_PARAMETER_CLOSER");
  /**
   * A plain IElementType, so an instanceof EppElementType check leaves out Puppet code.
   */
  IElementType PUPPET_CODE = new IElementType("PUPPET_CODE");
}
