/*
 * Declares the contract between the debugger's main panel and its controller: action-command
 * constants, editor text access, file dialogs, phase switches, and painting of the program,
 * breakpoints, conditional breakpoints, watches and configuration. Window builds a DebuggerPanel
 * as this View and passes it to Control. It then registers the controller through controlador and
 * controladorRatonPD, and casts the same object to JPanel for the content pane, so an
 * implementation must also be a JPanel.
 */
package gui;

import debugger.BreakpointCond;
import debugger.Watches;

import ixtaDex.Menu;

import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.SortedMap;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;

public interface View {

    /**
     * Action-command strings: a listener tells actions apart by comparing an event's command with
     * these values, so each must stay distinct and match what the components set.
     */
    public final static String LOAD_SOURCE_CODE = "LOAD_SOURCE_CODE";
    public final static String EDIT = "EDIT";
    public final static String DEBUG = "DEBUG";
    public final static String STEP_OVER = "STEP_OVER";
    public final static String STEP_OUT = "STEP_OUT";
    public final static String STEP_INTO = "STEP_INTO";
    public final static String CONTINUE = "CONTINUE";
    public final static String STOP = "STOP";
    public final static String END = "END";
    public final static String ADD_BREAKPOINT = "ADD_BREAKPOINT";
    public final static String REMOVE_BREAKPOINT = "REMOVE_BREAKPOINT";
    public final static String REMOVE_ALL_BREAKPOINTS = "REMOVE_ALL_BREAKPOINTS";
    public final static String NEW = "NEW";
    public final static String OPEN = "OPEN";
    public final static String SAVE = "SAVE";
    public final static String COPY = "COPY";
    public final static String CUT = "CUT";
    public final static String PASTE = "PASTE";
    public final static String ADD_BPC = "ADD_BPC";
    public final static String REMOVE_BPC = "REMOVE_BPC";
    public final static String ADD_WATCH = "ADD_WATCH";
    public final static String REMOVE_WATCH = "REMOVE_WATCH";

    /**
     * Receives the ActionListener that the panel's components report to; Window calls this right
     * after building Control and before registering the mouse adapter.
     */
    public void controlador(ActionListener controller);

    public File openFile() throws BadLocationException;

    public File saveFileAs();

    public File saveTemporaryFile();

    public String getFilename();

    public void changeFilename(String filename);

    public void actionState(String action);

    public void aboutDebugger();

    public void appendTextEditor(String text);

    public void setTextEditor(String text);

    public void removeTextEditor();

    public String getTextEditor();

    public void cutTextEditor();

    public void copyTextEditor();

    public void pasteTextEditor();

    /**
     * The map is sorted by its Integer keys, so walking it visits the program entries in ascending
     * key order.
     */
    public void paintRun(SortedMap<Integer, String> myProgram, int sourceSize, LinkedList<Integer> myBreakpoint, int myCurrentLine);

    public int sizeEditor();

    public void changeStateEditor(boolean editable);

    public int sizeLine();

    /**
     * These three getters supply the parts of a condition as separate strings.
     */
    public String getConditionVariable();

    public String getConditionOperator();

    public String getConditionValue();

    public void paintBPC(HashMap<String, BreakpointCond> myBpc);

    public void removeBPC();

    public void editSourceState();

    public void debugState();

    public void finishRunState();

    public void setRunState(boolean state);

    public void paintWatches(Watches myWatches);

    public void removeWatches();

    /**
     * Window passes control.mouseAdapter() here, after controlador has been called.
     */
    public void controladorRatonPD(MouseAdapter clickDcho);

    public void paintConfigurations(String myConfiguration);

    public void removeConfigurations();

    public String getEditorText();

    public void setProgramWhile(boolean b);


    public Menu getMenu();

    public void setMenu(Menu myMenu);

    public boolean isProgramLoad();

    public JTextPane getBPC();
}
