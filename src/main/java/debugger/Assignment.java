package debugger;

import java.math.BigInteger;
import java.util.LinkedList;
import java.util.Stack;

import sourceCode.SourceCode;

/**
 * Asignacion de una linea: un numero, el valor de una variable, una operacion o el resultado de
 * una o dos llamadas combinadas por un operador. Con STEP_INTO una llamada queda en la pila y
 * cada paso avanza una linea del programa llamado.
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
		if (currentFunction != null) {
			// La llamada esta en la pila: se avanza una linea del programa llamado
			currentFunction.step();
			if (!currentFunction.isEnd()) {
				return currentFunction.getRunLine();
			}
			if (currentFunction == function1) {
				value1 = function1.getResult();
				if (function2 != null) {
					return enterFunction(function2);
				}
			} else {
				value2 = function2.getResult();
			}
			runStack.pop();
		} else if (function1 != null || function2 != null) {
			if (step != Program.StepType.STEP_OVER) {
				runStack.push(this);
				return enterFunction(function1 != null ? function1 : function2);
			}
			if (function1 != null) {
				value1 = callFunction(function1);
			}
			if (function2 != null) {
				value2 = callFunction(function2);
			}
		}
		assign();
		return startLine + 1;
	}

	private int enterFunction(Function function) {
		currentFunction = function;
		return function.getRunLine();
	}

	private BigInteger callFunction(Function function) {
		function.run();
		return function.getResult();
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
