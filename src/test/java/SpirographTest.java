/*
 * Drives the Spirograph GUI end to end under JUnit 4: each test builds and shows a fresh
 * MainWindow, clicks menu items and dialog buttons, and checks stored curve parameters, painted
 * pixels, saved SVG text and dialog messages. Clicks are queued with invokeLater so that a modal
 * dialog they open cannot block the test thread. waitForDialog and waitHidden then poll window
 * state until the expected dialog appears or disappears, failing after ten seconds. Every Swing
 * read and write goes through onEdt, which runs a Callable on the event dispatch thread and
 * rethrows its exception on the test thread.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//****************************************************************************
//                              SpirographTest
//****************************************************************************

public class SpirographTest {

//  private data

    private MainWindow mw;
    /**
     * Items that open the curve dialogs, indexed by curve number; read once per test from the
     * newly built menu.
     */
    private JMenuItem[] curveItems;

//  set up and tear down

    @Before
    public void start() throws Exception {
        // The frame is built, packed and shown on the EDT so each test starts from a visible
        // window with the menu in its initial state.
        mw = onEdt(() -> {
            MainWindow w = new MainWindow();
            w.pack();
            w.setVisible(true);
            return w;
        });
        curveItems = mw.getMainMenu().getCurveItems();
    }

    @After
    public void stop() throws Exception {
        onEdt(() -> {
            // Disposes every window, including dialogs a failed test left open, so they are no
            // longer showing and the title scan in waitForDialog skips them.
            for (Window w : Window.getWindows()) w.dispose();
            return null;
        });
    }

//  tests

    @Test
    public void startLoadsGearsAndEnablesOnlyCurve0() throws Exception {
        BufferedImage[] images = mw.getGearImages();
        assertEquals(8, images.length);
        for (BufferedImage image : images) assertNotNull(image);
        // Checks each of the seven curve items: only index 0 is enabled at start.
        for (int i=0; i<7; i++) assertEquals(i==0, curveItems[i].isEnabled());
    }

    @Test
    public void applyStoresCurveDismissAndBadPenStoreNothing() throws Exception {
        // Curve 0 gets 7 teeth, pen 5 and colour index 1; the test expects getRc to report 3 for
        // these choices.
        defineCurve(0, 7, 5, 1);
        CurveParameters cp = curves()[0];
        assertEquals(7, cp.getRg());
        assertEquals(5, cp.getR());
        assertEquals(3, cp.getRc());
        assertEquals(1, cp.getColorIndex());
        // Applying curve 0 enables the item for curve 1.
        assertTrue(curveItems[1].isEnabled());

        JDialog cd = openCurve(1);
        CurveDefinitionPanel cdp = panel(cd);
        // Dismiss stores nothing: curve 1 stays null and the item for curve 2 stays disabled.
        click(cdp.getDismissButton());
        waitHidden(cd);
        assertNull(curves()[1]);
        assertFalse(curveItems[2].isEnabled());

        cd = openCurve(1);
        // A 3-tooth gear with pen 5 is rejected; the warning text must contain "is 2.", and the
        // curve dialog stays open after the warning is confirmed.
        choose(panel(cd), 3, 5, 0);
        click(panel(cd).getApplyButton());
        JDialog warning = waitForDialog("Invalid Pen Position");
        assertTrue(messageOf(warning).contains("is 2."));
        click(find(warning, JButton.class));
        waitHidden(warning);
        assertTrue(cd.isShowing());
        click(panel(cd).getDismissButton());
        waitHidden(cd);
        assertNull(curves()[1]);
    }

    @Test
    public void reopenedCurveShowsItsOwnValues() throws Exception {
        defineCurve(0, 7, 5, 1);
        // Curves 1 to 5 get the same values, so reopening curves 0 and 6 shows that each dialog
        // keeps its own settings.
        for (int n=1; n<6; n++) defineCurve(n, 9, 1, 0);
        defineCurve(6, 4, 2, 6);
        assertShows(0, 7, 5, 1);
        assertShows(6, 4, 2, 6);
    }

    @Test
    public void panelDrawsDefinedCurvesInTheirColour() throws Exception {
        // With no curve defined, the panel paints exactly one colour, and that colour is not red.
        Set<Integer> empty = paintedColours();
        assertFalse(empty.contains(0xff0000));
        assertEquals(1, empty.size());
        defineCurve(0, 7, 5, 1);
        assertTrue(paintedColours().contains(0xff0000));
    }

    @Test
    public void saveWritesOneGroupPerCurveAndRejectsOtherExtensions() throws Exception {
        defineCurve(0, 7, 5, 1);
        defineCurve(1, 6, 2, 3);
        File dir = Files.createTempDirectory("spiro").toFile();
        File svg = new File(dir, "out.svg");
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with commas, so the no-comma check below shows that
        // numbers are written independently of the locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            save(svg.getPath());
            waitFor(svg::exists);
            // The file can exist before writing ends; this empty EDT round trip lets the queued
            // save event finish before the locale is restored.
            onEdt(() -> null);
        } finally {
            Locale.setDefault(locale);
        }
        String text = new String(Files.readAllBytes(svg.toPath()));
        assertFalse(text.contains(","));
        // Splitting on "<g " yields one more piece than there are matches, so two defined curves
        // must give two groups.
        assertEquals(2, text.split("<g ").length-1);
        // Colour index 1 is expected to map to #ff0000 and index 3 to #0000ff.
        assertTrue(text.contains("stroke=\"#ff0000\""));
        assertTrue(text.contains("stroke=\"#0000ff\""));
        assertTrue(text.trim().endsWith("</svg>"));

        File txt = new File(dir, "out.txt");
        save(txt.getPath());
        JDialog message = waitForDialog("Message");
        assertTrue(messageOf(message).startsWith("Invalid file type"));
        click(find(message, JButton.class));
        waitHidden(message);
        // A rejected extension must leave no file behind.
        assertFalse(txt.exists());
    }

    @Test
    public void howToAndAboutShowTextAndDismiss() throws Exception {
        JMenuItem[] items = {mw.getMainMenu().getHowToItem(), mw.getMainMenu().getAboutItem()};
        // Each row holds a dialog title and a fragment its text area must contain.
        String[][] cases = {{"How To", "spirograph"}, {"About", "Written by"}};
        for (int i=0; i<2; i++) {
            click(items[i]);
            JDialog d = waitForDialog(cases[i][0]);
            assertTrue(find(d, JTextArea.class).getText().contains(cases[i][1]));
            click(find(d, JButton.class));
            waitHidden(d);
        }
    }

    @Test
    public void curvesCloseAfterTheirRevolutions() {
        int[] revolutions = {1, 3, 2, 1, 3, 7, 4, 9};
        for (int teeth=2; teeth<=9; teeth++) {
            double[][] c = Curve.get(new CurveParameters(teeth-1, teeth, 10-teeth, 0));
            // The expected length is 200 points per revolution plus one closing point; for
            // example, 4 teeth gives revolutions[2] = 2, so 401 points.
            assertEquals(200*revolutions[teeth-2]+1, c.length);
            // The last point matches the first within 1e-9, so the curve closes.
            assertArrayEquals(c[0], c[c.length-1], 1e-9);
        }
    }

//  private methods

    private CurveParameters[] curves() {
        return mw.getMainMenuHandler().getCurvesParameters();
    }

    private void defineCurve(int n, int teeth, int pen, int color) throws Exception {
        JDialog cd = openCurve(n);
        choose(panel(cd), teeth, pen, color);
        click(panel(cd).getApplyButton());
        // The dialog hides only when the values are accepted, so callers must pass valid values or
        // this wait times out.
        waitHidden(cd);
    }

    private void assertShows(int n, int teeth, int pen, int color) throws Exception {
        JDialog cd = openCurve(n);
        CurveDefinitionPanel cdp = panel(cd);
        GearSelectorPanel gsp = cdp.getGearSelectorPanel();
        // The combo box items are strings, so the numbers are compared as text.
        assertEquals(""+teeth, gsp.getGearComboBox().getSelectedItem());
        assertEquals(""+pen, gsp.getPenComboBox().getSelectedItem());
        assertEquals(color, cdp.getColorSelectorPanel().getRadioButtons().getSelectedIndex());
        click(cdp.getDismissButton());
        waitHidden(cd);
    }

    private void save(String name) throws Exception {
        click(mw.getMainMenu().getSaveItem());
        JDialog fod = waitForDialog("Save Drawing");
        onEdt(() -> {
            // The file name goes into the first text field found; the first JButton found in
            // depth-first order is then clicked.
            find(fod, JTextField.class).setText(name);
            return null;
        });
        click(find(fod, JButton.class));
    }

    private Set<Integer> paintedColours() throws Exception {
        return onEdt(() -> {
            SpirographRenderPanel srp = mw.getSpirographRenderPanel();
            // Paints into an offscreen image the size of the panel, so no screen capture is
            // needed.
            BufferedImage image = new BufferedImage(srp.getWidth(), srp.getHeight(),
                                                    BufferedImage.TYPE_INT_RGB);
            srp.paint(image.getGraphics());
            Set<Integer> colours = new HashSet<>();
            for (int x=0; x<image.getWidth(); x++)
                for (int y=0; y<image.getHeight(); y++)
                    colours.add(image.getRGB(x, y) & 0xffffff);
            return colours;
        });
    }

    private JDialog openCurve(int n) throws Exception {
        click(curveItems[n]);
        return waitForDialog("Curve "+n);
    }

    private static CurveDefinitionPanel panel(JDialog cd) {
        // Relies on the curve panel being the first child of the content pane.
        return (CurveDefinitionPanel)cd.getContentPane().getComponent(0);
    }

    private static void choose(CurveDefinitionPanel cdp, int teeth, int pen, int color)
            throws Exception {
        onEdt(() -> {
            GearSelectorPanel gsp = cdp.getGearSelectorPanel();
            gsp.getGearComboBox().setSelectedItem(""+teeth);
            gsp.getPenComboBox().setSelectedItem(""+pen);
            JButton b = cdp.getColorSelectorPanel().getRadioButtons().getButtons()[color];
            // Disabled colour buttons are skipped silently, so the previous colour stays selected.
            if (b.isEnabled()) b.doClick();
            return null;
        });
    }

    private static String messageOf(JDialog d) throws Exception {
        // String.valueOf copes with option pane messages that are not strings.
        return onEdt(() -> String.valueOf(find(d, JOptionPane.class).getMessage()));
    }

    // A click that may open a modal dialog must not wait for it, so it is only queued.
    private static void click(AbstractButton b) {
        SwingUtilities.invokeLater(b::doClick);
    }

    private static JDialog waitForDialog(String title) throws Exception {
        AtomicReference<JDialog> found = new AtomicReference<>();
        // Scans all windows on each poll; when several showing dialogs share the title, the last
        // one found wins.
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog)w).getTitle()))
                    found.set((JDialog)w);
            return found.get()!=null;
        });
        return found.get();
    }

    // Waits until the dialog is hidden and the event that hid it has finished.
    private static void waitHidden(JDialog d) throws Exception {
        waitFor(() -> !d.isShowing());
        onEdt(() -> null);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline; when it passes, assertTrue fails with "timed out".
        long end = System.currentTimeMillis()+10000;
        // The condition runs on the EDT because it reads Swing state.
        while (!onEdt(condition)) {
            assertTrue("timed out", System.currentTimeMillis()<end);
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first search in component order; returns the first match, or null when none is found.
     */
    private static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof Container) {
                T t = find((Container)child, type);
                if (t!=null) return t;
            }
        }
        return null;
    }

    /**
     * Must be called off the EDT, because invokeAndWait throws an Error when called from the
     * dispatch thread.
     */
    private static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            }
            catch (Exception e) {
                error.set(e);
            }
        });
        // Exceptions from the task are rethrown unwrapped, while Errors such as failed assertions
        // are not caught and leave invokeAndWait wrapped in InvocationTargetException.
        if (error.get()!=null) throw error.get();
        return result.get();
    }

}
