/*
 * Builds the color chooser: a heading over seven rows, each pairing a color swatch with a radio
 * button, where row c holds COLORS[c] and the c-th button label. The constructor must create the
 * swatches and buttons before laying them out, because initLayout reads both. Outside code reads
 * the choice as a button index through getRadioButtons, and that index is the same position c used
 * in COLORS.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ColorSelectorPanel extends JPanel {

  /**
   * Order matters: position c here must match the c-th label and mnemonic in initButtons, or a
   * button would name the wrong swatch.
   */
  public static final int COLORS[] = {SwatchPanel.BLACK, SwatchPanel.RED,
      SwatchPanel.PURPLE, SwatchPanel.BLUE, SwatchPanel.GREEN, SwatchPanel.YELLOW,
      SwatchPanel.ORANGE};
  private static final int NUM_COLORS = COLORS.length;

  private RadioButtons radioButtons;
  private SwatchPanel[] swatches;

  public ColorSelectorPanel() {
    super();
    initSwatches();
    initButtons();
    initLayout();
  }

  public RadioButtons getRadioButtons() {
    return radioButtons;
  }

  // fields:
  // - swatches: SwatchPanel[] to display the available colors
  // - radioButtons: RadioButtons to let user choose the curve color
  // helper methods:
  // - initLayout: Initialize panel
  // - initSwatches: Initialize swatches
  // - initButtons: Initialize buttons

  private void initSwatches() {
    // one swatch per color
    swatches = new SwatchPanel[NUM_COLORS];
    for (int c = 0; c < NUM_COLORS; c += 1) {
      // set color
      swatches[c] = new SwatchPanel(COLORS[c]);
    } // for
  } // initSwatches

  private void initButtons() {
    // string array and mnemonics array
    final String[] STRINGS = { "Black", //
        "Red", //
        "Purple", //
        "Blue", //
        "Green", //
        "Yellow", //
        "Orange" //
    };
    // The letters are distinct within this list. Purple takes U and Blue takes L because B is
    // Black's, and P is the Apply button's mnemonic in CurveDefinitionPanel.
    final int[] MNEMONICS = { KeyEvent.VK_B, //
        KeyEvent.VK_R, //
        KeyEvent.VK_U, //
        KeyEvent.VK_L, //
        KeyEvent.VK_G, //
        KeyEvent.VK_Y, //
        KeyEvent.VK_O //
    };

    radioButtons = new RadioButtons(STRINGS, MNEMONICS);
  } // initButtons

  private void initLayout() {
    // gbl

    GridBagLayout gbl = new GridBagLayout();
    setLayout(gbl);

    // array of buttons
    JButton[] buttons = radioButtons.getButtons();

    // layout params and min padding
    int fill = GridBagConstraints.NONE;
    int ipadx = 2;
    int ipady = 2;
    Insets minInsets = new Insets(2, 2, 2, 2);

    // label

    JLabel label = new JLabel("Select Curve Color:");
    // Row 0 spans both columns. Its weighty of 1.0 and SOUTH anchor push the label down against
    // the first color row.
    gbl.setConstraints(label, new GridBagConstraints(0, 0, 2, 1, 0.5, 1.0,
        GridBagConstraints.SOUTH, fill, minInsets, ipadx, ipady));
    add(label);

    // grid params

    int width = 1;
    int height = 1;
    double weightx = 0.5;
    double weighty = 0;

    // swatch and button

    for (int c = 0; c < NUM_COLORS; c += 1) {
      // swatch

      int anchor = GridBagConstraints.CENTER;
      // The first row anchors toward the bottom and the last toward the top. Only those two rows
      // get weighty 0.5, so spare height collects above and below the block and the seven rows
      // stay packed together. The literal 6 is the last index only while COLORS has seven entries.
      if (c == 0)
        anchor = GridBagConstraints.SOUTHEAST;
      else if (c == 6)
        anchor = GridBagConstraints.NORTHEAST;
      int x = 0;
      weighty = 0.5;
      if (c != 0 && c != 6) {
        weighty = 0;
        anchor = GridBagConstraints.EAST;
      } // if
      gbl.setConstraints(swatches[c], new GridBagConstraints(x, c + 1, width,
          height, weightx, weighty, anchor, fill, minInsets, ipadx, ipady));
      add(swatches[c]);

      // button

      anchor = GridBagConstraints.CENTER;
      if (c == 0)
        anchor = GridBagConstraints.SOUTHWEST;
      else if (c == 6)
        anchor = GridBagConstraints.NORTHWEST;
      x = 1;
      weighty = 0.5;
      if (c != 0 && c != 6) {
        weighty = 0;
        // In the middle rows the swatch hugs the right edge of column 0 and the button hugs the
        // left edge of column 1, so each pair sits side by side.
        anchor = GridBagConstraints.WEST;
      } // if
      gbl.setConstraints(buttons[c], new GridBagConstraints(x, c + 1, width,
          height, weightx, weighty, anchor, fill, minInsets, ipadx, ipady));
      add(buttons[c]);
    } // for
  } // initLayout

} // ColorSelectorPanel
