/*
 * Runs a program in the WhileA dialect, where variables have names and the program's layout is
 * found by scanning the token stream. The program name comes from the nearest line at or before
 * startLine whose first token is an ID. The inputs come from the INICIOWA line, and the output
 * name is the third token of the salida line. Code starts on the first non-empty line after the
 * metodo line. Auxiliary variables start empty; addAuxiliarVariables fills them by walking the
 * source's candidate names, and endDebug resets positions and the output while keeping the input
 * values.
 */
package debugger;

import java.math.BigInteger;
import java.util.LinkedList;
import java.util.SortedMap;
import java.util.Stack;

import sourceCode.SourceCode;
import sourceCode.Sym;

public class ProgramWhileA extends Program{	
	//Program(WhileA)
	private boolean auxBPC;
	private Condition auxBPCCondition;
	private int auxBPCLine;	
	
	public ProgramWhileA(String name, int startLine, int endLine, SourceCode source, LinkedList<Program> programs){
		this.sourceCode = source;
		this.programs = programs;
		this.startLine = startLine;
		this.endLine = endLine;
		this.runStack = new Stack<Statement>();
		// Search backwards for the line whose first token, an ID, holds the program name
		int i = startLine;
		while(i>=0 && source.getFirstTokenLine(i).sym != Sym.ID) i--;
		// The name is assigned only when the backward scan stopped on an ID line.
		if(source.getFirstTokenLine(i).sym == Sym.ID){
			this.name = (String)source.getFirstTokenLine(i).value;
		}
		this.inputVariables = new Variables(this.sourceCode);
		// Search forwards for the input declaration line, which the parser marks with INICIOWA
		int inputIndex = startLine + 1;
		while(sourceCode.getFirstTokenLine(inputIndex).sym != Sym.INICIOWA) inputIndex++;
		// Reads variable names from the tokens of the INICIOWA line, starting at index 3.
		this.inputVariables.addVariablesLine(inputIndex);
		int outAuxIndex = inputIndex + 1;
		while(!sourceCode.isSalidaLine(outAuxIndex)) outAuxIndex++;
		// The output name is token 2 of the salida line. If it matches an input name, ignoring
		// case, the output is that very input object; otherwise it is a new zero Variable kept
		// outside inputVariables.
		String outAux = (String)this.sourceCode.getTokenLine(outAuxIndex,2).value;
		if(this.inputVariables.isVariable(outAux)){
			this.outputVariable = this.inputVariables.getVariable(outAux);			
		} else {
			this.outputVariable = new Variable(outAux, BigInteger.ZERO, false, this.sourceCode);			
		}
		int runLineIndex = outAuxIndex + 1;
		while(!source.isMetodoLine(runLineIndex)) runLineIndex++;
		runLineIndex++;
		while(this.isEmptyLine(runLineIndex)) runLineIndex++;
		this.runLine = runLineIndex;
		this.startCodeLine = this.runLine;
		// Left empty here; addAuxiliarVariables fills the auxiliary variables later.
		this.auxVariables = new Variables(this.sourceCode);		
		this.steps = 0;
		this.breakpoints = new LinkedList<>();
		this.condBreakpoints = new BreakpointCond();
		this.stopBreakpoint = false;
		this.stopBPC = false;
		this.breakpointCVar = "";
	}
	
	public boolean isAuxBPC() {
		return auxBPC;
	}

	public void setAuxBPC(boolean auxBPC) {
		this.auxBPC = auxBPC;
	}
	
	public Condition getAuxBPCCondition() {
		return auxBPCCondition;
	}

	public void setAuxBPCCondition(Condition auxBPCCondition) {
		this.auxBPCCondition = auxBPCCondition;
	}

	public int getAuxBPCLine() {
		return auxBPCLine;
	}

	public void setAuxBPCLine(int auxBPCLine) {
		this.auxBPCLine = auxBPCLine;
	}	

	/**
	 * Input values survive a restart, but the aux variables are replaced by an empty set and the
	 * output is set to zero. If the output is also an input, that input becomes zero as well.
	 * Breakpoints are not touched.
	 */
	public void endDebug(){
		int i = this.startLine;
		while(i>=0 && this.sourceCode.getFirstTokenLine(i).sym != Sym.ID) i--;
		if(this.sourceCode.getFirstTokenLine(i).sym == Sym.ID){
			this.name = (String)this.sourceCode.getFirstTokenLine(i).value;
		}
		int inputIndex = this.startLine + 1;
		while(this.sourceCode.getFirstTokenLine(inputIndex).sym != Sym.INICIOWA) inputIndex++;
		int outAuxIndex = inputIndex + 1;
		while(!this.sourceCode.isSalidaLine(outAuxIndex)) outAuxIndex++;
		// Auxiliaries are discarded, so they stay empty until added again.
		this.auxVariables = new Variables(this.sourceCode);
		this.outputVariable.setValue(BigInteger.ZERO);
		int runLineIndex = outAuxIndex + 1;
		while(!sourceCode.isMetodoLine(runLineIndex)) runLineIndex++;
		runLineIndex++;
		while(this.isEmptyLine(runLineIndex)) runLineIndex++;
		this.runLine = runLineIndex;
		this.startCodeLine = this.runLine;
		this.runStack = new Stack<Statement>();
		this.steps = 0;
	}
	
	/**
	 * Pairs names and values by index. A name already present (ignoring case) has its value
	 * overwritten; otherwise it is appended as non-final. A values list shorter than names throws
	 * IndexOutOfBoundsException.
	 */
	public void addInputs(LinkedList<String> names, LinkedList<BigInteger> values) {		
		for (int i = 0; i < names.size(); i++) {
			Variable aux = this.inputVariables.getVariable(names.get(i));
			if (aux != null)
				this.inputVariables.setVariableValue(names.get(i), values.get(i));
			else
				this.inputVariables.addVariable(names.get(i), values.get(i), false);
		}
	}
	
	/**
	 * Each program name in the list switches the target program, and the names that follow go to
	 * it as zero variables unless they are its input or output. Example: [P, a, b, Q, c] gives a
	 * and b to P and c to Q; names before the first program name are skipped. The cast requires
	 * every named program to be a ProgramWhileA.
	 */
	public void addAuxiliarVariables() {
		LinkedList<String> names = this.sourceCode.getPossibleVariablesName();
		ProgramWhileA auxProgram = null;
		
		for (int i = 0; i < names.size(); i++) {
			if (this.isSourceCodeProgram(names.get(i))) {
				auxProgram = (ProgramWhileA)this.getProgram(names.get(i));
			}
			else if (auxProgram != null && !auxProgram.isInputVariable(names.get(i)) && !auxProgram.isOutputVariable(names.get(i))) {
				auxProgram.addAndGetVariable(names.get(i), BigInteger.ZERO, false);
			}
		}
	}
	
	/**
	 * For every program, splits each existing line after its header up to its end line on single
	 * spaces. The result is true if any token equals that program's own name ignoring case, or
	 * contains the name followed by "(" (this check is case-sensitive). Scanning continues after a
	 * hit.
	 */
	public boolean isRecursion() {
		SortedMap<Integer, String> stringLines = this.sourceCode.getSourceCode();
		boolean isRecursion = false;
		for (Program auxProgram: this.programs) {
			for (int i = auxProgram.getStartLine() + 1; i <= auxProgram.getEndLine(); i++) {
				if (stringLines.get(i) != null) {
					String[] tokens = stringLines.get(i).split(" ");
					
					for (String s: tokens) {
						if (s.equalsIgnoreCase(auxProgram.getProgramName()) || s.contains(auxProgram.getProgramName() + "(")) {
								isRecursion = true;
						}
					}
				}
			}
		}
		return isRecursion;
	}

}
