/*
 * Keeps an ordered list of Variable objects looked up by name, ignoring case. Lookups return the
 * stored objects themselves, so a change made through one is seen by every holder. The name-based
 * addVariable skips duplicates, while addVariable(Variable) appends without checking. The bulk
 * builders create numbered names X1..Xn or read names from a declaration line.
 */
package debugger;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;

import sourceCode.SourceCode;

public class Variables {
	private SourceCode sourceCode;
	private LinkedList<Variable> variables;

	public Variables() {
		this.variables = new LinkedList<Variable>();
		this.sourceCode = null;
	}

	public Variables(SourceCode cod) {
		this.variables = new LinkedList<Variable>();
		this.sourceCode = cod;
	}
	
	public int getVariablesSize() {
		return this.variables.size();
	}
	
	public boolean isEmptyVariables() {
		return this.variables.isEmpty();
	}

	/**
	 * A name already present, in any case, leaves the list and that variable's value unchanged.
	 * Example: with "x1" stored, adding "X1" with 5 does nothing.
	 */
	public void addVariable(String name, BigInteger value, boolean isFinal) {
		boolean found = false;
		Variable aux = new Variable(name, value, isFinal, this.sourceCode);
		Variable auxiliar = null;
		Iterator<Variable> st = this.variables.iterator();
		while (st.hasNext())
		{
			auxiliar = st.next();
			if (auxiliar.getName().equalsIgnoreCase(name))
				found = true;
		}
		if (!found)
			variables.add(aux);
	}
	
	/**
	 * Metodo encargado de eliminar las variables finales cuando ya no son necesarias
	 */
	public void removeFinalVariables() {
		// Matches are collected first and removed afterwards, because removing during the
		// iteration would make the iterator throw ConcurrentModificationException. remove uses
		// Variable.equals, so it deletes the first element equal to each match.
		LinkedList<Variable> variablesToRemove = new LinkedList<Variable>();
		if (this.variables != null)
		{
			Iterator<Variable> st = this.variables.iterator();
			while (st.hasNext()) {
				Variable var = st.next();
				if (var.isFinal())
					variablesToRemove.add(var);
			}
			for (int i = 0; i < variablesToRemove.size(); i++)
				this.variables.remove(variablesToRemove.get(i));
		}
		
	}
	
	public void addVariable(Variable variable) {
		this.variables.add(variable);
	}

	public boolean isVariable(String name) {
		boolean found = false;
		if (this.variables != null) {
			Iterator<Variable> st = this.variables.iterator();
			while (st.hasNext() && !found) {
				Variable variable = st.next();
				if (variable.getName().equalsIgnoreCase(name))
					found = true;
			}
		}
		return found;
	}

	/**
	 * Only the first variable with a matching name is updated; a missing name is a no-op.
	 */
	public void setVariableValue(String name, BigInteger value) {
		boolean found = false;
		Iterator<Variable> st = this.variables.iterator();
		while (st.hasNext() && !found) {
			Variable var = st.next();
			if (var.getName().equalsIgnoreCase(name)) {
				found = true;
				var.setValue(value);
			}
		}
	}

	/**
	 * Starts at token index 3 and keeps only ID or IDWhile tokens, so separators are skipped. Each
	 * name is added at zero as non-final, and repeated names are added only once.
	 */
	public void addVariablesLine(int start) {
		int numElements = this.sourceCode.getNumTokenLine(start);
		for (int i = 3; i < numElements; i++)
			if (this.sourceCode.isTokenID(this.sourceCode.getTokenLine(start, i)) || this.sourceCode.isTokenIDWhile(this.sourceCode.getTokenLine(start, i)))
				this.addVariable((String) this.sourceCode.getTokenLine(start, i).value, BigInteger.ZERO, false);
	}

	/**
	 * Exits right after the removal so the iterator is never advanced over the changed list.
	 */
	public void removeVariable(String name) {
		Iterator<Variable> iter = this.variables.iterator();
		boolean exit = false;
		while (!exit && iter.hasNext()) {
			Variable aux = iter.next();
			if (aux.getName().equalsIgnoreCase(name)) {
				variables.remove(aux);
				exit = true;
			}
		}
	}

	/**
	 * Returns null when no name matches.
	 */
	public Variable getVariable(String name) {
		boolean found = false;
		Variable var = null;
		Iterator<Variable> st = this.variables.iterator();
		Variable varOut = null;
		var = st.hasNext() ? st.next() : null;
		while (var != null && !found) {
			if (var.getName().equalsIgnoreCase(name)) {
				found = true;
				varOut = var;
			}
			else
				var = st.hasNext() ? st.next() : null;
		}
		return varOut;
	}

	public LinkedList<String> getVariablesName() {
		LinkedList<String> list = new LinkedList<String>();
		Iterator<Variable> vt = this.variables.iterator();
		while (vt.hasNext()) {
			Variable aux = vt.next();
			list.add(aux.getName());
		}
		return list;
	}

	/**
	 * Example: to = 3 adds X1, X2 and X3; to of 0 or less adds nothing.
	 */
	public void addInputVariables(int to) {
		String name;

		for (Integer index = 1; index <= to; index++) {
			name = "X" + index.toString();
			addVariable(name, BigInteger.ZERO, false);
		}
	}

	/**
	 * Example: from 3 to 5 adds X3, X4 and X5; from greater than to adds nothing.
	 */
	public void addAuxiliarVariables(int from, int to) {
		String name;
		for (Integer index = from ; index <= to ; index++) {
			name = "X" + index.toString();
			addVariable(name, BigInteger.ZERO, false);
		}
	}

	public String toString() {
		StringBuilder text = new StringBuilder();
		if (this.variables != null) {
			Iterator<Variable> iter = this.variables.iterator();
			while (iter.hasNext()) {
				Variable aux = iter.next();
				text.append("\t" + aux.toString() + "\n");
			}
		} else
			text.append("No hay variables");
		return text.toString();
	}
}
