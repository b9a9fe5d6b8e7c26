/*
 * Loads extended While programs and numbered-variable While programs from temporary files through
 * ContrProgram, gives each kind its inputs the way it expects them, and steps it with Step Into or
 * Step Over while recording the run lines. The helpers are meant to be used in order. load parses
 * the text and builds the program list, start takes the first program as the main one and feeds
 * it, and run steps until step reports the end. The tests then check outputs, line ranges, step
 * counts, nested if and loops, calls to other programs and conditional breakpoints. Condition and
 * BreakpointCond are also checked on their own.
 */
package debugger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import debugger.Program.StepType;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Programs loaded and run the way Control does it: ContrProgram on a saved file, inputs, steps.
 */
class ProgramTest {
	static final String SUMA = "suma\nentradas: x, y\nsalida: z\nmetodo:\n  z := x;\n  do y + 0 times\n    z := z + 1\n  od";

	/**
	 * The text is saved with one newline appended, and loadSourceCode must report no lexical or
	 * syntax error before the program list is built.
	 */
	static ContrProgram load(String text) throws IOException {
		File file = File.createTempFile("programa", ".txt");
		file.deleteOnExit();
		Files.writeString(file.toPath(), text + "\n");
		ContrProgram control = new ContrProgram();
		assertFalse(control.loadSourceCode(file));
		control.loadPrograms();
		return control;
	}

	/**
	 * A WhileA program gets its values bound to its input variable names plus its auxiliary
	 * variables, while a numbered While program takes the values in order.
	 */
	static Program start(String text, long... inputs) throws IOException {
		Program program = load(text).getMainProgram();
		LinkedList<BigInteger> values = new LinkedList<>();
		for (long input : inputs)
			values.add(BigInteger.valueOf(input));
		if (program.isWhileA()) {
			((ProgramWhileA) program).addInputs(program.getInputVariable(), values);
			((ProgramWhileA) program).addAuxiliarVariables();
		} else {
			((ProgramWhile) program).addInputs(values);
		}
		return program;
	}

	/** Steps to the end and returns the run lines met on the way. */
	static List<Integer> run(Program program, StepType step) {
		// The run line is recorded before each step, so the list starts where the program stands
		// and holds no line after the end. The 1000-step cap turns a program that never ends into
		// a failure instead of a hang.
		List<Integer> lines = new ArrayList<>();
		while (lines.size() < 1000) {
			lines.add(program.getRunLine());
			if (program.step(step))
				return lines;
		}
		throw new AssertionError("no end: " + lines);
	}

	static BigInteger value(Program program, String name) {
		return program.getVariable(name).getValue();
	}

	@Test
	void programsEndBeforeTheNextOneAndTheTextComesBackTheSame() throws IOException {
		// Doble spans its header, the call and the blank separator (1 to 6); suma starts on 7 and
		// ends at its od on 14. paintSourceCode leaves out the last stored line, so the newline
		// that load appended is gone and the text matches.
		String text = "doble\nentradas: n\nsalida: d\nmetodo:\n  d := suma(n, n)\n\n" + SUMA;
		ContrProgram control = load(text);
		assertEquals(2, control.getPrograms().size());
		Program doble = control.getMainProgram();
		Program suma = control.getPrograms().get(1);
		assertEquals("doble", doble.getProgramName());
		assertEquals(1, doble.getStartLine());
		assertEquals(6, doble.getEndLine());
		assertEquals(7, suma.getStartLine());
		assertEquals(14, suma.getEndLine());
		assertEquals(text, control.paintSourceCode());
	}

	@Test
	void whileExampleEndsWithTheSumAndItsConfigurations() throws IOException {
		// X3 := X1 gives 2, the loop adds one three times while X2 counts 3 down to 0, and X1 :=
		// X3 leaves 5.
		ProgramWhile program = (ProgramWhile) start("(2, 3)\nX3 := X1;\nwhile X2 != 0 do\n  X3 := X3 + 1;\n  X2 := X2 - 1\nod;\nX1 := X3", 2, 3);
		// The first configuration is 1 followed by the values of X1, X2 and X3: 2, 3 and 0.
		assertTrue(program.updateConfiguration());
		assertEquals("( 1 , 2 , 3 , 0 )", program.showConfigurations());
		run(program, StepType.STEP_INTO);
		assertEquals(BigInteger.valueOf(5), program.getProgramOutput());
		assertEquals(15, program.getSteps());
	}

	@Test
	void loopFirstInALoopBodyFindsItsOwnOd() throws IOException {
		// With a = 3 and b = 4 the inner loop runs 4 times on each of 3 outer passes, giving 12.
		// The inner loop opens the outer body, so its od must be matched to it and not to the
		// while.
		Program program = start("producto\nentradas: a, b\nsalida: p\nmetodo:\n  p := 0;\n  while a > 0 do\n"
				+ "    do b + 0 times\n      p := p + 1\n    od;\n    a := a - 1\n  od", 3, 4);
		run(program, StepType.STEP_INTO);
		assertEquals(BigInteger.valueOf(12), program.getProgramOutput());
	}

	@Test
	void doTimesSkipsItsBodyForZeroAndCountsACall() throws IOException {
		// Main takes rows 1 to 10 and row 11 is blank; suma starts at 12 and its z := z + 1 is row
		// 18. With x = 0 the first body never runs, and suma(2, 1) gives 3 passes of z := z + 2,
		// so z goes 0, 2, 4, 6.
		String text = "main\nentradas: x\nsalida: z\nmetodo:\n  do x + 0 times\n    z := 9\n  od;\n"
				+ "  do suma(2, 1) times\n    z := z + 2\n  od\n\n" + SUMA;
		Program program = start(text, 0);
		run(program, StepType.STEP_INTO);
		assertEquals(BigInteger.valueOf(6), program.getProgramOutput());
		// A breakpoint inside the called program does not cut the count short
		program = start(text, 0);
		// Breakpoint on suma's body row 18, which is reached while the count is being computed.
		program.addBreakpoint(18);
		run(program, StepType.STEP_INTO);
		assertEquals(BigInteger.valueOf(6), program.getProgramOutput());
	}

	@Test
	void ifFollowsItsBranchAndLeavesTheLoopGoing() throws IOException {
		// X1 takes 3, 2, 1. The first two passes take the then branch (+1 each) and the last takes
		// the else (+10), so X3 ends at 12, and X1 never equals 5, so X2 stays 0.
		Program program = start("(1, 3)\nwhile X1 != 0 do\n  if X1 = 5 then\n    X2 := 9\n  fi;\n"
				+ "  if X1 >= 2 then\n    X3 := X3 + 1\n  else\n    X3 := X3 + 10\n  fi;\n  X1 := X1 - 1\nod", 3);
		run(program, StepType.STEP_INTO);
		assertEquals(BigInteger.ZERO, value(program, "X2"));
		assertEquals(BigInteger.valueOf(12), value(program, "X3"));
	}

	@Test
	void nestedIfInTheThenBranchLeavesTheOuterElseItsOwn() throws IOException {
		// a = 0 takes the outer else and gives 3; a = 1 takes the outer then and the inner else
		// and gives 2.
		String text = "prueba\nentradas: a\nsalida: r\nmetodo:\n  if a > 0 then\n    if a > 5 then\n      r := 1\n"
				+ "    else\n      r := 2\n    fi\n  else\n    r := 3\n  fi";
		Program program = start(text, 0);
		run(program, StepType.STEP_INTO);
		assertEquals(BigInteger.valueOf(3), program.getProgramOutput());
		program = start(text, 1);
		run(program, StepType.STEP_INTO);
		assertEquals(BigInteger.valueOf(2), program.getProgramOutput());
		// An if written after od; on the third token of a row opens a level too
		program = start(text.replace("    if a > 5 then", "    while r < 2 do\n      r := r + 1\n    od; if a > 5 then"), 0);
		run(program, StepType.STEP_INTO);
		assertEquals(BigInteger.valueOf(3), program.getProgramOutput());
	}

	@Test
	void stepIntoWalksTheCalledProgramAndStepOverRunsItWhole() throws IOException {
		// Doble's call is on 5 and n := 0 on 6. In suma, z := x is 12, the do is 13, the body is
		// 14 and the od is 15.
		String text = "doble\nentradas: n\nsalida: d\nmetodo:\n  d := suma(n, n);\n  n := 0\n\n" + SUMA;
		Program program = start(text, 5);
		List<Integer> lines = run(program, StepType.STEP_INTO);
		// Step Into enters suma, then 14 and 15 alternate five times for y = 5, then the run
		// returns to doble at 6. After n := 0, d still holds 10.
		assertEquals(List.of(5, 12, 13, 14, 15, 14, 15, 14, 15, 14, 15, 14, 15, 6), lines);
		assertEquals(BigInteger.valueOf(10), program.getProgramOutput());
		program = start(text, 5);
		assertEquals(List.of(5, 6), run(program, StepType.STEP_OVER));
		assertEquals(BigInteger.valueOf(10), program.getProgramOutput());
	}

	@Test
	void eachCallOnARowRunsWithTheArgumentsAfterItsName() throws IOException {
		// suma(2, 1) is 3 and uno(5) is 6, giving 9. With suma(3, 4) in place of uno(5) the result
		// is 3 + 7 = 10, which needs the second call of the same program to take its own
		// arguments.
		String text = "doble\nentradas: n\nsalida: d\nmetodo:\n  d := suma(n, 1) + uno(5)\n\n" + SUMA
				+ "\n\nuno\nentradas: u\nsalida: w\nmetodo:\n  w := u + 1";
		for (StepType step : List.of(StepType.STEP_INTO, StepType.STEP_OVER)) {
			Program program = start(text, 2);
			run(program, step);
			assertEquals(BigInteger.valueOf(9), program.getProgramOutput(), step.name());
			program = start(text.replace("uno(5)", "suma(3, 4)"), 2);
			run(program, step);
			assertEquals(BigInteger.valueOf(10), program.getProgramOutput(), step.name());
		}
	}

	@Test
	void stepOverStopsInsideTheCallAndGoesOnFromThere() throws IOException {
		String text = "doble\nentradas: n\nsalida: d\nmetodo:\n  d := suma(n, n)\n\n" + SUMA;
		// Breakpoint on suma's body, row 13, with n = 3.
		Program program = start(text, 3);
		program.addBreakpoint(13);
		// Step Over stops inside the call instead of finishing it, so d has not been assigned yet.
		assertFalse(program.step(StepType.STEP_OVER));
		assertEquals(13, program.getRunLine());
		assertEquals(BigInteger.ZERO, program.getProgramOutput());
		run(program, StepType.STEP_OVER);
		assertEquals(BigInteger.valueOf(6), program.getProgramOutput());
		program = start(text, 3);
		Program suma = program.getProgram("suma");
		// Second case: a condition on suma's own z against the constant 4. z goes 3, 4, 5, so the
		// condition holds after the second pass of row 13.
		suma.addBPC(new Condition(suma.getVariable("z"), new Variable("temp0", BigInteger.valueOf(4), true), ">", suma));
		assertFalse(program.step(StepType.STEP_OVER));
		// After the stop these calls move suma past the assignment to its od on 14. The
		// breakpoints are then removed so the rest runs to the end.
		program.nextLineRunAfterBPC();
		assertEquals("z > 4", program.getProgramsBPC().toString());
		program.setProgramContinueBPC();
		assertEquals(14, suma.getRunLine());
		suma.removeAllBPC();
		run(program, StepType.STEP_OVER);
		assertEquals(BigInteger.valueOf(6), program.getProgramOutput());
	}

	@Test
	void conditionalBreakpointStopsAfterTheAssignmentThatMakesItTrue() throws IOException {
		// z goes 3, 4, 5, 6, and the loop fails if the program ends before the condition stops it.
		Program program = start(SUMA, 3, 4);
		program.addBPC(new Condition(program.getVariable("z"), new Variable("temp0", BigInteger.valueOf(5), true), ">", program));
		int steps = 0;
		while (!program.programsStopBPC())
			assertFalse(program.step(StepType.STEP_INTO), "steps " + steps++);
		assertEquals(BigInteger.valueOf(6), program.getProgramOutput());
		assertEquals("z > 5", program.getProgramsBPC().toString());
		// The stop leaves the run line on the assignment at 7 that made z 6. The next step clears
		// the stop and moves to the od on 8.
		assertEquals(7, program.getRunLine());
		program.step(StepType.STEP_INTO);
		assertFalse(program.isStopBPC());
		assertEquals(8, program.getRunLine());
	}

	@Test
	void conditionsCompareWithEachOperator() {
		// Compares 3 with 4 under each operator; the blank operator is unknown and never holds.
		Variable three = new Variable("x", BigInteger.valueOf(3), false);
		Variable four = new Variable("temp", BigInteger.valueOf(4), true);
		String[] operators = { ">", "<", ">=", "<=", "=", "!=", "  " };
		boolean[] holds = { false, true, false, true, false, true, false };
		for (int i = 0; i < operators.length; i++)
			assertEquals(holds[i], new Condition(three, four, operators[i], null).executeCondition(), operators[i]);
		assertTrue(new Condition(three, three, "=", null).executeCondition());
		// equals ignores the case of the name and the first variable's value, so x = 3 and X = 1,
		// each with < 4, count as equal. A different operator or a different second value does
		// not.
		assertTrue(new Condition(three, four, "<", null).equals(
				new Condition(new Variable("X", BigInteger.ONE, false), new Variable("t", BigInteger.valueOf(4), true), "<", null)));
		assertFalse(new Condition(three, four, "<", null).equals(new Condition(three, four, "<=", null)));
		assertFalse(new Condition(three, four, "<", null).equals(new Condition(three, three, "<", null)));
	}

	@Test
	void breakpointConditionsAreFoundAndTheTickedOnesRemoved() {
		// Three conditions on x = 3: x > 10 fails, while x > 1 and x = 3 both hold.
		Variable x = new Variable("x", BigInteger.valueOf(3), false);
		BreakpointCond conditions = new BreakpointCond();
		Condition greater = new Condition(x, new Variable("t", BigInteger.ONE, true), ">", null);
		Condition equal = new Condition(x, new Variable("t", BigInteger.valueOf(3), true), "=", null);
		conditions.addCondition(new Condition(x, new Variable("t", BigInteger.TEN, true), ">", null));
		conditions.addCondition(greater);
		conditions.addCondition(equal);
		// Matches greater on name (ignoring case), operator and second value 1.
		assertTrue(conditions.isCondition(new Condition(new Variable("X", BigInteger.ZERO, false), new Variable("u", BigInteger.ONE, true), ">", null)));
		// The first condition in list order that holds is returned, which skips x > 10.
		assertEquals(greater, conditions.checkConditions("X"));
		assertNull(conditions.checkConditions("y"));
		assertFalse(conditions.isConditionSelected());
		// Ticks the box of the second condition, x > 1; only ticked conditions are removed.
		conditions.getNodeConditions().get(1).selectedBox().setSelected(true);
		assertTrue(conditions.isConditionSelected());
		conditions.removeSelectedConditions();
		assertEquals(2, conditions.getConditions().size());
		assertEquals(equal, conditions.checkConditions("x"));
		// Removes every condition whose variable name matches, ignoring case.
		conditions.removeCondition("X");
		assertTrue(conditions.getConditions().isEmpty());
	}
}
