package debugger;

import java.util.LinkedList;
import java.util.Stack;

import sourceCode.SourceCode;

public class WhileDo extends Statement {

	/*
	 * Constructor de la clase
	 */
	public WhileDo(int line, Condition cond, Program current, SourceCode sourceList, LinkedList<Program> programs, boolean step, Stack<Statement> stack) {

		sourceCode = sourceList;
		this.programs = programs;
		this.condition = cond;
		this.startLine = line;
		this.runLine = startLine;
		// endLine is the matching Od, searched from the line after the While header.
		this.endLine = getOdLine(startLine);
		this.currentProgram = current;
		this.runStack = stack;
		// The loop goes on the shared run stack while it runs. It is popped only when the
		// condition fails.
		this.runStack.push(this);
		type = Statement.InstructionType.WHILEDO;
	}
	
	/*
	 * Ejecuta la instrucción que está ejecutando
	 */
	public int run(Program.StepType step){
		
		if(runLine == startLine){
			if(condition.executeCondition()) { //Comprobar si la condición del While es true.
				runLine++;
			}
			else{
				// If the condition is false, skip past the Od and leave the loop.
				runLine = getOdLine(runLine) + 1;
				runStack.pop();
			}
		}
		else if(runLine == endLine){
			// Reaching Od returns to the header, so the condition is checked again.
			runLine = startLine;	//Hemos llegado al Od.
		}
		else{
			runLine = currentProgram.run(runLine, runStack, step); 
		}
		return runLine;
	}
}
