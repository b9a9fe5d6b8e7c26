package debugger;

/**
 * Comparacion entre los valores actuales de dos variables, usada por los bucles, los if y los
 * puntos de ruptura condicionales.
 */
public class Condition {
	private Variable variable1;
	private Variable variable2;
	private String operator;

	/*
	 * Constructor de la clase; program es el programa al que pertenece la condicion
	 */
	public Condition(Variable variable1, Variable variable2, String operator, Program program) {
		this.variable1 = variable1;
		this.variable2 = variable2;
		this.operator = operator;
	}

	/*
	 * Evalua la condicion; un operador desconocido nunca se cumple
	 */
	public boolean executeCondition() {
		int comparison = this.variable1.getValue().compareTo(this.variable2.getValue());
		switch (this.operator) {
		case ">":
			return comparison > 0;
		case "<":
			return comparison < 0;
		case ">=":
			return comparison >= 0;
		case "<=":
			return comparison <= 0;
		case "=":
			return comparison == 0;
		case "!=":
			return comparison != 0;
		default:
			return false;
		}
	}

	public String getVariableName() {
		return this.variable1.getName();
	}

	/**
	 * Misma variable (sin distinguir mayusculas), mismo operador y mismo valor.
	 */
	public boolean equals(Object object) {
		if (object instanceof Condition) {
			Condition condition = (Condition) object;
			return condition.getVariableName().equalsIgnoreCase(getVariableName())
					&& condition.operator.equals(this.operator)
					&& condition.variable2.getValue().equals(this.variable2.getValue());
		}
		return false;
	}

	public String toString() {
		return this.variable1.getName() + " " + this.operator + " " + this.variable2.getValue();
	}
}
