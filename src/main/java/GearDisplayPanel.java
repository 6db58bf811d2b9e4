import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class GearDisplayPanel extends JPanel {

  private BufferedImage[] gearImages;
  private int imgNo;

  public GearDisplayPanel(MainWindow mw) {
    super();

    setFocusable(false);

    Dimension d = new Dimension(261, 261);
    setPreferredSize(d);

    gearImages = mw.getGearImages();
    // 7 matches the gear box's starting index 0 (9 teeth) under image = 7 - index.
    imgNo = 7;
  } // GearDisplayPanel

  // Reset image to use and redraw this panel

  public void resetImage(int n) {
    imgNo = n;
    repaint();
  } // resetImage

  // override JPanel paintComponent method:
  // draw currently selected image in GearDisplayPanel

  public void paintComponent(Graphics g) {
    // imgNo must be a valid index into gearImages. GearSelectorPanel passes 0 to 7.
    g.drawImage(gearImages[imgNo], 0, 0, this);
  } // paintComponent

} // GearDisplayPanel
