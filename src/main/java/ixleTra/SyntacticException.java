/*
 * Signals a syntax error as an unchecked exception; the message constructor also queues an error
 * dialog that shows the message to the user.
 */
package ixleTra;

import java.awt.EventQueue;

import javax.swing.JOptionPane;

public class SyntacticException extends RuntimeException {

	/** Serial ID */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Simple constructor
	 */
	public SyntacticException(){
		super();
	}
	
	/**
	 * Message constructor
	 */
	public SyntacticException(final String msg){
		super(msg);
		// invokeLater runs the dialog later on the Swing event thread, so throwing the exception
		// is not held up waiting for the dialog.
		EventQueue.invokeLater(new Runnable(){
			@Override
			public void run(){
				JOptionPane.showMessageDialog(null, msg,
						"Error al analizar el código", JOptionPane.ERROR_MESSAGE);
			}
		});
		
	}

}
