package debugger;

import java.util.LinkedList;

import javax.swing.JCheckBox;

/**
 * Puntos de ruptura condicionales de un programa. Marcar la casilla de una condicion solo la
 * selecciona; se elimina cuando se llama a removeSelectedConditions().
 */
public class BreakpointCond {
	public static class NodeCondition {
		private Condition condition;
		private JCheckBox remove;
		public NodeCondition(Condition condition, JCheckBox checkBox) {
			this.condition = condition;
			this.remove = checkBox;
		}
		public Condition getCondition() {
			return this.condition;
		}

		public JCheckBox selectedBox() {
			return this.remove;
		}
	}
	private LinkedList<NodeCondition> conditions;

	public BreakpointCond() {
		this.conditions = new LinkedList<NodeCondition>();
	}

	public void addCondition(Condition condition) {
		this.conditions.add(new NodeCondition(condition, new JCheckBox("", false)));
	}

	/**
	 * Elimina las condiciones sobre la variable indicada.
	 */
	public void removeCondition(String name) {
		this.conditions.removeIf(node -> node.getCondition().getVariableName().equalsIgnoreCase(name));
	}

	public boolean isCondition(Condition condition) {
		return getConditions().contains(condition);
	}

	/**
	 * Retorna la primera condicion sobre la variable que se cumple ahora, o null.
	 */
	public Condition checkConditions(String name) {
		for (NodeCondition node : this.conditions) {
			if (node.getCondition().getVariableName().equalsIgnoreCase(name) && node.getCondition().executeCondition())
				return node.getCondition();
		}
		return null;
	}

	public LinkedList<Condition> getConditions() {
		LinkedList<Condition> aux = new LinkedList<Condition>();
		for (NodeCondition node : this.conditions)
			aux.add(node.getCondition());
		return aux;
	}

	public LinkedList<NodeCondition> getNodeConditions() {
		return this.conditions;
	}

	/**
	 * Indica si alguna condicion tiene su casilla marcada.
	 */
	public boolean isConditionSelected() {
		boolean result = false;
		for (NodeCondition node : this.conditions) {
			if (node.selectedBox().isSelected())
				result = true;
		}
		return result;
	}

	/**
	 * Elimina las condiciones marcadas.
	 */
	public void removeSelectedConditions() {
		this.conditions.removeIf(node -> node.selectedBox().isSelected());
	}

	public void resetConditions() {
		this.conditions = new LinkedList<NodeCondition>();
	}
}
