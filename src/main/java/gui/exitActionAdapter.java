/*
 * Forwards any action event to Window.exitActionPerformed, which asks for confirmation before
 * System.exit ends the program.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class exitActionAdapter implements ActionListener {
   Window adaptee;

   exitActionAdapter(Window adaptee) {
     this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent actionEvent) {
     adaptee.exitActionPerformed(actionEvent);
   }
}
