package ixtaDex;

import java.util.LinkedList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class JTableModelo extends AbstractTableModel{
	
	Vector<Vector<String>> rows=new Vector<Vector<String>>();
	Vector<String> columns=new Vector<String>();
	
	/**Constructor de la tabla.
	 * 
	 * @param inputs las entradas.
	 */
	public JTableModelo(LinkedList<String> inputs){
		
		columns.add("Variable");
		columns.add("Valor");
		
		for(int i=0; i<inputs.size(); i++){
			
			Vector<String> row = new Vector<String>();
			
			row.add(inputs.get(i));
			// Each row is [name, "0"]. Column 1 holds the value as text.
			row.add("0");
			rows.add(row);
		}
	}
	
	/**Lee los valores guardados en el modelo*/
	public LinkedList<Long> readInputs(){
		
		int col=1;
		LinkedList<Long> value=new LinkedList<Long>();
		for(int i=0; i<this.getRowCount(); i++){
			
			// Each value cell is parsed as a Long. Text that is not a whole number throws
			// NumberFormatException.
			value.add(Long.valueOf(this.getValueAt(i,col)));
		}
		
		return value;
	}
	
	/**Obtiene el nombre de la columna.*/
	public String getColumnName(int c){
		
		return columns.elementAt(c);
	}
	
	/**Obtiene el número de columnas.*/
	public int getColumnCount(){
		
		return columns.size();
	}
	
	/**Obtiene el número de filas.*/
	public int getRowCount(){
		
		return rows.size();
	}

	/**Cambia el objeto en la filaxcolumna=fila,col.*/
	public void setValueAt (Object valor, int fila, int col){
		
		Vector element=rows.elementAt(fila);
		element.set(col, valor);
		fireTableCellUpdated(fila, col);
	}
	
	/** Obtiene el objeto en la filaxcolumna=(fila,col)*/
	public String getValueAt(int row, int col){
		
		Vector<String> element=rows.elementAt(row);
		return element.elementAt(col);
	}
	/**
	 * Comprueba si la celda es editable
	 */
	public boolean isCellEditable(int fila,int col){
		
		// Only the name column is read-only.
		if(col!=0)return true;
		else return false;
	}
	
	public void addRow(String text, int column){
		
		Vector<String> newRow = new Vector<String>();
		
		// The text goes only in the given column, and every other cell is an empty string.
		for(int i = 0; i < this.getColumnCount(); i++){
			if(i != column){
				newRow.add("");
			}
			else{
				newRow.add(text);
			}
		}
		
		this.rows.add(newRow);		
		// The new row is always last, so the event covers just that index.
		this.fireTableRowsInserted(this.rows.size() - 1, this.rows.size() - 1);
	}
	
	public void removeRow(int row){
		this.rows.remove(row);
		this.fireTableRowsDeleted(row, row);
	}
}
