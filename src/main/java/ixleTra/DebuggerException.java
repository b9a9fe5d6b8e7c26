package ixleTra;

import javax.swing.JOptionPane;

public class DebuggerException extends RuntimeException {

	
	/*
	 * Constructor de la clase
	 */
	public DebuggerException() {}
	
	/*
	 * Constructor de la clase
	 */
	public DebuggerException(String msg){
		super(msg);
		
		//Sacamos al usuario un mensaje de error
		JOptionPane.showMessageDialog(null, msg + "\n El programa se cerrara", "Mensaje de Error", JOptionPane.ERROR_MESSAGE);
		// A message shows an error dialog and then ends the whole program, so no handler ever
		// receives it.
		System.exit(0);
	}
}
