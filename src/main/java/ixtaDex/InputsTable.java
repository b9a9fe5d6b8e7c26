package ixtaDex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;
import java.util.LinkedList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class InputsTable extends JDialog {
	
	private JScrollPane scroll;
	private JLabel text;
	private JButton okButton;
	private LinkedList<String> inputs;
	private LinkedList<BigInteger> inputsValues;
	private LinkedList<JTextField> inputsText;
	
	
	public InputsTable(Frame parent, boolean modal, LinkedList<String> ent) {
		super(parent, modal);
		inputs = ent;
		inputsText = new LinkedList<JTextField>();
		inputsValues = new LinkedList<BigInteger>();
		text = new JLabel("Entradas del Programa");
		okButton = new JButton("Aceptar");
		try {
			// jbInit shows the dialog. When modal is true, the constructor returns only after
			// Aceptar hides it.
			jbInit();
		} catch (Exception e) { e.printStackTrace(); }
	}

	private void jbInit() throws Exception {

		
		JPanel main ;
		
		//Crear panel en el que aparecen los campos de texto.
		main = new JPanel();
		main.setBackground(new Color(14737632));
		main.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 15));
		main.setLayout(new BoxLayout(main, BoxLayout.Y_AXIS));
		
		for(String input : inputs){
			//Panel encargado de almacenar cada una de las entradas.
			JPanel row = new JPanel();
			
			//Se añade la entrada.
			row.add(new JLabel(input+"  "));
			
			//Se añade su correspondiente campo de texto.
			JTextField text = new JTextField(7);
			// Every input starts at "0", so an untouched field reads as zero.
			text.setText("0");
			text.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 15));
			inputsText.add(text);
			row.add(text);
			main.add(row);
		}
		
		scroll = new JScrollPane(main,
                 JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                 JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		
		//Añadir Listener para cuando se pulse sobre el botón aceptar.
		okButton.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent e){
				acceptActionPerformed(e);
			}
		}); 
		
		text.setPreferredSize(new Dimension(200,50));
		setLayout(new BorderLayout());
		add(text,BorderLayout.NORTH);
		add(scroll,BorderLayout.CENTER);
		add(okButton,BorderLayout.SOUTH); 
		// Closing the window does nothing, so Aceptar is the only way out and inputsValues gets
		// filled.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setLocationRelativeTo(null);
		setTitle("Entradas");
		pack();
		okButton.requestFocus();
		// This blocks while the modal dialog is open.
		setVisible(true);
	}
	
	/**
	 * Returns the inputs.
	 */
	public LinkedList<BigInteger> getInputs(){
		
		return inputsValues;
	}
	
	/**
	 * Adds the inputs to inputs array and closes the dialog box.
	 */
	
	void acceptActionPerformed(ActionEvent e) {
	
		
		// Values are added in the same order as the input names. Text that does not parse, or a
		// negative number, becomes 0. "abc" and "-5" give 0; "12" gives 12.
		for(JTextField text : inputsText){
			
			BigInteger value = BigInteger.ZERO; 
			
			try{
				value = new BigInteger(text.getText());
			}catch(NumberFormatException nfe){ //Imposible parsear como número, por lo que se deja el valor que tenía inicialmente.
				if(value == null || value.compareTo(BigInteger.ZERO) < 0) {
					value = BigInteger.ZERO;
				}
			}finally{ //En cualquier caso.
				if(value == null || value.compareTo(BigInteger.ZERO) < 0) {
					value = BigInteger.ZERO;
				}
			}
			// Values are appended, never cleared, so each press of Aceptar adds one more value per
			// field.
			inputsValues.add(value);
		}
		setVisible(false);
	}
}
