/*
 * Holds a named value that is never below zero: the constructors and setValue store zero for any
 * negative input, so -3 becomes 0. equals compares the name ignoring case, the value and the final
 * flag. toString prints only the value for final variables and "name = value" otherwise.
 */
package debugger;

import java.math.BigInteger;

import sourceCode.SourceCode;

public class Variable {
	private String name;
	private BigInteger value;
	private boolean isFinal;
	
	/**
	 * The SourceCode argument is accepted but not stored; a null value throws NullPointerException
	 * at compareTo.
	 */
	public Variable(String nom, BigInteger val, boolean varFinal, SourceCode cod){
		this.name = nom;
		if (val.compareTo(BigInteger.ZERO) < 0 )
			this.value = BigInteger.ZERO;
		else
			this.value = val;
		this.isFinal = varFinal;
	}
	
	public Variable(String name, BigInteger value, boolean varFinal) {
		this.name = name;
		if (value.compareTo(BigInteger.ZERO) < 0 )
			this.value = BigInteger.ZERO;
		else
			this.value = value;
		this.isFinal = varFinal;
	}

	public String getName(){
		return this.name;
	}
	
	public void setValue(BigInteger value) {
		if (value.compareTo(BigInteger.ZERO) < 0 )
			this.value = BigInteger.ZERO;
		else
			this.value = value;
	}
	
	public void setType(boolean isFinal) {
		this.isFinal = isFinal;
	}

	public BigInteger getValue(){
		return this.value;
	}
	
	public boolean isFinal() {
		return this.isFinal;
	}
	
	public String toString(){
		return this.isFinal ? value.toString() : this.name + " = " + this.value;
	}
	
	public boolean equals(Object object){
		if(object instanceof Variable){
			if (((Variable)object).name.equalsIgnoreCase(this.name) && ((Variable)object).value.equals(this.value) && ((Variable)object).isFinal == this.isFinal){
				return true;
			}
		}
		return false;
	}

}
