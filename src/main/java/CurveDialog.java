import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class CurveDialog extends JDialog implements ActionListener {

  private MainWindow mainWindow;
  private CurveDefinitionPanel definitionPanel;
  private CurveParameters parameters;
  private JButton applyButton;
  private JButton dismissButton;

  public CurveDialog(MainWindow mw, int n) {

    // The dialog is modal, so setVisible(true) in popUp blocks until the dialog is hidden.
    super(mw, "Curve " + n, true);

    mainWindow = mw;
    // This stays null unless doApply accepts the input. Dismiss or closing the window therefore
    // makes popUp return null.
    parameters = null;

    // create and add CurveDefinitionPanel

    definitionPanel = new CurveDefinitionPanel(mw);
    Container cp = getContentPane();
    cp.add(definitionPanel);

    // add listeners to buttons

    applyButton = definitionPanel.getApplyButton();
    applyButton.addActionListener(this);
    dismissButton = definitionPanel.getDismissButton();
    dismissButton.addActionListener(this);
  } // CurveDialog

  // start display of this dialog and return curve definition

  public CurveParameters popUp() {

    // put dialog near upper-left corner of mainWindow

    Point p = mainWindow.getLocationOnScreen();
    setLocation(p.x + 50, p.y + 50);
    pack();
    setVisible(true);
    return (parameters);
  } // popUp

  public void initState(CurveParameters parameters) {
    int pen = parameters.getR();
    int gear = parameters.getRg();
    int color = parameters.getColorIndex();

    // p is pen position for getSelectedIndex ranging from 0-7
    // g is gear position for getSelectedIndex ranging from 0-7
    int p = pen - 1;
    int g = 9 - gear;

    GearSelectorPanel gsp = definitionPanel.getGearSelectorPanel();
    JComboBox<String> gearchoice = gsp.getGearComboBox();
    JComboBox<String> penchoice = gsp.getPenComboBox();

    JButton[] buttons = definitionPanel.getColorSelectorPanel()
        .getRadioButtons().getButtons();

    gearchoice.setSelectedIndex(g);
    penchoice.setSelectedIndex(p);
    // doClick selects the radio button just as a user click would. The color must be 0 to 6.
    buttons[color].doClick();

  } // initState

  // interface ActionListener implementation:
  // - actionPerformed
  // additional public method:
  // - doApply

  public void actionPerformed(ActionEvent ae) {

    // Only Apply and Dismiss register this listener, so the cast holds.
    JButton source = (JButton) ae.getSource();

    if (source == dismissButton) {
      // no Curve parameters returned

      setVisible(false);
    } else {
      doApply();
    } // if
  } // actionPerformed

  public void doApply() {
    // Gear pieces
    GearSelectorPanel gsp = definitionPanel.getGearSelectorPanel();
    JComboBox<String> gearchoice = gsp.getGearComboBox();
    JComboBox<String> penchoice = gsp.getPenComboBox();

    int colorIndex = definitionPanel.getColorSelectorPanel().getRadioButtons()
        .getSelectedIndex();
    int n = gearchoice.getSelectedIndex();
    int p = penchoice.getSelectedIndex() + 1;
    int g = 9 - n;
    // The circle radius is 10 minus the teeth. For example, index 2 means 7 teeth and radius 3.
    int circleRadius = 10 - g;

    // pen position must be less than gear teeth
    if (p >= g) {
      String errorMessage = "The maximum allowable pen position is "
          + Integer.toString(g - 1) + ".";
      JOptionPane.showMessageDialog(this, errorMessage,
          "Invalid Pen Position", JOptionPane.WARNING_MESSAGE);
      return;
    } else {
      // set curve parameters
      parameters = new CurveParameters(p, g, circleRadius, colorIndex);

      // return curve definition
      setVisible(false);
    } // else
  } // doApply

} // CurveDialog
