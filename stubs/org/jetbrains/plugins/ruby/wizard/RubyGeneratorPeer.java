// Host IDE stand-in (Ruby support).
package org.jetbrains.plugins.ruby.wizard;

import com.intellij.facet.ui.ValidationResult;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.ValidationInfo;
import com.intellij.platform.ProjectGeneratorPeer;

import javax.swing.JComponent;
import javax.swing.JPanel;

public abstract class RubyGeneratorPeer<T> implements ProjectGeneratorPeer<T> {
  protected final RubyWizardSharedSettings mySharedSettings;
  private final Disposable myDisposable = new Disposable() {};
  private T mySettings;

  protected RubyGeneratorPeer(RubyWizardSharedSettings sharedSettings) {
    mySharedSettings = sharedSettings;
  }

  protected abstract ValidationResult doValidate();
  protected abstract JPanel createPanel(T settings, Disposable parentDisposable);
  protected abstract T createSettings();

  public T getSettings() {
    if (mySettings == null) {
      mySettings = createSettings();
    }
    return mySettings;
  }

  public JComponent getComponent() {
    return createPanel(getSettings(), myDisposable);
  }

  public ValidationInfo validate() {
    String message = doValidate().getErrorMessage();
    return message == null ? null : new ValidationInfo(message);
  }
}
