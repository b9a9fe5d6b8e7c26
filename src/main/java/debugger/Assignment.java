package debugger;

import java.math.BigInteger;
import java.util.LinkedList;
import java.util.Stack;

import sourceCode.SourceCode;

/**
 * Asignacion de una linea: un numero, el valor de una variable, una operacion o el resultado de
 * una o dos llamadas combinadas por un operador. Con STEP_INTO, o si el programa llamado se detiene
 * en un STEP_OVER, la llamada queda en la pila y cada paso avanza una linea del programa llamado.
 */
public class Assignment extends Statement {
	private String variableName;
	private Operation operation;
	private Function function1, function2, currentFunction;
	private BigInteger value1, value2;
	private String operator;

	public Assignment(int line, String name, Operation operation, Program current, SourceCode sourceCode, LinkedList<Program> programs, Stack<Statement> stack) {
		this(line, name, null, null, null, null, current, sourceCode, programs, stack);
		this.operation = operation;
	}

	public Assignment(int line, String name, Function function1, BigInteger value2, String operator, Program current, SourceCode sourceCode, LinkedList<Program> programs, Stack<Statement> stack) {
		this(line, name, function1, null, null, operator, current, sourceCode, programs, stack);
		this.value2 = value2;
	}

	public Assignment(int line, String name, BigInteger value1, Function function2, String operator, Program current, SourceCode sourceCode, LinkedList<Program> programs, Stack<Statement> stack) {
		this(line, name, null, function2, value1, operator, current, sourceCode, programs, stack);
	}

	public Assignment(int line, String name, Function function1, Function function2, String operator, Program current, SourceCode sourceCode, LinkedList<Program> programs, Stack<Statement> stack) {
		this(line, name, function1, function2, null, operator, current, sourceCode, programs, stack);
	}

	public Assignment(int line, String name, BigInteger value, Program current, SourceCode sourceCode, LinkedList<Program> programs, Stack<Statement> stack) {
		this(line, name, null, null, value, null, current, sourceCode, programs, stack);
	}

	public Assignment(int line, String name, Function function1, Program current, SourceCode sourceCode, LinkedList<Program> programs, Stack<Statement> stack) {
		this(line, name, function1, null, null, null, current, sourceCode, programs, stack);
	}

	private Assignment(int line, String name, Function function1, Function function2, BigInteger value1, String operator, Program current, SourceCode sourceCode, LinkedList<Program> programs, Stack<Statement> stack) {
		super(line, null, current, sourceCode, programs);
		this.runLine = line;
		this.variableName = name;
		this.function1 = function1;
		this.function2 = function2;
		this.value1 = value1;
		this.operator = operator;
		this.runStack = stack;
		this.type = Statement.InstructionType.ASSIGNMENT;
	}

	public String getVariableName() {
		return variableName;
	}

	/*
	 * Ejecuta la asignacion y retorna la siguiente linea a ejecutar
	 */
	public int run(Program.StepType step) {
		// Step Over ejecuta enteras las llamadas de la linea; dentro de una se avanza linea a linea
		boolean whole = currentFunction == null && step == Program.StepType.STEP_OVER;
		if (currentFunction != null) {
			// La llamada esta en la pila: se avanza una linea del programa llamado
			currentFunction.step();
		} else if (function1 != null || function2 != null) {
			// La asignacion espera en la pila hasta que acaben sus llamadas
			runStack.push(this);
			enterFunction(function1 != null ? function1 : function2, whole);
		}
		if (function1 != null && currentFunction == function1 && function1.isEnd()) {
			value1 = function1.getResult();
			if (function2 != null) {
				enterFunction(function2, whole);
			}
		}
		if (currentFunction != null) {
			// Step In entra en el programa llamado; Step Over se para donde este se detiene
			if (!currentFunction.isEnd()) {
				return currentFunction.getRunLine();
			}
			if (currentFunction == function2) {
				value2 = function2.getResult();
			}
			runStack.pop();
		}
		assign();
		return startLine + 1;
	}

	/*
	 * Pone en marcha el programa llamado con sus entradas; whole lo ejecuta hasta el final o una parada
	 */
	private void enterFunction(Function function, boolean whole) {
		currentFunction = function;
		function.endExecution();
		function.setInputs();
		if (whole) {
			function.run();
		}
	}

	/*
	 * Da el valor a la variable, que se crea si aun no existe
	 */
	private void assign() {
		BigInteger value;
		if (operation != null) {
			value = operation.evaluate();
		} else if (operator == null) {
			value = value1;
		} else {
			value = new Operation(new Variable("", value1, true), new Variable("", value2, true), operator).evaluate();
		}
		if (currentProgram.isVariable(variableName)) {
			currentProgram.setVariable(variableName, value);
		} else {
			currentProgram.addAndGetVariable(variableName, value, false);
		}
	}
}
