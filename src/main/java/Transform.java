//****************************************************************************
//                                Transform
//****************************************************************************

public class Transform {

//  public static methods

    public static double[][] curveGraphToScreen(double[][] src) {
        // Builds new point arrays and leaves src unchanged.
        int n = src.length;
        double[][] dst = new double[n][];
        for (int i=0; i<n; i++) {
            dst[i] = pointGraphToScreen(src[i]);
        }
        return dst;
    }

    /**
     * Same mapping as curveGraphToScreen, but scaled for the SVG page.
     */
    public static double[][] curveGraphToPage(double[][] src) {
        int n = src.length;
        double[][] dst = new double[n][];
        for (int i=0; i<n; i++) {
            dst[i] = pointGraphToPage(src[i]);
        }
        return dst;
    }

//  private static methods

    private static double[] pointGraphToScreen(double[] p) {
        double[] result = new double[2];
        double x = p[0];
        double y = p[1];
        // Maps graph x in [-9.5, 9.5] to pixels 0..500: -9.5 gives 0, 0 gives 250 and 9.5 gives
        // 500. The negative c flips y because screen y grows downward, so y = 9.5 maps to 0.
        double a =  250.0/9.5, b =  250.0;
        double c = -250.0/9.5, d =  250.0;
        double newX = a*x + b;
        double newY = c*y + d;
        result[0] = newX;
        result[1] = newY;
        return result;
    }

    private static double[] pointGraphToPage(double[] p) {
        double[] result = new double[2];
        double x = p[0];
        double y = p[1];
        // Uses a 630-unit span to match the SVG header's size, so x = 9.5 maps to 630.
        double a =  315.0/9.5, b =  315.0;
        double c = -315.0/9.5, d =  315.0;
        double newX = a*x + b;
        double newY = c*y + d;
        result[0] = newX;
        result[1] = newY;
        return result;
    }

}
