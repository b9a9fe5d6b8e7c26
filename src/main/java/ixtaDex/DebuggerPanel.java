/*
 * Builds the Swing panel of a debugger for While programs: a source editor, two toolbars, a form
 * and list for conditional breakpoints, a watches list and a configurations log, all arranged in
 * nested split panes. A controller registered through controlador receives each button click as an
 * action command string. The controller is expected to call back into the state methods
 * (editSourceState, debugState, finishRunState), which switch groups of controls on and off and
 * keep the Menu in step. Text editing, run painting and the current filename live in the
 * EditorPanel, which the status line and the save methods both read. The Menu must be supplied at
 * construction because the help setup and the initial state both call it.
 */
package ixtaDex;

import debugger.BreakpointCond;
import debugger.Watches;

import ixleTra.DebuggerException;

import gui.View;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;
import java.util.SortedMap;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

public class DebuggerPanel extends JPanel implements View {
	
	/**
	 * Status line at the bottom, written by actionState with the current file name as a prefix.
	 */
	private JLabel panelActionState;

	/**
	 * Inputs of the conditional breakpoint form; their raw text is read back by
	 * getConditionVariable and getConditionValue.
	 */
	private JTextField variable, value;
	private JComboBox operatorList;
	
	/**
	 * Every button here gets its command and listener in controlador and is switched on and off by
	 * the state methods.
	 */
	private JButton add, remove, removeWatch, addWatch, BIni, BEditSource, BDp, BDpSusp, BDpCont, BDpFin, BDpStepOver, BDpStepIn, BDpStepOut,
	BNew, BOpen, BCopy, BCut, BPaste, BSave;
	
	/**
	 * Read-only panes that paintBPC and paintWatches rebuild from scratch, embedding components
	 * alongside styled text.
	 */
	private JTextPane panelBPC, areaWatches;
	
	private EditorPanel editor;
	
	private JScrollPane editorScroll;
	
	private JTextArea panelConfig;
	
	private JSplitPane editorSplit, leftRightSplit, leftSplit;
	
	private JPanel panelWatches;
	
	private Menu menu;
	
	/**
	 * The menu is stored first because both initHelpComponent and the closing editSourceState call
	 * it.
	 */
	public DebuggerPanel(Menu menu) {
		
		this.menu = menu;
		
		// This must stay after the menu assignment, since it binds help to the menu's help item.
		initHelpComponent();
		
		setLayout (new BorderLayout ());
		
		// Espacio en sus bordes
		setBorder (BorderFactory.createEmptyBorder (10, 10, 5, 10));
		
		// Panel de botones
		JToolBar panelBotonesEste = new JToolBar (SwingConstants.VERTICAL);
		// Icons are looked up through getResource relative to this class's package, so the images
		// must sit beside the class.
		BIni = new JButton (new ImageIcon (getClass ().getResource ("go-button.png")));
		BEditSource = new JButton (new ImageIcon (getClass ().getResource ("page_white_edit.png")));
		BDp = new JButton (new ImageIcon (getClass ().getResource ("bug_go.png")));
		BDpSusp = new JButton (new ImageIcon (getClass ().getResource ("bug_pausar.png")));
		BDpCont = new JButton (new ImageIcon (getClass ().getResource ("bug_continuar.png")));
		BDpFin = new JButton (new ImageIcon (getClass ().getResource ("bug_parar.png")));
		BDpStepOver = new JButton (new ImageIcon (getClass ().getResource ("step_over.png")));
		BDpStepIn = new JButton (new ImageIcon (getClass ().getResource ("step_in.png")));
		BDpStepOut = new JButton (new ImageIcon (getClass ().getResource ("step_out.png")));

		panelBotonesEste.add (BIni);
		panelBotonesEste.add (BEditSource);
		panelBotonesEste.addSeparator();
		panelBotonesEste.add (BDp);
		panelBotonesEste.add (BDpSusp);
		panelBotonesEste.add (BDpCont);
		panelBotonesEste.add (BDpFin);
		panelBotonesEste.addSeparator ();
		panelBotonesEste.add (BDpStepOver);
		panelBotonesEste.add (BDpStepIn);
		panelBotonesEste.add (BDpStepOut);

		BIni.setToolTipText ("Cargar el programa While ampliado");
		BEditSource.setToolTipText ("Editar el código del programa");
		BDp.setToolTipText ("Depurar el programa completamente");
		BDpStepOver.setToolTipText ("Step over: Ejecuta una línea del programa");
		BDpStepIn.setToolTipText ("Step in: Ejecuta una línea del programa");
		BDpStepOut.setToolTipText ("Step out: Ejecuta una línea del programa");
		BDpSusp.setToolTipText ("Suspender la ejecucion del programa");
		BDpCont.setToolTipText ("Continuar con la ejecución del programa");
		BDpFin.setToolTipText ("Terminar con la ejecución del programa");
		
		// The vertical toolbar on the east holds the load and edit-source buttons, then run
		// control, then stepping, with separators between the groups.
		add (panelBotonesEste, BorderLayout.EAST);
		
		JToolBar northPanelButtons = new JToolBar ();
		
		BNew = new JButton (new ImageIcon (getClass ().getResource ("document-new.png")));
		BOpen = new JButton (new ImageIcon (getClass ().getResource ("document-open.png")));
		BCopy = new JButton (new ImageIcon (getClass ().getResource ("edit-copy.png")));
		BCut = new JButton (new ImageIcon (getClass ().getResource ("edit-cut.png")));
		BPaste = new JButton (new ImageIcon (getClass ().getResource ("edit-paste.png")));
		BSave = new JButton (new ImageIcon (getClass ().getResource ("media-floppy.png")));
		
		northPanelButtons.add (BNew);
		northPanelButtons.add (BOpen);
		northPanelButtons.add (BSave);
		northPanelButtons.addSeparator();
		northPanelButtons.add (BCopy);
		northPanelButtons.add (BCut);
		northPanelButtons.add (BPaste);

		BSave.setToolTipText ("Guardar");
		BNew.setToolTipText ("Nuevo");
		BOpen.setToolTipText ("Abrir");
		BCopy.setToolTipText ("Copiar");
		BCut.setToolTipText ("Cortar");
		BPaste.setToolTipText ("Pegar");

		// Only the north toolbar is made non-floatable; the east one keeps the default.
		northPanelButtons.setFloatable (false);
		
		add (northPanelButtons, BorderLayout.NORTH);
		
		// Panel de información de la aplicación
		panelActionState = new JLabel (" ");
		// A single space rather than empty text gives the label a line's height before any status
		// is set.
		add (panelActionState, BorderLayout.SOUTH);
		
		editor = new EditorPanel();
				
		editorScroll = new JScrollPane (editor);
		// The scrollbar is always shown, so the viewport width does not jump when the text grows
		// past one screen.
		editorScroll.setVerticalScrollBarPolicy (ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		editorScroll.setBorder (BorderFactory.createCompoundBorder (BorderFactory.createTitledBorder ("Editor"), BorderFactory.createEmptyBorder (5, 5, 5, 5)));
	
		areaWatches = new JTextPane ();
		areaWatches.setEditable (false);
		
		panelWatches = new JPanel ();
		panelWatches.setLayout (new BorderLayout ());
		
		JToolBar watchesButton = new JToolBar (SwingConstants.HORIZONTAL);
		addWatch = new JButton (new ImageIcon (getClass ().getResource ("Knob_Add.png")));
		addWatch.setToolTipText ("Añade una variable de la tabla");
		
		watchesButton.add (addWatch);
		watchesButton.addSeparator ();
		
		removeWatch = new JButton (new ImageIcon (getClass ().getResource ("Knob_Remove_Red.png")));
		removeWatch.setToolTipText ("Borra una variable de la tabla");
		
		watchesButton.add (removeWatch);
		
		// The preferred size sets how much room the watches panel asks for inside the horizontal
		// split.
		panelWatches.setPreferredSize (new Dimension (100, 220));
		panelWatches.add (areaWatches, BorderLayout.CENTER);
		panelWatches.add (watchesButton, BorderLayout.SOUTH);
		panelWatches.setBorder (BorderFactory.createCompoundBorder (BorderFactory.createTitledBorder ("Watches"), BorderFactory.createEmptyBorder (5, 5, 5, 5)));		
		
		panelConfig = new JTextArea ();
		panelConfig.setEditable (false);
		
		JScrollPane configScroll = new JScrollPane (panelConfig);
		configScroll.setVerticalScrollBarPolicy (ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		// Petición de borde compuesto:
		// No es necesario conservar una referencia al borde
		// Creamos en un borde encerrado por una lina un borde con espacio vacio
		configScroll.setBorder (BorderFactory.createCompoundBorder (BorderFactory.createTitledBorder ("Configuraciones"), BorderFactory.createEmptyBorder (5, 5, 5, 5)));

		JPanel bpcPanel = new JPanel ();
		bpcPanel.setLayout (new BorderLayout ());
		
		panelBPC = new JTextPane ();
		panelBPC.setEditable(false);
		
		JScrollPane bpc = new JScrollPane (panelBPC);
		bpc.setVerticalScrollBarPolicy (ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		bpc.setBorder (BorderFactory.createCompoundBorder (BorderFactory.createTitledBorder ("Puntos de ruptura condicionales "), BorderFactory.createEmptyBorder (5, 5, 5, 5)));
		
		JPanel addBPC = new JPanel ();
		addBPC.setLayout (new FlowLayout ());
		
		variable = new JTextField (5);
		variable.setToolTipText ("Variable del Programa");
		JLabel var = new JLabel ("Variable: ");
		// The first choice is blank, and getConditionOperator returns it unchanged when no
		// operator is picked.
		String[] auxOperators = {"  ", ">", "<", ">=", "<=", "=", "!="};
		operatorList = new JComboBox (auxOperators);
		JLabel op = new JLabel ("Operando: ");
		value = new JTextField (3);
		value.setToolTipText ("Número natural");
		JLabel val = new JLabel ("Valor: ");
		add = new JButton ("Añadir");
		add.setToolTipText ("Añade un punto de ruptura condicional");
		
		addBPC.add (var);
		addBPC.add (variable);
		addBPC.add (op);
		addBPC.add (operatorList);
		addBPC.add (val);
		addBPC.add (value);
		addBPC.add (add);
		addBPC.setBorder (BorderFactory.createCompoundBorder (BorderFactory.createTitledBorder ("Añadir punto de ruptura condicional"), BorderFactory.createEmptyBorder (5, 5, 5, 5)));
		
		JPanel removeBPC = new JPanel ();
		removeBPC.setLayout (new FlowLayout ());
		
		JLabel removeTitle = new JLabel ("Eliminar condiciones seleccionadas");
		remove = new JButton (new ImageIcon (getClass ().getResource ("Knob_Remove_Red.png")));
		remove.setToolTipText ("Elimina los puntos de ruptura condicional");
		
		removeBPC.add (removeTitle);
		removeBPC.add (remove);
		removeBPC.setBorder (BorderFactory.createCompoundBorder (BorderFactory.createTitledBorder ("Eliminar punto de ruptura condicional"), BorderFactory.createEmptyBorder (5, 5, 5, 5)));
		
		bpcPanel.add (addBPC, BorderLayout.NORTH);
		bpcPanel.add (bpc, BorderLayout.CENTER);
		bpcPanel.add (removeBPC, BorderLayout.SOUTH);
		// These minimum sizes limit how far the split dividers can be dragged before a pane stops
		// shrinking.
		bpcPanel.setMinimumSize (new Dimension(500, 300));

		// The result is the editor on the left, and on the right breakpoints beside watches above
		// the configurations log.
		leftRightSplit = new JSplitPane (JSplitPane.HORIZONTAL_SPLIT, bpcPanel, panelWatches);
		
		leftRightSplit.setContinuousLayout (true);
		leftRightSplit.setMinimumSize (new Dimension(450, 350));
		
		leftSplit = new JSplitPane (JSplitPane.VERTICAL_SPLIT, leftRightSplit, configScroll);
		
		leftSplit.setContinuousLayout (true);
		
		editorScroll.setMinimumSize (new Dimension(480, 200));
		
		editorSplit = new JSplitPane (JSplitPane.HORIZONTAL_SPLIT, editorScroll, leftSplit);
		
		add (editorSplit, BorderLayout.CENTER);
		
		// The panel starts in editing mode, with load enabled and all debug controls off.
		editSourceState();
	}
	
	/**
	 * The three step buttons are always enabled or disabled together.
	 */
	public void debugStepState(boolean estado) {
		BDpStepOver.setEnabled(estado);
		BDpStepOut.setEnabled(estado);
		BDpStepIn.setEnabled(estado);
	}
	
	public void editSourceCodeState(boolean estado) {
		BNew.setEnabled(estado);
		BOpen.setEnabled(estado);
		BSave.setEnabled(estado);
		BCopy.setEnabled(estado);
		BCut.setEnabled(estado);
		BPaste.setEnabled(estado);
	}
	
	/**
	 * menu.debugState() is called whatever the flag is, so callers that need another menu state
	 * must set it afterwards.
	 */
	public void setRunState(boolean estado) {
		BDpSusp.setEnabled(estado);
		BDpCont.setEnabled(estado);
		BDpFin.setEnabled(estado);
		menu.debugState();
	}
	
	/**
	 * This toggles the breakpoint form, its remove button and both watch buttons as a group.
	 */
	public void setDebugPanelState(boolean estado) {
		add.setEnabled(estado);
		remove.setEnabled(estado);
		variable.setEnabled(estado);
		operatorList.setEnabled(estado);
		value.setEnabled(estado);
		addWatch.setEnabled(estado);
		removeWatch.setEnabled(estado);
	}
	
	/**
	 * Used once a run ends: stepping, run control and the breakpoint and watch controls go off and
	 * only edit-source stays on. BIni is left untouched, so isProgramLoad keeps its value.
	 */
	public void finishRunState() {
		editor.disablePanelLines();
		BEditSource.setEnabled(true);
		BDp.setEnabled(false);
		debugStepState(false);
		setRunState(false);
		setDebugPanelState(false);
		// This comes last so that it overrides the menu.debugState() call made inside setRunState.
		menu.endDebug();
	}

	/**
	 * Editing mode: load and the file and clipboard buttons are on and every debug control is off.
	 */
	public void editSourceState() {
		editSourceCodeState(true);
		BIni.setEnabled(true);
		BEditSource.setEnabled(false);
		BDp.setEnabled(false);
		debugStepState(false);
		setRunState(false);
		setDebugPanelState(false);
		editor.disablePanelLines();
		// This comes last for the same reason as endDebug above, since setRunState(false) has just
		// told the menu debugState.
		menu.editState();
	}

	/**
	 * Entered after a program loads: load is disabled, which isProgramLoad relies on, and editing
	 * is locked. setRunState is not called, so the run buttons keep their previous state.
	 */
	public void debugState() {
		BIni.setEnabled(false);
		BEditSource.setEnabled(true);
		setDebugPanelState(true);
		BDp.setEnabled(true);
		debugStepState(true);
		editor.activatePanelLines();
		editSourceCodeState(false);
		menu.debugStepState();
	}	
		
	/**
	 * Enabling load also makes isProgramLoad return false.
	 */
	public void enableSourceCode() {
		BIni.setEnabled(true);
	}
	
	/**
	 * Same effect on the buttons as setRunState(true), but the menu is not notified.
	 */
	public void enableRun () {
		BDpSusp.setEnabled (true);
		BDpCont.setEnabled (true);
		BDpFin.setEnabled (true);
	}
	
	/**
	 * The adapter is forwarded to the editor, which handles mouse events on its line area.
	 */
	public void controladorRatonPD (MouseAdapter adapter) {
		editor.controladorRaton (adapter);
	}
	
	/**
	 *  Registro de un controlador de la vista. 
	 *  @param controlador Controlador de los eventos
	 */
	
	public void controlador (ActionListener controlador) {

		// Each button gets the same listener with its own command string for dispatch. Calling
		// this method twice adds the listener twice, so every click would be delivered twice.
		BIni.addActionListener (controlador);
		BIni.setActionCommand ("LOAD_SOURCE_CODE");

		BEditSource.addActionListener (controlador);
		BEditSource.setActionCommand ("EDIT");
		
		BDp.addActionListener (controlador);
		BDp.setActionCommand ("DEBUG");

		BDpStepOver.addActionListener (controlador);
		BDpStepOver.setActionCommand ("STEP_OVER");

		BDpStepIn.addActionListener (controlador);
		BDpStepIn.setActionCommand ("STEP_INTO");
		
		BDpStepOut.addActionListener (controlador);
		BDpStepOut.setActionCommand ("STEP_OUT");
	
		BDpSusp.addActionListener (controlador);
		BDpSusp.setActionCommand ("STOP");
	
		BDpCont.addActionListener (controlador);
		BDpCont.setActionCommand ("CONTINUE");
	
		BDpFin.addActionListener (controlador);
		BDpFin.setActionCommand ("END");
		
		BNew.addActionListener (controlador);
		BNew.setActionCommand ("NEW");
		
		BOpen.addActionListener (controlador);
		BOpen.setActionCommand ("OPEN");
		
		BSave.addActionListener (controlador);
		BSave.setActionCommand ("SAVE");
	
		BCopy.addActionListener (controlador);
		BCopy.setActionCommand ("COPY");
		
		BCut.addActionListener (controlador);
		BCut.setActionCommand ("CUT");
		
		BPaste.addActionListener (controlador);
		BPaste.setActionCommand ("PASTE");
		
		// The breakpoint and watch buttons share the same listener as the toolbars.
		add.addActionListener(controlador);
		add.setActionCommand ("ADD_BPC");
		
		remove.addActionListener (controlador);
		remove.setActionCommand ("REMOVE_BPC");
		
		addWatch.addActionListener (controlador);
		addWatch.setActionCommand ("ADD_WATCH");
		
		removeWatch.addActionListener (controlador);
		removeWatch.setActionCommand ("REMOVE_WATCH");
	}
	
	/**
	 * Defines named styles on the given pane; paintWatches and paintBPC call it before each
	 * repaint, and a style added under an existing name replaces the earlier one.
	 */
	public void initStylesForTextPane (JTextPane textPane) {
		// Initialize some styles.
		Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);

		Style regular = textPane.addStyle("regular", def);
		// def is the shared default style of the default StyleContext, so its size and family
		// reach every style that resolves through it, including "regular", which is created above
		// but looks up missing attributes in its parent.
		StyleConstants.setFontSize(def, 18);
		StyleConstants.setFontFamily(def, "SansSerif");

		Style s = textPane.addStyle("italic", regular);
		StyleConstants.setItalic(s, true);

		s = textPane.addStyle("bold", regular);
		StyleConstants.setBold(s, true);
		
		s = textPane.addStyle("large", regular);
		// "large" is the only style the paint methods use; its size of 15 overrides the 18
		// inherited from def.
		StyleConstants.setFontSize(s, 15);
		
		s = textPane.addStyle("red", regular);
		StyleConstants.setFontSize(s, 18);
		StyleConstants.setForeground(s, Color.blue);
		StyleConstants.setBackground(s, Color.red);
		
		s = textPane.addStyle("redbold", regular);
		StyleConstants.setBold(s, true);
		StyleConstants.setForeground(s, Color.blue);
		StyleConstants.setBackground(s, Color.red);
	}

	/**
	 * For example, a filename of dir/prog.txt and the message "Listo" give "prog.txt : Listo".
	 */
	public void actionState (String s) {
		// The status line is always prefixed with the name of the current editor file.
		panelActionState.setText (new File (editor.getFilename()).getName() + " : " + s);
	}
	
	/**
	 * Lets the user pick a .txt file and replaces the editor text with its contents. It returns
	 * the chosen file, or null when nothing is selected.
	 */
	public File openFile() throws BadLocationException {
		
		StringBuilder text = new StringBuilder ();
		JFileChooser selector = new JFileChooser ();
		File file;
		BufferedReader buffer;
		FileReader fileReader;
		String line;
		
		selector.setFileSelectionMode (JFileChooser.FILES_ONLY);
		FileFilter filtro = new FileNameExtensionFilter ("Archivo de Texto (.txt)", "txt");
		selector.setFileFilter (filtro);
		// The dialog's return value is ignored; only whether a selected file exists decides what
		// happens next.
		selector.showOpenDialog (null);
		
		file = selector.getSelectedFile();
					    
		if (file != null) {
			// The editor is cleared only after a file is chosen, so cancelling leaves the current
			// text in place.
			removeTextEditor();
			try {
				fileReader = new FileReader (file);
				buffer = new BufferedReader (fileReader);
				// readLine drops line terminators, so each line is re-ended with "\n"; a
				// three-line file becomes three "\n"-terminated lines.
				while ((line = buffer.readLine ()) != null)
					text.append (line + "\n");
				buffer.close ();
				appendTextEditor (text.toString());
				
				return file;
				
			} catch (IOException ioException) {
				// The IOException is wrapped in DebuggerException, which other methods throw
				// without declaring it, so it is unchecked.
				throw new DebuggerException ("Error en la lectura del fichero");
			}
		}
		return file;
	}
	
	/**
	 * Writes the editor text to depurar.txt in the working directory, overwriting it on each call,
	 * with an extra trailing "\n".
	 */
	public File saveTemporaryFile () {
		
		File textFile = new File ("depurar.txt");
		FileWriter textOut;
		try {
			textOut = new FileWriter (textFile);
			textOut.write (getTextEditor() + "\n");
			textOut.close ();
			return textFile;
		} catch (IOException ioException) {
			throw new DebuggerException ("Error al crear el fichero");
		}
	}
	
	/**
	 * Unlike saveTemporaryFile, this writes the text without adding a final newline.
	 */
	public File saveFile () {
		
		String fileName = editor.getFilename ();
		// The stored filename is the path chosen when the file was opened or saved as; a new file's
		// bare name resolves against the working directory.
		File textFile = new File (fileName);
		FileWriter textOut;
		try {
			textOut = new FileWriter (textFile);
			textOut.write (getTextEditor());
			textOut.close ();
			return textFile;
		} catch (IOException ioException) {
			throw new DebuggerException ("Error al crear el fichero");
		}
	}
	
	/**
	 * Shows a reminder about the .txt extension, asks for a target and writes the text there. It
	 * returns null without writing if the user does not approve.
	 */
	public File saveFileAs () {
		
		File file = null;
		PrintWriter writer = null;
		
		// The reminder is queued on the event thread instead of shown at once, so it does not
		// block the code that opens the save dialog.
		EventQueue.invokeLater (new Runnable () {
			public void run () {
				JOptionPane.showMessageDialog (null, "La extension del archivo debe de ser (*.txt)");
			}
		});
		
		JFileChooser fileChooser = new JFileChooser ();
		fileChooser.setFileSelectionMode (JFileChooser.FILES_ONLY);
		// file is set only on APPROVE_OPTION; on cancel or error it stays null and the write is
		// skipped.
		int select = fileChooser.showSaveDialog (editor);
		
		if (select == JFileChooser.APPROVE_OPTION)
			file = fileChooser.getSelectedFile ();
		try {
			if (file != null) {
				writer = new PrintWriter (new FileWriter (file));
				writer.print (getTextEditor());
				writer.close ();
				// The whole path is stored, so a later save writes to the chosen file.
				editor.changeFilename (file.getPath());
			}
			return file;
		} catch (IOException ioException) {
			throw new DebuggerException ("Error al crear el fichero");
		}
	}

	/**
	 * Shows a fixed credits message; the dialog is queued so the calling handler returns first.
	 */
	public void aboutDebugger() {
		// Se utiliza el método invokeLater de EventQueue que permite añadir un nuevo evento
		// a la cola de eventos.
		EventQueue.invokeLater (new Runnable () {
			public void run () {
				JOptionPane.showMessageDialog (null, "                                         UNIVERSIDAD DE MÁLAGA \n"+
						"                ESCUELA TÉCNICA SUPERIOR DE INGENIERÍA INFORMÁTICA \n"+
						"                     INGENIERO TÉCNICO EN INFORMÁTICA DE SISTEMAS \n\n"+
						"                                         Proyecto Fin de Carrera \n"+
						"                       Entorno de Ejecución y Depuración de Algoritmos\n"+
						"                                  para la Máquina Abstracta WHILE \n\n"+
						"                                                Realizado por \n"+
						"                               Autor Uno Ejemplo \n\n"+
						"                                                 Dirigido por \n"+
						"                               Director Dos Ejemplo \n\n"+
						"                                                 Departamento \n"+
						"                              Lenguajes y Ciencias de la Computación\n\n"+
						"                     Soporte para aritmética multiprecisión añadido por\n"+
						"                                           Colaborador Tres Ejemplo ");
			}
		});
	}
	
	/**
	 * Loads help_set.hs from beside this class and attaches it to the menu's help item under the
	 * id "aplicacion". Any failure becomes a warning dialog, so construction goes on without help.
	 */
	private void initHelpComponent () {
	    try {
	        URL fileURL = DebuggerPanel.class.getResource ("help_set.hs");
	        HelpSet helpset = new HelpSet (getClass().getClassLoader(), fileURL);

	        HelpBroker hb = helpset.createHelpBroker();
	        hb.enableHelpOnButton (menu.getMenuHelpItem (), "aplicacion", helpset);
	        
	    } catch (Exception e) {
	    	// The caught exception is captured by the runnable and its message is shown later on
	    	// the event thread.
	    	EventQueue.invokeLater (new Runnable () {
				public void run () {
					JOptionPane.showMessageDialog (null, e.getMessage (), "Mensaje", JOptionPane.WARNING_MESSAGE);
				}
			});
	    }
	}
	
	/**
	 * Appends one entry per line without a leading newline: starting empty, adding "a" then "b"
	 * leaves "a\nb".
	 */
	public void paintConfigurations (String s) {
		if (panelConfig.getText().equals (""))
			panelConfig.setText(s);
		else
			panelConfig.setText(panelConfig.getText() + ("\n") + s);
		
	}
	
	public void removeConfigurations () {
		panelConfig.setText("");
	}
	
	public void changeStateEditor (boolean estado) {
		editor.changeStateEditor (estado);
	}
	
	public void appendTextEditor (String s) {
		editor.addTextEditor (s);
	}
	
	public void copyTextEditor () {
		editor.copyTextEditor ();
	}
	
	public void cutTextEditor () {
		editor.cutTextEditor ();
	}
	
	public void setTextEditor (String s) {
		editor.setTextEditor(s);
	}
	
	public String getTextEditor () {
		return editor.getTextEditor ();
	}
	
	public void removeTextEditor () {
		editor.removeTextEditor ();
	}
	
	public void pasteTextEditor () {
		editor.pasteTextEditor ();
	}

	/**
	 * Delegates to the editor, passing the source lines by number, the breakpoint lines and the
	 * line currently running.
	 */
	public void paintRun (SortedMap<Integer, String> source, int sourceSize, LinkedList<Integer> breakPoints, int runLine) {
		editor.paintRun(source, sourceSize, breakPoints, runLine);
	}
	
	public int sizeLine () {
		return editor.sizeLine ();
	}
	
	public int sizeEditor () {
		return editor.sizeEditor ();
	}
	
	public String getConditionVariable () {
		return variable.getText();
	}
	
	public String getConditionOperator () {
		// The combo's model selects its first item by default, so an untouched list returns the
		// blank first entry.
		int index = operatorList.getSelectedIndex ();
		return operatorList.getItemAt(index).toString();
	}
	
	public String getConditionValue () {
		return value.getText();
	}
	
	public void removeBPC () {
		panelBPC.setText("");
	}
	
	public void removeWatches () {
		areaWatches.setText("");
	}

	public String getFilename() {
		return editor.getFilename();
	}

	public void changeFilename(String newName) {
		editor.changeFilename(newName);
	}
	
	/**
	 * Rebuilds the watches pane: for each watch, its own button is embedded, then its variable
	 * text and a separator line in the "large" style.
	 */
	public void paintWatches (Watches w) {
 
		// The pane is cleared first, so each call shows exactly the current watches and never
		// appends to an earlier listing.
		areaWatches.setText("");
		initStylesForTextPane (areaWatches);
		
		Document doc = areaWatches.getDocument ();
		
		for (int i = 0; i < w.getWatches().size(); i++) {
			areaWatches.insertComponent(w.getWatches().get(i).getButton());
			try {
				doc.insertString (doc.getLength(), "  " + w.getWatches().get(i).getVariable().toString(), areaWatches.getStyle ("large"));
				doc.insertString (doc.getLength(), "\n  ----------------------- \n", areaWatches.getStyle ("large"));
			} catch (BadLocationException e) {
				// A bad offset is reported as an unchecked DebuggerException, which stops painting
				// the remaining watches.
				throw new DebuggerException ("Error al mostrar las variables");
			}
		}		
	}

	public void setProgramWhile(boolean isWhile) {
		editor.setProgramWhile(isWhile);
	}

	public Menu getMenu() {
		return menu;
	}

	public void setMenu(Menu menu) {
		this.menu = menu;
	}

	/**
	 * Exposes the breakpoint pane itself, so callers can work with the components embedded by
	 * paintBPC.
	 */
	public JTextPane getBPC() {
		return this.panelBPC;
	}

	/**
	 * Inferred from the load button: debugState disables it and editSourceState and
	 * enableSourceCode enable it.
	 */
	public boolean isProgramLoad() {
		return !BIni.isEnabled();
	}

	public String getEditorText() {
		return editor.getEditorText();
	}

	/**
	 * Rebuilds the breakpoint pane: each condition gets its selection box component followed by a
	 * line naming its program and the condition text.
	 */
	public void paintBPC(HashMap<String, BreakpointCond> conditions) {
		
		panelBPC.setText("");
		
		initStylesForTextPane (panelBPC);
		
		Document doc = panelBPC.getDocument ();
			
		// HashMap key order is unspecified, so the order of the program groups may differ between
		// calls.
		Set<String> programsBPC = conditions.keySet();
			
		for (String programName : programsBPC) {
			// The index is bounded by getConditions() but used on getNodeConditions(), so the node
			// list must be at least as long as the condition list.
			for (int i = 0; i < conditions.get(programName).getConditions().size(); i++) {
					
				panelBPC.insertComponent (conditions.get(programName).getNodeConditions().get(i).selectedBox());
				try {
					doc.insertString (doc.getLength(), "      " + programName + "   " + 
							conditions.get(programName).getNodeConditions().get(i).getCondition().toString() + "\n", panelBPC.getStyle ("large"));
							doc.insertString (doc.getLength(), "-------------------------------------------------------\n", panelBPC.getStyle ("large"));
				}
				catch (BadLocationException e) {
					throw new DebuggerException ("Error al mostrar los puntos de ruptura condicionales");
				}	
			}
		}
	}
}
