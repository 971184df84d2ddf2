/*
 * Drives the Puppet project generator as the wizard would: it fills the page's two text fields,
 * validates, then generates into a temporary folder and checks metadata.json and
 * manifests/init.pp. The interpreter goes on the generator's shared settings before validation,
 * because validate copies it into the page settings. The tests expect a background install of the
 * puppet gem only when the interpreter lacks it, none when it has it or is null, and only the
 * first problem of the page, author before module name.
 */
package com.intellij.lang.puppet.ruby.ide.project;

import static org.junit.Assert.*;

import com.intellij.lang.puppet.PuppetBundle;
import com.intellij.lang.puppet.rubyShared.PuppetWizardSettings;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.ui.ValidationInfo;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.platform.ProjectGeneratorPeer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PuppetProjectGeneratorTest {
  @Rule
  public TemporaryFolder myFolder = new TemporaryFolder();

  private final PuppetProjectGenerator myGenerator = new PuppetProjectGenerator();
  private final ProjectGeneratorPeer<PuppetWizardSettings> myPeer = myGenerator.createPeer();

  private ValidationInfo validate(String author, String moduleName) {
    // Components 1 and 3 are the author and module fields, each placed after its label.
    var components = myPeer.getComponent().getComponents();
    ((JTextField)components[1]).setText(author);
    ((JTextField)components[3]).setText(moduleName);
    return myPeer.validate();
  }

  private void generate(Sdk sdk) throws Exception {
    myGenerator.getSharedSettings().setSdk(sdk);
    // The spaces around the author check that validate trims it, which the "jane-web" name in
    // metadata.json then confirms.
    assertNull(validate(" jane ", "web"));
    Path dir = myFolder.newFolder().toPath();
    myGenerator.doGenerateProject(new Project() {}, new VirtualFile(dir), myPeer.getSettings(), new Module() {});
    assertTrue(Files.readString(dir.resolve("metadata.json")).contains("\"name\": \"jane-web\""));
    assertEquals("class web {\n}\n", Files.readString(dir.resolve("manifests/init.pp")));
  }

  @Test
  public void createsModuleAndInstallsPuppet() throws Exception {
    Sdk sdk = new Sdk(List.of("rake"));
    generate(sdk);
    // The install runs on another thread, so this polls up to 100 times at 50 ms, about 5 s, until
    // a second gem appears.
    for (int i = 0; i < 100 && sdk.getGems().size() < 2; i++) {
      Thread.sleep(50);
    }
    assertEquals(List.of("rake", "puppet"), sdk.getGems());
  }

  @Test
  public void installsNothingWithPuppetOrWithoutInterpreter() throws Exception {
    Sdk sdk = new Sdk(List.of("puppet"));
    generate(sdk);
    // Waits 200 ms so any install started in the background has time to add a gem.
    Thread.sleep(200);
    assertEquals(List.of("puppet"), sdk.getGems());
    // Generation must still succeed with no interpreter.
    generate(null);
  }

  @Test
  public void showsFirstProblemOfPage() {
    String author = PuppetBundle.message("puppet.project.author.invalid");
    String moduleName = PuppetBundle.message("puppet.project.module.name.invalid");
    assertEquals(author, validate("", "web").message);
    // With both fields invalid, only the author message comes back.
    assertEquals(author, validate("jane-doe", "Web").message);
    assertEquals(moduleName, validate("jane", "Web").message);
  }
}
