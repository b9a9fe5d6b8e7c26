/*
 * Builds the application's menu bar with File, Edit, Debugger and Help menus; the Debugger menu
 * holds two submenus, one for plain and one for conditional breakpoints. The constructor creates
 * every item. controlador then gives one shared ActionListener and an action-command string to
 * each item except e41Help. The state methods enable or disable whole sets of items to match the
 * phase: editing, stepping, full debugging, or after a run ends. The constructor must run before
 * controlador or any state method, since those use the item fields it fills.
 */
package ixtaDex;

import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Clase Menu que contiene el menu de la aplicacion
 */
public class Menu extends JMenuBar{
    /**
     * Action-command strings handed to the listener. Most match View's constants, but RESET, EXIT,
     * ABOUT, ADD_BPC_MENU and REMOVE_ALL_BPC_MENU have no same-named constant there, so a listener
     * must compare against these exact values.
     */
    private String NEW = "NEW";
    private String OPEN = "OPEN";
    private String SAVE = "SAVE";
    private String RESET = "RESET";
    private String EXIT = "EXIT";
    private String COPY = "COPY";
    private String CUT = "CUT";
    private String PASTE = "PASTE";
    private String LOAD_SOURCE_CODE = "LOAD_SOURCE_CODE";
    private String DEBUG = "DEBUG";
    private String STEP_OVER = "STEP_OVER";
    private String STEP_INTO = "STEP_INTO";
    private String STEP_OUT = "STEP_OUT";
    private String CONTINUE = "CONTINUE";
    private String STOP = "STOP";
    private String END = "END";
    private String ADD_BREAKPOINT = "ADD_BREAKPOINT";
    private String REMOVE_BREAKPOINT = "REMOVE_BREAKPOINT";
    private String REMOVE_ALL_BREAKPOINTS = "REMOVE_ALL_BREAKPOINTS";
    private String ADD_BPC_MENU = "ADD_BPC_MENU";
    private String REMOVE_BPC = "REMOVE_BPC";
    private String REMOVE_ALL_BPC_MENU = "REMOVE_ALL_BPC_MENU";
    private String ABOUT = "ABOUT";
    /**
     * Items are kept as fields so controlador and the state methods can reach them after
     * construction. e41StepOver is added to the Debugger menu and e41Help to Help, even though
     * they share the same digits.
     */
    private JMenuItem e11New;
    private JMenuItem e12Open;
    private JMenuItem e13SaveAs;
    private JMenuItem e14Reset;
    private JMenuItem e15Exit;
    private JMenuItem e21Copy;
    private JMenuItem e22Cut;
    private JMenuItem e23Paste;
    private JMenuItem e31Init;
    private JMenuItem e32Debug;
    private JMenuItem e41StepOver;
    private JMenuItem e42StepIn;
    private JMenuItem e43StepOut;
    private JMenuItem e33Continue;
    private JMenuItem e34Pause;
    private JMenuItem e35End;
    private JMenuItem e361AddBreakpoint;
    private JMenuItem e362RemoveBreakpoint;
    private JMenuItem e363RemoveAllBreakpoint;
    private JMenuItem e371AddBPC;
    private JMenuItem e372RemoveBPC;
    private JMenuItem e373RemoveAllBPC;
    private JMenuItem e41Help;
    private JMenuItem e42About;

    /**
     * Contructor que genera la estructura del menu
     */
    public Menu() {
        super();

        /* primer nivel */
        JMenu e1_archivo = new JMenu("Archivo");
         e11New = new JMenuItem("Nuevo");
         e12Open = new JMenuItem("Abrir");
         e13SaveAs = new JMenuItem("Guardar");
         e14Reset = new JMenuItem("Cerrar");
         e15Exit = new JMenuItem("Salir");

        JMenu e2_editar = new JMenu("Editar");
         e21Copy = new JMenuItem("Copiar");
         e22Cut = new JMenuItem("Cortar");
         e23Paste = new JMenuItem("Pegar");

        JMenu e4_ayuda = new JMenu("Ayuda");
         e41Help = new JMenuItem("Ayuda");
         e42About = new JMenuItem("Acerca de...");

        /* segundo nivel */
        JMenu e3_depurar = new JMenu("Depurador");
         e31Init = new JMenuItem("Cargar programa");
         e32Debug = new JMenuItem("Lanzar depuración");
         e33Continue= new JMenuItem("Continuar depuración");
         e34Pause = new JMenuItem("Suspender depuración");
         e35End = new JMenuItem("Terminar depuracion actual");
         e41StepOver = new JMenuItem("Step Over");
         e42StepIn = new JMenuItem("Step In");
         e43StepOut = new JMenuItem("Step Out");

         // Both breakpoint submenus are nested inside the Debugger menu rather than added to the
         // bar.
         JMenu e37_breakPoint = new JMenu("Puntos de ruptura");
         e361AddBreakpoint = new JMenuItem("Añadir punto de ruptura");
         e362RemoveBreakpoint = new JMenuItem("Eliminar punto de ruptura");
         e363RemoveAllBreakpoint = new JMenuItem("Eliminar todos los puntos de ruptura");

         JMenu e38_breakPoint = new JMenu("Puntos de ruptura condicional");
         e371AddBPC = new JMenuItem("Añadir punto de ruptura condicional");
         e372RemoveBPC = new JMenuItem("Eliminar punto de ruptura condicional");
         e373RemoveAllBPC = new JMenuItem("Eliminar todos los puntos de ruptura condicionales");

        /* construccion del menu en base a los items listados con anterioridad*/
        e1_archivo.add(e11New);
        e1_archivo.add(e12Open);
        e1_archivo.add(e13SaveAs);
        e1_archivo.add(e14Reset);
        // The separator sets Salir apart from the other file items.
        e1_archivo.addSeparator();
        e1_archivo.add(e15Exit);
        
        e2_editar.add(e21Copy);
        e2_editar.add(e22Cut);
        e2_editar.add(e23Paste);

        e3_depurar.add(e31Init);
        e3_depurar.add(e32Debug);
        e3_depurar.add(e33Continue);
        e3_depurar.add(e34Pause);
        e3_depurar.add(e35End);
        e3_depurar.add(e41StepOver);
        e3_depurar.add(e42StepIn);
        e3_depurar.add(e43StepOut);
        e37_breakPoint.add(e361AddBreakpoint);
        e37_breakPoint.add(e362RemoveBreakpoint);
        e37_breakPoint.add(e363RemoveAllBreakpoint);
        e3_depurar.add(e37_breakPoint);
        e38_breakPoint.add(e371AddBPC);
        e38_breakPoint.add(e372RemoveBPC);
        e38_breakPoint.add(e373RemoveAllBPC);
        e3_depurar.add(e38_breakPoint);
        

        e4_ayuda.add(e41Help);
        e4_ayuda.add(e42About);

        /* añadido del contenido del menu en la barra */
        add(e1_archivo);
        add(e2_editar);    
        add(e3_depurar);
        add(e4_ayuda);
    }

    /**
     * Establece el manejador de eventos del menu
     * @param controlador Manejador de eventos del menu
     */
    public void controlador(ActionListener controlador){
    
        // Every item gets the same listener, so the command string is the only thing telling
        // events apart; calling controlador twice would register the listener twice and deliver
        // each click twice.
        e11New.addActionListener(controlador);
        // setActionCommand replaces the default command, which would otherwise be the item's label
        // text.
        e11New.setActionCommand(NEW);

        e12Open.addActionListener(controlador);
        e12Open.setActionCommand(OPEN);

        e13SaveAs.addActionListener(controlador);
        e13SaveAs.setActionCommand(SAVE);

        e14Reset.addActionListener(controlador);
        e14Reset.setActionCommand(RESET);

        e15Exit.addActionListener(controlador);
        e15Exit.setActionCommand(EXIT);

        e21Copy.addActionListener(controlador);
        e21Copy.setActionCommand(COPY);

        e22Cut.addActionListener(controlador);
        e22Cut.setActionCommand(CUT);

        e23Paste.addActionListener(controlador);
        e23Paste.setActionCommand(PASTE);

        // Only e42About is wired in the Help menu; e41Help gets no listener here and is reached
        // through getMenuHelpItem.
        e42About.addActionListener(controlador);
        e42About.setActionCommand(ABOUT);

        e31Init.addActionListener(controlador);
        e31Init.setActionCommand(LOAD_SOURCE_CODE);

        e32Debug.addActionListener(controlador);
        e32Debug.setActionCommand(DEBUG);

        e41StepOver.addActionListener(controlador);
        e41StepOver.setActionCommand(STEP_OVER);

        e42StepIn.addActionListener(controlador);
        e42StepIn.setActionCommand(STEP_INTO);
        
        e43StepOut.addActionListener(controlador);
        e43StepOut.setActionCommand(STEP_OUT);

        e33Continue.addActionListener(controlador);
        e33Continue.setActionCommand(CONTINUE);

        e34Pause.addActionListener(controlador);
        e34Pause.setActionCommand(STOP);

        e35End.addActionListener(controlador);
        e35End.setActionCommand(END);

        e361AddBreakpoint.addActionListener(controlador);
        e361AddBreakpoint.setActionCommand(ADD_BREAKPOINT);

        e362RemoveBreakpoint.addActionListener(controlador);
        e362RemoveBreakpoint.setActionCommand(REMOVE_BREAKPOINT);

        e363RemoveAllBreakpoint.addActionListener(controlador);
        e363RemoveAllBreakpoint.setActionCommand(REMOVE_ALL_BREAKPOINTS);

        e371AddBPC.addActionListener(controlador);
        e371AddBPC.setActionCommand(ADD_BPC_MENU);

        e372RemoveBPC.addActionListener(controlador);
        e372RemoveBPC.setActionCommand(REMOVE_BPC);

        e373RemoveAllBPC.addActionListener(controlador);
        e373RemoveAllBPC.setActionCommand(REMOVE_ALL_BPC_MENU);
     }

    /**
     * Devuelve la referencia a la ayuda
     * @return el elemento de ayuda
     */
    public JMenuItem getMenuHelpItem(){
        // Returns the Help item that controlador leaves without a listener, so any handling for it
        // must be attached by the caller.
        return e41Help;
    }

    /**
     * Establece el estado del menu de archivos
     * @param state valor boolean que indica si se activa o desactiva
     */
    public void fileMenuState(boolean state){
        // Only New, Open and Save follow the flag; e14Reset is not touched here or in any phase
        // method, so it keeps its initial enabled state.
        e11New.setEnabled(state);
        e12Open.setEnabled(state);
        e13SaveAs.setEnabled(state);
        
        // Exit is enabled on every call whatever state is passed, so no phase method can disable
        // leaving the program.
        e15Exit.setEnabled(true);
    }

    /**
     * Establece el estado del menu de edicion
     * @param state valor boolean que indica si se activan o desactivan
     */
    public void editMenuState(boolean state){
        e21Copy.setEnabled(state);
        e22Cut.setEnabled(state);
        e23Paste.setEnabled(state);
    }

    /**
     * Establece el estado del menu de ayuda
     * @param state valor boolean que indica si se activan o desactivan
     */
    public void helpMenuState(boolean state){
        e41Help.setEnabled(state);
        e42About.setEnabled(state);
    }

    /**
     * Establece el estado de los menus de edicion
     */
    public void editState(){
        // Editing phase: file and edit menus are on, Cargar programa is the only enabled Debugger
        // item, all run and breakpoint controls are off, and help is on.
        fileMenuState(true);
        editMenuState(true);

        e31Init.setEnabled(true);
        // A disabled item fires no action event, so these flags decide which commands the listener
        // can receive in each phase.
        e32Debug.setEnabled(false);
        e41StepOver.setEnabled(false);
        e42StepIn.setEnabled(false);
        e43StepOut.setEnabled(false);
        e33Continue.setEnabled(false);
        e34Pause.setEnabled(false);
        e35End.setEnabled(false);

        e361AddBreakpoint.setEnabled(false);
        e362RemoveBreakpoint.setEnabled(false);
        e363RemoveAllBreakpoint.setEnabled(false);

        e371AddBPC.setEnabled(false);
        e372RemoveBPC.setEnabled(false);
        e373RemoveAllBPC.setEnabled(false);

        helpMenuState(true);
    }

    /**
     * Establece el estado de los menus de step
     */
    public void debugStepState(){
        fileMenuState(false);
        editMenuState(false);

        // Stepping phase differs from debugState only in Continue, Pause and End being off.
        // Loading, file and edit items are off, while breakpoints can still be added and removed.
        e31Init.setEnabled(false);
        e32Debug.setEnabled(true);
        e41StepOver.setEnabled(true);
        e42StepIn.setEnabled(true);
        e43StepOut.setEnabled(true);
        e33Continue.setEnabled(false);
        e34Pause.setEnabled(false);
        e35End.setEnabled(false);

        e361AddBreakpoint.setEnabled(true);
        e362RemoveBreakpoint.setEnabled(true);
        e363RemoveAllBreakpoint.setEnabled(true);

        e371AddBPC.setEnabled(true);
        e372RemoveBPC.setEnabled(true);
        e373RemoveAllBPC.setEnabled(true);

        helpMenuState(true);
    }

    /**
     * Establece el estado de los menus de debug
     */
    public void debugState(){
        // Full debugging phase: every Debugger and breakpoint item is on, while file, edit and
        // Cargar programa are off.
        fileMenuState(false);
        editMenuState(false);

        e31Init.setEnabled(false);
        e32Debug.setEnabled(true);
        e41StepOver.setEnabled(true);
        e42StepIn.setEnabled(true);
        e43StepOut.setEnabled(true);
        e33Continue.setEnabled(true);
        e34Pause.setEnabled(true);
        e35End.setEnabled(true);

        e361AddBreakpoint.setEnabled(true);
        e362RemoveBreakpoint.setEnabled(true);
        e363RemoveAllBreakpoint.setEnabled(true);

        e371AddBPC.setEnabled(true);
        e372RemoveBPC.setEnabled(true);
        e373RemoveAllBPC.setEnabled(true);

        helpMenuState(true);
    }

    /**
     * Establecemos el estado de los menus al finalizar la ejecucion del programa
     */
    public void endDebug(){
        // After a run ends, the edit menu turns back on but the file menu and every Debugger item
        // stay off. Within this class, only editState re-enables Cargar programa.
        fileMenuState(false);
        editMenuState(true);

        e31Init.setEnabled(false);
        e32Debug.setEnabled(false);
        e41StepOver.setEnabled(false);
        e42StepIn.setEnabled(false);
        e43StepOut.setEnabled(false);
        e33Continue.setEnabled(false);
        e34Pause.setEnabled(false);
        e35End.setEnabled(false);

        e361AddBreakpoint.setEnabled(false);
        e362RemoveBreakpoint.setEnabled(false);
        e363RemoveAllBreakpoint.setEnabled(false);

        e371AddBPC.setEnabled(false);
        e372RemoveBPC.setEnabled(false);
        e373RemoveAllBPC.setEnabled(false);

        helpMenuState(true);
    }
}
