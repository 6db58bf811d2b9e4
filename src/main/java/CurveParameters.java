/**
 * Holds the four integers that define one curve; the constructor sets them once and there are no
 * setters. getR returns the pen offset, getRg the gear teeth and getRc the circle radius.
 */
public class CurveParameters {

  private int penOffset;
  private int gearTeeth;
  private int circleRadius;
  private int colorIndex;

  public CurveParameters(int penOffset, int gearTeeth, int circleRadius,
      int colorIndex) {

    this.penOffset = penOffset;
    this.gearTeeth = gearTeeth;
    this.circleRadius = circleRadius;
    this.colorIndex = colorIndex;

  } // CurveParameters

  public int getR() {
    return (penOffset);
  } // getR

  public int getRg() {
    return (gearTeeth);
  } // getRg

  public int getRc() {
    return (circleRadius);
  } // getRc

  public int getColorIndex() {
    return (colorIndex);
  } // getColorIndex

} // CurveParameters
