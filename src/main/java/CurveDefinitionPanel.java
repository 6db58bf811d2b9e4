/*
 * Assembles the curve editor: the gear and pen selector at top left, Apply and Dismiss beneath it,
 * and the color selector on the right spanning both rows. It only builds and places components.
 * Outside code attaches behavior by fetching the buttons and sub-panels through the getters, as
 * CurveDialog does. The MainWindow is passed on to GearSelectorPanel.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

public class CurveDefinitionPanel extends JPanel {

  private ColorSelectorPanel colorSelectorPanel;
  private GearSelectorPanel gearSelectorPanel;
  private JButton applyButton;
  private JButton dismissButton;

  public CurveDefinitionPanel(MainWindow mw) {
    super();
    
    colorSelectorPanel = new ColorSelectorPanel();
    gearSelectorPanel = new GearSelectorPanel(mw);
    
    applyButton = new JButton("Apply");
    // No color button in ColorSelectorPanel uses P, so this mnemonic does not clash with the
    // others in the same panel.
    applyButton.setMnemonic(KeyEvent.VK_P);
    
    dismissButton = new JButton("Dismiss");
    dismissButton.setMnemonic(KeyEvent.VK_D);
    
    // This call must come last, because it places the four components created above and they have
    // to exist first.
    initLayout();
 
  } // CurveDefinitionPanel

  public ColorSelectorPanel getColorSelectorPanel() {
    return colorSelectorPanel;
  }

  public GearSelectorPanel getGearSelectorPanel() {
    return gearSelectorPanel;
  }

  public JButton getApplyButton() {
    return applyButton;
  }

  public JButton getDismissButton() {
    return dismissButton;
  }

  // fields:
  // - colorSelectorPanel: Panel shown on right, used to select colors
  // - gearSelectorPanel: Upper left panel, used to select parameters
  // - applyButton: Applies changes made through other panel components
  // - dismissButton: Dismisses changes made through other panel components
  // private helper methods:
  // - initLayout: Initialize panel layout

  private void initLayout() {

    GridBagLayout gbl = new GridBagLayout();
    setLayout(gbl);

    // standard settings for Components

    int fill = GridBagConstraints.NONE;
    int ipadx = 2;
    int ipady = 2;
    Insets minInsets = new Insets(2, 2, 2, 2);

    // Components

    int x = 0;
    int y = 0;
    int width = 2;
    int height = 1;
    double weightx = 0.5;
    double weighty = 0.5;
    // The anchors point inward: the gear panel to bottom right, Apply to top right, Dismiss to top
    // left and the color panel to left. This keeps the pieces clustered toward the middle when the
    // panel grows.
    int anchor = GridBagConstraints.SOUTHEAST;
    gbl.setConstraints(gearSelectorPanel, new GridBagConstraints(x, y, width,
        height, weightx, weighty, anchor, fill, minInsets, ipadx, ipady));
    add(gearSelectorPanel);

    x = 0;
    y = 1;
    width = 1;
    height = 1;
    weightx = 0.5;
    weighty = 0.5;
    anchor = GridBagConstraints.NORTHEAST;
    gbl.setConstraints(applyButton, new GridBagConstraints(x, y, width, height,
        weightx, weighty, anchor, fill, minInsets, ipadx, ipady));
    add(applyButton);

    x = 1;
    y = 1;
    width = 1;
    height = 1;
    weightx = 0.0;
    weighty = 0.5;
    anchor = GridBagConstraints.NORTHWEST;
    gbl.setConstraints(dismissButton, new GridBagConstraints(x, y, width,
        height, weightx, weighty, anchor, fill, minInsets, ipadx, ipady));
    add(dismissButton);

    x = 2;
    y = 0;
    width = 1;
    // A height of 2 spans both rows, so the color panel stands beside the gear panel and the
    // button row together.
    height = 2;
    weightx = 0.5;
    weighty = 0.5;
    anchor = GridBagConstraints.WEST;
    gbl.setConstraints(colorSelectorPanel, new GridBagConstraints(x, y, width,
        height, weightx, weighty, anchor, fill, minInsets, ipadx, ipady));
    add(colorSelectorPanel);

  } // initLayout

} // CurveDefinitionPanel
