package gui;

import ixtaDex.DebuggerPanel;
import ixtaDex.Menu;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Clase que implementa la ventana principal de la aplicacion. Contiene la instancia al menu asi como la instancia al panel
 */
public class Window extends JFrame {
    private View view;
    private Menu myMenu;
    private Control control;


    /**
     * Constructor que establecer el nombre de la aplicacion, asi como ejecuta el procedimiento que genera toda la interfaz.
     */
    public Window() {
        super("Depurador de Programas WHILE Ampliado");
        try {
            // Closing from the title bar is routed through exit() by the listener below, so the
            // confirmation dialog always runs first.
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inicializamos la ventana y aplicamos el controlador para gestionar el evento salir
     * @throws Exception
     */
    private void jbInit() throws Exception {
        // Order matters: the panel takes the menu and Control takes the panel, so each must exist
        // before the next.
        myMenu = new Menu(); //en un inicio creamos el menu

        view = new DebuggerPanel(myMenu); //creamos el panel y le asignamos el menu anteriormente generado
        control = new Control(view); //creamos el control principal asignandole el panel
        //le asignamos al panel, menu y raton el controlador creado
        view.controlador(control);
        myMenu.controlador(control);
        view.controladorRatonPD(control.mouseAdapter());

        setJMenuBar(myMenu);
        // The cast requires the View implementation to be a JPanel. Any other View fails here with
        // ClassCastException.
        setContentPane((JPanel) view);

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
               exit();
            }
        });
    }

    /**
     * Pide confirmacion y cierra la aplicacion
     */
    public void exit(){
        int selected = JOptionPane.showOptionDialog(this, "¿ Desea salir de Depurador de WHILE Ampliado ?","Salir del programa", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, new Object[]{ "Si", "No" }, "No" );
        // showOptionDialog returns the index of the chosen button, so "Si" at index 0 equals
        // YES_OPTION. Closing the dialog gives CLOSED_OPTION and keeps the application open.
        if ( selected != JOptionPane.CLOSED_OPTION && selected == JOptionPane.YES_OPTION ){
            System.exit(0);
        }
    }
    void exitActionPerformed(ActionEvent actionEvent) {
        exit();
    }

    /**
     * Arranca la aplicacion mostrando la ventana principal
     */
    public static void main(String[] args) {
        Window window = new Window();
        window.setSize(1200, 800);
        window.setVisible(true);
    }

}
