package ixtaDex;

import ixleTra.DebuggerException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.util.LinkedList;
import java.util.SortedMap;

import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

public class EditorPanel extends JPanel {

	private String filename; //Nombre del fichero
	boolean isWhile;
	private JTextPane panelEditor;
	private Document document;
	protected FontMetrics fm;
	String newline;
	private BreakPointPanel panelLine;
	
	/*
	 * BreakPointPanel muestra los números de línea del programa
	 * y permite añadir puntos de ruptura.
	 */
	public class BreakPointPanel extends JPanel{
		
		private int sizeSourceCode;
		
		/*
		 * Constructor de BreakPointPanel
		 */
		public BreakPointPanel(){
			
			// fm must already be set before this panel is built; the EditorPanel constructor
			// assigns it first.
			int lineHeight = fm.getHeight();
			
			int high = getPreferredSize().height;
			int sizeLineVisible = high/lineHeight;
			int width = fm.stringWidth(String.valueOf(sizeLineVisible));
			
			// The width fits the digits of the visible line count, plus a 30 px margin.
			setPreferredSize(new Dimension(width + 30, high));
			setOpaque(true);
				
			setToolTipText("Añadir / eliminar punto de ruptura");
			sizeSourceCode = 0;
		}
		
		/*
		 * Controlador encargado de controlar los clicks del usuario
		 */
		 public void controladorRaton(MouseAdapter adapter){
			 addMouseListener(adapter);
		 }
		 
		 /*
		  * Dibuja los números de línea del programa.
		  */
		 public void paint (Graphics g){
			 super.paintComponent(g);
			 Integer inicio = 0;
			 
			 int lineaHeight = fm.getHeight();
			 g.setColor(new Color (153,153,204));
			 // In While mode, rows 0 and 1 show only their index. From row 2 on, each row also
			 // shows i-1. Rows below 10 get extra spaces so the bars line up.
			 if(isWhile){
				 for(Integer i = inicio; i < sizeSourceCode - 1; i++){
					 if(i < 2){
						 // The y value is a text baseline, so row i is drawn at (i+1) line
						 // heights. With a height of 20, row 3 lands at y=80 as "3   | 2".
						 g.drawString(i.toString() + "   |", inicio, (i+1)*lineaHeight);
					 }
					 else{
						 Integer j = i-1;
						 if(i < 10){
							 g.drawString(i.toString() + "   | " + j.toString() , inicio,
										(i+1)*lineaHeight);
						 }
						 else g.drawString(i.toString() + "| " + j.toString() , inicio,
									(i+1)*lineaHeight);
					 }
				 }
			 }
			 else{
				for(Integer i = inicio; i < sizeSourceCode; i++){
					g.drawString(i.toString(), inicio, (i+1)*lineaHeight);
				}
			 }
		 }
		
		 public void changeNumLines(int newLines){
			 // This only stores the count; the caller must repaint.
			 sizeSourceCode = newLines;
		 }
	}
	
	/**
	 * Simple constructor
	 */
	public EditorPanel() {
		Font regular = new Font("regular",Font.PLAIN,18);
		filename = "new.txt";
		setLayout(new BorderLayout());
		
		panelEditor = new JTextPane(); // Creates document-based text component.
		initStylesForTextPane(panelEditor);
		panelEditor.setFont(regular); //Sets the font for the text.
		panelEditor.setCaretPosition(0);
		panelEditor.addCaretListener(new MyCaretListener());
		
		// The font metrics must exist before BreakPointPanel is created, because its constructor
		// reads fm.
		fm = panelEditor.getFontMetrics(regular); // Gets the font metrics for the text.
		document = panelEditor.getDocument(); // Gets the document model for the text.
		
		panelLine = new BreakPointPanel(); // Instanciamos el panel de numero de linea
		
		
		add(panelLine, BorderLayout.WEST);
		add(panelEditor, BorderLayout.CENTER);
	}
	
	/*
	 * Activa o desactiva la posibilidad de editar el panel
	 */
	public void changeStateEditor(boolean estado){
			panelEditor.setEditable(estado);
	}

	/*
	 * Asigna un controlador del ratón al panel de la izquierda
	 */
	public void controladorRaton(MouseAdapter adapter){
		panelLine.controladorRaton(adapter);
	}
	
	/*
	 * Oyente para el caretUpdate
	 */
	protected class MyCaretListener implements CaretListener{
		
		public void caretUpdate(CaretEvent e) {
		
			// Every caret move recounts the lines and repaints the gutter, so the numbers follow
			// the text as it is edited.
			panelLine.changeNumLines(sizeEditor());
			panelLine.revalidate();
			panelLine.repaint();
		}
	}
	
	/**
     * Gets the height of a line.
     */
    public int sizeLine(){
        
        return fm.getHeight();
    }
	
	/*
	 * Reset the editor text
	 */
	public void resetEditorText(){
		panelEditor.setText("");
	}
	
	/*
	 * Add new text to the editor
	 */
	public void addTextEditor(String s){
		Document doc = panelEditor.getDocument();
		
		try{
			// Appends at the end. A failed insert becomes a DebuggerException, which closes the
			// program.
			doc.insertString(doc.getLength(), s, panelEditor.getStyle("regular"));
		}catch(BadLocationException e){
			throw new DebuggerException("Error al escribir en el editor de texto");
		}
	}
	
	public void setTextEditor(String s){
		removeTextEditor();
		// Styles are registered again before inserting, so "regular" exists on the current
		// document.
		initStylesForTextPane(panelEditor);
		Document doc = panelEditor.getDocument();
		
		try{
			doc.insertString(0, s, panelEditor.getStyle("regular"));
		}catch(BadLocationException e){
			throw new DebuggerException("Error al escribir en el editor de texto");
		}
	}
	
	public void removeTextEditor(){
		panelEditor.setText("");
	}
	
	public String getTextEditor(){
		return(panelEditor.getText());
	}
	
	public void cutTextEditor(){
		panelEditor.cut();
	}
	
	public void copyTextEditor(){
		panelEditor.copy();
	}
	
	public void pasteTextEditor(){
		panelEditor.paste();
	}
	
	/*
	 * Colorea el texto según se ejecuta el programa y si contiene puntos de ruptura
	 */
	public void paintRun(SortedMap<Integer, String> sourceCode, int sizeSourceCode, LinkedList<Integer> points, int runLine){
		// The whole document is rebuilt on each step. Keys run from 0 to sizeSourceCode inclusive.
		panelEditor.setText("");
		 
		Document doc = panelEditor.getDocument();
			String newLine;
			int cursorPosition = 0;
			//Añadir la instrucción a la pantalla, con estilo.
			 
			for(int i = 0; i <= sizeSourceCode; i ++){
			
				newLine = sourceCode.get(i);
				if(newLine == null) {
					// A missing line is filled with blanks so each later line stays at its own row
					// and matches the gutter.
					newLine = "                     ";
				}
				
				// Priority: breakpoint on the run line is red bold, any other breakpoint is red,
				// the run line is blue, and the rest is plain.
				if(points.contains(i)){
					if(i == runLine){
						try{
							doc.insertString(doc.getLength(), newLine +"\n", panelEditor.getStyle("redbold"));
						}catch (BadLocationException e) {throw new DebuggerException("Error al escribir la línea de ejecución"); }
						// The caret goes to the end of the run line's newline. If runLine is not
						// shown, it stays at 0.
						cursorPosition = doc.getLength();
					}
					else{
						try{
							doc.insertString(doc.getLength(), newLine +"\n", panelEditor.getStyle("red"));
						}catch (BadLocationException e) {throw new DebuggerException("Error al escribir la línea de ejecución"); }
					}
				}
				else if(i == runLine){
						try{
							doc.insertString(doc.getLength(), newLine +"\n", panelEditor.getStyle("blue"));
						}catch (BadLocationException e) {throw new DebuggerException("Error al escribir la línea de ejecución"); }
						cursorPosition = doc.getLength();
					
				}
				else{
					try {
						doc.insertString(doc.getLength(), newLine +"\n", panelEditor.getStyle("noBold"));
					}
					catch (BadLocationException e) {throw new DebuggerException("Error al escribir la línea de ejecución"); }
				}
			}
		
		panelEditor.setCaretPosition(cursorPosition);
	}

	/*
	 * Obtiene el número de líneas del editor
	 */
	public int sizeEditor(){
		 Document doc = panelEditor.getDocument();
			
		// One element per paragraph, so an empty document still counts as 1.
		return doc.getDefaultRootElement().getElementCount();
	}
	
	/*
	 * Obtiene el tamaño de una línea específica
	 */
	public int getLineLength(int line){
	    Document doc = panelEditor.getDocument();

	    Element root = doc.getDefaultRootElement();
	    Element branch = root.getElement(line);

	    // Returns -1 when no element exists at that index.
	    if (branch == null)
	        return -1;

	    int lineLength = branch.getEndOffset() - branch.getStartOffset();
	    // Drops the trailing newline. "abc\n" spans offsets 0 to 4, which gives 3.
	    return lineLength-1;        
	}
	
	/**
     * Selects the styles to be used in the document.
     */
    public void initStylesForTextPane(JTextPane textPane) {
        // First, we'll get the default style, which all other logical
        // styles are defined in terms of
        Style def = StyleContext.getDefaultStyleContext().
                        getStyle(StyleContext.DEFAULT_STYLE);
	
        // Next, we'll create a general-purpose style that specifies
        // the most common font and font size.
        Style regular = textPane.addStyle("regular", def);
        
        // This edits the shared default style after "regular" is based on it. The 18 pt SansSerif
        // setting applies to every style that resolves through def.
        StyleConstants.setFontSize(def, 18);
        StyleConstants.setFontFamily(def, "SansSerif");
        
        
        // Create specific styles by basing them on
        // the general-purpose style.
        Style s = textPane.addStyle("italic", regular);
        StyleConstants.setItalic(s, true);

        s = textPane.addStyle("bold", regular);
        StyleConstants.setBold(s, true);
      
        //The noBold style is used for lines without highlight
        s = textPane.addStyle("noBold", regular);
        StyleConstants.setBold(s, false);
      
        //The blue style is used for blue background line
        s = textPane.addStyle("blue", regular);
        StyleConstants.setFontSize(s, 18);
        StyleConstants.setBackground(s, new Color(102,204,255));
        
        //The red style is used for red background line
        s = textPane.addStyle("red", regular);
        StyleConstants.setFontSize(s, 18);
        StyleConstants.setBackground(s, new Color(255,51,51));
        
        //The redbold style is used for red background line bold
        s = textPane.addStyle("redbold", regular);
        StyleConstants.setFontSize(s, 18);
        StyleConstants.setBold(s, true);
        StyleConstants.setBackground(s, new Color(255,51,51));
    }
	
    /*
     * Indicar qué tipo de programa estamos editando (while o casual)
     */
	public void setProgramWhile(boolean isWhile) {
		this.isWhile = isWhile;
	}
	
	/*
	 * Set DocumentListener to the editor panel
	 */
	public void addDocumentListener(DocumentListener listener){
		document.addDocumentListener(listener);
	}
	
	/*
	 * Desactiva el panel de líneas
	 */
	public void disablePanelLines(){
		panelLine.setEnabled(false);
	}
	
	public void activatePanelLines(){
		panelLine.setEnabled(true);
	}
	
	/*
	 * Obtiene el nombre de fichero
	 */
	public String getFilename(){
		return(filename);
	}
	
	/*
	 * Cambia el nombre de fichero
	 */
	public void changeFilename(String name){
		filename = name;
	}
	
	/*
	 * Obtiene el texto del editor
	 */
	public String getEditorText(){
		return(panelEditor.getText());
	}
}
