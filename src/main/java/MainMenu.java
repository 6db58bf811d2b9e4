import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class MainMenu extends JMenu {

  private JMenuItem saveItem;
  private JMenuItem howToItem;
  private JMenuItem aboutItem;
  private JMenuItem exitItem;
  private JMenuItem[] curveItems;

  public MainMenu() {

    super("File");
    setMnemonic(KeyEvent.VK_F);

    // curve items

    JMenu curveMenu = new JMenu("Curve");
    curveMenu.setMnemonic(KeyEvent.VK_C);
    initCurveItems(curveMenu);
    add(curveMenu);

    // save item

    saveItem = new JMenuItem("Save");
    saveItem.setMnemonic(KeyEvent.VK_S);
    add(saveItem);

    // Separators split the menu into curve and save items, help items, and exit.
    add(new JSeparator());

    // howTo item

    howToItem = new JMenuItem("How To");
    howToItem.setMnemonic(KeyEvent.VK_H);
    add(howToItem);

    // about item

    aboutItem = new JMenuItem("About");
    aboutItem.setMnemonic(KeyEvent.VK_A);
    add(aboutItem);

    add(new JSeparator());

    // exit item

    exitItem = new JMenuItem("Exit");
    exitItem.setMnemonic(KeyEvent.VK_X);
    add(exitItem);
  } // MainMenu

  // curve items getter

  public JMenuItem[] getCurveItems() {
    return (curveItems);
  } // getCurveItems

  public JMenuItem getSaveItem() {
    return (saveItem);
  } // getSaveItem

  public JMenuItem getHowToItem() {
    return (howToItem);
  } // getHowToItem

  public JMenuItem getAboutItem() {
    return (aboutItem);
  } // getAboutItem

  public JMenuItem getExitItem() {
    return (exitItem);
  } // getExitItem

  // helper methods:
  // - initCurveItems

  private void initCurveItems(JMenu cm) {
    // JMenu that is the curve menu and array of CurveItems
    curveItems = new JMenuItem[7];
    // The 7 in the array size, the loop bound, STRINGS and MNEMONICS must all agree. Labels and
    // mnemonics are index-aligned.
    final String[] STRINGS = { "0", "1", "2", "3", "4", "5", "6" };
    final int[] MNEMONICS = { KeyEvent.VK_0, KeyEvent.VK_1, KeyEvent.VK_2,
        KeyEvent.VK_3, KeyEvent.VK_4, KeyEvent.VK_5, KeyEvent.VK_6 };
    // for length of curve items array,
    for (int i = 0; i < 7; i++) {
      // set ith curveItem
      curveItems[i] = new JMenuItem(STRINGS[i]);
      curveItems[i].setMnemonic(MNEMONICS[i]);
      cm.add(curveItems[i]);
      // only item 0 starts enabled
      if (i != 0) {
        curveItems[i].setEnabled(false);
      } // if
    } // for
  } // initCurveItems

} // MainMenu
