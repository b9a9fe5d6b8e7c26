/*
 * Builds SourceCode from program text written to a temporary file, then checks the token codes it
 * reports per row, its start, end and method markers, and its error state. Error details are read
 * from static fields of Data, so each error test checks them right after the parse that failed and
 * before any other parse.
 */
package sourceCode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The scanner and parser as SourceCode runs them, and the markers the debugger looks for.
 */
class SourceCodeTest {

	/** Parses the text as the panel saves it, with a closing line break. */
	static SourceCode parse(String text) throws IOException {
		File file = File.createTempFile("fuente", ".txt");
		file.deleteOnExit();
		Files.writeString(file.toPath(), text + "\n");
		return new SourceCode(file);
	}

	/**
	 * Rows are counted from 1, and the sym codes come out in token order, so a whole row compares
	 * with one List.of.
	 */
	static List<Integer> codes(SourceCode source, int line) {
		List<Integer> codes = new ArrayList<>();
		for (int i = 0; i < source.getNumTokenLine(line); i++)
			codes.add(source.getTokenLine(line, i).sym);
		return codes;
	}

	@Test
	void whileProgramIsMarkedAtItsHeaderAndEnd() throws IOException {
		// Seven rows plus the appended break give 8 rows. The end marker sits on row 8, the empty
		// row after X1 := X3. The registers use IDWHILE, and the literals 0 and 1 get their own
		// CERO and UNO codes.
		SourceCode source = parse("(2, 3)\nX3 := X1;\nwhile X2 != 0 do\n  X3 := X3 + 1;\n  X2 := X2 - 1\nod;\nX1 := X3");
		assertFalse(source.isSourceCodeError());
		assertEquals(8, source.sizeSourceCode());
		assertEquals(List.of(Sym.INICIOW, Sym.PARIZQ, Sym.NUM, Sym.COMA, Sym.NUM, Sym.PARDER), codes(source, 1));
		assertEquals(Integer.valueOf(3), source.getTokenLine(1, 4).value);
		assertEquals(List.of(Sym.WHILE, Sym.IDWHILE, Sym.DISTINTO, Sym.CERO, Sym.DO), codes(source, 3));
		assertEquals("!=", source.getTokenLine(3, 2).value);
		assertEquals(List.of(Sym.IDWHILE, Sym.ASIG, Sym.IDWHILE, Sym.OPSUMA, Sym.UNO, Sym.PUNTOCOMA), codes(source, 4));
		assertTrue(source.isEndProgramLineW(8));
		assertTrue(source.isStartProgramLineW(1));
		assertEquals("  X3 := X3 + 1;", source.getSourceCode().get(4));
	}

	@Test
	void whileAProgramsAreMarkedAtTheirInputsAndEnd() throws IOException {
		// Keywords match in either case (ENTRADAS, DO). The INICIOWA marker goes on the inputs
		// row: row 2 for doble, and row 8 for suma, which starts on row 7. Each name is listed
		// once, in the order first seen, program names included.
		SourceCode source = parse("doble\nENTRADAS: n\nsalida: d\nMetodo:\n  d := suma(n, 2)\n// nota\n"
				+ "suma\nentradas: x, y\nsalida: z\nmetodo:\n  z := x;\n  DO y * 1 TIMES\n    if z <= 9 then z := z + 1 else z := 0 fi\n  od");
		assertFalse(source.isSourceCodeError());
		assertEquals(List.of(Sym.ID), codes(source, 1));
		assertEquals(List.of(Sym.INICIOWA, Sym.ENTRADAS, Sym.DOSP, Sym.ID), codes(source, 2));
		assertEquals(List.of(Sym.SALIDA, Sym.DOSP, Sym.ID), codes(source, 3));
		assertTrue(source.isMetodoLine(4));
		assertEquals(List.of(Sym.ID, Sym.ASIG, Sym.ID, Sym.PARIZQ, Sym.ID, Sym.COMA, Sym.NUM, Sym.PARDER), codes(source, 5));
		assertTrue(source.isCommentLine());
		assertEquals(List.of(Sym.COMENTARIO), codes(source, 6));
		assertTrue(source.isStartProgramLineWA(8));
		assertEquals(List.of(Sym.INICIOWA, Sym.ENTRADAS, Sym.DOSP, Sym.ID, Sym.COMA, Sym.ID), codes(source, 8));
		assertEquals(List.of(Sym.DO, Sym.ID, Sym.OPMULT, Sym.UNO, Sym.TIMES), codes(source, 12));
		assertTrue(source.isEndProgramLineWA(15));
		assertEquals(List.of("doble", "n", "d", "suma", "x", "y", "z"), source.getPossibleVariablesName());
	}

	@Test
	void strayCharacterIsALexicalErrorOnItsRow() throws IOException {
		SourceCode source = parse("(1, 1)\nX1 := X1 # 1");
		assertTrue(source.isSourceCodeError());
		// The scanner leaves its error row and offending text in Data.
		assertTrue(Data.lexicalError);
		assertEquals(2, Data.row);
		assertEquals("#", Data.word);
	}

	@Test
	void missingOdIsASyntaxErrorWhereTheParserStops() throws IOException {
		// The unclosed loop is reported at row 9, on "fin", the first token the parser cannot
		// accept.
		SourceCode source = parse("suma\nentradas: x, y\nsalida: z\nmetodo:\n  z := x;\n  do y + 0 times\n    z := z + 1\n\nfin\nentradas: a\nsalida: a\nmetodo:\n  a := 1");
		assertTrue(source.isSourceCodeError());
		assertTrue(Data.syntacticError);
		assertEquals(9, Data.row);
		assertEquals("fin", Data.word);
		// A semicolon after the final statement, a condition without != 0, or a missing file each
		// give an error state, not an exception.
		assertTrue(parse("(1, 1)\nX1 := 1;").isSourceCodeError());
		assertTrue(parse("(1, 1)\nwhile X1 do\n  X1 := 0\nod").isSourceCodeError());
		assertTrue(new SourceCode(new File("no-existe.txt")).isSourceCodeError());
	}
}
