package debugger;

import ixleTra.DebuggerException;

import java.math.BigInteger;
import java.util.LinkedList;
import java.util.Stack;

import java_cup.runtime.Symbol;

import sourceCode.SourceCode;

/**
 * Runs another WHILE or WHILEA program as a call from the current one. Its lines and its result
 * come from that associated program, not from the calling line.
 */
public class Function extends Statement{
    /**
     * Campo privado que almacena los inputs de la función
     */
    private LinkedList<BigInteger> inputs;
    /**
     * Campo privado que almacena el nombre de la función a debuggear
     */
    private String name;
    /**
     * Campo privado que almacena el apuntador al programa de tipo WHILE o WHILEA al objeto asociado a la función
     */
    private Program associateProgram;
    /**
     * Campo privado que almacena el apuntador al programa de tipo WHILE o WHILEA en ejecución
     */
    private Program sourceProgram;
    /**
     * Campo privado que almacena numero de pasos transcurridos del programa
     */
    private int steps;
    /**
     * Campo privado que indeica la posicion del arreglo con inputs para la función
     */
    private int indexLine;
    /**
     * Campo privado que indica la posicion en la cual se inicia la función
     */
    private int functionLine;

    /**
     * Constructor de la clase Function
     * @param line numero de lina con el inicio de la función
     * @param index posición en la línea del token con el nombre de la función
     * @param currentProgram apuntador a objeto de programa en ejecución
     * @param sourceCode apuntador a objeto de SourceCodfe
     * @param programs apuntamadir a lista de programas en ejecución
     * @param name nombre de la función
     */
    public Function(int line,
            int index,
            Program currentProgram,
            SourceCode sourceCode,
            LinkedList<Program> programs,
            Stack<Statement> runStack,
            String name){
        this.sourceCode = sourceCode;
        this.programs = programs;
        functionLine = line;
        this.name = name;
        // sourceProgram must be set before setInputs(line, index), which reads argument variables
        // from it.
        this.sourceProgram = currentProgram;
        setInputs(functionLine, index);
        associateProgram = sourceProgram.getProgram(name);
        endExecution();
        // The inputs are attached only after endDebug has been called on the associated program.
        setInputs();
        System.out.println(associateProgram.programsToString());
        // These line positions belong to the called program, so stepping follows its body.
        startLine = associateProgram.getStartProgramLine();
        runLine = associateProgram.getRunLine();
        endLine = associateProgram.getEndProgramLine();
        type = Statement.InstructionType.FUNCTION;
    }

    /**
     * String con el nombre de la función
     * @return Strign con el nombre de la función
     */
    public String getFunctionName(){
        return this.name;
    }

    /**
     * Método que devuelve la posoción de la última variable en arreglo de inputs de la función
     * @return valor entero con la posición del arreglo de inputs.
     */
    public int getLastToken(){
        return indexLine;
    }

    /**
     * Método que estrae todos los inputs de una funcion.
     * @param line linea de inicio de la funcion
     * @param index posición en la línea del token con el nombre de la función
     */
    public void setInputs(int line, int index){
        Symbol token;
        Variable varAux;
        this.inputs = new LinkedList<>();
        // For the tokens f ( 3 , x ) from index 0 the inputs are 3 and the current value of x.
        // indexLine ends at 5, the closing parenthesis, and getLastToken returns that.
        indexLine = index;

        while(!sourceCode.isTokenParIz(sourceCode.getTokenLine(line, indexLine))){
            indexLine++;
        }
        indexLine++;
        token = sourceCode.getTokenLine(line, indexLine);

        // Tokens that are neither numbers nor identifiers, such as separators, are skipped. An
        // empty list like f() gives no inputs.
        while(!sourceCode.isTokenParDer(token)){
            if(sourceCode.isTokenNum(token)){
                this.inputs.add(new BigInteger(token.value.toString()));
            }else if(sourceCode.isTokenID(token) || sourceCode.isTokenIDWhile(token)){
                // The value is taken at call time. BigInteger is immutable, so later changes to
                // the variable do not reach the call.
                varAux = sourceProgram.getVariable((String) token.value);
                this.inputs.add(varAux.getValue());
            }
            this.indexLine++;
            token = sourceCode.getTokenLine(line, indexLine);
        }

        for(BigInteger i: inputs){
            System.out.println(i);
        }
    }

    /**
     * Método que configura los inputs a un programa de tipo WHILE o WHILEA
     */
    public void setInputs(){
        // WHILEA programs receive the inputs bound to their input variable, while plain WHILE
        // programs receive the list alone.
        if(associateProgram.isWhileA()){
            ((ProgramWhileA) associateProgram).addInputs(associateProgram.getInputVariable(), inputs);
        }else{
            ((ProgramWhile) associateProgram).addInputs(inputs);
        }
    }

    /**
     * Método qye devuelve el resultado de la ejecución de la función
     * @return valor entero muy largo que contiene el resultado de la ejecución de la función
     */
    public BigInteger getResult(){
        return associateProgram.getProgramOutput();
    }

    /**
     * Metodo que realiza un paso sobre una función (STEP_OVER)
     * @return valor entera con el numero de linea que sera ejecutado a continuación.
     */
    public int step(){
        // Uses STEP_OVER no matter which step type the caller is using.
        associateProgram.step(Program.StepType.STEP_OVER);
        this.runLine = associateProgram.getRunLine();
        return this.runLine;
    }

    /**
     * Metodo que ejecuta la función hasta que finaliza o se detiene en un breakpoint
     */
    public void run(){
        boolean end = false;
        boolean breakpointEnd = false;
        
        // Stops when the called program finishes or a breakpoint is hit. A line breakpoint flags
        // the calling program too; a conditional one stays flagged on the called program alone.
        while(!breakpointEnd && !end){
            if(!associateProgram.programsStopBPC()){
                // The breakpoint is checked before stepping, so execution halts before a
                // breakpoint line runs.
                associateProgram.checkBreakpoint(associateProgram.getRunLine());
                if(associateProgram.programsStopBreakpoint()){
                    breakpointEnd = true;
                    sourceProgram.setStateBreakpoint(true);
                }else{
                    try{
                        // Any exception from a step is rethrown as DebuggerException.
                        end = associateProgram.step(Program.StepType.STEP_INTO);
                    }catch(Exception e){
                        throw new DebuggerException("Error en la ejecución del programa WHILE");
                    }
                    
                }
            }else{
                // A BPC stop: whoever stepped the caller moves the stopped program past it.
                breakpointEnd = true;
            }
            
        }
    }

    /**
     * Método que devuelve el número de pasos transcurridos
     * @return valor entero que contiene el numero de pasos transcurridos
     */
    public int getSteps(){
        return this.steps;
    }

    /**
     * Método que devuelve la siguiente linea a ejecutar
     * @return valor entero con el número de linea sigueitne a ejeuctar
     */
    @Override
    public int getRunLine(){
        // Read live from the called program rather than from the cached runLine field.
        return associateProgram.getRunLine();
    }

    /**
     * Método que devuemeve el numero de linea donde finaliza la instrución
     * @return valor eneter con el número de linea donde finliza la función
     */
    public int getEndLine(){
        return this.associateProgram.getEndProgramLine();
    }
    
    /**
     * Método que finaliza ejecucón del programa
     */
    public void endExecution(){
        if(associateProgram.isWhileA()){
            ((ProgramWhileA) associateProgram).endDebug();
        }else{
            ((ProgramWhile) associateProgram).endDebug();
        }
    }

    /**
     * Método que devuelve el estado de finalixzacion de la función
     * @return valor boolean con el valor TRUE si la função finaliza. FALSE, si aún no finaliza
     */
    public boolean isEnd(){
        return this.associateProgram.isFinished();
    }

    /**
     * Método que devuelve el estado del breakpoint del programa que ejecuta la función
     * @return valor boolean con TRUE si se detuvo en un breakoint. FALSE, en otro caso
     */
    public boolean isStopBPC(){
        return associateProgram.programsStopBPC();
    }
}
