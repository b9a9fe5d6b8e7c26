package debugger;

import java.math.BigInteger;
import java.util.LinkedList;
import java.util.Stack;

import java_cup.runtime.Symbol;

import sourceCode.SourceCode;

/**
 * Runs a HACER loop one line per call. The count is read once from the start line, and the
 * instance stays on the run stack until the loop exits.
 */
public class DoTimes extends Statement{
    private BigInteger loopIterations;

    /**
     * Construcotr del objeto de clase DoTimes
     * @param line valor entero con el numero de linea de inicio 
     * @param currentProgram apuntador a objeto de programa en ejecución
     * @param sourceCode apuntador a objeto SourceCode
     * @param programs apuntador a lista de programas en ejecución
     * @param stack apuntador a pila de intrucciones en ejecución
     */
    public DoTimes(int line, 
            Program currentProgram,
            SourceCode sourceCode,
            LinkedList<Program> programs,
            Stack<Statement> stack){
        this.sourceCode = sourceCode;
        this.programs = programs;
        this.startLine = line;
        this.runLine = startLine;
        // The matching od is looked up from the line after the start line.
        this.endLine = getOdLine(startLine);
        this.currentProgram = currentProgram;
        this.runStack = stack;
        // Pushed on creation. Every exit path in run pops it, so this instance must be on top of
        // the stack when the loop ends.
        this.runStack.push(this);
        this.type = Statement.InstructionType.DOTIMES;
    }

    /**
     * Método que devuelve el número de iteraccioens de un ciclo HACER
     * @return número de itereaciones en para la instrucción. Es un entero muy largo.
     */
    public BigInteger getLoopIterations(){
        Function function = null;
        Operation operation = null;
        Symbol token = null;
        int index = 0;
        BigInteger iterationNumber = BigInteger.ZERO;
        String op = "";
        Variable aux1 = null;
        Variable aux2 = null;

        // The count expression starts at token 1 of the start line.
        index = 1;
        token = sourceCode.getTokenLine(startLine, index);
        
        // There are three forms: a number literal followed by an operator and operand, a program
        // call whose result is the count, or a variable followed by an operator and operand.
        if(!sourceCode.isTokenNum(token)){
            if(currentProgram.isSourceCodeProgram((String) token.value)){
                function = new Function(startLine,
                                        index,
                                        currentProgram,
                                        sourceCode, 
                                        programs, 
                                        runStack, 
                                        (String) token.value);
                function.run();
                // A stop inside the called program leaves it unfinished; the count is its final output.
                while(!function.isEnd()){
                    function.step();
                }
                iterationNumber = function.getResult();
            }else{
                aux1 = currentProgram.getVariable((String) token.value);
                index++;
                op = (String) sourceCode.getTokenLine(startLine, index).value;
                index++;
                token = sourceCode.getTokenLine(startLine, index);
                if(sourceCode.isTokenNum(token)){
                    // A literal operand is stored in the current program as the variable "temp2"
                    // so that Operation can treat it like any other variable.
                    aux2 = currentProgram.addAndGetVariable("temp2",
                       new BigInteger(token.value.toString()),
                       true);
                }else{
                    aux2 = currentProgram.getVariable((String) token.value);
                }

                operation = new Operation(aux1,aux2,op);
                iterationNumber = operation.evaluate();
            }
            
        }else{
            aux1 = currentProgram.addAndGetVariable("temp1",
                                new BigInteger(token.value.toString()),
                                true);
            index++;
            op = (String) sourceCode.getTokenLine(startLine, index).value;
            index++;
            token = sourceCode.getTokenLine(startLine, index);

            if(sourceCode.isTokenNum(token)){
                aux2 = currentProgram.addAndGetVariable("temp2",
                                new BigInteger(token.value.toString()),
                                true);
            }else{
                aux2 = currentProgram.getVariable((String) token.value);
            }

            operation = new Operation(aux1,aux2,op);
            iterationNumber = operation.evaluate();
        }
        
        return iterationNumber;
    }

    /**
     * Metodo que hce uan estramiento, una a una, de las isntrucciones dentro del ciclo HACER
     * @param step valor de enumeración con el tipo de estraciamiento aplicado
     * @return valor entero con el valor de la linea que sera ejecutada
     */
    public int run(Program.StepType step){
        // The count is evaluated only here, so assignments inside the body do not change how many
        // times it runs.
        if(runLine == startLine){
            loopIterations = getLoopIterations();
            runLine++;
        }else if(runLine == endLine && 
                loopIterations.compareTo(BigInteger.ZERO) > 0){
            runLine = startLine + 1;
            // Skips blank lines so the next step lands on a real body line.
            while(currentProgram.isEmptyLine(runLine)){
                runLine++;
            }

            loopIterations = loopIterations.subtract(BigInteger.ONE);

            if(loopIterations.compareTo(BigInteger.ZERO) == 0){
                runLine = endLine + 1;
                runStack.pop();
            }

        }else if(loopIterations.compareTo(BigInteger.ZERO) > 0){
            runLine = currentProgram.run(runLine, runStack, step);
        }else{
            // Reached on the second call when the count is zero or negative, so the body is
            // skipped entirely.
            runLine = endLine + 1;
            runStack.pop();
        }
        return runLine;
    }
}
