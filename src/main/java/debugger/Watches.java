/*
 * Keeps the watched variables, each paired with a Swing checkbox and a unique id taken from a
 * counter. Ticking a box only queues its id through actionPerformed. update later removes the
 * queued nodes and empties the queue, so removal happens when a caller polls rather than inside
 * the event. isCandidatePending tells whether such removals are waiting.
 */
package debugger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JCheckBox;

public class Watches implements ActionListener{
	public static class NodeWatch {
		private int identificador;
		private Variable variable;
		private JCheckBox remove;
		public NodeWatch(Variable variable, JCheckBox checkBox, int id) {
			this.variable = variable;
			this.remove = checkBox;
			this.identificador = id;
		}
		public Variable getVariable() {
			return this.variable;
		}
		
		public int showId() {
			return this.identificador;
		}
		
		public JCheckBox getButton() {
			return this.remove;
		}
	}
	private LinkedList<NodeWatch> watches;
	private LinkedList<Integer> candidates;
	/**
	 * Next id to hand out; it only increases, so ids are never reused.
	 */
	private int identificador;
	
	public Watches() {
		this.watches = new LinkedList<NodeWatch>();
		this.candidates = new LinkedList<Integer>();
		this.identificador = 0;
	}
	
	public LinkedList<NodeWatch> getWatches() {
		return this.watches;
	}
	
	public void addNodeWatch(Variable variable) {
		Integer id = this.identificador;
		this.identificador++;
		JCheckBox auxCheck = new JCheckBox("", false);
		// The id travels as the action command text so actionPerformed can parse it back.
		auxCheck.setActionCommand(id.toString());
		auxCheck.addActionListener(this);
		NodeWatch aux = new NodeWatch(variable, auxCheck, id);
		this.watches.add(aux);		
	}
	
	/**
	 * Every action on a box queues its id, unticking included. An id queued twice is harmless
	 * because the second removal finds no node.
	 */
	public void actionPerformed(ActionEvent e) {
		Integer causante = Integer.parseInt(e.getActionCommand());
		this.candidates.add(causante);
	}
	
	public boolean isVariableWatch(String name) {
		boolean result = false;
		for (int i = 0; i < this.watches.size(); i++) {
			if (this.watches.get(i).getVariable().getName().equalsIgnoreCase(name))
				result = true;
		}
		return result;
	}
	
	/**
	 * Removes the first node with this id and stops at once, so the iterator is not advanced after
	 * the list changes.
	 */
	public void removeNode(int id) {
		boolean end = false;
		Iterator<NodeWatch> nc = this.watches.iterator();
		while (nc.hasNext() && !end) {
			NodeWatch aux = nc.next();
			if (aux.showId() == id) {
				this.watches.remove(aux);
				end = true;
			}
		}
	}
	
	public void update() {
		if (!this.candidates.isEmpty()) {
			for (int i = 0; i < this.candidates.size(); i++) {
				this.removeNode(this.candidates.get(i));
			}		
			this.candidates = new LinkedList<Integer>();
		}
	}
	
	public boolean isCandidatePending() {
		boolean result = false;
		if (!this.candidates.isEmpty())
			result = true;
		return result;
	}
	
	/**
	 * Returns the watched Variable objects themselves, so their values reflect the program's
	 * current state.
	 */
	public LinkedList<Variable> showVariables() {
		LinkedList<Variable> aux = new LinkedList<Variable>();
		for (int i = 0; i < this.watches.size(); i++)
			aux.add(this.watches.get(i).getVariable());
		return aux;
	}
}
