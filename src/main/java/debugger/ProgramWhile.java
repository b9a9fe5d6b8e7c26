/*
 * Runs a program in the While dialect whose variables are numbered X1 up to X(totalVar): the first
 * inputs of them are inputs, the rest are auxiliaries, and X1 is also the output. The constructor
 * and endDebug find the first executable line in the same way and rebuild both variable sets at
 * zero, an empty run stack and a zero step count. Each call to updateConfiguration while the
 * current line holds an instruction appends a snapshot of that line and every variable value.
 * showConfigurations renders the snapshots as a trace of tuples joined by "|-". addInputs loads
 * input values by position.
 */
package debugger;

import java.math.BigInteger;
import java.util.LinkedList;
import java.util.Stack;

import sourceCode.SourceCode;

public class ProgramWhile extends Program {
	
	/**
	 * Highest variable index; auxiliaries run from inputs + 1 up to this value, and none exist
	 * when it is not above inputs.
	 */
	private int variablesSize;
	/**
	 * Snapshot history: each entry holds the run line minus one, then the values of X1 through
	 * X(variablesSize) in index order.
	 */
	private LinkedList<LinkedList<BigInteger>> configurations;	
	
	public ProgramWhile(String name, int start, int end, SourceCode source, LinkedList<Program> program, int inputs, int totalVar, String sourceName){
		this.name = name;
		this.sourceCode = source;
		this.programs = program;
		this.breakpoints = new LinkedList<>();
		this.condBreakpoints = new BreakpointCond();
		this.stopBreakpoint = false;
		this.stopBPC = false;
		this.breakpointCVar = "";
		this.configurations = new LinkedList<LinkedList<BigInteger>>();
		this.startLine = start;
		this.endLine = end;
		this.numVariablesInput = inputs;
		this.variablesSize = totalVar;
		int runLineIndex;
		runLineIndex = startLine + 1;
		while(this.isEmptyLine(runLineIndex)) runLineIndex++;
		// Skip the first non-empty line after the header
		runLineIndex++;
		while(this.isEmptyLine(runLineIndex)) runLineIndex++;
		this.runLine = runLineIndex;
		this.startCodeLine = this.runLine;
		this.inputVariables = new Variables(this.sourceCode);
		this.inputVariables.addInputVariables(this.numVariablesInput);
		this.auxVariables = new Variables(this.sourceCode);
		this.auxVariables.addAuxiliarVariables(this.numVariablesInput + 1, this.variablesSize);
		// getVariable hands back the stored object, so the output and input X1 are one Variable
		// and writes to either show in both.
		this.outputVariable = this.inputVariables.getVariable("X1");
		this.runStack = new Stack<Statement>();
		this.steps = 0;
	}
	
	/**
	 * Comment and empty lines record nothing and return false. Example: runLine 8, two inputs,
	 * totalVar 3, X1=5, X2=0, X3=1 appends [7, 5, 0, 1] and returns true.
	 */
	public boolean updateConfiguration(){
		boolean isInstruction = false;
		if(this.sourceCode.isTokenComment(this.sourceCode.getFirstTokenLine(this.runLine))
				|| this.sourceCode.isTokenEmptyLine(this.sourceCode.getFirstTokenLine(this.runLine))){
		}
		else{
			LinkedList<BigInteger> variablesConfiguracion = new LinkedList<BigInteger>();
			BigInteger numLinea = BigInteger.valueOf(this.runLine);
			variablesConfiguracion.add(numLinea.subtract(BigInteger.ONE));
			for(int i = 1; i <= this.numVariablesInput; i++)
				variablesConfiguracion.add(this.inputVariables.getVariable("X" +i).getValue());
			for(int i = 1 + this.numVariablesInput; i <= this.variablesSize; i++)
				variablesConfiguracion.add(this.auxVariables.getVariable("X" +i).getValue());
			this.configurations.add(variablesConfiguracion);
			this.showConfigurations();
			isInstruction = true;
		}
		return isInstruction;
	}
	
	/**
	 * Example: [7, 5, 0, 1] gives "( 7 , 5 , 0 , 1 )"; a one-element list prints its single value
	 * twice, as first and as last, and an empty list throws NoSuchElementException from getFirst.
	 */
	public String showConfiguration(LinkedList<BigInteger> configuration){
		String stringConfiguracion = "( "+configuration.getFirst()+" , ";
		for(int j = 1; j < configuration.size()-1; j++){
			stringConfiguracion = stringConfiguracion + configuration.get(j) + " , ";
		}
		stringConfiguracion = stringConfiguracion + configuration.getLast()+" )";
		return stringConfiguracion;
		
	}
	
	/**
	 * Needs at least one recorded configuration: the else branch also runs for an empty list, and
	 * getFirst then throws NoSuchElementException. Two entries give "( ... ) |- ( ... )".
	 */
	public String showConfigurations(){
		String programConfiguration = "";
		if(this.configurations.size() > 1){
			programConfiguration = this.showConfiguration(this.configurations.getFirst());
			for(int i = 1; i < this.configurations.size()-1; i++){
				programConfiguration = programConfiguration + " |- " + this.showConfiguration(this.configurations.get(i));
			}
			programConfiguration = programConfiguration + " |- " + this.showConfiguration(this.configurations.getLast());
		}else{
			programConfiguration = this.showConfiguration(this.configurations.getFirst());
		}
		return programConfiguration;
		
	}
	
	/**
	 * A list whose size differs from the input count is ignored without error; otherwise value i-1
	 * goes to Xi.
	 */
	public void addInputs(LinkedList<BigInteger> ent) {	
		if (this.getNumInputVariables() != ent.size())
			return;
		
		String name;
		for (Integer i = 1; i <= this.getNumInputVariables(); i++) {
			name = "X" + i;
			setVariable(name, ent.get(i - 1));
		}
	}
	
	/**
	 * Unlike the constructor, this also clears breakpoints but leaves the configuration history
	 * and the conditional breakpoints as they are.
	 */
	public void endDebug(){
		int runLineIndex = this.startLine + 1;
		while(this.isEmptyLine(runLineIndex)) runLineIndex++;
		// Skip the first non-empty line after the header
		runLineIndex++;
		while(this.isEmptyLine(runLineIndex)) runLineIndex++;
		this.runLine = runLineIndex;
		this.startCodeLine = this.runLine;
		this.inputVariables = new Variables(this.sourceCode);
		this.inputVariables.addInputVariables(this.numVariablesInput);
		this.auxVariables = new Variables(this.sourceCode);
		this.auxVariables.addAuxiliarVariables(this.numVariablesInput + 1, this.variablesSize);
		this.outputVariable = this.inputVariables.getVariable("X1");
		this.runStack = new Stack<Statement>();
		this.steps = 0;
        this.breakpoints = new LinkedList<>();
		this.stopBreakpoint = false;	
	}

}
