/*
 * Maps each token kind to the int that SourceCode compares with Symbol.sym, and the parser and
 * lexer presumably share these codes.
 */
package sourceCode;

/**
 * Token codes compared against Symbol.sym. The values 0 to 36 are each used once with none skipped,
 * so a new code needs 37 or higher.
 */
public class Sym {
	
	public static final int SEP = 11;

	public static final int DISTINTO = 8;

	public static final int IDWHILE = 18;

	public static final int METODO = 30;

	public static final int PUNTOCOMA = 10;

	public static final int ENTRADAS = 28;

	public static final int OPSUMA = 5;

	public static final int FI = 24;

	public static final int OPREL = 7;

	/**
	 * isTokenNum treats NUM, CERO and UNO as one numeric group.
	 */
	public static final int NUM = 4;

	public static final int IF = 22;

	public static final int ID = 3;

	/**
	 * SourceCode tests for EOF with isTokenEOF, and error holds code 1.
	 */
	public static final int EOF = 0;

	public static final int PARIZQ = 14;

	public static final int ASIG = 27;

	public static final int OD = 21;

	public static final int error = 1;

	public static final int COMA = 9;

	public static final int COMENTARIO = 2;

	public static final int EQ = 12;

	public static final int TIMES = 26;

	public static final int FINWA = 34;

	public static final int ELSE = 23;

	public static final int WHILE = 19;

	public static final int THEN = 25;

	public static final int INICIOW = 31;

	public static final int DOSP = 13;

	public static final int UNO = 17;

	public static final int FINCOD = 35;

	public static final int FINW = 33;

	public static final int PARDER = 15;

	public static final int SALIDA = 29;

	public static final int CERO = 16;

	public static final int OPMULT = 6;

	public static final int DO = 20;
	
	public static final int INICIOWA = 32;
	
	/**
	 * Besides any use by the lexer, SourceCode puts a Symbol with this code and the value "vacia"
	 * on each line that has no tokens.
	 */
	public static final int LINEAVACIA = 36;

}
