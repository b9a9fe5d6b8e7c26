package sourceCode;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;

public class Parser extends java_cup.runtime.lr_parser
{

	public Parser( )
	{
		super();
	}

	public Parser( Scanner s )
	{
		super( s );
	}
        
	public int start_state( )
	{
		return 0;
	}

	public int start_production( )
	{
		return 1;
	}

	public int EOF_sym( )
	{
		return 0;
	}

	public int error_sym( )
	{
		return 1;
	}

	public void syntax_error( Symbol cur_token )
	{
		Data.throwSyntacticError( );
	}

	protected static final short[][] _production_table =
			unpackFromStrings( new String[]{
					"" } );

	public short[][] production_table( )
	{
		return _production_table;
	}

	protected static final short[][] _action_table =
			unpackFromStrings( new String[]{
					"" } );

	public short[][] action_table( )
	{
		return _action_table;
	}

	protected static final short[][] _reduce_table =
			unpackFromStrings( new String[]{
					"" } );

	public short[][] reduce_table( )
	{
		return _reduce_table;
	}

	public java_cup.runtime.Symbol do_action( int act_num,
			java_cup.runtime.lr_parser parser, java.util.Stack stack, int top )
					throws java.lang.Exception
	{
		return action_obj.CUP$parser$do_action( act_num, parser, stack, top );
	}

	protected void init_actions( )
	{
		action_obj = new CUP$parser$actions( this );
	}

	protected CUP$parser$actions action_obj;

}
