/*
 * Builds a set of mutually exclusive choices from plain JButtons, where the one disabled button is
 * the selected choice. The constructor disables button 0 so it starts selected, and gives every
 * button the largest preferred width and height among them. A click re-enables all the buttons and
 * then disables the clicked one; getSelectedIndex scans for it. labels must be non-empty and
 * mnemonics at least as long as labels.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

//****************************************************************************
//                               RadioButtons
//****************************************************************************

public class RadioButtons implements ActionListener {

//  private data

    private JButton[] buttons;

//  constructor

    public RadioButtons(String[] labels, int[] mnemonics) {
        int n = labels.length;
        buttons = new JButton[n];
        for (int i=0; i<n; i++) {
            buttons[i] = new JButton(labels[i]);
            buttons[i].setMnemonic(mnemonics[i]);
            buttons[i].addActionListener(this);
        }
        buttons[0].setEnabled(false);
        int w, h;
        int maxWidth = -1;
        int maxHeight = -1;
        // The next loop gets smallest button size needed for all buttons
        for (int i=0; i<n; i++) {
            Dimension d = buttons[i].getPreferredSize();
            // For example, preferred sizes of 60x20 and 80x18 give a shared size of 80x20.
            w = d.width;  if (w>maxWidth)  maxWidth  = w;
            h = d.height; if (h>maxHeight) maxHeight = h;
        }
        Dimension smallD = new Dimension(maxWidth, maxHeight);
        for (int i=0; i<n; i++) {
            buttons[i].setPreferredSize(smallD);
        }
    }

//  public methods

    public JButton[] getButtons() {
        return buttons;
    }

    public int getSelectedIndex() {
        int n = buttons.length;
        for (int i=0; i<n; i++) {
            if (!buttons[i].isEnabled()) {
                return i;
            }
        }
        // Returned only when every button is enabled.
        return -1;
    }

    public void actionPerformed(ActionEvent e) {
        int n = buttons.length;
        JButton jb = (JButton)(e.getSource());
        for (int i=0; i<n; i++) {
            // Enabling all first, then disabling the source, leaves exactly one button disabled. A
            // disabled button fires no action, so clicking the current choice does nothing.
            buttons[i].setEnabled(true);
        }
        for (int i=0; i<n; i++) {
            if (jb==buttons[i]) {
                buttons[i].setEnabled(false);
            }
        }
    }

}
