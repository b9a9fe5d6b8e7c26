/*
 * Drives the debugger window as a user would. Each test opens a fresh Window, uses its menu items
 * and toolbar buttons, answers the dialogs they open, and checks the editor, status label, watch
 * pane, breakpoint pane and configuration area. Clicks are posted with invokeLater because many of
 * them open modal dialogs that would block the event thread. The test thread then polls for the
 * dialog, answers it through its JOptionPane or JFileChooser, and calls idle so queued events
 * finish before any assertion. Components are found by a recursive search of the component tree,
 * which includes the items held in menu popups, and every test ends by disposing all windows.
 */
package gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixtaDex.DebuggerPanel;
import ixtaDex.EditorPanel;
import ixtaDex.Menu;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job of the debugger driven through the window's own menus, buttons and dialogs.
 */
class WindowTest {
	/**
	 * Inputs 2 and 3 in X1 and X2; the run ends with X1 = 5 after 15 steps.
	 */
	static final String WHILE = "(2, 3)\nX3 := X1;\nwhile X2 != 0 do\n  X3 := X3 + 1;\n  X2 := X2 - 1\nod;\nX1 := X3";
	/**
	 * Adds x and y, so inputs 3 and 4 leave z at 7. Row 7 is the body assignment and row 8 its od.
	 */
	static final String SUMA = "suma\nentradas: x, y\nsalida: z\nmetodo:\n  z := x;\n  do y + 0 times\n    z := z + 1\n  od";
	/**
	 * Doble calls suma(n, n) on row 5; suma's rows follow from 7.
	 */
	static final String DOBLE = "doble\nentradas: n\nsalida: d\nmetodo:\n  d := suma(n, n)\n\n" + SUMA;
	/**
	 * Tooltip of the toolbar button that loads and parses the editor text.
	 */
	static final String LOAD = "Cargar el programa While ampliado";

	Window window;
	DebuggerPanel panel;

	/**
	 * JUnit creates a fresh folder for each test and deletes it afterwards.
	 */
	@TempDir
	File folder;

	@BeforeEach
	void open() throws Exception {
		// The window is built and shown on the event thread, and invokeAndWait returns only after
		// that, so the content pane is ready to be searched.
		SwingUtilities.invokeAndWait(() -> {
			window = new Window();
			window.setSize(1200, 800);
			window.setVisible(true);
		});
		panel = (DebuggerPanel) window.getContentPane();
	}

	@AfterEach
	void close() throws Exception {
		// Disposes every window, open dialogs included, so no modal dialog carries over into the
		// next test; idle waits until the disposal has run.
		SwingUtilities.invokeLater(() -> {
			for (java.awt.Window w : java.awt.Window.getWindows())
				w.dispose();
		});
		idle();
	}

	// ---------------------------------------------------------------- helpers

	static <T extends Component> List<T> find(Component root, Class<T> type) {
		// A component of the wanted type is added before its children. A JMenu keeps its items in
		// a popup menu rather than as children, so getMenuComponents is searched too.
		List<T> found = new ArrayList<>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof JMenu)
			for (Component c : ((JMenu) root).getMenuComponents())
				found.addAll(find(c, type));
		if (root instanceof Container)
			for (Component c : ((Container) root).getComponents())
				found.addAll(find(c, type));
		return found;
	}

	static void edt(Runnable action) {
		try {
			// Runs the action on the event thread and waits for it; checked exceptions are wrapped
			// so that lambdas can call this.
			SwingUtilities.invokeAndWait(action);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static void idle() {
		// Two round trips, so that events queued while the first one runs, such as invokeLater
		// calls made by a handler, have run before the second returns.
		edt(() -> {});
		edt(() -> {});
	}

	/** Clicks later on the event thread, since the click may open a modal dialog. */
	static void click(AbstractButton button) {
		// The failure message carries the button's text and tooltip, so a disabled control can be
		// identified.
		assertTrue(button.isEnabled(), "enabled: " + button.getText() + button.getToolTipText());
		SwingUtilities.invokeLater(button::doClick);
	}

	void menu(String text) {
		// JMenu extends JMenuItem, so menus themselves are skipped: "Ayuda" names both a menu and
		// an item in it. get() fails when no item has the text.
		click(find(window.getJMenuBar(), JMenuItem.class).stream().filter(i -> i.getText().equals(text) && !(i instanceof JMenu)).findFirst().get());
	}

	void button(String toolTip) {
		// Toolbar buttons are told apart by their tooltips.
		click(find(panel, JButton.class).stream().filter(b -> toolTip.equals(b.getToolTipText())).findFirst().get());
	}

	static String text(JDialog dialog) {
		List<JOptionPane> panes = find(dialog, JOptionPane.class);
		// Joins the title and the message of the first option pane with a bar; dialog lookups
		// match against this text.
		return dialog.getTitle() + "|" + (panes.isEmpty() ? "" : String.valueOf(panes.get(0).getMessage()));
	}

	/** Waits for a showing dialog that passes the test. */
	static JDialog dialog(Predicate<JDialog> which) {
		// Polls every 20 ms for up to 20 seconds. On timeout the error lists the dialogs that are
		// showing.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && which.test((JDialog) w))
					return (JDialog) w;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		List<String> showing = new ArrayList<>();
		for (java.awt.Window w : java.awt.Window.getWindows())
			if (w instanceof JDialog && w.isShowing())
				showing.add(text((JDialog) w));
		throw new AssertionError("no such dialog; showing: " + showing);
	}

	static JDialog dialog(String text) {
		return dialog(d -> text(d).contains(text));
	}

	/** Answers an option pane with the value of one of its buttons and returns its message. */
	static String answer(String text, Object value) {
		JDialog d = dialog(text);
		String message = text(d);
		// Setting the pane's value closes a dialog made by JOptionPane's show methods, which then
		// return that value.
		edt(() -> find(d, JOptionPane.class).get(0).setValue(value));
		return message;
	}

	static String ok(String text) {
		// Used for plain messages as well as for confirmations.
		return answer(text, JOptionPane.OK_OPTION);
	}

	static void input(String text, String value) {
		JDialog d = dialog(text);
		edt(() -> {
			JOptionPane pane = find(d, JOptionPane.class).get(0);
			// The input value is set before the value, because setting the value closes the dialog
			// and the show method then reads the input value.
			pane.setInputValue(value);
			pane.setValue(JOptionPane.OK_OPTION);
		});
	}

	static void chooser(File file) {
		JDialog d = dialog(x -> !find(x, JFileChooser.class).isEmpty());
		edt(() -> {
			JFileChooser chooser = find(d, JFileChooser.class).get(0);
			// A null file cancels the chooser; otherwise the file is selected and approved.
			if (file == null) {
				chooser.cancelSelection();
			} else {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
	}

	static JButton button(Component root, String text) {
		// Buttons inside a dialog are found by their label rather than by tooltip.
		return find(root, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
	}

	void load(String source, String... inputs) {
		// Puts the source in the editor and clicks load, then fills the Entradas dialog's text
		// fields in order with the given inputs.
		edt(() -> panel.setTextEditor(source));
		button(LOAD);
		JDialog d = dialog(x -> "Entradas".equals(x.getTitle()));
		edt(() -> {
			List<JTextField> fields = find(d, JTextField.class);
			for (int i = 0; i < inputs.length; i++)
				fields.get(i).setText(inputs[i]);
			// Runs in the same event-thread task as the field updates, so accepting sees the
			// values just typed.
			button(d, "Aceptar").doClick();
		});
		idle();
	}

	String status() {
		// The status line is the label held in the south area of the panel's BorderLayout.
		return ((JLabel) ((BorderLayout) panel.getLayout()).getLayoutComponent(BorderLayout.SOUTH)).getText();
	}

	JTextPane editor() {
		return find(find(panel, EditorPanel.class).get(0), JTextPane.class).get(0);
	}

	JTextPane watches() {
		// The watch pane is the only text pane that is neither the editor nor the conditional
		// breakpoint pane.
		return find(panel, JTextPane.class).stream().filter(p -> p != editor() && p != panel.getBPC()).findFirst().get();
	}

	String configurations() {
		// The configuration area is the only text area in the panel, as the startup test asserts.
		return find(panel, JTextArea.class).get(0).getText();
	}

	/** The line of the editor that is highlighted as the next to run. */
	int runLine() {
		// The caret's paragraph index, less one, is compared with the program's run line numbers;
		// after WHILE is loaded it reads 2.
		return editor().getDocument().getDefaultRootElement().getElementIndex(editor().getCaretPosition()) - 1;
	}

	String result() {
		// The dialog holding the computation steps closes the run; its message lists the program
		// name, the variables and the step count.
		return ok("Pasos de computo");
	}

	// ---------------------------------------------------------------- jobs

	@Test
	void startShowsMenusToolbarsEditorAndPanels() {
		Menu menu = (Menu) window.getJMenuBar();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < menu.getMenuCount(); i++)
			names.add(menu.getMenu(i).getText());
		// Expects four menus in this order, three toolbars, one breakpoint gutter, one
		// configuration area, and both side panes visible.
		assertEquals(List.of("Archivo", "Editar", "Depurador", "Ayuda"), names);
		assertEquals(3, find(panel, JToolBar.class).size());
		assertEquals(1, find(panel, EditorPanel.BreakPointPanel.class).size());
		assertEquals(1, find(panel, JTextArea.class).size());
		assertTrue(panel.getBPC().isShowing() && watches().isShowing());
	}

	@Test
	void newEmptiesTheEditor() {
		edt(() -> panel.setTextEditor(WHILE));
		menu("Nuevo");
		idle();
		assertEquals("", panel.getTextEditor());
		// A new document gets a default name, shown at the start of the status line.
		assertTrue(status().startsWith("nuevo.txt"));
	}

	@Test
	void openShowsTheFileAndCancelSaysSo() throws Exception {
		File file = new File(folder, "suma.txt");
		Files.writeString(file.toPath(), SUMA);
		button("Abrir");
		chooser(file);
		idle();
		// The file is written without a final newline, and the editor shows it with one.
		assertEquals(SUMA + "\n", panel.getTextEditor());
		assertEquals("suma.txt : Fichero cargado", status());
		button("Abrir");
		// Cancelling the chooser is reported at the end of the status line.
		chooser(null);
		idle();
		assertTrue(status().endsWith("Operación cancelada"));
	}

	@Test
	void saveFromTheMenuWritesTheEditorText() throws Exception {
		File file = new File(folder, "guardado.txt");
		edt(() -> panel.setTextEditor(WHILE));
		menu("Guardar");
		chooser(file);
		// After the file is chosen, a message about the extension must be confirmed. The file then
		// holds the editor text exactly.
		ok("extension");
		idle();
		assertEquals(WHILE, Files.readString(file.toPath()));
		assertTrue(status().endsWith("Archivo guardado como guardado.txt"));
	}

	@Test
	void copyCutAndPasteFromTheMenu() {
		edt(() -> {
			panel.setTextEditor("X1 := X2");
			// Selects "X1".
			editor().select(0, 2);
		});
		menu("Copiar");
		idle();
		edt(() -> editor().setCaretPosition(editor().getDocument().getLength()));
		menu("Pegar");
		idle();
		// Pasting at the end appends the copied "X1". Cutting the first six characters, "X1 := ",
		// then leaves "X2X1".
		assertEquals("X1 := X2X1", panel.getTextEditor());
		edt(() -> editor().select(0, 6));
		menu("Cortar");
		idle();
		assertEquals("X2X1", panel.getTextEditor());
	}

	@Test
	void closeUnloadsAfterConfirmation() {
		load(SUMA, "3", "4");
		menu("Añadir punto de ruptura");
		// Sets a breakpoint on suma's body row 7 before the close.
		input("punto de ruptura", "7");
		idle();
		menu("Cerrar");
		// Answering no to the close question keeps the program loaded.
		answer("Desea salir", JOptionPane.NO_OPTION);
		idle();
		assertTrue(panel.isProgramLoad());
		menu("Cerrar");
		answer("Desea salir", JOptionPane.OK_OPTION);
		idle();
		assertFalse(panel.isProgramLoad());
		assertEquals("", panel.getTextEditor());
		assertTrue(editor().isEditable());
		// After reloading, the breakpoint set before the close is gone.
		load(SUMA, "3", "4");
		menu("Eliminar punto de ruptura");
		ok("No existe puntos de ruptura en el programa suma");
	}

	@Test
	void exitAsksFirstThenExits() {
		menu("Salir");
		// Both the Salir item and window.exit ask first; the second dialog is answered with its
		// "No" and "Si" option strings.
		answer("Desea salir", JOptionPane.NO_OPTION);
		SwingUtilities.invokeLater(window::exit);
		answer("Desea salir", "No");
		idle();
		assertTrue(window.isShowing());
		SecurityManager manager = System.getSecurityManager();
		List<Integer> exits = new ArrayList<>();
		// The SecurityManager allows every permission but records each System.exit status and
		// throws, so the test JVM keeps running. The previous manager is restored in finally.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission permission) {
			}

			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException();
			}
		});
		try {
			menu("Salir");
			answer("Desea salir", JOptionPane.OK_OPTION);
			idle();
			SwingUtilities.invokeLater(window::exit);
			answer("Desea salir", "Si");
			idle();
		} finally {
			System.setSecurityManager(manager);
		}
		// One exit comes from the Salir item and one from window.exit, both with status 0.
		assertEquals(List.of(0, 0), exits);
	}

	@Test
	void loadAsksTheInputsAndShowsTheRunLine() {
		// After loading, the editor is read-only, the run line is the first statement row and the
		// status names the main program. Every debug command listed is enabled.
		load(WHILE, "2", "3");
		assertTrue(panel.isProgramLoad());
		assertFalse(editor().isEditable());
		assertEquals(2, runLine());
		assertTrue(status().endsWith("el programa principal es WHILE."));
		for (String item : new String[] { "Lanzar depuración", "Step Over", "Step In", "Step Out" })
			assertTrue(find(window.getJMenuBar(), JMenuItem.class).stream().anyMatch(i -> i.getText().equals(item) && i.isEnabled()));
	}

	@Test
	void loadRefusesErrorsCommentsAndRecursion() {
		// With an empty editor, load leaves nothing loaded.
		button(LOAD);
		idle();
		assertFalse(panel.isProgramLoad());
		edt(() -> panel.setTextEditor("(1, 1)\nX1 := X1 # 1"));
		button(LOAD);
		// The error dialog names row 2 and shows the unknown # token; the status then reports a
		// read error.
		assertTrue(ok("Error en la línea: 2").contains("#"));
		idle();
		assertTrue(status().endsWith("Error en la lectura del fichero."));
		edt(() -> panel.setTextEditor("(1, 1)\n// comentario\nX1 := 1"));
		button(LOAD);
		// Comments are refused in a numbered While program.
		ok("No se permiten comentarios en un programa WHILE");
		edt(() -> panel.setTextEditor("uno\nentradas: a\nsalida: b\nmetodo:\n  b := uno(a)"));
		button(LOAD);
		// A program that calls itself is refused, and nothing stays loaded.
		ok("No se permiten llamadas recursivas en el programa");
		idle();
		assertFalse(panel.isProgramLoad());
	}

	@Test
	void debugRunsToTheEndAndShowsTheResult() {
		load(WHILE, "2", "3");
		button("Depurar el programa completamente");
		String result = result();
		assertTrue(result.contains("Nombre del programa: WHILE"), result);
		// Same result as stepping the program directly: X1 5, X2 0 and X3 5 in 15 steps.
		assertTrue(result.contains("X1 = 5") && result.contains("X2 = 0") && result.contains("X3 = 5"), result);
		assertTrue(result.contains("Pasos de computo: 15"), result);
	}

	@Test
	void stepInEntersTheCallStepOutReturnsStepOverRunsItWhole() {
		// Adds n := 0 as row 6, so the call on row 5 is followed by a plain row in doble.
		String source = DOBLE.replace("d := suma(n, n)", "d := suma(n, n);\n  n := 0");
		load(source, "5");
		assertEquals(5, runLine());
		menu("Step In");
		idle();
		// Step In enters suma at its first row, 12, and the next step reaches the do on 13.
		assertEquals(12, runLine());
		menu("Step In");
		idle();
		assertEquals(13, runLine());
		button("Step out: Ejecuta una línea del programa");
		idle();
		// Step out finishes suma and the assignment, which leaves doble on row 6.
		assertEquals(6, runLine());
		button("Editar el código del programa");
		idle();
		// Editing and loading again starts the run over at row 5.
		load(source, "5");
		button("Step over: Ejecuta una línea del programa");
		idle();
		assertEquals(6, runLine());
		button("Step over: Ejecuta una línea del programa");
		// Step Over ran the call whole, from row 5 to row 6; this step ends the run, which shows d
		// = 10.
		assertTrue(result().contains("d = 10"));
	}

	@Test
	void suspendContinueAndEnd() {
		// A hundred million loop passes keep the run going long enough to suspend it.
		load("(1, 1)\nwhile X1 != 0 do\n  X1 := X1 - 1\nod", "100000000");
		button("Depurar el programa completamente");
		idle();
		button("Suspender la ejecucion del programa");
		idle();
		// The status quotes the main program name and the row where the run stopped.
		assertTrue(status().contains("Suspendido en programa \"WHILE  \" en la línea"), status());
		button("Continuar con la ejecución del programa");
		idle();
		button("Terminar con la ejecución del programa");
		idle();
		assertTrue(status().endsWith("Terminada la ejecución del programa \"WHILE  \" "), status());
		// Ending the run leaves the program text in the editor.
		assertTrue(panel.getTextEditor().contains("X1 := X1 - 1"));
	}

	@Test
	void editThenLoadAgainGivesTheSameRowsAndResult() {
		load(WHILE, "2", "3");
		button("Editar el código del programa");
		idle();
		assertEquals(WHILE, panel.getTextEditor());
		assertTrue(editor().isEditable());
		load(panel.getTextEditor(), "2", "3");
		assertEquals(2, runLine());
		assertTrue(configurations().startsWith("( 1 , 2 , 3 , 0 )"));
		button("Depurar el programa completamente");
		assertTrue(result().contains("X1 = 5"));
	}

	@Test
	void breakpointsStopTheRunAndAreRemoved() {
		load(SUMA, "3", "4");
		menu("Añadir punto de ruptura");
		// An empty value and a row beyond the program are each refused with their own message.
		input("punto de ruptura", "");
		ok("Campo de valor vacío");
		menu("Añadir punto de ruptura");
		input("punto de ruptura", "99");
		ok("No es posible establecer un punto de ruptura en la línea 99");
		menu("Añadir punto de ruptura");
		// Row 7 is suma's body, so the run stops there on the first pass and again after Continue.
		input("punto de ruptura", "7");
		idle();
		button("Depurar el programa completamente");
		ok("punto de ruptura incondicional en la línea 7");
		button("Continuar con la ejecución del programa");
		ok("punto de ruptura incondicional en la línea 7");
		menu("Eliminar punto de ruptura");
		input("punto de ruptura", "7");
		idle();
		EditorPanel.BreakPointPanel gutter = find(panel, EditorPanel.BreakPointPanel.class).get(0);
		// One pixel into the row band of index 8 in the gutter; the click is expected to set a
		// breakpoint on row 8, suma's od.
		int y = 8 * panel.sizeLine() + 1;
		edt(() -> gutter.dispatchEvent(new MouseEvent(gutter, MouseEvent.MOUSE_CLICKED, 0, 0, 5, y, 1, false)));
		button("Continuar con la ejecución del programa");
		ok("punto de ruptura incondicional en la línea 8");
		// With all breakpoints removed, the run goes to the end with z = 7.
		menu("Eliminar todos los puntos de ruptura");
		idle();
		button("Continuar con la ejecución del programa");
		assertTrue(result().contains("z = 7"));
	}

	void addCondition(String variable, String operator, String value) {
		edt(() -> {
			// In the panel, the first text field and combo box hold the conditional breakpoint's
			// variable and operator, and the second text field holds its value.
			find(panel, JTextField.class).get(0).setText(variable);
			find(panel, JComboBox.class).get(0).setSelectedItem(operator);
			find(panel, JTextField.class).get(1).setText(value);
		});
		button("Añade un punto de ruptura condicional");
	}

	@Test
	void conditionalBreakpointsStopTheRunAndAreRemoved() {
		load(SUMA, "3", "4");
		// w is not a variable of suma.
		addCondition("w", ">", "1");
		ok("No es posible añadir esta variable");
		// An empty value is warned about and taken as 0, which adds z > 0.
		addCondition("z", ">", "");
		ok("Por defecto tomara valor 0");
		addCondition("z", ">", "5");
		idle();
		// The pane lists each condition after its program name.
		assertTrue(panel.getBPC().getText().contains("suma   z > 5"));
		menu("Añadir punto de ruptura condicional");
		// The menu opens a dialog with the same three fields; it is found by its combo box.
		JDialog d = dialog(x -> !find(x, JComboBox.class).isEmpty());
		edt(() -> {
			find(d, JTextField.class).get(0).setText("z");
			find(d, JComboBox.class).get(0).setSelectedItem("=");
			find(d, JTextField.class).get(1).setText("4");
			button(d, "Añadir").doClick();
		});
		idle();
		assertTrue(panel.getBPC().getText().contains("suma   z = 4"));
		// Ticks the first listed condition, z > 0, which would otherwise hold as soon as z := x
		// gives 3.
		edt(() -> find(panel.getBPC(), JCheckBox.class).get(0).setSelected(true));
		button("Elimina los puntos de ruptura condicional");
		ok("seleccionados se han eliminado");
		assertFalse(panel.getBPC().getText().contains("z > 0"));
		button("Depurar el programa completamente");
		// z goes 3, 4, 5, 6, so the run stops at z = 4 first and at z > 5 after Continue.
		ok("Se ha cumplido la condición z = 4");
		button("Continuar con la ejecución del programa");
		ok("Se ha cumplido la condición z > 5");
		menu("Eliminar todos los puntos de ruptura condicionales");
		idle();
		assertFalse(panel.getBPC().getText().contains("z"));
		button("Continuar con la ejecución del programa");
		// With the conditions cleared, the run ends with z = 7.
		assertTrue(result().contains("z = 7"));
	}

	@Test
	void watchesFollowTheStepsAndAreRemoved() {
		load(SUMA, "3", "4");
		button("Añade una variable de la tabla");
		// q is not a variable of suma.
		input("Nombre de la variable", "q");
		ok("La variable no pertenece al programa suma");
		button("Añade una variable de la tabla");
		input("Nombre de la variable", "z");
		idle();
		assertTrue(watches().getText().contains("z = 0"));
		button("Step over: Ejecuta una línea del programa");
		idle();
		// After z := x the watch shows 3. Two more steps, the do and one body pass, make it 4.
		assertTrue(watches().getText().contains("z = 3"));
		button("Step over: Ejecuta una línea del programa");
		button("Step over: Ejecuta una línea del programa");
		idle();
		assertTrue(watches().getText().contains("z = 4"));
		// Ticking the watch's box selects it for the delete button.
		edt(() -> find(watches(), JCheckBox.class).get(0).doClick());
		button("Borra una variable de la tabla");
		idle();
		assertFalse(watches().getText().contains("z"));
	}

	@Test
	void configurationsTraceTheWhileProgram() {
		load(WHILE, "2", "3");
		assertEquals("( 1 , 2 , 3 , 0 )", configurations());
		menu("Step Over");
		idle();
		// Each step appends a row made of the previous configuration, |- and the new one, where X3
		// is now 2 after X3 := X1.
		assertEquals("( 1 , 2 , 3 , 0 )\n( 1 , 2 , 3 , 0 ) |- ( 2 , 2 , 3 , 2 )", configurations());
	}

	@Test
	void helpOpensItsPage() {
		menu("Ayuda");
		// The help frame may take a while to appear, so the test polls for up to 20 seconds.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end && !helpShowing())
			idle();
		assertTrue(helpShowing());
	}

	static boolean helpShowing() {
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && f.getTitle().equals("Ayuda del Depurador de Programas WHILE Ampliado"))
				return true;
		return false;
	}

	@Test
	void aboutShowsItsDialog() {
		menu("Acerca de...");
		// The about dialog's message holds the project title.
		assertTrue(ok("Proyecto Fin de Carrera").contains("Entorno de Ejecución y Depuración de Algoritmos"));
	}
}
