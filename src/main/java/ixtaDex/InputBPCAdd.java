/*
 * Dialog that collects a conditional breakpoint as three pieces of text: a variable name, a
 * comparison operator and a value. The constructor builds and shows the dialog straight away
 * through bind. The Add button only hides it, and the caller then reads the raw text back through
 * the getters.
 */
package ixtaDex;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class InputBPCAdd extends JDialog{

	/**
	 * Serial ID
	 */
	private static final long serialVersionUID = 1L;

	private JTextField variable;
	private JTextField value;


	private JComboBox operatorList;
	
	public InputBPCAdd(Frame parent, boolean modal) {
		super(parent, modal);		
		// bind also shows the dialog, so when modal is true the constructor returns only after the
		// dialog is hidden.
		bind();
	}
	
	public void bind(){
		
		 this.setLayout(new BorderLayout());
		 
		 JPanel añadirBPC = new JPanel();
		 añadirBPC.setLayout(new FlowLayout());
		 
		 variable = new JTextField(5);
		 variable.setToolTipText("Variable del Programa");
		 JLabel var = new JLabel("Variable: ");
		 
		 // The first entry is blank, and getOperator returns it unchanged when no operator is
		 // chosen.
		 String[] posiblesOperadores = { "  ", ">", "<", ">=", "<=", "=", "!=" };
		 operatorList = new JComboBox(posiblesOperadores);
		 
		 JLabel op = new JLabel("Operando: ");
		 
		 value = new JTextField(3);
		 value.setToolTipText("Número natural");
		 JLabel val = new JLabel("Valor: ");
		  
		 JButton add = new JButton("Añadir");
		 add.setToolTipText("Añade un punto de ruptura condicional");
		  
		 add.addActionListener(new ActionListener(){
			 
			 public void actionPerformed(ActionEvent e){
				 // Hiding rather than disposing leaves the fields in place, so the getters still
				 // return what was typed after the dialog closes.
				 setVisible(false);
			 }
		 });
		  
		 //Añadir los campos al panel principal.
		 añadirBPC.add(var);
		 añadirBPC.add(variable);
		 añadirBPC.add(op);
		 añadirBPC.add(operatorList);
		 añadirBPC.add(val);
		 añadirBPC.add(value);
		 añadirBPC.add(add);
		 añadirBPC.setBorder(BorderFactory.createCompoundBorder(
	              BorderFactory.createTitledBorder("Añadir Punto de Ruptura Condicional"),
	              BorderFactory.createEmptyBorder(5,5,5,5)));
		 
		 
		 this.add(añadirBPC, BorderLayout.NORTH);
		 
		 setPreferredSize(new Dimension(500, 120));
		 pack();
		 // With a modal dialog this call blocks until the Add button hides the window.
		 setVisible(true);
	}
	
	public String getVariable() {
		
		return variable.getText();
	}
	
	public String getValue() {
		
		return value.getText();
	}
	public String getOperator() {
		
		int indice = operatorList.getSelectedIndex();
		
		// Maps the selected position back to its symbol; for example, index 3 gives ">=".
		return operatorList.getItemAt(indice).toString();
	}
}
