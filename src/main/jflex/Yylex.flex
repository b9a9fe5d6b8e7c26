package sourceCode;

import ixleTra.SyntacticException;

import java.util.LinkedList;

import java_cup.runtime.Symbol;

/**
 * Analizador lexico de los programas WHILE y WHILE-A. Guarda en Data los tokens y el texto de
 * cada linea; los comentarios se guardan en su linea pero no se entregan al parser.
 */
%%

%class Yylex
%public
%unicode
%cupsym Sym
%cup

%{
	private Data data;
	private StringBuilder line = new StringBuilder();

	/**
	 * Retorna los datos que el analizador ha rellenado.
	 */
	public Data getData()
	{
		return data;
	}

	/**
	 * Añade el lexema al texto de la linea actual.
	 */
	private void keep()
	{
		line.append(yytext());
		Data.sourceCode.put(Data.row, line.toString());
	}

	/**
	 * Guarda el lexema y su token en la linea actual y retorna el token.
	 */
	private Symbol token(int sym, Object value)
	{
		keep();
		Data.word = yytext();
		Symbol token = new Symbol(sym, Data.row, 0, value);
		Data.sourceTokens.computeIfAbsent(Data.row, row -> new LinkedList<Symbol>()).add(token);
		return token;
	}

	/**
	 * Codigo de una palabra reservada, sin distinguir mayusculas, o ID si no lo es.
	 */
	private int keyword()
	{
		switch (yytext().toLowerCase())
		{
			case "while": return Sym.WHILE;
			case "do": return Sym.DO;
			case "od": return Sym.OD;
			case "if": return Sym.IF;
			case "then": return Sym.THEN;
			case "else": return Sym.ELSE;
			case "fi": return Sym.FI;
			case "times": return Sym.TIMES;
			case "entradas": return Sym.ENTRADAS;
			case "salida": return Sym.SALIDA;
			case "metodo": return Sym.METODO;
			default: return Sym.ID;
		}
	}
%}

%init{
	data = new Data();
%init}

%%

"//"[^\r\n]*            { token(Sym.COMENTARIO, yytext()); }
\r\n|\r|\n              { Data.sourceCode.put(Data.row, line.toString()); line.setLength(0); Data.row++; }
[ \t\f]+                { keep(); }

":="                    { return token(Sym.ASIG, yytext()); }
":"                     { return token(Sym.DOSP, yytext()); }
";"                     { return token(Sym.PUNTOCOMA, yytext()); }
","                     { return token(Sym.COMA, yytext()); }
"("                     { return token(Sym.PARIZQ, yytext()); }
")"                     { return token(Sym.PARDER, yytext()); }
"+"|"-"                 { return token(Sym.OPSUMA, yytext()); }
"*"|"/"                 { return token(Sym.OPMULT, yytext()); }
"<"|">"|"<="|">="       { return token(Sym.OPREL, yytext()); }
"="                     { return token(Sym.EQ, yytext()); }
"!="                    { return token(Sym.DISTINTO, yytext()); }

"0"                     { return token(Sym.CERO, Integer.valueOf(yytext())); }
"1"                     { return token(Sym.UNO, Integer.valueOf(yytext())); }
[0-9]+                  { return token(Sym.NUM, Integer.valueOf(yytext())); }
"X"[0-9]+               { return token(Sym.IDWHILE, yytext()); }
[A-Za-z][A-Za-z0-9_]*   { return token(keyword(), yytext()); }

[^]                     { keep();
                          Data.word = yytext();
                          Data.lexicalError = true;
                          throw new SyntacticException(
                                  "Error en la línea: " + Data.row + ";  lexema: \" " + yytext() + " \" no valido"); }
