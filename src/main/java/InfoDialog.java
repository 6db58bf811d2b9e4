import java.awt.Container;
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
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class InfoDialog extends JDialog implements ActionListener {

  private MainWindow mainWindow;

  public InfoDialog(MainWindow mw, String title, String[] lines) {

    // Unlike the other dialogs this one is not modal, so popUp returns while it is still showing.
    super(mw, title);

    mainWindow = mw;

    Font f = new Font(Font.MONOSPACED, Font.PLAIN, 12);

    // content panel

    JTextArea contentPanel = makeContentPanel(f, lines);

    // button

    JButton dismissB = new JButton("Dismiss");
    dismissB.setMnemonic(KeyEvent.VK_D);
    dismissB.addActionListener(this);

    JPanel panel = init(contentPanel, dismissB);

    // lay panel

    Container cp = getContentPane();
    cp.add(panel);
  } // InfoDialog

  // start display of this dialog

  public void popUp() {

    // put this near upper-left corner of mainWindow

    Point p = mainWindow.getLocationOnScreen();
    setLocation(p.x + 50, p.y + 50);
    pack();

    // make and display
    setVisible(true);
  } // popUp

  // ActionListener interface implementation:
  // - actionPerformed

  public void actionPerformed(ActionEvent ev) {
    // Only the Dismiss button registers this listener.
    setVisible(false);
    dispose();
  } // actionPerformed

  // helper methods:
  // - makeContentPanel
  // - init
    //create a new JTextArea component to be added to the entire panel
    //set font, focusable = false, set editable to false
    //create a string value that is added to separate lines, then set text
    private JTextArea makeContentPanel(Font f, String[] lines) {
       
    //get array lines and separate with newline
      int rows = lines.length;
      // Width comes from the first line only, so lines must hold at least one entry. Later, longer
      // lines exceed this width. The monospaced font makes columns match characters.
      int columns = lines[0].length();
      JTextArea jtA = new JTextArea(rows, columns);
      jtA.setFont(f);
      jtA.setFocusable(false);
      jtA.setEditable(false);
      
      String nline = System.lineSeparator();
      String s = "";
      
      for (int i = 0; i < rows; i++) {
        s = s + lines[i];
        // No separator follows the last line, so there is no trailing blank row.
        if(i != rows-1) {
          s = s + nline;
        } //if
      } //for
      
      jtA.setText(s);
      
      return jtA;
      
    } // makeContentPanel
  
  private JPanel init(JTextArea contentPanel, JButton dismissB) {
    JPanel p = new JPanel();

    // set layout

    GridBagLayout gbl = new GridBagLayout();
    p.setLayout(gbl);
    
    //add content panel
    
    int x = 0;
    int y = 0;
    int width = 1;
    int height = 1;
    double weightx = 1.0;
    double weighty = 0.5;
    // With equal weighty, the SOUTH and NORTH anchors draw the text and the button together in the
    // middle of the panel.
    int anchor = GridBagConstraints.SOUTH;
    int fill = GridBagConstraints.NONE;
    Insets minInsets = new Insets(15, 15, 15, 15);
    gbl.setConstraints(contentPanel, new GridBagConstraints(x, y, width, height,
        weightx, weighty, anchor, fill, minInsets, 0, 0));   
    p.add(contentPanel);
    
    // Dismiss button
     x = 0;
     y = 1;
     width = 1;
     height = 1;
     weightx = 1.0;
     weighty = 0.5;
     anchor = GridBagConstraints.NORTH;
     fill = GridBagConstraints.NONE;
     minInsets = new Insets(15, 15, 15, 15);
    gbl.setConstraints(dismissB, new GridBagConstraints(x, y, width, height,
        weightx, weighty, anchor, fill, minInsets, 0, 0));
    p.add(dismissB);
    
    return (p);
  } // init

} // InfoDialog
