package debugger;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Stack;

import java_cup.runtime.Symbol;

import sourceCode.SourceCode;

/**
 * One program's lines, variables, breakpoints and run stack. The programs list is shared, and
 * methods that loop over it act on every program, not only this one.
 */
public class Program {
	// Nombre del programa
	String name;

	// Indica la linea por donde inicia el programa y la linea donde termina.
	int startLine;
	int endLine;
	int startCodeLine;

	// Indica la siguiente linea a ser ejecutada
	int runLine;
	/**
	 * Counts the lines stepped through that are not comments or blank.
	 */
	int steps;

	// pila
	Stack<Statement> runStack;

	// Lista de programas
	LinkedList<Program> programs;
	SourceCode sourceCode;

	// Se guarda la variable de entrada y la variable de salida
	Variables inputVariables;
	Variable outputVariable;
	// Se guarda las variables
	Variables auxVariables;

	// Numero de variables de entrada
	int numVariablesInput;

	// Lista de breakpoints
	BreakpointCond condBreakpoints;
	LinkedList<Integer> breakpoints;

	// Indica si el programa se detuvo en un breakpoint
	boolean stopBreakpoint;

	/**
	 * Set when an assignment meets a conditional breakpoint. stopBreakpoint is set for line
	 * breakpoints.
	 */
	boolean stopBPC;

	// Define los tipos de variables que se pueden utilizar a la hora de ejecutar
	// programas
	public enum VariableType {
		NUMBER,
		VARIABLE,
		FUNCTION;
	}

	// Define que paso se va a dar a la hora de ejecutar el programa
	public enum StepType {
		STEP_OVER,
		STEP_INTO,
		STEP_OUT;
	}

	String breakpointCVar;
	Condition breakpointCCond;

	public Program() {

	}

	/*
	 * Se retorna la linea de comienzo del codigo
	 */
	public int getStartCodeLine() {
		return startCodeLine;
	}

	/*
	 * Se define la linea de comienzo del codigo
	 */
	public void setStartCodeLine(int startCodeLine) {
		this.startCodeLine = startCodeLine;
	}

	/*
	 * Se retorna el codigo fuente
	 */
	public SourceCode getSourceCode() {
		return sourceCode;
	}

	/*
	 * Se define el codigo fuente
	 */
	public void setSourceCode(SourceCode sourceCode) {
		this.sourceCode = sourceCode;
	}

	/*
	 * Se retorna la linea inicial del programa
	 */
	public int getStartLine() {
		return startLine;
	}

	/*
	 * Se retorna la linea final del programa
	 */
	public int getEndLine() {
		return endLine;
	}

	public int getNumInputVariables() {
		return numVariablesInput;
	}

	/*
	 * Se obtiene el nombre del programa
	 */
	public String getProgramName() {
		return name;
	}

	/*
	 * Busca un programa por su nombre, sin distinguir mayusculas
	 */
	public Program getProgram(String name) {
		// The match ignores case and the first match wins. Returns null if no program matches.
		Program result = null;
		boolean found = false;
		Iterator<Program> iterator = programs.iterator();

		while (iterator.hasNext() && !found) {
			Program program = iterator.next();
			if (program.getProgramName().equalsIgnoreCase(name)) {

				found = true;
				result = program;
			}
		}

		return result;
	}

	/*
	 * Verifica si existe un programa con ese nombre
	 */
	public boolean isSourceCodeProgram(String name) {
		boolean isProgram = false;

		// Uses the same case-insensitive match, but scans the whole list.
		for (Program program:programs){

			if (program.getProgramName().equalsIgnoreCase(name)) {
				isProgram = true;
			}

		}
		return isProgram;
	}

	
	/*
	 * Retorna los nombres de las variables de entrada
	 */
	public LinkedList<String> getInputVariable() {
		return inputVariables.getVariablesName();
	}

	/*
	 * Retorna la linea inicial del programa
	 */
	public int getStartProgramLine() {
		return startLine;
	}

	public int getEndProgramLine() {
		return endLine;
	}

	/*
	 * Se retorna la linea de ejecucion actual
	 */
	public String getStringRunLine() {
		return sourceCode.paintLine(runLine);
	}

	public int getRunLine() {
		return runLine;
	}

	/*
	 * Se obtiene la siguiente linea a ejecutar
	 */
	public int getNextRunLine() {
		int nextLine = runLine;

		// The emptiness test runs before the bound. The result is at most endLine+1, reached when
		// every remaining line is a comment or blank.
		while (isEmptyLine(nextLine) && nextLine <= endLine) {
			nextLine++;
		}

		return nextLine;
	}

	/*
	 * Retorna el valor de salida
	 */
	public BigInteger getProgramOutput() {
		return outputVariable.getValue();
	}

	/*
	 * Retorna el numero de pasos
	 */
	public int getSteps() {
		return steps;
	}

	/*
	 * Crea la lista de variables
	 */
	public String[] getVariableList() {
		LinkedList<String> inputs = inputVariables.getVariablesName();
		LinkedList<String> auxInputs = auxVariables.getVariablesName();
		// Holds the inputs, then the auxiliaries, then one slot for the output. For example, 2
		// inputs and 1 auxiliary give 4 slots, with the output at index 3.
		int length = inputs.size() + auxInputs.size() + 1;
		String[] finalList = new String[length];

		for (int i = 0; i < inputs.size(); i++) {
			finalList[i] = inputs.get(i);
		}

		for (int j = inputs.size(); j < inputs.size() + auxInputs.size(); j++) {
			finalList[j] = auxInputs.get(j - inputs.size());
		}

		finalList[length - 1] = outputVariable.getName();

		return finalList;
	}

	/*
	 * Retorna la variable si se encuentra en la lista
	 */
	public Variable getVariable(String name) {
		// The lookup order is auxiliary, then input, then output. An auxiliary variable hides an
		// input of the same name. Returns null when the name is not found.
		Variable result = null;

		if (auxVariables.isVariable(name)) {
			result = auxVariables.getVariable(name);
		} else if (inputVariables.isVariable(name)) {
			result = inputVariables.getVariable(name);
		} else if (outputVariable.getName().equalsIgnoreCase(name)) {
			result = outputVariable;
		}

		return result;
	}

	/*
	 * Se agrega o actualiza una variable auxiliar y se retorna
	 */
	public Variable addAndGetVariable(String name, BigInteger value, boolean isFinal) {
		// With isFinal true an existing variable is updated, otherwise a new one is added. temp1
		// and temp2 go in this way so removeAuxVariables can drop them.
		if (isFinal) {
			if (auxVariables.isVariable(name)) {
				auxVariables.setVariableValue(name, value);
			} else {
				auxVariables.addVariable(name, value, isFinal);
			}
		} else {
			auxVariables.addVariable(name, value, isFinal);
		}

		return auxVariables.getVariable(name);
	}

	/*
	 * Se borran las variables auxiliares
	 */
	public void removeAuxVariables() {
		auxVariables.removeFinalVariables();
	}

	/*
	 * Verifica si es variable
	 */
	public boolean isVariable(String name) {
		boolean result = false;

		if (name != null) {
			result = auxVariables.isVariable(name) || inputVariables.isVariable(name)
					|| outputVariable.getName().equalsIgnoreCase(name);
		}

		return result;
	}

	/*
	 * Se verifica si es una variable de entrada
	 */
	public boolean isInputVariable(String name) {
		boolean result = false;
		if (name != null) {
			result = inputVariables.isVariable(name);
		}
		return result;
	}

	/*
	 * Se verifica si es la variable de salida
	 */
	public boolean isOutputVariable(String name) {

		boolean result = false;
		if (name != null) {
			result = outputVariable.getName().equalsIgnoreCase(name);
		}

		return result;
	}

	/*
	 * Se elimina la variable
	 */
	public void removeVariable(String name) {

		if (name != null) {
			auxVariables.removeVariable(name);
		}

	}

	/*
	 * Se asigna el valor de una variable
	 */
	public void setVariable(String name, BigInteger value) {

		// Uses the same order as getVariable. An unknown name is ignored and no variable is
		// created.
		if (auxVariables.isVariable(name)) {
			auxVariables.setVariableValue(name, value);
		} else if (inputVariables.isVariable(name)) {
			inputVariables.setVariableValue(name, value);
		} else if (outputVariable.getName().equalsIgnoreCase(name)) {
			outputVariable.setValue(value);
		}

	}

	public void addBPC(Condition cond) {
		getBPC().addCondition(cond);
	}

	public void removeBPC(String programName, String name) {

		if (name != null) {
			// programName must name a program in the list, since getProgram returns null when none
			// matches.
			Program auxProgram = getProgram(programName);
			auxProgram.getBPC().removeCondition(name);
		}
	}

	/*
	 * Se eliminan todos los break point
	 */
	public void removeAllBPC() {

		for (Program auxProgram:programs){
			auxProgram.setBPC(new BreakpointCond());
		}
		
	}


	/*
	 * Se verifica el BPC 
	 */
	public boolean isBPC(String programName, Condition condition) {
		boolean result = false;

		if (condition != null) {
			// The same rule applies here: programName must exist in the list.
			result = getProgram(programName).getBPC().isCondition(condition);
		}

		return result;
	}

	public BreakpointCond getBPC() {
		return condBreakpoints;
	}

	/*
	 * Cambia el Breakpoint condicional con una nueva
	 */
	public void setBPC(BreakpointCond newBreakpointConditional) {
		condBreakpoints = newBreakpointConditional;
	}

	/*
	 * Se retorna Breakpoint condicional
	 */
	public Condition getConditionBPC() {
		return breakpointCCond;
	}

	/*
	 * Actualiza las condiciones
	 */
	public boolean isConditionSelected() {
		return condBreakpoints.isConditionSelected();
	}

	public void removeSelectedConditions(){
		
		for (Program auxProgram:programs){
			auxProgram.getBPC().removeSelectedConditions();
		}

	}

	/*
	 * Indica si se detuvo por un breakpoint condicional
	 */
	public boolean isStopBPC() {
		return stopBPC;
	}

	/*
	 * Verifica si algun programa se detuvo por un breakpoint condicional
	 */
	public boolean programsStopBPC() {
		boolean programStopped = false;

		for (Program programAux : programs) {
			if (programAux.isStopBPC()) {
				programStopped = true;
			}
		}

		return programStopped;
	}

	public boolean programsStopBreakpoint() {
		boolean programStopped = false;

		for (Program auxProgram : programs){

			if (auxProgram.stopBreakpoint()){

				programStopped = true;
			}
		}
		return programStopped;
	}

	public String getVariableBreakpointCond() {
		return breakpointCVar;
	}

	public void setStopBPC(boolean state) {
		stopBPC = state;
	}

	public void setProgramContinueBPC() {

		for (Program auxProgram : programs){
			auxProgram.setStopBPC(false);
		}

	}

	/**
	 * The line is added to every program in the list, never twice. addBPC only touches this
	 * program's conditions.
	 */
	public void addBreakpoint(Integer point) {

		for (Program auxProgram : programs){
			if (!auxProgram.getBreakpoints().contains(point)) {
				auxProgram.getBreakpoints().add(point);
			}
		}

	}

	public void removeBreakpoint(Integer point) {

		for (Program auxProgram : programs){
			if (auxProgram.getBreakpoints().contains(point)){

				// point is an Integer, so Java picks remove(Object) and deletes that line number.
				// With an int it would remove by index.
				auxProgram.getBreakpoints().remove(point);
			}
		}
	}

	public boolean isBreakpoint(Integer line) {
		boolean isBreakpoint = false;

		for (Program auxProgram : programs) 
		if (auxProgram.getBreakpoints().contains(line)){
			isBreakpoint = true; 
		}



	return isBreakpoint;}

	public void setStateBreakpoint(boolean state) {
		stopBreakpoint = state;
	}

	public boolean stopBreakpoint() {
		return stopBreakpoint;
	}



	public void checkBreakpoint(int runLine) {
		
		for (Program auxProgram:programs) {


			// A program that is already stopped is released by this check even if the line is
			// still a breakpoint. That stops the same line from holding it twice. isBreakpoint
			// looks at every program's list, not just this one.
			if (!auxProgram.stopBreakpoint() && auxProgram.isBreakpoint(runLine)) {
				auxProgram.setStateBreakpoint(true);
			} else {
				auxProgram.setStateBreakpoint(false);
			}

		}
	}

	/*
	 * Se ejecuta la linea indicada y se obtiene la siguiente linea a ejecutar
	 */
	public int run(int start, Stack<Statement> stack, StepType optionStep) {
		Condition cond = null;
		Operation opAux = null;
		Variable aux1 = null;
		Variable aux2 = null;
		Variable aux3 = null;
		Assignment instrAsignacion = null;
		Function funcion1 = null;
		Function funcion2 = null;
		WhileDo instrWhile = null;
		DoTimes instrDoTimes = null;
		IfElse instrIfElse = null;
		String operador = "";
		// On the last line of the source code the first token is skipped, so reading starts at
		// token 1 instead of token 0.
		String op1 = " ";
		String op2 = " ";
		String op3 = " ";
		VariableType varClass1 = null;
		VariableType varClass2 = null;
		int index = 0, indexCond = 0;
		Symbol token = null;	// Token de una linea
		Symbol tokenCond1 = null, tokenCond2 = null; // Se utiliza en las condiciones para obtener los tokens

		runLine = start;
		

		index = 0;
	
		// Al ser el final del programa , se aumenta el index
		if (runLine == sourceCode.sizeSourceCode()) {
			index++;
		}

		// Obtiene el primer token de la linea
		token = sourceCode.getTokenLine(runLine, index);

		// Si el token es un comentario o una linea vacia, se pasa a la siguiente linea
		if (sourceCode.isTokenComment(token) || sourceCode.isTokenEmptyLine(token)) {

			runLine++;

		} else {

			if (sourceCode.isStartToken(token)) {

				// Si no es un do, se obtiene la condicion de la instruccion
				if (!sourceCode.isTokenDo(token)) {
					// Tokens index+1, index+2 and index+3 are the left operand, the comparison
					// operator and the right operand.
					indexCond = index + 1;
					// Se define el primer operador dentro de la condicion
					tokenCond1 = sourceCode.getTokenLine(runLine, indexCond);

					if (sourceCode.isTokenNum(tokenCond1)) {
						aux1 = addAndGetVariable("temp1", new BigInteger(tokenCond1.value.toString()), true);
					} else {
						// Se define el primer operador como una variable
						op1 = (String) tokenCond1.value;
						// An operand that is not known yet is created with value 0 and isFinal
						// false, so the Condition always gets a Variable.
						if (!isVariable(op1)) {
							aux1 = addAndGetVariable(op1, BigInteger.ZERO, false);
						}
						aux1 = getVariable(op1);
					}

					// Se define el operador
					indexCond++;
					token = sourceCode.getTokenLine(runLine, indexCond);
					operador = (String) token.value;

					// Se define el segundo operador dentro de la condicion
					indexCond++;
					tokenCond2 = sourceCode.getTokenLine(runLine, indexCond);

					// Se guarda el segundo operador y se guarda como un VALOR o
					// como una VARIABLE
					if (sourceCode.isTokenNum(tokenCond2)) {
						aux2 = addAndGetVariable("temp2", new BigInteger(tokenCond2.value.toString()), true);
					} else {
						op2 = (String) tokenCond2.value;
						if (!isVariable(op2)) {
							aux2 = addAndGetVariable(op2, BigInteger.ZERO, false);
						}
						aux2 = getVariable(op2);
					}
					
					// Se define la condicion
					cond = new Condition(aux1, aux2, operador, this);

					// Se obtiene el token actual de la linea
					token = sourceCode.getTokenLine(runLine, index);

					index++;

				}

				// Se ejecuta el tipo de instruccion
				if (sourceCode.isTokenWhile(token)) {
					index += 3;
					// Se llama al constructor de WHILE-DO
					instrWhile = new WhileDo(runLine, cond, this, sourceCode, programs,true,runStack);
					runLine = instrWhile.run(optionStep);

				} else if (sourceCode.isTokenIf(token)) {
					index += 3;
					// Se llama al constructor de IF-ELSE
					instrIfElse = new IfElse(runLine, cond, this, sourceCode, programs,runStack);
					runLine = instrIfElse.run(optionStep);

				} else if (sourceCode.isTokenDo(token)) {
					index += 3;
					// Se llama al constructor de DO-TIMES
					instrDoTimes = new DoTimes(runLine, this, sourceCode, programs,runStack);
					runLine = instrDoTimes.run(optionStep);
				}
			// La linea es una asignacion
			} else if (sourceCode.isTokenID(token) || sourceCode.isTokenIDWhile(token)) {

				// Se obtiene la variable que va a ser asignada
				op1 = (String) sourceCode.getTokenLine(runLine, index).value;

				// Se obtiene el valor de asignacion
				index++;
				index++;
				token = sourceCode.getTokenLine(runLine, index);

				// Determina el tipo de asignación
				if (sourceCode.isTokenNum(token)) {
					// Se guarda el operador en la variable aux2
					aux2 = addAndGetVariable("temp1", new BigInteger(token.value.toString()), true);
					varClass1 = VariableType.NUMBER;
				} else if (sourceCode.isTokenID(token) || sourceCode.isTokenIDWhile(token)) {
					op2 = (String) token.value;

					if (getProgram(op2) != null) {
						funcion1 = new Function(runLine, index, this, sourceCode, programs,runStack, op2);
						// The Function consumes the call's tokens. Moving index to its last token
						// makes the following index++ land on the token after the call.
						index = funcion1.getLastToken();
						varClass1 = VariableType.FUNCTION;
					} else {
						if (isVariable(op2)) {
							aux2 = getVariable(op2);
						} else {
							aux2 = addAndGetVariable(op2, BigInteger.ZERO, false);
						}
						varClass1 = VariableType.VARIABLE;
					}
				}

				// Se pasa al siguiente token
				index++;
				token = sourceCode.getTokenLine(runLine, index);

				// Asignacion del estilo op1 = op2 operador op3
				if (sourceCode.isTokenOpMult(token) || sourceCode.isTokenOpSum(token)) {
					operador = (String) token.value;
					index++;
					token = sourceCode.getTokenLine(runLine, index);

					// En caso de ser un valor
					if (sourceCode.isTokenNum(token)) {
						// Se guarda el operador en la variable aux3
						aux3 = addAndGetVariable("temp2", new BigInteger(token.value.toString()), true);
						varClass2 = VariableType.NUMBER;
					} else if (sourceCode.isTokenID(token) || sourceCode.isTokenIDWhile(token)) {
						op3 = (String) token.value;

						if (getProgram(op3) != null) {
							funcion2 = new Function(runLine, index, this, sourceCode, programs,runStack, op3);
							index = funcion2.getLastToken();
							varClass2 = VariableType.FUNCTION;
						} else {
							if (isVariable(op3)) {
								aux3 = getVariable(op3);
							} else {
								aux3 = addAndGetVariable(op3, BigInteger.ZERO, false);
							}
							varClass2 = VariableType.VARIABLE;
						}
					}

					// Se realiza la operación
					if ((varClass1 == VariableType.NUMBER && varClass2 == VariableType.NUMBER)
							|| (varClass1 == VariableType.NUMBER && varClass2 == VariableType.VARIABLE)
							|| (varClass1 == VariableType.VARIABLE && varClass2 == VariableType.NUMBER)
							|| (varClass1 == VariableType.VARIABLE && varClass2 == VariableType.VARIABLE)) {

						opAux = new Operation(aux2, aux3, operador);
						instrAsignacion = new Assignment(runLine, op1, opAux, this, sourceCode, programs,runStack);

					} else if ((varClass1 == VariableType.FUNCTION && varClass2 == VariableType.NUMBER)
							|| (varClass1 == VariableType.FUNCTION && varClass2 == VariableType.VARIABLE)) {
						// The plain operand's value is read now, while the Function is still
						// unevaluated.
						instrAsignacion = new Assignment(runLine, op1, funcion1, aux3.getValue(), operador, this,
								sourceCode, programs,runStack);

					} else if ((varClass1 == VariableType.NUMBER && varClass2 == VariableType.FUNCTION)
							|| (varClass1 == VariableType.VARIABLE && varClass2 == VariableType.FUNCTION)) {
						instrAsignacion = new Assignment(runLine, op1, aux2.getValue(), funcion2, operador, this,
								sourceCode, programs,runStack);

					} else if (varClass1 == VariableType.FUNCTION && varClass2 == VariableType.FUNCTION) {
						instrAsignacion = new Assignment(runLine, op1, funcion1, funcion2, operador, this, sourceCode,
								programs,runStack);
					}

				}
				// Asignacion del estilo op1 = op2
				else if (varClass1 == VariableType.VARIABLE || varClass1 == VariableType.NUMBER) {
					instrAsignacion = new Assignment(runLine, op1, aux2.getValue(), this, sourceCode, programs,runStack);
				} else if (varClass1 == VariableType.FUNCTION) {
					instrAsignacion = new Assignment(runLine, op1, funcion1, this, sourceCode, programs,runStack);
				}

				runLine = instrAsignacion.run(optionStep);

				// Verifica si la nueva variable asignada tiene un BPC
				if (getVariable(instrAsignacion.getVariableName())!=null&&getBPC().checkConditions(instrAsignacion.getVariableName()) != null) {
					stopBPC = true;
					runLine--;
					breakpointCVar = instrAsignacion.getVariableName();
					breakpointCCond = condBreakpoints.checkConditions(instrAsignacion.getVariableName());
				}
			}
		}

		// Drops the temp1 and temp2 literals after every line, so they never hold a value from one
		// line into the next.
		removeAuxVariables();
		return runLine;
	}

	/*
	 * Verifica si la linea esta vacia
	 */
	public boolean isEmptyLine(int line) {
		Symbol token = sourceCode.getTokenLine(line, 0);

		if (sourceCode.isTokenComment(token) || sourceCode.isTokenEmptyLine(token)) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * Se ejecuta el paso de ejecucion el programa
	 */
	public boolean step(StepType opcionStep) {
		Statement instrAux;
		// Resumes after a conditional breakpoint. The line that set stopBPC moved runLine back by
		// one, so this moves past it without running it again.
		if (stopBPC) {
			stopBPC = false;
			runLine++;
		} else if (runLine != endLine + 1) {

			// Si no es una linea comentada o una linea vacia se suma
			if (!sourceCode.isTokenComment(sourceCode.getFirstTokenLine(runLine))
					&& !sourceCode.isTokenEmptyLine(sourceCode.getFirstTokenLine(runLine))) {
				// Only lines that are not comments or blank are counted as steps.
				steps++;
			}

			
			// Si la pila esta vacía corre el programa normalmente
			if (runStack.empty()) {
				// With an empty stack, STEP_OUT runs nothing. Only the blank-line skip below moves
				// runLine.
				if (opcionStep != StepType.STEP_OUT)
				runLine = run(runLine, runStack, opcionStep);
					

			}
			// Sino existe una instrucción con bloques a recorrer
			else {
				// Popping and pushing back leaves the top statement on the stack. The statement's
				// own run decides when its block is finished.
				instrAux = runStack.pop();
				runStack.push(instrAux);

				switch (instrAux.type) {
				case ASSIGNMENT:
					runLine = ((Assignment) instrAux).run(opcionStep);
					
					// Verifica si a variable asignada tiene un BPC
					Condition cond = condBreakpoints.checkConditions(((Assignment) instrAux).getVariableName());
					
					if (cond != null) {

						stopBPC = true;
						runLine--;
						breakpointCVar = ((Assignment) instrAux).getVariableName();
						breakpointCCond = cond;
					}

					break;
				case WHILEDO:
					((WhileDo) instrAux).setRunLine(runLine);
					runLine = ((WhileDo) instrAux).run(opcionStep);
					break;
				case IFELSE:
					((IfElse) instrAux).setRunLine(runLine);
					runLine = ((IfElse) instrAux).run(opcionStep);
					break;
				case DOTIMES:
					((DoTimes) instrAux).setRunLine(runLine);
					runLine = ((DoTimes) instrAux).run(opcionStep);
					break;
				}
			}
	

			removeAuxVariables();
		} 



		// Aumenta en caso de ser linea vacía, sin pasar de la linea siguiente al final
		while (isEmptyLine(runLine) && runLine <= endLine) {
			runLine++;
		}

	
		if (runLine == endLine + 1) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * Se obtienen los breakpoints
	 */
	public LinkedList<Integer> getBreakpoints() {
		return breakpoints;
	}

	/*
	 * Se define los breakpoints
	 */
	public void setBreakpoints(LinkedList<Integer> breakpoints) {
		this.breakpoints = breakpoints;
	}

	/*
	 * Borrar todos los breakpoints
	 */
	public void removeAllBreakpoints() {

		for (Program auxProgram : programs){
			auxProgram.setBreakpoints(new LinkedList<>());
		}
	}

	public boolean isWhileA(){
		return (this instanceof ProgramWhileA);
	}

	public String toString(){
		StringBuilder stringBuilder = new StringBuilder();

		//Variables de entrada
		stringBuilder.append("Variables de Entrada \n");
		stringBuilder.append(inputVariables.toString()+"\n");

		//Variables Auxiliares

		if (!auxVariables.isEmptyVariables()){
			stringBuilder.append("Variables de Auxiliares \n");
			stringBuilder.append(auxVariables.toString()+"\n");
		}

		//Variable de salida
		stringBuilder.append("Variable de Salida \n");
		stringBuilder.append("	"+outputVariable.toString()+"\n");
		
		return stringBuilder.toString();
		
	}

	public String programsToString(){
		
		StringBuilder stringBuilder = new StringBuilder();

		for (int i = 0; i<programs.size();i++){
			
			stringBuilder.append(programs.get(i).getProgramName()+"\n");
			stringBuilder.append(programs.get(i).toString());
		
		}
		
		return stringBuilder.toString();

	}

	public int runStackSize(){
		return runStack.size();
	}

	public void resetBPC() {
		condBreakpoints.resetConditions();

	}

	public void nextLineRunAfterBPC(){

		for (Program programAux:programs){
			if (programAux.isStopBPC()){
				// Advances every stopped program by one line. Their stopBPC flags are left as they
				// are.
				programAux.setRunLine(programAux.getRunLine()+1);
			}
		}

	}

	public Condition getProgramsBPC(){

		// When several programs are stopped, the last one in the list supplies the condition.
		Condition bpc = null;

		for (Program programAux:programs){
			if (programAux.isStopBPC()){
				bpc = programAux.getConditionBPC();
			}
		}

		return bpc;

	}

	public boolean isFinished(){
		if (runLine == endLine + 1){
			return true;
		}else{
		return false;}
	}

	public void setRunLine(int runLine){
		this.runLine = runLine;
	}

	public Program getMainProgram(){

		// The first program in the list is taken as the main one. LinkedList.getFirst throws if
		// the list is empty.
		return programs.getFirst();

	}

}
