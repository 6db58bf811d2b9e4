public class Curve {

  public static double[][] get(CurveParameters cp) {

    // parameters

    int pen = cp.getR();
    int circleRadius = cp.getRc();
    int gearTeeth = cp.getRg();

    // num points - multiply 200(num of pts in ith rev), by x for total num of
    // pts, then add
    // 1 for last endpoint pt.

    int x = getNumRevolutions(gearTeeth);
    // For example, 8 teeth gives 4 revolutions and 4 * 200 + 1 = 801 points. The extra point
    // repeats the start angle, so the curve closes.
    int n = 200 * x + 1;

    // theta
    double theta = 2 * Math.PI / 200;

    // points
    double[][] points = new double[n][];

    for (int i = 0; i < n; i += 1) {
      // set ith point
      points[i] = getPoint(circleRadius, gearTeeth, pen, i * theta);
    } // for
    return (points);
  } // get

  // helper methods:
  // - getNumRevolutions: Determine number of revolutions needed
  // - getPoint: create an array and calculating x/y values of a point

  private static double[] getPoint(int r, int n, int p, double t) {
    // create a new array
    double[] point = new double[2];

    // calculating x and y position values for a point
    double x = (r * Math.cos(t) + p * Math.cos(r * t / n));
    double y = (r * Math.sin(t) - p * Math.sin(r * t / n));

    point[0] = x;
    point[1] = y;

    return (point);
  } // getPoint

  /**
   * The table equals n / gcd(n, 10 - n), which is the number of turns until r * t / n returns to a
   * multiple of 2 * PI when r is 10 - n. For example, n = 6 and r = 4 give 6 / 2 = 3. Any n
   * outside 2 to 9 gives 1.
   */
  private static int getNumRevolutions(int n) {

    int res = 1;

    if (n == 9) {
      res = 9;
    } else if (n == 8) {
      res = 4;
    } else if (n == 7) {
      res = 7;
    } else if (n == 6) {
      res = 3;
    } else if (n == 5) {
      res = 1;
    } else if (n == 4) {
      res = 2;
    } else if (n == 3) {
      res = 3;
    } else if (n == 2) {
      res = 1;
    }
    return (res);
  } // getNumRevolutions

} // Curve
