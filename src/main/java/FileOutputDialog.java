/*
 * Modal dialog that asks for an output file name and accepts it only if it ends in the expected
 * extension. The constructor builds, positions and sizes the panel. getFileName then shows the
 * dialog and blocks until Save, Cancel or the close box hides it, and returns the entered name or
 * null. actionPerformed records the outcome in fileName and fileNameIsValid, which getFileName
 * reads afterward.
 */
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FileOutputDialog extends JDialog implements ActionListener {

  private JButton saveB;
  private JButton cancelB;
  private JTextField textF;

  private MainWindow mainWindow;
  private String ext;
  private String fileName;
  /**
   * Starts false, so closing the window without pressing a button makes getFileName return null.
   */
  private boolean fileNameIsValid;

  public FileOutputDialog(MainWindow mw, String title, String fName,
      String extension) {
    // The true flag makes the dialog modal, which is what lets getFileName wait for the user's
    // answer.
    super(mw, title, true);

    mainWindow = mw;
    ext = extension;

    initPanel(fName);

    // put this near upper left corner of mainWindow

    Point p = mainWindow.getLocationOnScreen();
    setLocation(p.x + 50, p.y + 50);
    pack();
  } // FileOutputDialog

  // start and complete execution of this dialog and return result entered
  // correct file name by user or null - not OK

  public String getFileName() {
    // Blocks here while the modal dialog is shown, and continues once actionPerformed or the close
    // box hides it.
    setVisible(true);

    if (fileNameIsValid) {
      return (fileName); // file name entered
    } else {
      return (null); // no file name entered
    } // if
  } // getFileName

  // interface ActionListener implementation

  // Save button - collect file name entered, validate it into
  // fileNameIsValid, and hide/dispose

  public void actionPerformed(ActionEvent ae) {
    JButton source = (JButton) ae.getSource();

    if (source == saveB) {
      fileName = textF.getText();
      fileNameIsValid = isFileNameValid();
      setVisible(false);
      dispose();
      // The warning is parented to the main window because this dialog has already been hidden and
      // disposed; getFileName still returns null in this case.
      if (fileNameIsValid == false)
        extensionError();
    }

    else if (source == cancelB) {
      fileNameIsValid = false;
      setVisible(false);
      dispose();
    }

  } // actionPerformed

  private void initPanel(String fName) {
    JPanel p = new JPanel();

    GridBagLayout gbl = new GridBagLayout();
    p.setLayout(gbl);

    // buttons

    saveB = new JButton("Save");
    saveB.setMnemonic(KeyEvent.VK_S);
    saveB.addActionListener(this);

    // Making Save the root pane's default button lets Enter in the text field act as a Save click.
    saveB.setDefaultCapable(true);
    this.getRootPane().setDefaultButton(saveB);
    cancelB = new JButton("Cancel");
    cancelB.setMnemonic(KeyEvent.VK_C);
    cancelB.addActionListener(this);

    // text field

    textF = new JTextField();
    // With fill NONE, this column count sets the field's width. The monospaced font makes that
    // about 40 characters.
    textF.setColumns(40);

    Font ff = new Font(Font.MONOSPACED, Font.PLAIN, 12);
    textF.setFont(ff);

    // Prefills the field with the suggested name, which the user can edit or accept.
    textF.setText(fName);
    
    // label
    JLabel label = new JLabel("File Name:");

    int fill = GridBagConstraints.NONE;
    int ipadx = 2;
    int ipady = 2;
    Insets minInsets = new Insets(2, 2, 2, 2);

    int x = 0;
    int y = 0;
    int width = 2;
    int height = 1;
    double weightx = 1.0;
    double weighty = 0.0;
    int anchor = GridBagConstraints.NORTHWEST;
    gbl.setConstraints(label, new GridBagConstraints(x, y, width, height,
        weightx, weighty, anchor, fill, minInsets, ipadx, ipady));
    
    x = 0;
    y = 1;
    width = 2;
    height = 1;
    weightx = 1.0;
    weighty = 0.0;
    anchor = GridBagConstraints.WEST;
    gbl.setConstraints(textF, new GridBagConstraints(x, y, width, height,
        weightx, weighty, anchor, fill, minInsets, ipadx, ipady));

    x = 0;
    y = 2;
    width = 1;
    height = 1;
    weightx = 0.5;
    // A weight of 1.0 gives the button row all spare height, and the south anchors place Save and
    // Cancel at the bottom corners.
    weighty = 1.0;
    anchor = GridBagConstraints.SOUTHWEST;
    gbl.setConstraints(saveB, new GridBagConstraints(x, y, width, height,
        weightx, weighty, anchor, fill, minInsets, ipadx, ipady));

    x = 1;
    y = 2;
    width = 1;
    height = 1;
    weightx = 0.5;
    weighty = 1.0;
    anchor = GridBagConstraints.SOUTHEAST;
    gbl.setConstraints(cancelB, new GridBagConstraints(x, y, width, height,
        weightx, weighty, anchor, fill, minInsets, ipadx, ipady));

    
    p.add(label);
    p.add(textF);
    p.add(saveB);
    p.add(cancelB);

    add(p);
  } // initPanel

  private boolean isFileNameValid() {
    if (fileName.length() == 0) {
      return (false);
    } // if

    // look for last . in fileName

    int k = fileName.lastIndexOf('.');

    // Without a dot there is no extension, so the name is rejected.
    if (k == -1) {
      return (false);
    } // if

    // Takes the text after the last dot, so ext must be given without its dot. For example,
    // "plot.v1.png" gives k = 7 and the extension "png".
    String fName = fileName.substring(k + 1);

    // check that extension is correct

    if (!fName.equals(ext)) {
      // The comparison is case-sensitive: with ext "png", the name "plot.PNG" fails here.
      return (false);
    } // if

    // valid

    return (true);
  } // isFileNameValid

  private void extensionError() {
    // The message tells the user which extension is required.
    String instString = "Invalid file type. Extension must be \"" + ext + "\".";
    JOptionPane.showMessageDialog(mainWindow, instString);

  } // extensionError

} // FileOutputDialog
