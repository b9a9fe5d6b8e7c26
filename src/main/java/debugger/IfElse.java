package debugger;

import java.util.LinkedList;
import java.util.Stack;

import sourceCode.SourceCode;

/**
 * Steps through an if/else one line per call. It stays on the run stack until it jumps past the
 * closing line.
 */
public class IfElse extends Statement{
    private int elseLine;
    private boolean isIf;

    /**
     * Constructor de la clase IfElse
     * @param startLine linea de inicial
     * @param condition condicion que gobierna el programa
     * @param currentProgram apuntador a objeto con programa en ejecución
     * @param sourceCode apuntamodor a objeto de sourceCode
     * @param programs apuntador a lista de programa en ejecución
     */
    public IfElse(int startLine, 
            Condition condition,
            Program currentProgram,
            SourceCode sourceCode,
            LinkedList<Program> programs,
            Stack<Statement> stack){
        this.sourceCode = sourceCode;
        this.programs = programs;
        this.condition = condition;
        this.startLine = startLine;
        this.endLine = getFiLine(this.startLine);
        this.elseLine = getElseLine(this.startLine, this.endLine);
        this.currentProgram = currentProgram;
        this.runLine = startLine;
        this.runStack = stack;
        this.runStack.push(this);
        this.isIf = false;
        this.type = Statement.InstructionType.IFELSE;
    }

    /**
     * Metodo que ejecuta paso a paso las instrucciones de un if-else
     * @param step tipo de enumeración con el tipo de paso que se va a ejecutar
     */
    public int run(Program.StepType step){
        if(runLine == startLine){
            // The condition is evaluated only once, and the chosen branch is remembered in isIf
            // for when the else line is reached.
            if(condition.executeCondition()){
                isIf = true;
                runLine++;
            }else{
                int fi = getFiLine(startLine);
                runLine = getElseLine(runLine, fi);
            }
        }else if((runLine == elseLine && isIf) ||
                runLine == endLine){
            // Checked first: without else, elseLine is the fi line itself.
            runLine = endLine + 1;
            runStack.pop();
        }else if(runLine == elseLine && !isIf){
            runLine++;
        }else{
            runLine = currentProgram.run(runLine, runStack, step);
        }
        return runLine;
    }
}
