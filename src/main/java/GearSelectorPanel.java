/*
 * Lets the user pick a gear size and a pen position from two drop-down lists, with a picture of
 * the chosen gear between them. Only the gear list has a listener: each change maps its selected
 * index to an image index and asks GearDisplayPanel to repaint. The pen list has no behavior here.
 * Callers such as CurveDialog read both lists' indexes through the getters and turn them back into
 * numbers.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GearSelectorPanel extends JPanel implements ItemListener {
  /**
   * Listed from 9 down to 2, so index i stands for 9 - i teeth; CurveDialog relies on this when it
   * computes 9 minus the index.
   */
  private static final String[] GEAR_ITEMS = {

      "9", // 0
      "8", // 1
      "7", // 2
      "6", // 3
      "5", // 4
      "4", // 5
      "3", // 6
      "2", // 7
  };

  /**
   * Index i stands for pen position i + 1. The list is not narrowed to the selected gear;
   * CurveDialog rejects a pen value that is not below the gear count.
   */
  private static final String[] PEN_ITEMS = { "1", // 0
      "2", // 1
      "3", // 2
      "4", // 3
      "5", // 4
      "6", // 5
      "7", // 6
      "8", // 7
  };

  private GearDisplayPanel gearDisplayPanel;
  private JComboBox<String> gearComboBox;
  private JComboBox<String> penComboBox;

  public GearSelectorPanel(MainWindow mw) {
    super();
    
    gearComboBox = new JComboBox<String>(GEAR_ITEMS);
    // Only gear changes update the picture; pen changes trigger nothing in this panel.
    gearComboBox.addItemListener(this);
    
    penComboBox = new JComboBox<String>(PEN_ITEMS);
    // GearDisplayPanel starts on image 7, which matches the gear list's initial selection of index
    // 0 (9 teeth), since 7 - 0 = 7.
    gearDisplayPanel = new GearDisplayPanel(mw); 
    
    initLayout();
  } // GearSelectorPanel

  public JComboBox<String> getGearComboBox() {
    return gearComboBox;
  }

  public JComboBox<String> getPenComboBox() {
    return penComboBox;
  }

  // interface ItemListener implementation:
  // - itemStateChanged

  public void itemStateChanged(ItemEvent ie) {
    // item state has changed, show new state in gear image
    // selected index 0-7 corresponds to gears 9,8,7,6,5,4,3,2
    // image index is 7 minus the selected index
    // For ex, choose 9 teeth (index 0): image = 7-0 = 7

    int n = 7 - gearComboBox.getSelectedIndex();
    // redraw image
    gearDisplayPanel.resetImage(n);

  } // itemStateChanged

  // helper methods:
  // - initLayout

  private void initLayout() {

    GridBagLayout gbl = new GridBagLayout();
    setLayout(gbl);

    // labels:
    JLabel label1 = new JLabel("Select Gear:");
    JLabel label2 = new JLabel("Select Pen Position:");

    // standard layout params: no fill, min padding

    int fill = GridBagConstraints.NONE;
    int ipadx = 2;
    int ipady = 2;

    // label1
    int x = 0;
    int y = 0;
    int width = 1;
    int height = 1;
    double weightx = 0.5;
    double weighty = 0.5;
    int anchor = GridBagConstraints.SOUTHEAST;
    // label1 gets an inset of 7 on the side facing the image, and label2 gets the same on its top.
    // This sets each label 5 pixels farther from the image than its combo box, which uses 2.
    Insets minInsets = new Insets(2, 2, 7, 2);
    gbl.setConstraints(label1, new GridBagConstraints(x, y, width, height,
        weightx, weighty, anchor, fill, minInsets, ipadx, ipady));
    add(label1);

    // gearComboBox
    x = 1;
    y = 0;
    width = 1;
    height = 1;
    weightx = 0.5;
    weighty = 0.5;
    anchor = GridBagConstraints.SOUTHWEST;
    minInsets = new Insets(2, 2, 2, 2);
    gbl.setConstraints(gearComboBox, new GridBagConstraints(x, y, width, height,
        weightx, weighty, anchor, fill, minInsets, ipadx, ipady));
    add(gearComboBox);

    // gearDisplayPanel
    x = 0;
    y = 1;
    width = 2;
    height = 1;
    weightx = 1.0;
    // The image row takes no spare height. Rows 0 and 2 share it, and their anchors face the
    // image, so both selector rows stay next to the picture.
    weighty = 0.0;
    anchor = GridBagConstraints.CENTER;
    // Fill NONE keeps the display at its fixed 261 by 261 preferred size instead of stretching it.
    minInsets = new Insets(2, 2, 2, 2);
    gbl.setConstraints(gearDisplayPanel, new GridBagConstraints(x, y, width,
        height, weightx, weighty, anchor, fill, minInsets, ipadx, ipady));
    add(gearDisplayPanel);

    // label2
    x = 0;
    y = 2;
    width = 1;
    height = 1;
    weightx = 0.5;
    weighty = 0.5;
    anchor = GridBagConstraints.NORTHEAST;
    minInsets = new Insets(7, 2, 2, 2);
    gbl.setConstraints(label2, new GridBagConstraints(x, y, width, height,
        weightx, weighty, anchor, fill, minInsets, ipadx, ipady));
    add(label2);

    // penComboBox
    x = 1;
    y = 2;
    width = 1;
    height = 1;
    weightx = 0.5;
    weighty = 0.5;
    anchor = GridBagConstraints.NORTHWEST;
    minInsets = new Insets(2, 2, 2, 2);
    gbl.setConstraints(penComboBox, new GridBagConstraints(x, y, width, height,
        weightx, weighty, anchor, fill, minInsets, ipadx, ipady));
    add(penComboBox);

  } // initLayout

} // GearSelectorPanel
