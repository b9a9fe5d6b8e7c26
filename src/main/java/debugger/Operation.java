package debugger;

import java.math.BigInteger;

/**
 * A binary operation on the current values of two variables. It uses BigInteger, so results never
 * overflow.
 */
public class Operation {
    /**
     * Campo privado conel primer operando de la operación
     */
    private Variable operand1;
    /**
     * Campo privado conel segundo operando de la operación
     */
    private Variable operand2;
    /**
     * Campo privado de tipo eneumeración con el operador de la operación
     */
    private Operators operator;

    /**
     * Costructor de la clase Operation
     * @param op1 primer operando de la operación
     * @param op2 segundo operando de la operación
     * @param op operador de la operación
     */
    public Operation(Variable op1, Variable op2, String op){
        this.operand1 = op1;
        this.operand2 = op2;
        this.operator = buildOperator(op);
    }

    /**
     * Operador que construye el operador de la operación
     * @param name Stirng con el nombre del operador
     * @return operador del tipo enemeración
     */
    public Operators buildOperator(String name){
        Operators result;
        // Any operator text other than +, - or * is treated as division.
        if(name.equalsIgnoreCase("+")){
            result = Operators.SUM;
        }else if(name.equalsIgnoreCase("-")){
            result = Operators.SUBSTRACTION;
        }else if(name.equalsIgnoreCase("*")){
            result = Operators.MULTIPLICATION;
        }else{
            result = Operators.DIVISION;
        }
        return result;
    }

    /**
     * Metodo que evalua la operacion
     * @return valor entero muy largo con el resultado de la operación
     */
    public BigInteger evaluate(){
        BigInteger result = BigInteger.ZERO;

        switch (operator) {
            case SUM:
                // Operands are read when evaluate runs, not at construction, so the result
                // reflects the variable values at that moment.
                result = operand1.getValue().add(operand2.getValue());
                break;

            case SUBSTRACTION:
                // Subtraction can give negative results, for example 2 - 5 gives -3.
                result = operand1.getValue().subtract(operand2.getValue());
            break; 

            case MULTIPLICATION:
                result = operand1.getValue().multiply(operand2.getValue());
            break;

            case DIVISION:
                // This is integer division truncating toward zero: 7 / 2 gives 3 and -7 / 2 gives
                // -3. A zero divisor throws ArithmeticException.
                result = operand1.getValue().divide(operand2.getValue());
        
            default:
                break;
        }

        return result;
    }

    /**
     * String con la opoeración
     * @return valor strign con la operación a devolver
     */
    @Override
    public String toString(){
        // Shows the operands' current values rather than variable names, for example "4 + 5".
        String result = "";

        switch (operator) {
            case SUM:
                result = operand1.getValue() + " + " + operand2.getValue();
                break;

            case SUBSTRACTION:
                result = operand1.getValue() + " - " + operand2.getValue();
            break; 

            case MULTIPLICATION:
                result = operand1.getValue() + " * " + operand2.getValue();
            break;

            case DIVISION:
                result = operand1.getValue() + " / " + operand2.getValue();
        
            default:
                break;
        }
        return result;
    }


    private enum Operators {
        SUM,SUBSTRACTION,MULTIPLICATION,DIVISION
    }
}
