/*
 * Keeps two registries on a JPanel, one of buttons and one of menu items, so code can store
 * components and later fetch them by component name. Registering does not add anything to the
 * panel itself. Each add rejects null and any name already held, so the first component with a
 * given name wins. Lookups return false or null when nothing matches, including when the name is
 * null.
 */
package norlaLia;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class GenericPanel extends JPanel {

	private static final long serialVersionUID = -3186636363596692252L;
	private List<JButton> liste_jbutton;
	private List<JMenuItem> liste_JMenuItem;

	private List<JButton> getListe_jbutton() {
		if (liste_jbutton == null) {
			liste_jbutton = new ArrayList<>();
		}
		return liste_jbutton;
	}

	/**
	 * A registered entry with a null name is skipped, and a null name matches nothing.
	 */
	public boolean containsJButton(String name) {
		try {
			for (JButton bt : this.getListe_jbutton()) {
				if (name.equals(bt.getName()))
					return true;
			}
		} catch (NullPointerException e) {
			return false;
		}

		return false;
	}

	public JButton getJButton(String name) {
		try {
			for (JButton bt : this.getListe_jbutton()) {
				if (name.equals(bt.getName()))
					return bt;
			}
		} catch (NullPointerException e) {
			return null;
		}

		return null;
	}

	/**
	 * A null-named button is accepted every time, because containsJButton(null) answers false. So
	 * several such buttons can be held, and getJButton can never return them.
	 */
	public boolean addJButton(JButton bt) {
		if (bt != null) {
			if (!this.containsJButton(bt.getName())) {
				this.getListe_jbutton().add(bt);
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}


	private List<JMenuItem> getListe_JMenuItem() {
		if (liste_JMenuItem == null)
			liste_JMenuItem = new ArrayList<>();
		return liste_JMenuItem;
	}

	public boolean containsJMenuItem(String name) {
		try {
			for (JMenuItem bt : this.getListe_JMenuItem())
				if (name.equals(bt.getName()))
					return true;
		} catch (NullPointerException e) {
			return false;
		}

		return false;
	}

	public JMenuItem getJMenuItem(String name) {
		try {
			for (JMenuItem bt : this.getListe_JMenuItem())
				if (name.equals(bt.getName()))
					return bt;
		} catch (NullPointerException e) {
			return null;
		}

		return null;
	}

	/**
	 * Follows the same rules as addJButton: null is rejected, the first name wins, and null-named
	 * items are always accepted.
	 */
	public boolean addJMenuItem(JMenuItem bt) {
		if (bt != null) {
			if (!containsJMenuItem(bt.getName())) {
				this.getListe_JMenuItem().add(bt);
				return true;
			} else
				return false;
		} else
			return false;
	}

}
