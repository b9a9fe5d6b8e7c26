/*
 * Describes a statement on a program's run stack: its lines, its condition, its owning program and
 * its kind. The scanning methods find a block's closing keyword by tracking nesting depth. Only
 * the first three tokens of each line are examined.
 */
package debugger;

import java.util.LinkedList;
import java.util.Stack;

import java_cup.runtime.Symbol;

import sourceCode.SourceCode;

/*
 * Obtiene las lineas de cierre (fi, else, od) de las sentencias If y While
 */
public class Statement{
	enum InstructionType {
		WHILEDO, IFELSE, ASSIGNMENT, DOTIMES, FUNCTION
	}
	/**
	 * Only startLine is set by the constructor; runLine changes through setRunLine.
	 */
	int startLine, runLine, endLine;
	Condition condition;
	SourceCode sourceCode;
	Stack<Statement> runStack;
	Program currentProgram;
	InstructionType type;
    LinkedList<Program> programs;
	
	public Statement(){
	}
	
	/**
	 * runStack and type are left unset by this constructor.
	 */
	public Statement(int startLine, Condition condition, Program currentProgram, SourceCode sourceCode, LinkedList<Program> programs){
		this.sourceCode = sourceCode;
		this.startLine = startLine;
		this.condition = condition;
		this.programs = programs;
		this.currentProgram = currentProgram;
	}
	
	/**
	 * True only when Integer.parseInt accepts the text, so "-3" and "007" pass, while "3.0",
	 * values beyond int range and null return false.
	 */
	public static boolean isNumber(String number) {
	    try {
	        Integer.parseInt(number);
	        return true;
	    } catch(NumberFormatException nfe){
	        return false;
	    }
	}
	
	public int getRunLine() {
		return runLine;
	}
	

	public void setRunLine(int runLine) {
		this.runLine = runLine;
	}
	
	/**
	 * Depth starts at 1 at start + 1. A line with fi lowers it and records that line; otherwise a
	 * line with if raises it, and the scan stops at depth 0. Example: if at 10, inner if at 11, fi
	 * at 13 and fi at 15 gives 2, 1, 0 and returns 15. With no match it returns the last fi seen,
	 * or start + 2.
	 */
	public int getFiLine(int start){
		int sourceSize = this.sourceCode.sizeSourceCode();
		int fiLine = start + 2, numLinea = start + 1;
		Symbol x0, x1, x2;
		int numFi = 1; 
		while(numFi > 0 && numLinea <= sourceSize){
			x0 = this.sourceCode.getTokenLine(numLinea,0);
			x1 = this.sourceCode.getTokenLine(numLinea,1);
			x2 = this.sourceCode.getTokenLine(numLinea,2);
			if(this.sourceCode.isTokenFi(x0) || this.sourceCode.isTokenFi(x1) || this.sourceCode.isTokenFi(x2)) { numFi--; fiLine = numLinea;}
			else{
				if(this.sourceCode.isTokenIf(x0) || this.sourceCode.isTokenIf(x1) || this.sourceCode.isTokenIf(x2)) numFi++;
			}
			numLinea++;
		}
		return fiLine;
	}
	
	/**
	 * Scans from startLine + 1 up to, but not including, endLine. Example: if at 10, inner if at
	 * 11 (count 2), inner else at 12 (ignored), inner fi at 13 (count 1), own else at 14 returns
	 * 14. A scan that runs to endLine returns endLine.
	 */
	public int getElseLine(int startLine, int endLine){
		int lineaElse = startLine + 2;
		int numLine = startLine + 1;
		int flagElse = 1;
		Symbol x0, x1, x2;
		String lastToken = "if";
		while(flagElse > 0 && numLine < endLine){
			x0 = this.sourceCode.getTokenLine(numLine,0);
			x1 = this.sourceCode.getTokenLine(numLine,1);
			x2 = this.sourceCode.getTokenLine(numLine,2);
			if(this.sourceCode.isTokenElse(x0) || this.sourceCode.isTokenElse(x1) || this.sourceCode.isTokenElse(x2)){ 
				// The else of a nested if leaves the count as it is; only this if's own else ends the scan.
				if(flagElse == 1){
					flagElse--; 
					lineaElse = numLine;
				}
				lastToken = "else";
			}
			else{
				if(this.sourceCode.isTokenIf(x0) || this.sourceCode.isTokenIf(x1) || this.sourceCode.isTokenIf(x2)){ 
					flagElse++; 
					lastToken = "if";
				}
				else{
					// A fi in the third token counts only right after an if; a fi in the first or
					// second token always counts.
					if(this.sourceCode.isTokenFi(x0) || this.sourceCode.isTokenFi(x1) || (this.sourceCode.isTokenFi(x2) && lastToken.equalsIgnoreCase("if"))){
						flagElse--; 
						lastToken = "fi";
					}
				}
			}
			numLine++;
		}
		if(numLine == endLine)
			lineaElse = numLine;
		
		return lineaElse;
	}
	
	/**
	 * Same depth counting as getFiLine, except that while or do on a line opens a level, counted
	 * once per line. Example: while at 20, inner while at 22, od at 24 and od at 26 returns 26.
	 */
	public int getOdLine(int whileLine){
		int sourceSize = this.sourceCode.sizeSourceCode();
		int odLine = whileLine + 2, numLinea = whileLine + 1;
		Symbol x0, x1, x2;
		int numWhile = 1;
		while(numWhile > 0 && numLinea <= sourceSize){
			x0 = this.sourceCode.getTokenLine(numLinea,0);
			x1 = this.sourceCode.getTokenLine(numLinea,1);
			x2 = this.sourceCode.getTokenLine(numLinea,2);
			if(this.sourceCode.isTokenOd(x0) || this.sourceCode.isTokenOd(x1) || this.sourceCode.isTokenOd(x2)) {
				numWhile--; 
				odLine = numLinea;
			}
			else{
				if(this.sourceCode.isTokenWhile(x0) || this.sourceCode.isTokenWhile(x1) || this.sourceCode.isTokenWhile(x2)
				  || this.sourceCode.isTokenDo(x0) || this.sourceCode.isTokenDo(x1) || this.sourceCode.isTokenDo(x2)) 
					numWhile++;
			}
			numLinea++;
		}
		return odLine;
	}
	
	public InstructionType getType() {
		return type;
	}
}
