import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

//****************************************************************************
//                               SwatchPanel
//****************************************************************************

public class SwatchPanel extends JPanel {

//  public data

    /**
     * Values are 0xRRGGBB. Their order (black, red, purple, blue, green, yellow, orange) matches
     * WriteSVG.COLORS.
     */
    public static final int BLACK  = 0x000000;
    public static final int RED    = 0xff0000;
    public static final int PURPLE = 0x990099;
    public static final int BLUE   = 0x0000ff;
    public static final int GREEN  = 0x00dd33;
    public static final int YELLOW = 0xdddd00;
    public static final int ORANGE = 0xff7700;

//  private data

    private BufferedImage image;

//  constructor

    public SwatchPanel(int color) {
        setFocusable(false);
        setPreferredSize(new Dimension(46, 26));
        initImage(color);
    }

//  public methods

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.drawImage(image, 0, 0, this);
    }

//  private methods

    private void initImage(int color) {

        // TYPE_INT_RGB ignores alpha, so BLACK draws opaque black. The 46x26 size matches the
        // preferred size, so the image fills the panel exactly.
        image = new BufferedImage(46, 26, BufferedImage.TYPE_INT_RGB);

        // The following code draws a 2-pixel black border around the image
        for (int x=0; x<46; x++) {
            for (int y=0; y<2; y++) {
                image.setRGB(x, y, BLACK);
            }
        }
        for (int x=0; x<46; x++) {
            for (int y=24; y<26; y++) {
                image.setRGB(x, y, BLACK);
            }
        }
        for (int x=0; x<2; x++) {
            for (int y=2; y<24; y++) {
                image.setRGB(x, y, BLACK);
            }
        }
        for (int x=44; x<46; x++) {
            for (int y=2; y<24; y++) {
                image.setRGB(x, y, BLACK);
            }
        }

        // The following code sets a 42x22 set of pixels to the color
        for (int x=2; x<44; x++) {
            for (int y=2; y<24; y++) {
                image.setRGB(x, y, color);
            }
        }
    }

}
