package debugger;

import java.io.File;
import java.util.LinkedList;
import java.util.SortedMap;

import sourceCode.SourceCode;

/**
 * Carga el codigo fuente y crea sus programas a partir de las marcas de inicio y fin que el
 * parser pone en las lineas.
 */
public class ContrProgram {
	private SourceCode sourceCode;
	private LinkedList<Program> programs;
	private String sourceName;

	public ContrProgram() {
		this.programs = new LinkedList<Program>();
	}

	/*
	 * Analiza el fichero; retorna true si tiene un error lexico o sintactico
	 */
	public boolean loadSourceCode(File source) {
		this.sourceName = source.getName();
		this.sourceCode = new SourceCode(source);
		return this.sourceCode.isSourceCodeError();
	}

	/*
	 * Crea de nuevo la lista de programas; el primero es el principal
	 */
	public void loadPrograms() {
		LinkedList<Integer> startLines = new LinkedList<Integer>();
		int endSourceLine = 0;
		for (int line = 0; line <= this.sourceCode.sizeSourceCode() + 1; line++) {
			if (this.sourceCode.isStartProgramLineW(line) || this.sourceCode.isStartProgramLineWA(line))
				startLines.add(line - 1);
			if (this.sourceCode.isEndProgramLineW(line) || this.sourceCode.isEndProgramLineWA(line))
				endSourceLine = line;
		}
		this.programs = new LinkedList<Program>();
		for (int i = 0; i < startLines.size(); i++) {
			int start = startLines.get(i);
			// Cada programa termina en la linea anterior al siguiente, o a la marca de fin
			int end = (i + 1 < startLines.size() ? startLines.get(i + 1) : endSourceLine) - 1;
			if (this.sourceCode.isStartProgramLineW(start + 1)) {
				// Linea ( n , p ) precedida de la marca de inicio
				int inputs = (Integer) this.sourceCode.getTokenLine(start + 1, 2).value;
				int totalVar = (Integer) this.sourceCode.getTokenLine(start + 1, 4).value;
				this.programs.add(new ProgramWhile("WHILE", start, end, this.sourceCode, this.programs, inputs, totalVar, this.sourceName));
			} else {
				this.programs.add(new ProgramWhileA("", start, end, this.sourceCode, this.programs));
			}
		}
	}

	public Program getMainProgram() {
		return this.programs.getFirst();
	}

	public LinkedList<Program> getPrograms() {
		return this.programs;
	}

	public boolean programComment() {
		return this.sourceCode.isCommentLine();
	}

	public SortedMap<Integer, String> getSourceCode() {
		return this.sourceCode.getSourceCode();
	}

	public int sizeSourceCode() {
		return this.sourceCode.sizeSourceCode();
	}

	/*
	 * Texto del programa para el editor: las lineas desde la primera hasta la anterior a la
	 * ultima, que es la linea vacia que se añade al guardar
	 */
	public String paintSourceCode() {
		StringBuilder text = new StringBuilder();
		for (int line = 1; line < this.sourceCode.sizeSourceCode(); line++) {
			if (line > 1)
				text.append("\n");
			String aux = this.sourceCode.getSourceCode().get(line);
			text.append(aux == null ? "" : aux);
		}
		return text.toString();
	}
}
