/*
 * Builds the application frame and links its parts. The constructor loads eight gear images, puts
 * the 500x500 render panel in the content pane, installs the main menu, and creates the menu
 * handler last, because the handler's constructor reads getMainMenu and needs mm to be set. The
 * panel asks for the handler only when painting, which starts after main calls setVisible, so mmh
 * is set by then. The getters let the handler, the panel and other parts reach one another through
 * this window.
 */
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JMenuBar;

//****************************************************************************
//                                MainWindow
//****************************************************************************

public class MainWindow extends JFrame {

//  public static main method

    public static void main(String[] args) {
        // pack sizes the frame to the panel's preferred size before it is shown.
        MainWindow mw = new MainWindow();
        mw.pack();
        mw.setVisible(true);
    }

//  private data

    private BufferedImage[] gearImages;

    private MainMenu mm;
    private MainMenuHandler mmh;
    private SpirographRenderPanel srp;

//  constructor

    public MainWindow() {
        super("Alex's Spirograph");

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setLocation(150, 100);

        loadGearImages();

        srp = new SpirographRenderPanel(this);
        getContentPane().add(srp);

        mm = new MainMenu();
        JMenuBar mb = new JMenuBar();
        mb.add(mm);
        setJMenuBar(mb);

        mmh = new MainMenuHandler(this);
    }

//  public methods

    public BufferedImage[] getGearImages() {
        return gearImages;
    }

    public SpirographRenderPanel getSpirographRenderPanel() {
        return srp;
    }

    public MainMenu getMainMenu() {
        return mm;
    }

    public MainMenuHandler getMainMenuHandler() {
        return mmh;
    }

//  private methods

    private void loadGearImages() {

        // Index i holds the gear of radius i+2, so index 0 is gear_2.png and index 7 is
        // gear_9.png.
        gearImages = new BufferedImage[8];

        String resourcesFolder = "spirograph_resources/";
        String[] fileNames = {
            resourcesFolder+"gear_2.png",
            resourcesFolder+"gear_3.png",
            resourcesFolder+"gear_4.png",
            resourcesFolder+"gear_5.png",
            resourcesFolder+"gear_6.png",
            resourcesFolder+"gear_7.png",
            resourcesFolder+"gear_8.png",
            resourcesFolder+"gear_9.png",
        };

        URL url;
        for (int i=0; i<8; i++) {
            // The resource path is resolved relative to MainWindow's class location on the
            // classpath.
            url = MainWindow.class.getResource(fileNames[i]);
            // If reading fails, the slot stays null, so users of getGearImages must allow for null
            // entries.
            gearImages[i] = null;
            try {
                gearImages[i] = ImageIO.read(url);
            }
            catch (IOException e) {
            }
        }
    }

}
