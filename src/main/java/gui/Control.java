package gui;

import debugger.BreakpointCond;
import debugger.Condition;
import debugger.ContrProgram;
import debugger.Program;
import debugger.Program.StepType;
import debugger.ProgramWhile;
import debugger.ProgramWhileA;
import debugger.Variable;
import debugger.Watches;

import ixleTra.DebuggerException;

import ixtaDex.InputBPCAdd;
import ixtaDex.InputsTable;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import javax.swing.JOptionPane;
import javax.swing.text.BadLocationException;

/**
 * Every command is tested by its own if with no else, so one ActionEvent runs only the block whose
 * command string matches. Most blocks read the program field, which stays null until
 * LOAD_SOURCE_CODE succeeds.
 */
public class Control implements ActionListener
{
	private View window;
	private ContrProgram control;
	private Program program;
	private boolean endDebug;
	private File fileEditor;
	private LinkedList<Integer> breakpoints;
	/**
	 * Keyed by program name. put() with an existing name replaces that program's whole entry, and
	 * the LinkedHashMap keeps first-insertion order for paintBPC.
	 */
	private HashMap<String,BreakpointCond> bpcs;
	private int index;
	/**
	 * A single instance is created in the constructor and handed out by mouseAdapter(), so every
	 * editor that registers it shares this Control's breakpoint state.
	 */
	private MiMouseAdapter mouseAdapter;
	/**
	 * Set only by DEBUG, STEP_OUT and CONTINUE; STOP and END stop it with stopThread() and so need
	 * one of those to have run first.
	 */
	private RunThread thread;
	private InputsTable inputs;
	/**
	 * Replaced by a new empty Watches on RESET, EDIT, END and endRun rather than cleared in place.
	 */
	private Watches variablesWatches;	
	
	
	
	
	//--------------------------------------------------------------------
	// Clases internas.
	
	/**
	 * Clase para hilo de ejecución del Programa.
	 */
	public class RunThread extends Thread 
	{		
		/**
		 * Constructor del thread.
		 * @param name Nombre del thread.
		 */
		public RunThread(String name) 
		{
			// The thread is named after the program it runs; DEBUG, STEP_OUT and CONTINUE pass
			// program.getProgramName().
			super(name);
		}

		/**
		 * Accción ejecutada cuando se arranca un thread.
		 */
		public void run() 
		{
			// Estado de la ejecución de programa.
			boolean end    = false;
			// The loop steps until either the program reports its end or a stop occurs. A
			// conditional stop is checked before an unconditional breakpoint, and both kinds of
			// stop set breakpointEnd, so only a real end reaches endRun.
			boolean breakpointEnd = false;
			
			// Ejecución del programa.
		    while(breakpointEnd == false && end == false && !isInterrupted())
			{		    	
		    	// Línea del programa.
				int programLine = program.getRunLine();
							
				// Programas parados por BPC.
				if (!program.programsStopBPC())
				{
					// Programas parados por BP schedule. 
					program.checkBreakpoint(programLine);
					
					// checkBreakpoint on the line just read must come first, since this test
					// reflects what it recorded for that line.
					if (!program.programsStopBreakpoint())
					{
						try													 
						{
							// Paso a la siguiente línea de ejecución del programa.
							end = program.step(StepType.STEP_INTO);
						}
						catch(Exception e)
						{
							// Error en la ejecución del programa.
							window.actionState("Error en la ejecución del programa WHILE");
							// The exception leaves run(), so this thread dies without calling
							// endRun and the run state set by the caller is not restored here.
							throw new DebuggerException("Error en la ejecución del programa WHILE");
						}
						
						
						// Visualizar ejecución del programa.
						paintConfiguration();
						// programLine was read before the step, so the line painted is the one
						// this iteration started on.
						window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,programLine);
					}
					else
					{						
						// Visualizar ejecución del programa cuando para por un BP sin condición.
						window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,programLine);
						window.paintWatches(variablesWatches);
						paintConfiguration();
						// Ends the loop but not the debug session; CONTINUE can start a new
						// RunThread from this point.
						breakpointEnd = true;
						
						EventQueue.invokeLater(new Runnable()
						{
							public void run()
							{
								JOptionPane.showMessageDialog(null, "Programa parado por un punto de ruptura "+ "incondicional en la línea " + program.getRunLine(),"Mensaje",JOptionPane.WARNING_MESSAGE);
							}
						});
					}
				}
				else
				{			
					// Ejecución de programas cuando se establcen BPC.
					program.nextLineRunAfterBPC();
					// The condition is taken after nextLineRunAfterBPC and before
					// setProgramContinueBPC, and held in a final local so the later dialog can
					// still show it.
					final Condition bpc = program.getProgramsBPC();
					program.setProgramContinueBPC();
					// Stopping on a condition ends this thread in the same way an unconditional
					// breakpoint does.
					breakpointEnd = true;
										
					EventQueue.invokeLater(new Runnable()
					{
						public void run()
						{
							// The line is read when the Runnable runs on the event thread, not
							// when it was queued.
							int nextLine = program.getNextRunLine();
							
							// Lines beyond getEndLine()+1 are painted one further down; with end
							// line 10, next line 12 is painted as 13, while 11 stays 11.
							if(nextLine > program.getEndLine()+1)
								nextLine += 1;
								
							window.paintWatches(variablesWatches);
							paintConfiguration();
							window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,nextLine);							
							JOptionPane.showMessageDialog(null, "Se ha cumplido la condición "+ bpc,"Mensaje",JOptionPane.WARNING_MESSAGE);
						}
					});
					
				}
				
			}		    
		    
		    // Finalizado la ejecución de programa.
		    if (end)
		    	endRun();		   		    
		}	
	}
	

	//--------------------------------------------------------------------
	// Constructor.
	
	/**
	 * Constructor de la clase Control.
	 */
	public Control(View _window)
	{
		// Ventana de visualización.
		window = _window;
		
		// Controlador.
		control    = new ContrProgram();					
		// index is never changed in this class, so every condition constant built from "temp" +
		// index gets the same name.
		index      = 0;
		
		// Breakpoints del programa principal.
		breakpoints = new LinkedList<Integer>();
		
		// BPC del programa principal.
		bpcs    = new LinkedHashMap<String,BreakpointCond>();
		
		// Variables de watches.
		variablesWatches = new Watches(); 
		
		// Estado de la depuración.
		endDebug = true;

		// Gestor de eventos.
		mouseAdapter    = new MiMouseAdapter();		
	}
	
	

	//--------------------------------------------------------------------
	// Métodos.	
	
	/**
	 * Método que devuelve el gestor de eventos.
	 */
	public MiMouseAdapter mouseAdapter()
	{
		return mouseAdapter;
	}
	
	
	/**
	 * Método que indica si el programa principal es un programa WHILE.
	 */
	public boolean isMainProgramWhile()
	{
		// Throws NullPointerException before the first successful load, since program is assigned
		// only there.
		return !(program.isWhileA());
	}
	

	
	//--------------------------------------------------------------------
	// Gestor de acciones.
	
	/**
	 * Acciones que pueden ejecutarse del panel de ventana.
	 */
	public void actionPerformed(ActionEvent av) 
	{				
		// Nombre de la acción. 
		String command = av.getActionCommand();


		//--------------------------------------------------------------------
		// BARRA DE MENÚ.

		
		//--------------------------------------------------------------------
		// ARCHIVO.
		
		// Nuevo.
		if (command.equals("NEW"))
		{						 
			// Elimina el texto en el área de edición.
			window.removeTextEditor();
				
			// Cambia el estado superior del depurador.
			window.changeFilename("nuevo.txt");
			
			// Se ha iniciado una nueva sesión en el depurador.
			window.actionState(" ");
		}
		

		// Abrir un fichero.
		if (command.equals("OPEN"))
		{				 
			// Variable con el fichero del código fuente.
			File file = null;
			
			try 
			{
				// Selecciona fiche a cargar en el área de edición.
				file = window.openFile();
			} 
			catch (BadLocationException e) 
			{
				// Error en la lectura del fichero.
				window.actionState("Error al abrir el fichero de texto");
				// A BadLocationException from the editor is rethrown unchecked after the status
				// line is set, so the dialog flow stops here.
				throw new DebuggerException("Error al abrir el fichero de texto");
			}
			
			// Se ha seleccionado un fichero.
			if (file != null)
			{
				// Cambia el estado superior del depurador.
				window.changeFilename(file.getPath());
								
				// Se ha cargado un nuevo fichero en el área de edición.
				window.actionState("Fichero cargado");
			}
			else 
				window.actionState("Operación cancelada");
		}
		

		// Resetear estructura.
		if (command.equals("RESET")) 
		{
			// Reseteado de la estructura de ejecución después de un LOAD previo.
			if (window.isProgramLoad())
			{
				// Reseteado de la estructura de ejecución.
				int confirmation = JOptionPane.showConfirmDialog(null,"¿ Desea salir de Depurador de WHILE Ampliado ?");

				// Only the OK answer resets; No, Cancel or closing the dialog leaves everything as
				// it is.
				if(confirmation == JOptionPane.OK_OPTION)
				{
					// Resetear el código fuente.
					window.setTextEditor("");
					// Descargar el áreas de ejecución.
					window.editSourceState();
					
					// Resetear el área de watches.
					window.removeWatches();
					// A new Watches replaces the old one so that no watched variable from the
					// unloaded program remains.
					variablesWatches = new Watches();
					// Resetear el área de BPC.
					window.removeBPC();
					// The conditional and plain breakpoints are cleared on every program and in
					// this Control's records, as EDIT does.
					program.removeAllBPC();
					bpcs = new LinkedHashMap<String,BreakpointCond>();
					// Resetear el área de breakpoints.
					program.removeAllBreakpoints();			
					breakpoints = new LinkedList<Integer>();
					// Resetear el área de configuraciones.
					window.removeConfigurations();					
					// Habilitar el área de edición.
					window.changeStateEditor(true);
					// Elimina el fichero temporal.
					fileEditor.delete();					
				}
			}			
		}
						
		
		// Carga en memoria el código fuente.
		if (command.equals("LOAD_SOURCE_CODE") && !window.getEditorText().isEmpty())						
		{			
			// Se guarda el fichero. 	
			fileEditor = window.saveTemporaryFile();
			// The temporary copy is removed at JVM exit even if EDIT or RESET never delete it.
			fileEditor.deleteOnExit();
			
			// Cargar código fuente en el controlador.
			if (!control.loadSourceCode(fileEditor))
			{
				// Cargar los program de WHILE..
				control.loadPrograms();
				
				// Programa principal.
				program = control.getMainProgram();

				// A WHILE-A main program is rejected when isRecursion() is true. A plain WHILE
				// program always passes this test.
				if((program.isWhileA() == true && ((ProgramWhileA)program).isRecursion() != true) || program.isWhileA() == false)
				{
					// A plain WHILE program is rejected when programComment() is true. WHILE-A
					// always passes, so comments are allowed only there.
					if((program.isWhileA() == false && control.programComment() != true) || program.isWhileA() == true)
					{
						// Habilita funcionalidades del programa principal.
						window.setProgramWhile(program.isWhileA() == false && control.programComment() == false);						
						
						// Opciones a gestionar si el programa principal es WHILE o WHILE-A.
						inputs = new InputsTable(null,true,program.getInputVariable());
											
						// WHILE-A takes inputs together with the input variable names and then
						// gets its auxiliary variables. Plain WHILE takes only the values and
						// paints its first configuration at once.
						if (program.isWhileA())
						{		
							// Asignar variables de entrada.
							((ProgramWhileA)program).addInputs(program.getInputVariable(),inputs.getInputs());	
							
							// Añadir variables auxiliares.
							((ProgramWhileA)program).addAuxiliarVariables();
						}
						else
						{
							((ProgramWhile)program).addInputs(inputs.getInputs());	
							paintConfiguration();
						}
										
						// Visualiza el código fuente fuente.
						window.setTextEditor(control.paintSourceCode());
						
						// Línea de ejecución del programa principal.
						int numLine = program.getRunLine();
						// The initial paint uses the breakpoints list, which RESET and EDIT empty.
						window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,numLine);	
								
						//	Mensaje de depuración.
						window.actionState("Estructura inicializada, el programa principal es " + program.getProgramName() + ".");
						
						// Habilita menú de depuración.
						window.debugState();
						
						// Deshabilitar el área de edición.
						window.changeStateEditor(false);
						
						// Ejecución de programa en depuración.
						endDebug = false;	
					}
					else
					{						
						EventQueue.invokeLater(new Runnable()
						{
							public void run()
							{
								JOptionPane.showMessageDialog(null, "No se permiten comentarios en un programa WHILE", "Mensaje", JOptionPane.ERROR_MESSAGE);
							}
						});
					}
				}
				else
				{							
					EventQueue.invokeLater(new Runnable()
					{
						public void run()
						{
							JOptionPane.showMessageDialog(null, "No se permiten llamadas recursivas en el programa", "Mensaje", JOptionPane.ERROR_MESSAGE);
						}
					});
				}
			}									
			else
			{
				window.actionState("Error en la lectura del fichero.");
			}						
		}
		
		
		// Edición del programa.
		if (command.equals("EDIT")) 
		{
			// Resetear el código fuente.
			window.setTextEditor("");
			
			// Habilita el campo texto del código fuente.
			window.setTextEditor(control.paintSourceCode());
			
			// Descargar el áreas de ejecución.
			window.editSourceState();
			
			// Resetear el área de watches.
			window.removeWatches();
			// The window areas, the program's own lists and this Control's copies are all reset
			// together so they stay in step.
			variablesWatches = new Watches();
			
			// Resetear el área de BPC.
			window.removeBPC();
			program.removeAllBPC();
			bpcs = new LinkedHashMap<String,BreakpointCond>();
			
			// Resetear el área de breakpoints.
			program.removeAllBreakpoints();
			breakpoints = new LinkedList<Integer>();
			
			// Resetear el área de configuraciones.
			window.removeConfigurations();	
		
			// Habilitar el área de edición.
			window.changeStateEditor(true);
			
			// Elimina el fichero temporal.
			fileEditor.delete();
		}		
		
		
		// Guardar fichero como...
		if (command.equals("SAVE")) 
		{
			File file = window.saveFileAs();
			
			if (file != null)
				// Se ha guardado el fichero correctamente.
				window.actionState("Archivo guardado como " + file.getName());
			else 
				// No se seleccionó un fichero.
				window.actionState("Operación cancelada");
		}		
				

		// Salir de la aplicación.
		if (command.equals("EXIT")) 
		{						
			// Mensaje de confirmación al usuario.
			int confirmation = JOptionPane.showConfirmDialog(null,"¿ Desea salir de Depurador de while Ampliado ?");
			
			// Cerrar ventana principal.
			if(confirmation == JOptionPane.OK_OPTION)
			    System.exit(0);
		}
				

		//--------------------------------------------------------------------
		// EDITAR.
		
		// Copiar.
		if (command.equals("COPY")) 			
			window.copyTextEditor();
		
		
		// Cortar.
		if (command.equals("CUT")) 			
			window.cutTextEditor();

		
		// Pegar.
		if (command.equals("PASTE")) 			
			window.pasteTextEditor();
		
		
		//--------------------------------------------------------------------
		// DEPURAR.
		
		// Empezar ejecución.
		if (command.equals("DEBUG"))
		{
			// Mensaje al usuario.
			window.actionState("Ejecutando ...");
			
			// Thread de ejecución.
			thread = new RunThread(program.getProgramName());
						
			// Bloquear acciones de edición durante la ejecución.
			window.setRunState(true);
			// start() returns at once, so the status text below is set without waiting for the
			// thread to finish.
			thread.start();

			// Mensaje al usuario.
			window.actionState("Fin de la ejecución");
		}
		
		
		// Ejecución paso a paso por procedimiento.
		if (command.equals("STEP_OVER"))
		{
			// Estado de la ejecución.
			boolean end = false;
			
			try
			{
				// Barrer el por procedimiento el programa WHILE.
				end = program.step(StepType.STEP_OVER);
				window.paintWatches(variablesWatches);
				paintConfiguration();
			}
			catch(Exception e)
			{
				// Any exception from the step is turned into a DebuggerException, so the repaint
				// and endRun below are skipped.
				window.actionState("Error en la lectura del fichero.");
				throw new DebuggerException("Error en la lectura del fichero");
			}
			
			// Línea del programa.
			int numLine = program.getRunLine();
			window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,numLine);
			
			// endRun resets breakpoints, conditions and watches, so nothing after it in this block
			// should rely on them.
			if(end == true)
				endRun();
			else
			{
				if(program.programsStopBPC())
				{
					program.nextLineRunAfterBPC();					
					// Here the run line plus one is painted, while STEP_INTO paints
					// getNextRunLine().
					window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,program.getRunLine()+1);
					final Condition bpc = program.getProgramsBPC();
					program.setProgramContinueBPC();
					
					EventQueue.invokeLater(new Runnable()
					{
						public void run()
						{					
							JOptionPane.showMessageDialog(null, "Se ha cumplido la condición "+ bpc,"Mensaje",JOptionPane.WARNING_MESSAGE);
						}
					});
				}
			}
		}

		
		// Ejecución paso a paso por salida.
		if (command.equals("STEP_OUT"))
		{
			// El número de línea de ejecución es mayor que la primera linea del código fuente del programa WHILE.
			if (program.getRunLine() < program.getEndLine()+1 && program.getRunLine() > program.getStartLine())
			{				
				// Ventana con el progreso de la ejecución paso a paso.
				window.actionState("Depurando ...");
				
				// Inicia el thread.
				thread = new RunThread(program.getProgramName());
						
				// Bloquear acciones de edición durante la ejecución.
				window.setRunState(true);
				// Reached only when the run line lies strictly between getStartLine() and
				// getEndLine()+1. For example, with start 3 and end 10 this means lines 4 to 10,
				// and the whole program then runs in a RunThread as in DEBUG.
				thread.start();
	
				// Mensaje al usuario.
				window.actionState("Fin depuración");
			}
			else
			{		
				// Estado de la ejecución de programa.
				boolean end           = false;
				// Otherwise stepping happens here on the calling thread until the run line is back
				// in start..end+1. In the example above, at exactly 3 or 11 the loop body never
				// runs and only the repaint after the loop takes place.
				boolean breakpointEnd = false;
				
				// Guarda el tamaño de la pila.
				program.runStackSize();
				
				// Ejecución del programa.
			    while(breakpointEnd == false && (program.getRunLine() > program.getEndLine()+1 || program.getRunLine() < program.getStartLine()))
				{		    	
			    	// Línea del programa.
					int programLine = program.getRunLine();
								
					// Programas parados por BPC.
					if (!program.programsStopBPC())
					{
						// Programas parados por BP schedule. 
						program.checkBreakpoint(programLine);
						
						if (!program.programsStopBreakpoint())
						{
							// Same per-line sequence as RunThread.run: check the breakpoint, step
							// into, then paint the line the step started from.
							try													 
							{
								// Paso a la siguiente línea de ejecución del programa.
								end = program.step(StepType.STEP_INTO);
							}
							catch(Exception e)
							{
								// Error en la ejecución del programa.
								window.actionState("Error en la ejecución del programa WHILE");
								throw new DebuggerException("Error en la ejecución del programa WHILE");
							}
							
							
							// Visualizar ejecución del programa.
							paintConfiguration();
							window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,programLine);
						}
						else
						{						
							// Visualizar ejecución del programa cuando para por un BP sin condición.
							window.paintWatches(variablesWatches);
							paintConfiguration();
							window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,programLine);
							breakpointEnd = true;
							
							EventQueue.invokeLater(new Runnable()
							{
								public void run()
								{
									JOptionPane.showMessageDialog(null, "Programa parado por un punto de ruptura "+ "incondicional en la línea " + program.getRunLine(),"Mensaje",JOptionPane.WARNING_MESSAGE);
								}
							});
						}
					}
					else
					{			
						// Ejecución de programas cuando se establecen BPC.
						program.nextLineRunAfterBPC();
						
						// Muestra los watches.
						window.paintWatches(variablesWatches);
						
						// Visualiza el resto de valores.
						paintConfiguration();						
						// After a conditional stop the next run line is painted without the shift
						// to a later line that RunThread applies.
						window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,program.getNextRunLine());						
						final Condition bpc = program.getProgramsBPC();
						program.setProgramContinueBPC();
						breakpointEnd = true;
											
						EventQueue.invokeLater(new Runnable()
						{
							public void run()
							{							
								JOptionPane.showMessageDialog(null, "Se ha cumplido la condición "+ bpc,"Mensaje",JOptionPane.WARNING_MESSAGE);
							}
						});
						
					}
					
				}		    
			    
			    // Finalizado la ejecución de programa.
			    if (end)
			    	endRun();
			    else
			    {
			    	// Línea del programa.
					int numLine = program.getRunLine();
					window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,numLine);
			    }
			}
		}

		
		// Ejecución paso a paso por proposición.
		if (command.equals("STEP_INTO"))						
		{
			// Estado del programa WHILE.
			boolean endProgram = false;
				
			try
			{
				// El programa avanza una proposición.
				endProgram = program.step(StepType.STEP_INTO);
				
				// Muestra los watches.
				window.paintWatches(variablesWatches);
				
				// Visualiza el resto de valores.
				paintConfiguration();
			}
			catch(Exception e)
			{
				// Error en la ejecución del programa.
				window.actionState("Error en la ejecución del programa WHILE");
				throw new DebuggerException("Error en la ejecución del programa WHILE");
			}
			
			// Línea del programa.
			int numLine = program.getRunLine();
			window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,numLine);

			// endRun is called only after the final line has been painted, so that line stays
			// shown with the result dialog.
			if(endProgram == true)
				// Ejecución del programa ya ha finalizado.
				endRun();
			else
			{
				if(program.programsStopBPC())
				{
					// The same three calls as in STEP_OVER, in the same order: advance past the
					// condition, read it, then let the program continue.
					program.nextLineRunAfterBPC();
					window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,program.getNextRunLine());
					final Condition bpc = program.getProgramsBPC();
					program.setProgramContinueBPC();
						
					EventQueue.invokeLater(new Runnable()
					{
						public void run()
						{
							JOptionPane.showMessageDialog(null, "Se ha cumplido la condición "+ bpc,"Mensaje",JOptionPane.WARNING_MESSAGE);
						}
					});
				}
			}
			
		}
		
		// Suspender ejecución programa.
		if (command.equals("STOP"))
		{
			// Detiene el thread de programa principal.
			stopThread();
						
			// Línea de parada del programa.
			int numLine = program.getRunLine();
			window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,numLine);
			// Uses the run line read after the thread was stopped, so it matches the line painted
			// above.
			window.actionState("Suspendido en programa \"" + program.getProgramName() + "  \" en la línea " + numLine);
		}
		
		
		// Continuar ejecución.
		if (command.equals("CONTINUE"))
		{
			// Thread de ejecución.
			thread = new RunThread(program.getProgramName());
						
			// Here the thread is started before setRunState(true), whereas DEBUG sets the run
			// state first.
			thread.start();
			
			// Bloquear acciones de edición durante la ejecución.
			window.setRunState(true);
			
			// Mensaje al usuario.
			window.actionState("Fin de la ejecución");
		}

		
		// Fin ejecución del programa WHILE.
		if (command.equals("END"))
		{
			// Detiene el thread de programa principal.
			stopThread();
			
			// Estado de programa.
			endDebug = true;
				
			// Fin de la ejecución del programa.
			window.finishRunState();
			
			// Resetear el área de watches.
			window.removeWatches();
			variablesWatches = new Watches();
			
			// Resetear el área de BPC.
			window.removeBPC();
			program.removeAllBPC();
			// Both the program's and this Control's condition and breakpoint records are emptied,
			// so a later DEBUG starts without stops.
			bpcs = new LinkedHashMap<String,BreakpointCond>();
			
			// Resetear el área de breakpoints.
			breakpoints = new LinkedList<Integer>();
			program.removeAllBreakpoints();
			
			// Resetear el área de configuraciones.
			window.removeConfigurations();	
									
			// Vuelve a visualizar nuevamente el código fuente del programa WHILE.
			window.setTextEditor(control.paintSourceCode());	
			
	
			// Fin de ejecución del programa.
			window.actionState("Terminada la ejecución del programa \"" + program.getProgramName() + "  \" ");									
		}

		
		//--------------------------------------------------------------------
		// BREAKPOINTS.
		
		// Añadir un punto de ruptura.
		if (command.equals("ADD_BREAKPOINT"))
		{				
			// Línea del punto de ruptura.
			Integer breakLine = -1;
			
			// Integer.parseInt also throws NumberFormatException on null, so cancelling the dialog
			// takes the same path as empty or non-numeric input.
			try
			{
				// Entrada de valor del usuario.
				breakLine = Integer.parseInt(JOptionPane.showInputDialog("Introduzca la línea donde establecer el punto de ruptura "));
			}
			catch(NumberFormatException e)
			{
				// Exception en la entrada de datos.
				window.actionState("Error.Campo de valor vacío");
				
				// Mensaje de información.
				EventQueue.invokeLater(new Runnable()
				{
					public void run()
					{
						JOptionPane.showMessageDialog(null, "Campo de valor vacío. El punto de ruptura no se añadira", "Mensaje", JOptionPane.WARNING_MESSAGE);
					}
				});				
			}
			
			// Before any program is loaded, only the parse above runs and nothing is added.
			if (program != null)
			{				
				// Indica si el punto de ruptura ya se ha insertado.
				boolean bpInserted = false;
				
				// Para cada programa cargado en el controlador.
				for (Program auxProgram : control.getPrograms())
				{		
					// Only the first program whose line range holds the line and where that line
					// is not empty receives the breakpoint.
					if (!bpInserted)
					{						
						// Línea de inicio del programa.
						int startLine = auxProgram.getStartCodeLine();						
									
						// Línea final del programa.
						int endLine = auxProgram.getEndProgramLine();

						
						// Número de línea correcto.
						if (breakLine >= startLine && breakLine <= endLine && !auxProgram.isEmptyLine(breakLine))
						{
							bpInserted = true;
							
							// Añade el breakpoint en el programa principal.
							breakpoints.add(breakLine);							
							
							// Añade el breakpoint al programa WHILE.
							auxProgram.addBreakpoint(breakLine);
							
							// Mensaje al usuario.
							window.actionState("Añadido punto de ruptua en la línea " + breakLine);				
													
							// Línea de ejecución del programa.
							// The main program's run line is painted even when the breakpoint went
							// to another program.
							window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,program.getRunLine());
						}
					}

				}
				
				// El punto de ruptura no se ha añadido al programa.
				if (!bpInserted && breakLine != -1)
				{	
					// Mensaje al usuario.
					final String message = "No es posible establecer un punto de ruptura en la línea "+ breakLine;
							
					EventQueue.invokeLater(new Runnable()
					{
						public void run()
						{
							JOptionPane.showMessageDialog(null, message, "Mensaje", JOptionPane.ERROR_MESSAGE);
						}
					});
					
					// Muestra el error por pantalla.
					window.actionState("Error al añadir punto de ruptura");
				}
			}
		}
		
		
		// Eliminar un punto de ruptura.
		if (command.equals("REMOVE_BREAKPOINT"))
		{				
			// Línea del punto de ruptura.
			Integer breakLine = 0;
			
			// Existen breakpoints.
			if(!breakpoints.isEmpty())
			{
				// A failed parse leaves breakLine at 0, which is then checked against the program
				// ranges like any other line.
				try
				{
					// Entrada de valor del usuario.
					breakLine = Integer.parseInt(JOptionPane.showInputDialog("Introduzca la línea del punto de ruptura "));
				}
				catch(NumberFormatException e)
				{
					// Exception en la entrada de datos.
					window.actionState("Error. Campo de valor vacío");
					
					// Mensaje de información.
					EventQueue.invokeLater(new Runnable()
					{
						public void run()
						{
							JOptionPane.showMessageDialog(null, "Campo de valor vacío. El punto de ruptura no se eliminara", "Mensaje", JOptionPane.WARNING_MESSAGE);
						}
					});					
				}
				
				// Para cada programa cargado en el controlador.
				for (Program auxProgram : control.getPrograms())
				{
					// Línea de inicio del programa.
					int startLine = auxProgram.getStartCodeLine();						
										
					// Línea final del programa.
					int endLine = auxProgram.getEndProgramLine();
					
					// Número de línea correcto.
					if (breakLine >= startLine && breakLine <= endLine)
					{
						// breakLine is an Integer, so the remove call below is remove(Object) and
						// deletes the value, not the element at that index. The loop does not stop
						// after a match, so every program whose range holds the line is tested.
						if(breakpoints.contains(breakLine))					
						{
							// Elimina el BP del control.
							breakpoints.remove(breakLine);
																			
							// Elimina el BP del programa.
							auxProgram.removeBreakpoint(breakLine);
							
							// Línea de ejecución del programa.
							int numLine = program.getRunLine();
							window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,numLine);
						}
						else
						{
							// Mensaje al usuario.
							final String message = "No existe un punto de ruptura en la línea "+ breakLine;
								
							EventQueue.invokeLater(new Runnable()
							{
								public void run()
								{
									JOptionPane.showMessageDialog(null, message, "Mensaje", JOptionPane.WARNING_MESSAGE);
								}
							});
						}
					}	
				}				
			}
			else // No existen puntos de ruptura.
			{
				// Mensaje al usuario.
				final String message = "No existe puntos de ruptura en el programa "+ program.getProgramName();
						
				EventQueue.invokeLater(new Runnable()
				{
					public void run()
					{
						JOptionPane.showMessageDialog(null, message, "Mensaje", JOptionPane.WARNING_MESSAGE);
					}
				});
			}	
		}
		
		
		// Eliminar todos los puntos de ruptura.
		if (command.equals("REMOVE_ALL_BREAKPOINTS"))
		{
			// Buscar todos los puntos de ruptura de todos los programas.
			for (Program auxProgram : control.getPrograms())
			{	
				// Each non-null program gets a new empty list, and the field ends up holding the
				// list given to the last one.
				if (auxProgram != null)
				{
					// Nueva lista de puntos de ruptura vacía.
					breakpoints = new LinkedList<Integer>();
					auxProgram.setBreakpoints(breakpoints);
				}
			}			

			// Línea de ejecución del programa.
			window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,program.getRunLine());
		}			
		

		//--------------------------------------------------------------------
		// BPC.
		
		// Añadir BPC.
		if (command.equals("ADD_BPC"))
		{			
			// Variable auxiliar de programa WHILE.
			boolean variableFound = false;
			
			// Para cada programa cargado en el controlador.
			for (Program auxProgram : control.getPrograms())
			{
				// Ver si el programa tiene la condición seleccionada.
				if(auxProgram.isVariable(window.getConditionVariable()) && !variableFound)
				{
					// La variable ya ha sido encontrada.
					variableFound = true;
					
					// Recuperación de la variable.
					Variable var = auxProgram.getVariable(window.getConditionVariable());
					
					// Valor de la condición.
					BigInteger value  = BigInteger.ZERO;
					Variable val      = null;
					
					// The finally block runs after both success and failure, so a condition is
					// always built, with value 0 when parsing failed.
					try
					{						
						// Número de la variable introducida por el usuario.
						value  = new BigInteger(Integer.toString(Integer.parseInt(window.getConditionValue())));
					}
					catch(NumberFormatException e)
					{				
						// Mensaje a mostrar al usuario.
						window.actionState("Campo de valor vacío. Por defecto tomara valor 0");	

						// Mensaje de información.
						EventQueue.invokeLater(new Runnable()
						{
							public void run()
							{
								JOptionPane.showMessageDialog(null, "Campo de valor vacío. Por defecto tomara valor 0", "Mensaje", JOptionPane.WARNING_MESSAGE);
							}
						});				
					}
					finally
					{						
						// Valor de la variable constante por defecto.
						val = new Variable("temp" + index,value,true);
						
						// Condición BPC que se inserta en el program.
						Condition cond = new Condition(var,val,window.getConditionOperator(),auxProgram);						
						
						// La condicion ya esta añadida al programa WHILE.
						if (auxProgram.isBPC(auxProgram.getProgramName(),cond))
						{
							EventQueue.invokeLater(new Runnable()
							{
								public void run()
								{
									JOptionPane.showMessageDialog(null, "El punto de ruptura condicional ya existe ... ", "Mensaje", JOptionPane.WARNING_MESSAGE);
								}
							});
						}
						else // Añadir la condicion al programa WHILE.
						{
							auxProgram.addBPC(cond);
							
							// Almacena el breakpoint condicional en la lista de BPC principal.
							bpcs.put(auxProgram.getProgramName(),auxProgram.getBPC());
													
							// Pintar los breakpoint condicionales existentes en el programa.
							window.paintBPC(bpcs);
													
							// Mensaje a mostrar al usuario.
							window.actionState("Añadido punto de ruptura condicional: " + cond);
						}	
					}			
				}
			}
			
			// Reached when no loaded program knows the chosen variable name.
			if (!variableFound)
			{
				EventQueue.invokeLater(new Runnable()
				{
					public void run()
					{
						JOptionPane.showMessageDialog(null, "No es posible añadir esta variable como punto de ruptura condicional", "Mensaje", JOptionPane.WARNING_MESSAGE);
					}
				});
			}
		}
		
		
		// Añadir BPC desde el menú.
		if (command.equals("ADD_BPC_MENU"))
		{		
			// Entrada datos BPC.
			InputBPCAdd bpcInput = new InputBPCAdd(null,true);
			
			// Variable auxiliar de programa WHILE.
			boolean variableFound = false;
			
			// Para cada programa cargado en el controlador.
			for (Program auxProgram : control.getPrograms())
			{
				// Ver si el programa tiene la condición seleccionada.
				if(auxProgram.isVariable(bpcInput.getVariable()) && !variableFound)
				{
					// La variable ya ha sido encontrada.
					variableFound = true;
					
					// Recuperación de la variable.
					Variable var = auxProgram.getVariable(bpcInput.getVariable());
					
					// Valor de la condición.
					BigInteger value  = BigInteger.ZERO;
					Variable val      = null;
					
					try
					{						
						// Número de la variable introducida por el usuario.
						value  = new BigInteger(Integer.toString(Integer.parseInt(bpcInput.getValue())));
					}
					catch(NumberFormatException e)
					{				
						// Mensaje a mostrar al usuario.
						window.actionState("Campo de valor vacío. Por defecto tomara valor 0");

						// Mensaje de información.
						EventQueue.invokeLater(new Runnable()
						{
							public void run()
							{
								JOptionPane.showMessageDialog(null, "Campo de valor vacío. Por defecto tomara valor 0", "Mensaje", JOptionPane.WARNING_MESSAGE);
							}
						});		
					}
					finally
					{											
						// Valor de la variable constante por defecto.
						val = new Variable("temp" + index,value,true);
						
						// Condición BPC que se inserta en el program.
						Condition cond = new Condition(var,val,bpcInput.getOperator(),auxProgram);						
						
						// La condicion ya esta añadida al programa WHILE.
						if (auxProgram.isBPC(auxProgram.getProgramName(),cond))
						{							
							EventQueue.invokeLater(new Runnable()
							{
								public void run()
								{
									JOptionPane.showMessageDialog(null, "El punto de ruptura condicional ya existe ... ", "Mensaje", JOptionPane.WARNING_MESSAGE);
								}
							});							
						}
						else // Añadir la condicion al programa WHILE.
						{
							auxProgram.addBPC(cond);
							
							// Almacena el breakpoint condicional en la lista de BPC principal.
							bpcs.put(auxProgram.getProgramName(),auxProgram.getBPC());
													
							// Pintar los breakpoint condicionales existentes en el programa.
							window.paintBPC(bpcs);
													
							// Mensaje a mostrar al usuario.
							window.actionState("Añadido punto de ruptura condicional: " + cond);
						}	
					}			
				}
			}
			
			if (!variableFound)
			{
				EventQueue.invokeLater(new Runnable()
				{
					public void run()
					{
						JOptionPane.showMessageDialog(null, "No es posible añadir esta variable como punto de ruptura condicional", "Mensaje", JOptionPane.WARNING_MESSAGE);
					}
				});
			}
		}
		
		
		// Eliminar BPC.
		if (command.equals("REMOVE_BPC"))
		{			
			// Variable auxiliar de programa WHILE.
			boolean variableFound = false;
			
			// Para cada programa cargado en el controlador.
			for (Program auxProgram : control.getPrograms())
			{
				// Existe condicion en el program.
				if(auxProgram.isConditionSelected())
				{
					// La variable ya ha sido encontrada.
					variableFound = true;
					
					// Programs for which isConditionSelected() is true get removeSelectedConditions(),
					// and their entry in bpcs is refreshed with what getBPC() returns afterwards.
					auxProgram.removeSelectedConditions();
										
					bpcs.put(auxProgram.getProgramName(),auxProgram.getBPC());
										
					// Borrar las conficiones del programa.
					window.removeBPC();
		
					// Pintar las conficiones del programa.
					window.paintBPC(bpcs);
							
					// Mensaje al usuario.
					window.actionState("Condiciones eliminadas");
				}			
			}
			
			// The success dialog appears if at least one program matched, even when others did
			// not.
			if (!variableFound)
			{					
				EventQueue.invokeLater(new Runnable()
				{
					public void run()
					{
						JOptionPane.showMessageDialog(null, "Seleccione algún punto de ruptura condicional", "Warning", JOptionPane.WARNING_MESSAGE);
					}
				});
			}
			else
			{									
				EventQueue.invokeLater(new Runnable()
				{
					public void run()
					{
						JOptionPane.showMessageDialog(null, "Los puntos de ruptura condicional seleccionados se han eliminado", "Warning", JOptionPane.WARNING_MESSAGE);
					}
				});
			}				
		}
		

		// Reiniciar todos los BPC.
		if (command.equals("REMOVE_ALL_BPC_MENU"))
		{
			// Reseta el árbol de BPC.
			window.removeBPC();
			
			// Reseta el programa una vez que se ha obtenido el resultado del programa WHILE. 
			program.removeAllBPC();
			// Only the main program's conditions are removed, while the whole map is replaced by
			// an empty one.
			bpcs = new LinkedHashMap<String,BreakpointCond>();

			
			// Mensaje al usuario.
			window.actionState("Todas las condiciones han sido eliminadas");
		}

		
		
		//--------------------------------------------------------------------
		// WATCHES.
		
		// Añadir watches.
		if (command.equals("ADD_WATCH"))
		{			
			// Nombre de la variable seleccionada.
			String varName = JOptionPane.showInputDialog("Nombre de la variable:");
					
			// Inicializar variable auxiliar de programa WHILE.
			boolean variableFound = false;
			
			// Para cada programa cargado en el controlador.
			for (Program auxProgram : control.getPrograms())
			{
				// Ver si el programa tiene la variable seleccionada.
				if(auxProgram.isVariable(varName) && !variableFound)
				{					
					// La variable ya ha sido encontrada.
					variableFound = true;
					
					// Watch names must be unique. A second request for the same name only shows a
					// message.
					if (!variablesWatches.isVariableWatch(varName))
					{					
						// Añade la variable al árbol de watches.						
						Variable varAux = auxProgram.getVariable(varName);
						variablesWatches.addNodeWatch(varAux);
							
						// Muestra los watches.
						window.paintWatches(variablesWatches);					
					}
					else					
						EventQueue.invokeLater(new Runnable()
						{
							public void run()
							{
								JOptionPane.showMessageDialog(null, "La variable ya esta siendo visualizada");
							}
						});					
				}
			}
			
			// Shown only when no program has the name; a name already watched gets its own
			// message above.
			if (!variableFound)
				EventQueue.invokeLater(new Runnable()
				{
					public void run()
					{
						JOptionPane.showMessageDialog(null, "La variable no pertenece al programa "+ program.getProgramName());
					}
				});				
		}
		
		
		// Eliminar watches.
		if (command.equals("REMOVE_WATCH"))
		{				
			// With nothing pending, the watch tree is left as it is and the user is asked to
			// select a variable.
			if (variablesWatches.isCandidatePending())
			{
				// Eliminar las variables seleccionadas.
				variablesWatches.update();	
			
				// Borrar los watches del programa.
				window.removeWatches();
				
				// Pintar los watches del programa.
				window.paintWatches(variablesWatches);
						
				// Mensaje al usuario.
				window.actionState("Variables eliminadas");
			}
			else
			{					
				EventQueue.invokeLater(new Runnable()
				{
					public void run()
					{
						JOptionPane.showMessageDialog(null, "Seleccione alguna variable del programa", "Warning", JOptionPane.WARNING_MESSAGE);
					}
				});
			}				
		}
		
		
		//--------------------------------------------------------------------
		// AYUDA.
		
		// ACerca de...
		if (command.equals("ABOUT")) 			
			// Cuadro de dialof del programa.
			window.aboutDebugger();
	}
	
	
	
	
	//------------------------------------------------------------------------------
	// Clases internas de Control	
	
	/**
	 * Clase para gestionar la adición de breakpoints mediante clicks de ratón.
	 */
	public class MiMouseAdapter extends MouseAdapter
	{		
		/**
		 * Método que añade o elimina breakpoints en el programa WHILE.
		 */
		public void mouseClicked(MouseEvent e) 
		{
			// Línea del programa.
			int point = e.getPoint().y;
			int size = window.sizeLine();
			// The click height divided by the line height gives the line number, with integer
			// division rounding down. With y 45 and line height 15 this gives line 3. A line
			// height of 0 throws ArithmeticException.
			Integer breakLine = point/size;
			
			// Clicks change nothing until a program is loaded and while no debug session is
			// active.
			if (program != null && !endDebug)
			{			
				// Indica si el punto de ruptura ya se ha insertado.
				boolean bpInserted = false;
				
				// Para cada programa cargado en el controlador.
				for (Program auxProgram : control.getPrograms())
				{					
					if (!bpInserted)
					{						
						// Línea de inicio del programa.
						int startLine = auxProgram.getStartCodeLine();						
									
						// Línea final del programa.
						int endLine = auxProgram.getEndProgramLine();

						
						// Número de línea correcto.
						if (breakLine >= startLine && breakLine <= endLine && !auxProgram.isEmptyLine(breakLine))
						{							
							// A click on an existing breakpoint removes it, and a click on any
							// other valid line adds one. remove takes the Integer as an object,
							// not as an index.
							if (breakpoints.contains(breakLine))					
							{							
								// Elimina el BP del programa.
								breakpoints.remove(breakLine);							
								
								// Elimina los BP del programa.
								auxProgram.removeBreakpoint(breakLine);
							}
							else
							{										
								// Añade el breakpoint en el programa principal.
								breakpoints.add(breakLine);							
								
								// Añade el breakpoint al programa WHILE.
								auxProgram.addBreakpoint(breakLine);
								
							}
							// Mensaje al usuario.
							window.actionState("Añadido punto de ruptua en la línea " + breakLine);													
													
							// Línea de ejecución del programa.
							window.paintRun(control.getSourceCode(),control.sizeSourceCode(),breakpoints,program.getRunLine());
						}
					}

				}				
			}
		}
	}
	
	
	/**
	 * Detiene el thread de ejecución al acabar su paso, sin dejar a medias el programa ni el editor.
	 */
	private void stopThread()
	{
		thread.interrupt();
		try
		{
			thread.join();
		}
		catch (InterruptedException e)
		{
		}
	}
	
	/**
	 * Visualiza la configuración en el programa WHILE principal.
	 */
	public void paintConfiguration()
	{
		if (!program.isWhileA())
		{
			// The configuration pane is repainted only when updateConfiguration() reports a
			// change. WHILE-A programs always get an empty string.
			if (((ProgramWhile)program).updateConfiguration())
				window.paintConfigurations(((ProgramWhile)program).showConfigurations());
		}
		else
			window.paintConfigurations("");
	}
	
	/**
	 * Fin de la ejecución.
	 */
	public void endRun()
	{
		// Mostrar resultado final.
		final String result = "Nombre del programa: " + program.getProgramName() + "\n" + program.toString() + "\n" + "Pasos de computo: " + program.getSteps();
		
		// Fin de la ejecución del programa.
		window.finishRunState();

		// Estado de programa.
		endDebug = true;
		
		// Resetear el área de watches.
		window.removeWatches();
		variablesWatches = new Watches();
		
		// Resetear el área de BPC.
		window.removeBPC();
		program.removeAllBPC();
		bpcs = new LinkedHashMap<String,BreakpointCond>();
		
		// Resetear el área de breakpoints.
		breakpoints = new LinkedList<Integer>();
		// The new empty list is given to the main program only.
		program.setBreakpoints(breakpoints);
		
		// The dialog is queued on the event thread, so it appears after the current work whether
		// endRun was called from a RunThread or from a command.
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				JOptionPane.showMessageDialog(null,result,"Resultado",JOptionPane.PLAIN_MESSAGE);
			}
		});				
	}
}
