/*
 * Connects the main menu's curve, save, how-to, about and exit items to one listener, and holds
 * the array of curve parameters that the render panel and the SVG writer read. Choosing a curve
 * item opens a dialog for that slot, filled with the slot's current parameters when it has any. A
 * non-null result is stored, and if it filled the newest slot the next curve item is enabled, so
 * curves are defined one after another from slot 0. The panel repaints after every dialog. Save
 * asks for a file name and passes the writer and the array to WriteSVG, whose constructor writes
 * the whole document.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

//****************************************************************************
//                               MainMenuHandler
//****************************************************************************

public class MainMenuHandler implements ActionListener {

//  private data

    private int lastEnabledCurveItem;

    /**
     * One parameter slot per curve menu item, where null means that curve is not defined yet;
     * readers count curves up to the first null.
     */
    private CurveParameters[] cpa;

    private JMenuItem   saveItem, howToItem, aboutItem, exitItem;
    /**
     * Indices match those of cpa, so item i edits cpa[i].
     */
    private JMenuItem[] curveItems;

    private MainWindow mw;

//  constructor

    public MainMenuHandler(MainWindow mw) {
        this.mw = mw;
        MainMenu mm = mw.getMainMenu();
        curveItems = mm.getCurveItems();
        // Sized from the menu, so there is one slot for each curve item.
        cpa = new CurveParameters[curveItems.length];
        for (int i=0; i<curveItems.length; i++) {
            curveItems[i].addActionListener(this);
            cpa[i] = null;
        }
        // Slots below this index already hold parameters. The item at this index is the next new
        // curve to define, or the last curve once all seven are defined.
        lastEnabledCurveItem = 0;
        saveItem = mm.getSaveItem();
        saveItem.addActionListener(this);
        howToItem = mm.getHowToItem();
        howToItem.addActionListener(this);
        aboutItem = mm.getAboutItem();
        aboutItem.addActionListener(this);
        exitItem = mm.getExitItem();
        exitItem.addActionListener(this);
    }

//  public methods

    public CurveParameters[] getCurvesParameters() {
        // Returns the live array rather than a copy, so the panel and the writer always see the
        // latest edits.
        return cpa;
    }

    public void actionPerformed(ActionEvent e) {

        // The cast holds because this listener is only registered on JMenuItems.
        JMenuItem source = (JMenuItem)(e.getSource());

        // The index of the matching item is the slot to edit.
        for (int i=0; i<curveItems.length; i++)
            if (source==curveItems[i]) {
                doCurve(i);
                return;
            }
        if (source==saveItem) {doSave(); return;}
        if (source==howToItem) {doHowTo(); return;}
        if (source==aboutItem) {doAbout(); return;}
        // Ends the program at once; nothing is saved first.
        if (source==exitItem) System.exit(0);
    }

//  private methods

    private void doCurve(int n) {

        // A fresh dialog is built on each call and disposed after use.
        CurveDialog cd = new CurveDialog(mw, n);
        // Are we editing an already chosen curve?
        if (cpa[n]!=null) {
            // If yes, the curve dialog is initialized with current parameters
            cd.initState(cpa[n]);
        }
        // A null result leaves the slot unchanged.
        CurveParameters cp = cd.popUp();
        cd.dispose();

        if (cp!=null) {
            // Changes were made; update current parameters and enable next menu item
            cpa[n] = cp;
            // Only filling the newest slot moves the frontier. For example, with slots 0 and 1
            // defined the frontier is 2; defining slot 2 raises it to 3 and enables item 3, while
            // re-editing slot 0 changes nothing. With seven items, slot 6 is the last, so the
            // check keeps curveItems[7] from being read.
            if ((n==lastEnabledCurveItem)&&(n!=6)) {
                lastEnabledCurveItem++;
                curveItems[lastEnabledCurveItem].setEnabled(true);
            }
        }

        // Repaints even when the dialog returned null.
        mw.getSpirographRenderPanel().repaint();
    }

    private void doSave() {
        // Proposes "spirograph.svg" with the svg extension.
        FileOutputDialog fod = new FileOutputDialog(mw, "Save Drawing", "spirograph.svg", "svg");
        String fname = fod.getFileName();
        // A null name ends the save before any file is touched.
        if (fname==null) return;
        File f = new File(fname);
        PrintWriter pw;
        try {
            // Opening a PrintWriter on a File creates the file or truncates an existing one.
            pw = new PrintWriter(f);
        }
        catch (FileNotFoundException e) {
            String mess = "Could not open file \""+fname+"\" for output.";
            JOptionPane.showMessageDialog(mw, mess, "Output Error", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // The object is not used after construction; the constructor itself writes the entire SVG.
        @SuppressWarnings("unused")
        WriteSVG ws = new WriteSVG(pw, cpa);
        // Closing flushes the buffered SVG text into the file.
        pw.close();
    }

    private void doHowTo() {
        String[] s ={
            "                                                               ",
            " This program displays and outputs \"spirograph\" curves. The    ",
            " curves are made by putting a \"pen\" into a hole of an          ",
            " internal (planetary) gear, and the planetary gear is rotated  ",
            " around the outer (ring) gear until the generated curve closes ",
            " upon itself. Each graph can contain up to 7 curves, c.f.,     ",
            " the \"Curve\" menu.                                             ",
            "                                                               ",
            " The outer gear has a radius of 10 units. There are 8          ",
            " different planetary gears (of radii 9, 8, ... , 3, 2 units).  ",
            " A planetary gear of radius r has pen holes 1, 2, ... , r-1.   ",
            "                                                               ",
            " The graphs are output in \".svg\", i.e., Scalable Vector        ",
            " Graphics, format, which format is supported by most browsers, ",
            " e.g., Chrome. So, you can save and then print your graphs     ",
            " from a browser.                                               ",
            "                                                               "
        };
        InfoDialog id = new InfoDialog(mw, "How To", s);
        id.popUp();
    }

    private void doAbout() {
        String[] s ={
            "                                                           ",
            "             A l e x ' s   S p i r o g r a p h             ",
            "                                                           ",
            "                        Written by:                        ",
            "                                                           ",
            "        Alex Sample (http://www.alexsample.example)        ",
            "           Copyright 2020. All rights reserved.            ",
            "                                                           ",
            " This program, along with its source code, is distributed  ",
            " for free on an \"as is\" basis. No liability is assumed.    ",
            "                                                           "
        };
        InfoDialog id = new InfoDialog(mw, "About", s);
        id.popUp();
    }

}
