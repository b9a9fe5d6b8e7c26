package sourceCode;

import ixleTra.SyntacticException;

import java.util.LinkedList;
import java.util.SortedMap;
import java.util.TreeMap;

import java_cup.runtime.Symbol;

/**
 * Esta clase maneja todos los datos del programa, los tokens del codigo fuente, el codigo fuente completo, entre otros datos.
 */
class Data
{
	/**
	 * Almacena los tokens del codigo fuente.
	 */
	public static SortedMap<Integer, LinkedList<Symbol>> sourceTokens;
	/**
	 * Almacena el codigo fuente.
	 */
	public static SortedMap<Integer, String> sourceCode;
	/**
	 * Nombre del lenguaje usado.
	 */
	public static String name;
	/**
	 * Ultimo lexema leido.
	 */
	public static String word;
	/**
	 * Ultimo codigo corregido del codigo fuente.
	 */
	public static String correctCode;
	/**
	 * Numero de linea maxima del codigo fuente
	 */
	public static int row;
	/**
	 * Numero de caracteres maximo en una linea del codigo fuente
	 */
	public static int column;
	/**
	 * Variable que indica cuando se ha terminado de leer los caracteres de un archivo o una cadena.
	 */
	public static int endFile;
	/**
	 * Numero de errores leidos durante el ultimo parse.
	 */
	public static int errors;
	/**
	 * Variable que indica si se ha leido un error lexico o no.
	 */
	public static boolean lexicalError;
	/**
	 * Variable que indica si se ha leido un error sintactico o no.
	 */
	public static boolean syntacticError;

	/**
	 * Este es el constructor de la clase "Data".
	 */
	public Data( )
	{
		sourceTokens = new TreeMap<>( );
		sourceCode = new TreeMap<>( );
		correctCode = "";
		row = 1;
		column = 1;
		endFile = 0;
		errors = 0;
		lexicalError = false;
		syntacticError = false;
	}
	
	/**
	 * Retorna si se ha leido o no un error lexico.
	 * 
	 * @return true si hubo un error lexico
	 */
	public boolean isLexicalError( )
	{
		return lexicalError;
	}

	/**
	 * Retorna si se ha leido o no un error sintactico.
	 * 
	 * @return true si hubo un error sintactico
	 */
	public boolean isSyntacticError( )
	{
		return syntacticError;
	}
	
	/**
	 * Se coloca la variable "syntacticError" en true y se lanza una SyntacticException.
	 */
	public static void throwSyntacticError( )
	{
		syntacticError = true;
		throw new SyntacticException(
				"Error en la línea: " + row + ";  lexema: \" " + word + " \" " + "no valido" );
	}

	/**
	 * Retorna el contenido de sourceTokens.
	 * 
	 * @return los tokens por linea
	 */
	public SortedMap<Integer, LinkedList<Symbol>> getSourceTokens( )
	{
		return sourceTokens;
	}

	/**
	 * Retorna el contenido de sourceCode.
	 * 
	 * @return el codigo fuente por linea
	 */
	public SortedMap<Integer, String> getSourceCode( )
	{
		return sourceCode;
	}

	/**
	 * Retorna el numero de linea actual.
	 * 
	 * @return el valor de row
	 */
	public Integer getSize( )
	{
		return row;
	}

	/**
	 * Inserta un nuevo token.
	 * 
	 */
	public static void insertStartTokenW( )
	{
		LinkedList<Symbol> aux = sourceTokens.get( row );
		if ( aux == null )
		{
			aux = new LinkedList<Symbol>( );
		}

		Symbol nodoAux = new Symbol( Sym.INICIOW, "inicio" );

		aux.addFirst( nodoAux );

		sourceTokens.put( row, aux );
	}

	/**
	 * Inserta un nuevo token.
	 * 
	 */
	public static void insertStartTokenWA( )
	{
		LinkedList<Symbol> aux = sourceTokens.get( row );
		if ( aux == null )
		{
			aux = new LinkedList<Symbol>( );
		}

		Symbol nodoAux = new Symbol( Sym.INICIOWA, "inicio" );

		aux.addFirst( nodoAux );

		sourceTokens.put( row, aux );
	}

	/**
	 * Inserta un nuevo token.
	 * 
	 */
	public static void insertEndTokenW( )
	{
		LinkedList<Symbol> aux = sourceTokens.get( row );
		if ( aux == null )
		{
			aux = new LinkedList<Symbol>( );
		}

		Symbol nodoAux = new Symbol( Sym.FINW, "" );

		aux.addFirst( nodoAux );

		sourceTokens.put( row, aux );
	}

	/**
	 * Inserta un nuevo token.
	 * 
	 */
	public static void insertEndTokenWA( )
	{
		LinkedList<Symbol> aux = sourceTokens.get( row );
		if ( aux == null )
		{
			aux = new LinkedList<Symbol>( );
		}

		Symbol nodoAux = new Symbol( Sym.FINWA, "" );

		aux.addFirst( nodoAux );

		sourceTokens.put( row, aux );
	}
}
