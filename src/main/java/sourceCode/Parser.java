/*
 * Checks a token stream against a fixed grammar, using the table-driven LR parse loop of the
 * java_cup runtime class lr_parser. The parse loop reads tokens from a Scanner and looks up the
 * action and reduce tables returned here. On each reduction it calls do_action, which hands off to
 * CUP$parser$actions. That switch builds a Symbol for the rule's left side, spanning from its
 * leftmost to its rightmost right-hand symbol. Four rules also call static Data methods, which
 * prepend start or end marker tokens to the token list stored for the current Data.row. Any syntax
 * error goes to syntax_error, which throws through Data.throwSyntacticError, so a parse stops at
 * its first error.
 */
package sourceCode;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;

/**
 * Supplies lr_parser with the start state, the start rule, the terminal numbers for end of input
 * and for errors, and three packed tables; the inherited parse loop does the rest and calls back
 * into do_action on every reduction.
 */
public class Parser extends java_cup.runtime.lr_parser
{

	public Parser( )
	{
		super();
	}

	/**
	 * Binds the Scanner whose tokens feed the parse loop. Error messages and the inserted marker
	 * tokens read Data.row and Data.word rather than token positions, so those two fields decide
	 * what is reported and where markers land.
	 */
	public Parser( Scanner s )
	{
		super( s );
	}
        
	/**
	 * State 0 is the action-table row where the loop begins, with only the initial element on the
	 * stack.
	 */
	public int start_state( )
	{
		return 0;
	}

	/**
	 * Rule 1 is $START ::= codigo EOF, matching case 1 of the action switch, whose reduction calls
	 * done_parsing and ends the loop.
	 */
	public int start_production( )
	{
		return 1;
	}

	/**
	 * The terminal number treated as end of input; the scanner must return this same number at the
	 * end, or $START can never be reduced.
	 */
	public int EOF_sym( )
	{
		return Sym.EOF;
	}

	/**
	 * Number of the special error terminal that lr_parser uses during error recovery; here
	 * recovery never runs, because syntax_error throws before lr_parser gets to it.
	 */
	public int error_sym( )
	{
		return Sym.error;
	}

	/**
	 * lr_parser calls this on the first lookahead that has no entry in the current state. The
	 * throw ends parse at once, so each parse reports at most one error and sets
	 * Data.syntacticError. The message is built from Data.row and Data.word, not from cur_token,
	 * so it shows whatever those fields hold at that moment.
	 */
	public void syntax_error( Symbol cur_token )
	{
		Data.throwSyntacticError( );
	}

	/**
	 * For each rule, the number of its left-hand nonterminal and the length of its right side,
	 * packed into strings and unpacked once, when the class loads, by the inherited
	 * unpackFromStrings. lr_parser pops that many stack elements on each reduce, and the rule
	 * numbers must stay in step with the case numbers in CUP$parser$actions.
	 */
	protected static final short[][] _production_table =
			unpackFromStrings( new String[]{
					"\000\050\000\002\003\003\000\002\002\004\000\002\003" +
					"\003\000\002\025\002\000\002\004\011\000\002\005\003" +
					"\000\002\005\004\000\002\026\002\000\002\006\015\000" +
					"\002\022\003\000\002\022\005\000\002\007\003\000\002" +
					"\007\005\000\002\010\005\000\002\010\007\000\002\010" +
					"\007\000\002\010\011\000\002\010\007\000\002\011\003" +
					"\000\002\011\005\000\002\012\003\000\002\012\003\000" +
					"\002\013\006\000\002\014\003\000\002\014\005\000\002" +
					"\017\005\000\002\021\005\000\002\021\003\000\002\015" +
					"\003\000\002\015\003\000\002\023\003\000\002\023\003" +
					"\000\002\024\003\000\002\024\003\000\002\024\003\000" +
					"\002\016\003\000\002\016\003\000\002\020\003\000\002" +
					"\020\003\000\002\020\003" } );

	/**
	 * Read by lr_parser when parse starts; the static array is shared by every Parser instance.
	 */
	public short[][] production_table( )
	{
		return _production_table;
	}

	/**
	 * For each state, pairs of a terminal number and an action, telling lr_parser whether to
	 * shift, reduce by a given rule, or fail on that lookahead; failing leads into syntax_error.
	 */
	protected static final short[][] _action_table =
			unpackFromStrings( new String[]{
					"\000\123\000\006\005\004\020\ufffe\001\002\000\004\036" +
					"\ufffa\001\002\000\004\020\014\001\002\000\006\002\uffff" +
					"\005\004\001\002\000\004\002\001\001\002\000\006\002" +
					"\ufffc\005\ufffc\001\002\000\004\002\012\001\002\000\004" +
					"\002\000\001\002\000\006\002\ufffb\005\ufffb\001\002\000" +
					"\010\006\016\022\020\023\015\001\002\000\042\002\uffe0" +
					"\005\uffe0\007\uffe0\010\uffe0\011\uffe0\012\uffe0\013\uffe0\014" +
					"\uffe0\016\uffe0\021\uffe0\026\uffe0\027\uffe0\031\uffe0\032\uffe0" +
					"\033\uffe0\034\uffe0\001\002\000\042\002\uffdf\005\uffdf\007" +
					"\uffdf\010\uffdf\011\uffdf\012\uffdf\013\uffdf\014\uffdf\016\uffdf" +
					"\021\uffdf\026\uffdf\027\uffdf\031\uffdf\032\uffdf\033\uffdf\034" +
					"\uffdf\001\002\000\004\013\021\001\002\000\042\002\uffe1" +
					"\005\uffe1\007\uffe1\010\uffe1\011\uffe1\012\uffe1\013\uffe1\014" +
					"\uffe1\016\uffe1\021\uffe1\026\uffe1\027\uffe1\031\uffe1\032\uffe1" +
					"\033\uffe1\034\uffe1\001\002\000\010\006\016\022\020\023" +
					"\015\001\002\000\004\021\023\001\002\000\014\005\024" +
					"\024\030\025\032\026\025\030\033\001\002\000\030\011" +
					"\uffe3\012\uffe3\013\uffe3\016\uffe3\021\uffe3\026\uffe3\033\uffe3" +
					"\034\uffe3\035\uffe3\037\uffe3\040\uffe3\001\002\000\014\005" +
					"\065\006\016\022\020\023\015\024\030\001\002\000\004" +
					"\035\061\001\002\000\006\002\ufffd\014\044\001\002\000" +
					"\050\002\uffe2\005\uffe2\007\uffe2\010\uffe2\011\uffe2\012\uffe2" +
					"\013\uffe2\014\uffe2\016\uffe2\021\uffe2\026\uffe2\027\uffe2\031" +
					"\uffe2\032\uffe2\033\uffe2\034\uffe2\035\uffe2\037\uffe2\040\uffe2" +
					"\001\002\000\016\002\ufff6\005\ufff6\014\ufff6\027\ufff6\031" +
					"\ufff6\032\ufff6\001\002\000\014\005\024\006\016\022\020" +
					"\023\015\024\030\001\002\000\014\005\024\006\016\022" +
					"\020\023\015\024\030\001\002\000\010\011\050\012\053" +
					"\016\051\001\002\000\042\002\uffe5\005\uffe5\007\uffe5\010" +
					"\uffe5\011\uffe5\012\uffe5\013\uffe5\014\uffe5\016\uffe5\021\uffe5" +
					"\026\uffe5\027\uffe5\031\uffe5\032\uffe5\033\uffe5\034\uffe5\001" +
					"\002\000\042\002\uffe4\005\uffe4\007\uffe4\010\uffe4\011\uffe4" +
					"\012\uffe4\013\uffe4\014\uffe4\016\uffe4\021\uffe4\026\uffe4\027" +
					"\uffe4\031\uffe4\032\uffe4\033\uffe4\034\uffe4\001\002\000\004" +
					"\033\040\001\002\000\014\005\024\024\030\025\032\026" +
					"\025\030\033\001\002\000\010\014\044\031\043\032\042" +
					"\001\002\000\016\002\ufff2\005\ufff2\014\ufff2\027\ufff2\031" +
					"\ufff2\032\ufff2\001\002\000\014\005\024\024\030\025\032" +
					"\026\025\030\033\001\002\000\014\005\024\024\030\025" +
					"\032\026\025\030\033\001\002\000\016\002\ufff5\005\ufff5" +
					"\014\ufff5\027\ufff5\031\ufff5\032\ufff5\001\002\000\006\014" +
					"\044\032\047\001\002\000\016\002\ufff1\005\ufff1\014\ufff1" +
					"\027\ufff1\031\ufff1\032\ufff1\001\002\000\014\005\uffdc\006" +
					"\uffdc\022\uffdc\023\uffdc\024\uffdc\001\002\000\014\005\uffdb" +
					"\006\uffdb\022\uffdb\023\uffdb\024\uffdb\001\002\000\014\005" +
					"\024\006\016\022\020\023\015\024\030\001\002\000\014" +
					"\005\uffda\006\uffda\022\uffda\023\uffda\024\uffda\001\002\000" +
					"\006\026\uffe8\033\uffe8\001\002\000\004\026\056\001\002" +
					"\000\014\005\024\024\030\025\032\026\025\030\033\001" +
					"\002\000\006\014\044\027\060\001\002\000\016\002\ufff3" +
					"\005\ufff3\014\ufff3\027\ufff3\031\ufff3\032\ufff3\001\002\000" +
					"\014\005\065\006\016\022\020\023\015\024\030\001\002" +
					"\000\022\002\uffec\005\uffec\007\uffec\010\uffec\014\uffec\027" +
					"\uffec\031\uffec\032\uffec\001\002\000\022\002\uffed\005\uffed" +
					"\007\uffed\010\uffed\014\uffed\027\uffed\031\uffed\032\uffed\001" +
					"\002\000\016\002\ufff4\005\ufff4\014\ufff4\027\ufff4\031\ufff4" +
					"\032\ufff4\001\002\000\024\002\uffe3\005\uffe3\007\uffe3\010" +
					"\uffe3\014\uffe3\020\073\027\uffe3\031\uffe3\032\uffe3\001\002" +
					"\000\022\002\uffef\005\uffef\007\070\010\071\014\uffef\027" +
					"\uffef\031\uffef\032\uffef\001\002\000\014\005\065\006\016" +
					"\022\020\023\015\024\030\001\002\000\014\005\uffde\006" +
					"\uffde\022\uffde\023\uffde\024\uffde\001\002\000\014\005\uffdd" +
					"\006\uffdd\022\uffdd\023\uffdd\024\uffdd\001\002\000\016\002" +
					"\uffee\005\uffee\014\uffee\027\uffee\031\uffee\032\uffee\001\002" +
					"\000\014\005\024\006\016\022\020\023\015\024\030\001" +
					"\002\000\006\013\uffea\021\uffea\001\002\000\006\013\076" +
					"\021\077\001\002\000\014\005\024\006\016\022\020\023" +
					"\015\024\030\001\002\000\024\002\uffeb\005\uffeb\007\uffeb" +
					"\010\uffeb\014\uffeb\027\uffeb\031\uffeb\032\uffeb\034\uffeb\001" +
					"\002\000\006\013\uffe9\021\uffe9\001\002\000\004\034\uffe6" +
					"\001\002\000\004\034\106\001\002\000\006\007\070\010" +
					"\071\001\002\000\014\005\024\006\016\022\020\023\015" +
					"\024\030\001\002\000\004\034\uffe7\001\002\000\014\005" +
					"\024\024\030\025\032\026\025\030\033\001\002\000\006" +
					"\014\044\027\110\001\002\000\016\002\ufff0\005\ufff0\014" +
					"\ufff0\027\ufff0\031\ufff0\032\ufff0\001\002\000\004\036\112" +
					"\001\002\000\004\017\113\001\002\000\006\005\024\024" +
					"\030\001\002\000\006\013\ufff8\037\ufff8\001\002\000\006" +
					"\013\116\037\117\001\002\000\006\005\024\024\030\001" +
					"\002\000\004\017\120\001\002\000\006\005\024\024\030" +
					"\001\002\000\004\040\122\001\002\000\004\017\123\001" +
					"\002\000\014\005\024\024\030\025\032\026\025\030\033" +
					"\001\002\000\010\002\ufff9\005\ufff9\014\044\001\002\000" +
					"\006\013\ufff7\037\ufff7\001\002" } );

	public short[][] action_table( )
	{
		return _action_table;
	}

	/**
	 * For each state, pairs of a nonterminal number and a target state, consulted after every
	 * reduce to find the state to enter with the new nonterminal on top.
	 */
	protected static final short[][] _reduce_table =
			unpackFromStrings( new String[]{
					"\000\123\000\014\003\010\004\006\005\005\006\007\025" +
					"\004\001\001\000\004\026\110\001\001\000\002\001\001" +
					"\000\004\006\012\001\001\000\002\001\001\000\002\001" +
					"\001\000\002\001\001\000\002\001\001\000\002\001\001" +
					"\000\004\024\016\001\001\000\002\001\001\000\002\001" +
					"\001\000\002\001\001\000\002\001\001\000\004\024\021" +
					"\001\001\000\002\001\001\000\010\007\026\010\030\023" +
					"\025\001\001\000\002\001\001\000\014\013\100\015\102" +
					"\021\101\023\034\024\035\001\001\000\002\001\001\000" +
					"\002\001\001\000\002\001\001\000\002\001\001\000\012" +
					"\015\033\017\054\023\034\024\035\001\001\000\012\015" +
					"\033\017\036\023\034\024\035\001\001\000\004\020\051" +
					"\001\001\000\002\001\001\000\002\001\001\000\002\001" +
					"\001\000\010\007\040\010\030\023\025\001\001\000\002" +
					"\001\001\000\002\001\001\000\010\007\045\010\030\023" +
					"\025\001\001\000\006\010\044\023\025\001\001\000\002" +
					"\001\001\000\002\001\001\000\002\001\001\000\002\001" +
					"\001\000\002\001\001\000\010\015\053\023\034\024\035" +
					"\001\001\000\002\001\001\000\002\001\001\000\002\001" +
					"\001\000\010\007\056\010\030\023\025\001\001\000\002" +
					"\001\001\000\002\001\001\000\016\011\063\012\065\013" +
					"\061\015\062\023\034\024\035\001\001\000\002\001\001" +
					"\000\002\001\001\000\002\001\001\000\002\001\001\000" +
					"\004\016\066\001\001\000\014\012\071\013\061\015\062" +
					"\023\034\024\035\001\001\000\002\001\001\000\002\001" +
					"\001\000\002\001\001\000\012\014\074\015\073\023\034" +
					"\024\035\001\001\000\002\001\001\000\002\001\001\000" +
					"\010\015\077\023\034\024\035\001\001\000\002\001\001" +
					"\000\002\001\001\000\002\001\001\000\002\001\001\000" +
					"\004\016\103\001\001\000\010\015\104\023\034\024\035" +
					"\001\001\000\002\001\001\000\010\007\106\010\030\023" +
					"\025\001\001\000\002\001\001\000\002\001\001\000\002" +
					"\001\001\000\002\001\001\000\006\022\114\023\113\001" +
					"\001\000\002\001\001\000\002\001\001\000\004\023\124" +
					"\001\001\000\002\001\001\000\004\023\120\001\001\000" +
					"\002\001\001\000\002\001\001\000\010\007\123\010\030" +
					"\023\025\001\001\000\002\001\001\000\002\001\001" } );

	public short[][] reduce_table( )
	{
		return _reduce_table;
	}

	/**
	 * lr_parser passes the rule number and the stack; top indexes the topmost element, so a rule
	 * of length n finds its right-hand symbols at top-(n-1) up to top-0.
	 */
	public java_cup.runtime.Symbol do_action( int act_num,
			java_cup.runtime.lr_parser parser, java.util.Stack stack, int top )
					throws java.lang.Exception
	{
		// Depends on action_obj, which is set only by init_actions; lr_parser's parse calls
		// init_actions before its loop starts.
		return action_obj.CUP$parser$do_action( act_num, parser, stack, top );
	}

	/**
	 * Runs at the start of each parse and replaces any earlier action object, which keeps no state
	 * beyond its parser reference.
	 */
	protected void init_actions( )
	{
		action_obj = new CUP$parser$actions( this );
	}

	/**
	 * Holds the rule actions; null until init_actions runs.
	 */
	protected CUP$parser$actions action_obj;

}

/** Cup generated class to encapsulate user supplied action code.*/
class CUP$parser$actions {
  private final Parser parser;

  /** Constructor */
  CUP$parser$actions(Parser parser) {
    // One instance is created per parse by init_actions, tied to the Parser that created it.
    this.parser = parser;
  }

  /** Method with the actual generated action code. */
  public final java_cup.runtime.Symbol CUP$parser$do_action(
    int                        CUP$parser$act_num,
    java_cup.runtime.lr_parser CUP$parser$parser,
    java.util.Stack            CUP$parser$stack,
    int                        CUP$parser$top)
    throws java.lang.Exception
    {
      /* Symbol object for return from actions */
      java_cup.runtime.Symbol CUP$parser$result;

      /* select the action based on the action number */
      switch (CUP$parser$act_num)
        {
          /*. . . . . . . . . . . . . . . . . . . .*/
          case 39: // relacion ::= DISTINTO 
            {
              // No case computes a real value: RESULT starts null, and its only assignments copy
              // values from NT$0, NT$1 or codigo, which are null themselves. The parse therefore
              // only checks structure and, in four rules, inserts marker tokens into Data.
              Object RESULT = null;

              // Builds nonterminal 14 with the position span of the single DISTINTO token it
              // replaces; both edges come from the Symbol at top-0.
              CUP$parser$result = new java_cup.runtime.Symbol(14/*relacion*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          // Returning hands the new nonterminal to lr_parser, which pops the right-hand symbols
          // and uses reduce_table to pick the next state.
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 38: // relacion ::= EQ 
            {
              Object RESULT = null;

              CUP$parser$result = new java_cup.runtime.Symbol(14/*relacion*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 37: // relacion ::= OPREL 
            {
              Object RESULT = null;

              CUP$parser$result = new java_cup.runtime.Symbol(14/*relacion*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 36: // operador ::= OPMULT 
            {
              Object RESULT = null;

              // A one-symbol rule: the new operador takes both of its edges from the token at
              // top-0.
              CUP$parser$result = new java_cup.runtime.Symbol(12/*operador*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 35: // operador ::= OPSUMA 
            {
              Object RESULT = null;

              CUP$parser$result = new java_cup.runtime.Symbol(12/*operador*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 34: // numero ::= NUM 
            {
              Object RESULT = null;

              // Cases 32 to 34 all yield symbol 18 with a null value, so later rules cannot tell
              // which of CERO, UNO or NUM matched.
              CUP$parser$result = new java_cup.runtime.Symbol(18/*numero*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 33: // numero ::= UNO 
            {
              Object RESULT = null;

              CUP$parser$result = new java_cup.runtime.Symbol(18/*numero*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 32: // numero ::= CERO 
            {
              Object RESULT = null;

              CUP$parser$result = new java_cup.runtime.Symbol(18/*numero*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 31: // variable ::= IDWHILE 
            {
              Object RESULT = null;

              // Both IDWHILE and ID reduce to variable (17); with RESULT null, the token's own
              // value is not carried upward.
              CUP$parser$result = new java_cup.runtime.Symbol(17/*variable*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 30: // variable ::= ID 
            {
              Object RESULT = null;

              CUP$parser$result = new java_cup.runtime.Symbol(17/*variable*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 29: // valor ::= numero 
            {
              Object RESULT = null;

              // A valor is either a variable or a numero, so a bare literal can appear wherever
              // valor is allowed.
              CUP$parser$result = new java_cup.runtime.Symbol(11/*valor*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 28: // valor ::= variable 
            {
              Object RESULT = null;

              CUP$parser$result = new java_cup.runtime.Symbol(11/*valor*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 27: // cuenta ::= llamada 
            {
              Object RESULT = null;

              // Lets the count of a DO loop be a call as well as a two-operand sum.
              CUP$parser$result = new java_cup.runtime.Symbol(15/*cuenta*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 26: // cuenta ::= valor operador valor 
            {
              Object RESULT = null;

              // Spans three symbols. For example, with top at 10 the first valor is element 8, so
              // the left edge comes from element 8 and the right edge from element 10.
              CUP$parser$result = new java_cup.runtime.Symbol(15/*cuenta*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 25: // condicion ::= valor relacion valor 
            {
              Object RESULT = null;

              // Same shape as case 26, except that the middle symbol is a relacion; the left edge
              // comes from the first valor and the right edge from the last.
              CUP$parser$result = new java_cup.runtime.Symbol(13/*condicion*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 24: // argumentos ::= argumentos COMA valor 
            {
              Object RESULT = null;

              // Left recursion: the existing list at top-2 keeps its left edge, so a, b, c is
              // built by one case 23 and two case 24 reductions and spans from a to c.
              CUP$parser$result = new java_cup.runtime.Symbol(10/*argumentos*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 23: // argumentos ::= valor 
            {
              Object RESULT = null;

              CUP$parser$result = new java_cup.runtime.Symbol(10/*argumentos*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 22: // llamada ::= ID PARIZQ argumentos PARDER 
            {
              Object RESULT = null;

              // Four symbols: the ID at top-3 gives the left edge and PARDER at top-0 gives the
              // right.
              CUP$parser$result = new java_cup.runtime.Symbol(9/*llamada*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-3)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 21: // operando ::= llamada 
            {
              Object RESULT = null;

              CUP$parser$result = new java_cup.runtime.Symbol(8/*operando*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 20: // operando ::= valor 
            {
              Object RESULT = null;

              CUP$parser$result = new java_cup.runtime.Symbol(8/*operando*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 19: // expresion ::= operando operador operando 
            {
              Object RESULT = null;

              // Only one operator is allowed: a op b reduces here, and a longer chain needs a call
              // inside an operando.
              CUP$parser$result = new java_cup.runtime.Symbol(7/*expresion*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 18: // expresion ::= operando 
            {
              Object RESULT = null;

              CUP$parser$result = new java_cup.runtime.Symbol(7/*expresion*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 17: // sentencia ::= DO cuenta TIMES sentencias OD 
            {
              Object RESULT = null;

              // Five symbols, from DO at top-4 to OD at top-0; the nested sentencias was reduced
              // first, so an inner body always finishes before the statement that encloses it.
              CUP$parser$result = new java_cup.runtime.Symbol(6/*sentencia*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-4)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 16: // sentencia ::= IF condicion THEN sentencias ELSE sentencias FI 
            {
              Object RESULT = null;

              // Seven symbols, IF at top-6 through FI at top-0. This rule and case 15 share the
              // prefix IF condicion THEN sentencias, and the lookahead ELSE or FI decides between
              // them.
              CUP$parser$result = new java_cup.runtime.Symbol(6/*sentencia*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-6)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 15: // sentencia ::= IF condicion THEN sentencias FI 
            {
              Object RESULT = null;

              CUP$parser$result = new java_cup.runtime.Symbol(6/*sentencia*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-4)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 14: // sentencia ::= WHILE condicion DO sentencias OD 
            {
              Object RESULT = null;

              // Five symbols, from WHILE at top-4 to OD at top-0, with the loop body already
              // reduced to sentencias.
              CUP$parser$result = new java_cup.runtime.Symbol(6/*sentencia*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-4)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 13: // sentencia ::= variable ASIG expresion 
            {
              Object RESULT = null;

              // The target variable at top-2 gives the left edge and the expression at top-0 the
              // right.
              CUP$parser$result = new java_cup.runtime.Symbol(6/*sentencia*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 12: // sentencias ::= sentencias PUNTOCOMA sentencia 
            {
              Object RESULT = null;

              // Semicolons separate statements rather than end them: s1; s2 reduces s1 by case 11,
              // then by this case once s2 is complete.
              CUP$parser$result = new java_cup.runtime.Symbol(5/*sentencias*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 11: // sentencias ::= sentencia 
            {
              Object RESULT = null;

              CUP$parser$result = new java_cup.runtime.Symbol(5/*sentencias*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 10: // variables ::= variables COMA variable 
            {
              Object RESULT = null;

              // Comma-separated, like argumentos: the earlier list at top-2 keeps its left edge.
              CUP$parser$result = new java_cup.runtime.Symbol(16/*variables*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 9: // variables ::= variable 
            {
              Object RESULT = null;

              CUP$parser$result = new java_cup.runtime.Symbol(16/*variables*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 8: // programaWhileA ::= ID NT$1 ENTRADAS DOSP variables SALIDA DOSP variable METODO DOSP sentencias 
            {
              // Eleven right-hand symbols: ID at top-10, NT$1 at top-9, and so on down to
              // sentencias at top-0.
              Object RESULT = null;
              // propagate RESULT from NT$1
              if ( ((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-9)).value != null )
                RESULT = (Object) ((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-9)).value;

              // The span starts at the ID token, not at NT$1, so it includes the program's name.
              CUP$parser$result = new java_cup.runtime.Symbol(4/*programaWhileA*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-10)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 7: // NT$1 ::= 
            {
              Object RESULT = null;
 // Reduced right after each program's ID is shifted, so every program in the sequence triggers one
 // insertion. It prepends an INICIOWA token to the list for the current Data.row, and needs Data's
 // constructor to have run, since that creates sourceTokens. If two insertions fall on the same
 // row, the later token ends up first.
 Data.insertStartTokenWA(); 
              // An empty rule has no symbols of its own, so both edges are the right edge of the
              // ID at top-0, giving a zero-width span.
              CUP$parser$result = new java_cup.runtime.Symbol(20/*NT$1*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 6: // programasWhileA ::= programasWhileA programaWhileA 
            {
              Object RESULT = null;

              CUP$parser$result = new java_cup.runtime.Symbol(3/*programasWhileA*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 5: // programasWhileA ::= programaWhileA 
            {
              Object RESULT = null;

              CUP$parser$result = new java_cup.runtime.Symbol(3/*programasWhileA*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 4: // programaWhile ::= NT$0 PARIZQ numero COMA numero PARDER sentencias 
            {
              // Seven symbols, with NT$0 at top-6; NT$0 carries the null value set in case 3, so
              // RESULT stays null.
              Object RESULT = null;
              // propagate RESULT from NT$0
              if ( ((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-6)).value != null )
                RESULT = (Object) ((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-6)).value;

              // The left edge comes from NT$0's zero-width position, just before PARIZQ.
              CUP$parser$result = new java_cup.runtime.Symbol(2/*programaWhile*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-6)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 3: // NT$0 ::= 
            {
              Object RESULT = null;
 // NT$0 comes first in programaWhile, so it is reduced before PARIZQ is shifted, with that token
 // as lookahead. INICIOW goes once per parse at the front of the list for the row Data.row holds
 // at that moment.
 Data.insertStartTokenW(); 
              // top-0 is the element below NT$0 when it is reduced at the very start, so the span
              // is zero-width at that element's right edge.
              CUP$parser$result = new java_cup.runtime.Symbol(19/*NT$0*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 2: // codigo ::= programasWhileA 
            {
              Object RESULT = null;
		 // Reduced only when the whole sequence of programs is followed by EOF, so FINWA is added
		 // once per parse. It goes at the front of the current row's list, ahead of any tokens
		 // already stored for that row.
		 Data.insertEndTokenWA(); 
              CUP$parser$result = new java_cup.runtime.Symbol(1/*codigo*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 1: // $START ::= codigo EOF 
            {
              // Two symbols: codigo at top-1 and EOF at top-0.
              Object RESULT = null;
		int start_valleft = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
		int start_valright = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
		Object start_val = (Object)((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
		// Passes codigo's value up as the parse result; it is null, because cases 0 and 2 never
		// set one.
		RESULT = start_val;
              CUP$parser$result = new java_cup.runtime.Symbol(0/*$START*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          /* ACCEPT */
          CUP$parser$parser.done_parsing();
          // done_parsing stops the lr_parser loop, so parse returns this Symbol.
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 0: // codigo ::= programaWhile 
            {
              Object RESULT = null;
		 // The single-program counterpart of case 2: at the same end-of-input point, FINW is
		 // prepended once to the list for the current Data.row.
		 Data.insertEndTokenW(); 
              CUP$parser$result = new java_cup.runtime.Symbol(1/*codigo*/, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).left, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-0)).right, RESULT);
            }
          return CUP$parser$result;

          /* . . . . . .*/
          default:
            // Reached only when the tables name a rule number with no case here; the exception
            // propagates out of parse.
            throw new Exception(
               "Invalid action number found in internal parse table");

        }
    }
}

