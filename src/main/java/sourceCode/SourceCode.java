/*
 * Parses one source file with a Yylex lexer and a Parser, then answers questions about the result
 * line by line. After a successful parse, the constructor prints each line's tokens and text,
 * records names that look like variables, and puts a placeholder token list on lines that have no
 * tokens. Most later queries read the per-line token map and source text from lexer.getData(), so
 * they depend on the constructor having built the lexer. The many isToken methods compare a
 * Symbol's sym code against the constants in Sym.
 */
package sourceCode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.LinkedList;
import java.util.SortedMap;

import java_cup.runtime.Symbol;

public class SourceCode {

	/**
	 * Built in the constructor and kept, because every query method reads the token and text maps
	 * through its getData().
	 */
	private Yylex lexer;
	private Parser parser;
	private boolean lexicalError;
	private boolean syntacticError;
	/**
	 * Holds names in first-seen order with no duplicates; it is filled only by the constructor's
	 * print loop after a parse with no errors.
	 */
	private LinkedList<String> possibleVariablesName = new LinkedList<String>();
	

	/**
	 * Runs the whole parse at once, so the error flags and possibleVariablesName are final when
	 * construction returns.
	 */
	public SourceCode(File source){
		syntacticError = false;
		lexicalError = false;
		try (BufferedReader bf = new BufferedReader(new FileReader(source))) {

			lexer = new Yylex(bf);
			parser = new Parser(lexer);
			parser.parse();
		} catch (Exception e) {
			// The error flags are read only when parsing throws, so a successful parse leaves both
			// false. Any failure other than a lexical error, such as a file that cannot be read or
			// a number too large, counts as a syntactic error.
			lexicalError = lexer != null && lexer.getData().isLexicalError();
			syntacticError = !lexicalError;

		}
		if(!lexicalError && !syntacticError){
			SortedMap<Integer, LinkedList<Symbol>> symbolMap = lexer.getData().getSourceTokens();
			SortedMap<Integer, String> map = lexer.getData().getSourceCode();
			int i;
			// Imprimir informacion
			System.out.println(" CODIGO TOKENS numero de lineas:" +lexer.getData().getSize());
			System.out.println(" --------------------------------------------------------------------- ");
			// The loop runs up to getSize()+1, one index past the text loop below, so token
			// entries stored on the index after the last line are also visited.
			for (i=0 ; i<= lexer.getData().getSize()+1; i++) {
				LinkedList<Symbol> aux = symbolMap.get(i);
				System.out.print(i +" ");
				if(aux != null){
					for(int j=0; j < aux.size() ; j++){
						System.out.print(aux.get(j) +" ");
						// Accepts ID and IDWHILE tokens. The isTokenNum test can never reject
						// them, because a token has only one sym code.
						if(!isTokenNum(aux.get(j)) && (isTokenID(aux.get(j)) || this.isTokenIDWhile(aux.get(j)) )){
							// Since && binds tighter than ||, the name is kept when the next token
							// is not a left parenthesis, when it is the only token, or when it is
							// the last token. For example, in [ID x, ASIG, NUM], x is kept, while
							// in [ID f, PARIZQ, ...], f is skipped because it is followed by a
							// parenthesis.
							if(aux.size() > j+1 && !isTokenParIz(aux.get(j+1)) || aux.size() == 1 || j == aux.size()-1) {
								addPossibleVariablesName((String) aux.get(j).value);
							}
						}
					}
				}
				else{ // LÍNEA VACÍA, se guarda símbolo vacía en la map forma que se ha encontrado
					// Lines with no tokens get a single LINEAVACIA symbol whose value is "vacia",
					// which isTokenEmptyLine recognises.
					LinkedList<Symbol> aux2 = new LinkedList<Symbol>();
					aux2.add(new Symbol(Sym.LINEAVACIA,"vacia"));
					symbolMap.put(i, aux2);
				}
				System.out.println(" ");
			}
			System.out.println(" --------------------------------------------------------------------- ");

			System.out.println(" CÓDIGO FUENTE número de líneas:" +lexer.getData().getSize());
			System.out.println(" --------------------------------------------------------------------- ");
			for (i=0 ; i<= lexer.getData().getSize(); i++) {
				String aux = map.get(i);
				System.out.println(aux);

			}
			System.out.println(" --------------------------------------------------------------------- ");
		}

	}


	/**
	 * Scans indices 0 to getSize()+1 and returns true if any line's first token is a COMENTARIO,
	 * not whether one specific line is a comment.
	 */
	public boolean isCommentLine(){
		boolean result = false;
		SortedMap<Integer, LinkedList<Symbol>> map = lexer.getData().getSourceTokens();
		for (int i = 0 ; i<= lexer.getData().getSize()+1; i++) {
			LinkedList<Symbol> aux = map.get(i);
			if( aux != null && isTokenComment(aux.get(0))){
				result = true;
			}
		}
		return result;
	}

	public int sizeSourceCode(){
		return lexer.getData().getSize();
	}

	public SortedMap<Integer, String> getSourceCode(){
		return lexer.getData().getSourceCode();
	}

	/**
	 * Each isToken method below returns false for a null token, so callers can pass the result of
	 * getTokenLine without checking it first.
	 */
	public boolean isTokenWhile(Symbol token){
		boolean result = false;
		if(token != null){
			result = token.sym == Sym.WHILE;
		}
		return result;
	}

	public boolean isTokenSep(Symbol token){
		boolean result = false;
		if(token != null){
			result = token.sym == Sym.SEP;
		}
		return result;
	}

	public boolean isTokenEOF(Symbol token){
		boolean result = false;
		if(token != null){
			result = token.sym == Sym.EOF;
		}
		return result;
	}

	public boolean isTokenOd(Symbol token){
		boolean result = false;
		if(token !=  null){
			result = token.sym == Sym.OD;
		}
		return result;
	}

	public boolean isTokenDo(Symbol token){
		boolean result = false;
		if(token !=  null){
			result = token.sym == Sym.DO;
		}
		return result;
	}

	public boolean isTokenIf(Symbol token){
		boolean result = false;
		if(token !=  null){
			result = token.sym == Sym.IF;
		}
		return result;
	}

	public boolean isTokenElse(Symbol token){
		boolean result = false;
		if(token !=  null){
			result = token.sym == Sym.ELSE;
		}
		return result;
	}

	public boolean isTokenFi(Symbol token){
		boolean result = false;
		if(token !=  null){
			result = token.sym == Sym.FI;
		}
		return result;
	}

	/**
	 * Treats WHILE, DO and IF as opening tokens; OD, ELSE and FI have their own checks.
	 */
	public boolean isStartToken(Symbol token){
		if(isTokenWhile(token) || isTokenDo(token) || isTokenIf(token) ){
			return true;
		}
		return false;
	}

	public boolean isTokenID(Symbol token){
		boolean result = false;
		if(token != null){
			result = token.sym == Sym.ID;
		}
		return result;
	}


	public boolean isTokenComa(Symbol token){
		boolean result = false;
		if(token != null){
			result = token.sym == Sym.COMA;
		}
		return result;
	}
	public boolean isTokenPuntoComa(Symbol token){
		boolean result = false;
		if(token != null){
			result = token.sym == Sym.PUNTOCOMA;
		}
		return result;
	}

	public boolean isTokenParIz(Symbol token){
		boolean result = false;
		if(token != null){
			result = token.sym == Sym.PARIZQ;
		}
		return result;
	}

	public boolean isTokenParDer(Symbol token){
		boolean result = false;
		if(token != null){
			result = token.sym == Sym.PARDER;
		}
		return result;
	}

	/**
	 * CERO and UNO count as numbers along with NUM.
	 */
	public boolean isTokenNum(Symbol token){
		boolean result = false;
		if(token != null){
			result = token.sym == Sym.NUM || token.sym == Sym.CERO	|| token.sym == Sym.UNO;
		}
		return result;
	}

	public boolean isTokenIDWhile(Symbol token){
		boolean result = false;
		if(token != null){
			result = token.sym == Sym.IDWHILE;
		}
		return result;
	}

	public boolean isTokenOpSum(Symbol token){
		boolean result = false;
		if(token != null){
			result = token.sym == Sym.OPSUMA;
		}
		return result;
	}

	public boolean isTokenOpMult(Symbol token){
		boolean result = false;
		if(token != null){
			result = token.sym == Sym.OPMULT;
		}
		return result;
	}
	
	public boolean isTokenComment(Symbol token){
		boolean result = false;
		if(token != null){
			result = token.sym == Sym.COMENTARIO;
		}
		return result;
	}

	public boolean isTokenEmptyLine(Symbol token){
		boolean result = false;
		if(token != null){
			result = token.sym == Sym.LINEAVACIA;
		}
		return result;
	}

	/**
	 * Unlike the end-line checks below, this method and the next call getFirst on the line's list
	 * without a null check, so the line needs an entry in the token map.
	 */
	public boolean isStartProgramLineW(Integer line){
		if(lexer.getData().getSourceTokens().get(line)
				.getFirst().sym == Sym.INICIOW){
			return true;
		}
		return false;
	}
	
	public boolean isStartProgramLineWA(Integer line){
		if(lexer.getData().getSourceTokens().get(line)
				.getFirst().sym == Sym.INICIOWA){
			return true;
		}
		return false;
	}

	public boolean isEndProgramLineW(Integer line){
		boolean result = false;
		LinkedList<Symbol> listaAux = lexer.getData().getSourceTokens().get(line);
		if(listaAux != null){
			result =listaAux.getFirst().sym == Sym.FINW;
		}
		return result;
	}
	
	public boolean isEndProgramLineWA(Integer line){
		boolean result = false;
		LinkedList<Symbol> listaAux = lexer.getData().getSourceTokens().get(line);
		if(listaAux != null){
			result = listaAux.getFirst().sym == Sym.FINWA;
		}
		return result;
	}


	public boolean isEndSourceCodeLine(Integer line){
		boolean result = false;
		LinkedList<Symbol> listaAux = lexer.getData().getSourceTokens().get(line);
		if(listaAux != null){
			result = listaAux.getFirst().sym == Sym.FINCOD;
		}
		return result;
	}

	public boolean isMetodoLine(Integer line){
		boolean result = false;
		LinkedList<Symbol> listaAux = lexer.getData().getSourceTokens().get(line);
		if(listaAux != null){
			result = listaAux.getFirst().sym == Sym.METODO;
		}
		return result;
	}

	public boolean isSalidaLine(Integer line){
		boolean result = false;
		LinkedList<Symbol> listaAux = lexer.getData().getSourceTokens().get(line);
		if(listaAux != null){
			result = listaAux.getFirst().sym == Sym.SALIDA;
		}
		return result;
	}

	public boolean isEntradasLine(Integer line){
		boolean result = false;
		LinkedList<Symbol> listaAux = lexer.getData().getSourceTokens().get(line);
		if(listaAux != null){
			result = listaAux.getFirst().sym == Sym.ENTRADAS;
		}
		return result;
	}

	/**
	 * Returns 0 for a line with no entry in the token map.
	 */
	public int getNumTokenLine(Integer line){
		int result = 0;
		LinkedList<Symbol> listaAux = lexer.getData().getSourceTokens().get(line);
		if(listaAux != null){
			result = listaAux.size();
		}
		return result;
	}


	/**
	 * Returns null when line is past sizeSourceCode() or element is at or beyond the token count.
	 * For example, on a line with 3 tokens, element 3 gives null, and on a line with no map entry
	 * every element gives null.
	 */
	public Symbol getTokenLine(Integer line, int element){
		Symbol result = null;
		if(line <= sizeSourceCode() && element < getNumTokenLine(line)){
			result = lexer.getData().getSourceTokens().get(line).get(element);
		}
		return result;
	}

	/**
	 * The only guard is the upper bound on line; it does not check whether the line has a token
	 * list.
	 */
	public Symbol getFirstTokenLine(Integer line){
		Symbol result = null;
		if(line <= sizeSourceCode()){
			result = lexer.getData().getSourceTokens().get(line).getFirst();
		}
		return result;
	}
	
	/**
	 * Returns the line's text only when the line also has a token list, and "" otherwise;
	 * paintLine below does exactly the same.
	 */
	public String getFirstStringLine(Integer line){
		String result = "";
		LinkedList<Symbol> listaAux = lexer.getData().getSourceTokens().get(line);
		if(listaAux != null){
			result = lexer.getData().getSourceCode().get(line);
		}
		return result;
	}
	
	public String paintLine(Integer line){
		String result = "";
		LinkedList<Symbol> listaAux = lexer.getData().getSourceTokens().get(line);
		if(listaAux != null){
			result = lexer.getData().getSourceCode().get(line);
		}
		return result;
	}


	/**
	 * False only when the constructor's parse finished without throwing.
	 */
	public boolean isSourceCodeError(){
		if(lexicalError || syntacticError){
			return true;
		}
		return false;
	}

	/**
	 * Returns the live list, so a caller's changes are seen by this object.
	 */
	public LinkedList<String> getPossibleVariablesName() {
		return possibleVariablesName;
	}

	/**
	 * The contains check keeps entries unique, so a name seen on several lines is stored once, at
	 * its first position.
	 */
	public void addPossibleVariablesName(String variableName) {
		if(!possibleVariablesName.contains(variableName)){
			possibleVariablesName.add(variableName);
		}
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		String string ="";

		for(int i=0; i <= sizeSourceCode(); i++){
			if(lexer.getData().getSourceCode().get(i) == null){
				string = "\n";
			}
			else{
				 string = lexer.getData().getSourceCode().get(i)+"\n";
			}
			result.append(string);
		}
		return result.toString();
	}

}
