/*
 * Paints the defined curves on a white 500x500 panel. Each paint gets the live parameter array
 * through the window and the menu handler, counts the slots before the first null, and for each
 * curve computes its points with Curve.get and maps them to pixels with Transform. It then strokes
 * a polyline in the curve's palette color, 3 pixels wide with round caps and joins. Nothing is
 * cached, so every repaint recomputes all curves.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;

import javax.swing.JPanel;

//****************************************************************************
//                            SpirographRenderPanel
//****************************************************************************

public class SpirographRenderPanel extends JPanel {

//  private data

    private MainWindow mw;

//  constructor

    public SpirographRenderPanel(MainWindow mw) {
        this.mw = mw;
        setFocusable(false);
        setPreferredSize(new Dimension(500, 500));
        setBackground(Color.WHITE);
    }

//  public methods

    public void paintComponent(Graphics g) {

        super.paintComponent(g);

        // Draw the defined curves.

        MainMenuHandler mmh = mw.getMainMenuHandler();
        CurveParameters[] cpa = mmh.getCurvesParameters();

        int numCurves = getNumCurves(cpa);
        // With no curves, only the white background from super.paintComponent shows.
        if (numCurves==0) return;

        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setStroke(new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

        for(int n=0; n<numCurves; n++) {
            double[][] cGraph = Curve.get(cpa[n]);
            double[][] cScreen = Transform.curveGraphToScreen(cGraph);
            int num = cScreen.length;
            // The color index selects a packed RGB value from ColorSelectorPanel.COLORS.
            g2.setPaint(new Color(ColorSelectorPanel.COLORS[cpa[n].getColorIndex()]));
            Path2D.Double spiroCurve = new Path2D.Double();
            // The path starts at the first point, so each curve needs at least one point.
            spiroCurve.moveTo(cScreen[0][0], cScreen[0][1]);
            for (int i=1; i<num; i++) {
                spiroCurve.lineTo(cScreen[i][0], cScreen[i][1]);
            }
            g2.draw(spiroCurve);
        }

    }

//  private methods

    private static int getNumCurves(CurveParameters[] cpa) {
        // Counts the slots before the first null, up to 7; for example, [p, p, null, ...] gives 2.
        // The array must have at least 7 entries.
        int n = 7;
        for (int i=0; i<7; i++)
            if (cpa[i]==null) {
                n = i;
                break;
            }
        return n;
    }

}
