/*
 * Writes a complete SVG document of the defined curves to the given writer, entirely inside the
 * constructor. The header opens a 630x630 svg element. Each curve from slot 0 up to the first null
 * becomes a group with its stroke color and width, holding one path of an M command followed by L
 * commands, with points from Curve.get mapped by Transform.curveGraphToPage. The footer closes the
 * element. The caller owns the writer and closes it. COLORS lists the same values, in the same
 * order, as SwatchPanel's constants, and is indexed by each curve's color index.
 */
import java.io.PrintWriter;
import java.util.Locale;

//****************************************************************************
//                                 WriteSVG
//****************************************************************************

public class WriteSVG {

//  private static final data

    private static final String[] COLORS = {"#000000", "#ff0000", "#990099",
                                            "#0000ff", "#00dd33", "#dddd00",
                                            "#ff7700"};

//  private data

    private int numCurves;
    private CurveParameters[] cpa;
    private PrintWriter pw;

//  public constructor

    public WriteSVG(PrintWriter pw, CurveParameters[] cpa) {
        this.pw = pw;
        this.cpa = cpa;
        numCurves = getNumCurves();
        writeHeader();
        for (int i=0; i<numCurves; i++) {
            writeCurve(cpa[i]);
        }
        writeFooter();
    }

//  private methods

    private void writeHeader() {
        // The 630 width and height match the span of curveGraphToPage.
        pw.println("<svg width=\"630.0\" height=\"630.0\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\">");
    }

    private void writeCurve(CurveParameters cp) {
        String strokeColor = COLORS[cp.getColorIndex()];
        pw.print("<g fill=\"none\" stroke=\"");
        pw.print(strokeColor);
        // 3.78 is the panel's 3-pixel stroke scaled by 630/500 = 1.26.
        pw.println("\" stroke-width=\"3.78\" stroke-linecap=\"round\" stroke-linejoin=\"round\">");
        double[][] cGraph = Curve.get(cp);
        double[][] cPage = Transform.curveGraphToPage(cGraph);
        int num = cPage.length;
        // Each command goes on its own line; line breaks are valid whitespace inside path data.
        pw.println("<path d=\"");
        // The path is left open with no Z; closure comes from the curve's own points.
        moveTo(cPage[0][0], cPage[0][1]);
        for (int i=1; i<num; i++) {
            lineTo(cPage[i][0], cPage[i][1]);
        }
        pw.println("\"/>");
        pw.println("</g>");
    }

    private void writeFooter() {
        pw.println("</svg>");
    }

    private void moveTo(double x, double y) {
        String xs = numberString(x);
        String ys = numberString(y);
        pw.println("M "+xs+" "+ys);
    }

    private void lineTo(double x, double y) {
        String xs = numberString(x);
        String ys = numberString(y);
        pw.println("L "+xs+" "+ys);
    }

    private int getNumCurves() {
        // Same count as the panel uses: slots before the first null, up to 7.
        int n = 7;
        for (int i=0; i<7; i++)
            if (cpa[i]==null) {
                n = i;
                break;
            }
        return n;
    }

//  private static methods

    private static String numberString(double x) {
        // Two decimals, padded to width 6. For example, 5.0 becomes "  5.00", and the leading
        // spaces are allowed in SVG path data. The root locale keeps the decimal point that SVG
        // needs.
        return String.format(Locale.ROOT, "%6.2f", x);
    }

}
