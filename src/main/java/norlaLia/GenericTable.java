/*
 * An abstract scroll pane wrapping a JTable that carries a popup menu. It records the row under
 * the pointer whenever the mouse enters or presses on the table. It keeps name-keyed registries of
 * menu items, submenus and check-box menu items, so subclasses can enable, disable, tick or untick
 * popup entries by name in batches. Registering an item only stores it and never adds it to the
 * popup. Subclasses must supply afficher.
 */
package norlaLia;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public abstract class GenericTable extends JScrollPane {
	private static final long serialVersionUID = 5184866875207071378L;
	private JTable table;
	private List<JMenuItem> liste_JMenuItem;
	private List<JCheckBoxMenuItem> liste_JCheckBoxMenuItem;
	private List<JMenu> liste_JMenu;
	private JPopupMenu popupMenu;
	/**
	 * The last row under the pointer on enter or press. It is 0 until the first such event, and -1
	 * when the point lies below the last row, as JTable.rowAtPoint reports.
	 */
	private int index_selcted;

	public GenericTable() {
		this.setViewportView(this.getTable());
	}

	/**
	 * The constructor calls this, so the table, its popup menu and its single mouse listener are
	 * created once per instance.
	 */
	public JTable getTable() {
		if (table == null) {
			table = new JTable();
			table.setComponentPopupMenu(this.getPopupMenu());
			table.addMouseListener(new MouseListener() {

				@Override
				public void mouseClicked(MouseEvent event) {

				}

				@Override
				public void mouseEntered(MouseEvent event) {
					changeItem(event);

				}

				@Override
				public void mouseExited(MouseEvent event) {

				}

				@Override
				public void mousePressed(MouseEvent event) {
					changeItem(event);

				}

				@Override
				public void mouseReleased(MouseEvent event) {

				}
			});
		}
		return table;
	}

	private List<JMenuItem> getListe_JMenuItem() {
		if (liste_JMenuItem == null)
			liste_JMenuItem = new ArrayList<>();
		return liste_JMenuItem;
	}

	public boolean containsJMenuItem(String name) {
		try {
			for (JMenuItem jm : this.getListe_JMenuItem())
				if (name.equals(jm.getName()))
					return true;
		} catch (NullPointerException e) {
			return false;
		}
		return false;
	}

	public JMenuItem getJMenuItem(String name) {
		try {
			for (JMenuItem jm : this.getListe_JMenuItem())
				if (name.equals(jm.getName()))
					return jm;
		} catch (NullPointerException e) {
			return null;
		}
		return null;
	}

	/**
	 * jc must not be null, since its name is read before any check. A duplicate name returns false
	 * and is not stored.
	 */
	public boolean addJMenuItem(JMenuItem jc) {
		if (!this.containsJMenuItem(jc.getName())) {
			this.getListe_JMenuItem().add(jc);
			return true;
		} else {
			return false;
		}
	}

	private List<JMenu> getListe_JMenu() {
		if (liste_JMenu == null)
			liste_JMenu = new ArrayList<>();
		return liste_JMenu;
	}

	public boolean containsJMenu(String name) {
		try {
			for (JMenu jm : this.getListe_JMenu())
				if (name.equals(jm.getName()))
					return true;
		} catch (NullPointerException e) {
			return false;
		}
		return false;
	}

	protected JMenu getJMenu(String name) {
		try {
			for (JMenu jm : this.getListe_JMenu())
				if (name.equals(jm.getName()))
					return jm;
		} catch (NullPointerException e) {
			return null;
		}
		return null;
	}

	/**
	 * jc must not be null. The first menu registered under a name wins.
	 */
	public boolean addJMenu(JMenu jc) {
		if (!this.containsJMenu(jc.getName())) {
			this.getListe_JMenu().add(jc);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Appeler le menu popup menu de la table
	 */
	public JPopupMenu getPopupMenu() {
		if (popupMenu == null) {
			popupMenu = new JPopupMenu();

		}
		return popupMenu;
	}

	/**
	 * gérer les cases à cocher du menu
	 * 
	 */

	private List<JCheckBoxMenuItem> getListe_JCheckBoxMenuItem() {
		if (liste_JCheckBoxMenuItem == null)
			liste_JCheckBoxMenuItem = new ArrayList<>();
		return liste_JCheckBoxMenuItem;
	}

	public boolean containsJCheckBoxMenuItem(String name) {
		try {
			for (JCheckBoxMenuItem jm : this.getListe_JCheckBoxMenuItem())
				if (name.equals(jm.getName()))
					return true;
		} catch (NullPointerException e) {
			return false;
		}
		return false;
	}

	/**
	 * Converts the event point to a row index. For example, a press inside the third row stores 2.
	 */
	private void changeItem(MouseEvent event) {
		Point p = event.getPoint();
		this.setIndex_selcted(this.getTable().rowAtPoint(p));

	}

	protected JCheckBoxMenuItem getJCheckBoxMenuItem(String name) {
		try {
			for (JCheckBoxMenuItem jm : this.getListe_JCheckBoxMenuItem())
				if (name.equals(jm.getName()))
					return jm;
		} catch (NullPointerException e) {
			return null;
		}
		return null;
	}

	/**
	 * jc must not be null. A name already registered leaves the list unchanged and returns false.
	 */
	public boolean addJCheckBoxMenuItem(JCheckBoxMenuItem jc) {
		if (!this.containsJCheckBoxMenuItem(jc.getName())) {
			this.getListe_JCheckBoxMenuItem().add(jc);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Names with no matching check-box item are skipped through the caught exception. A null list
	 * still throws, because the loop sits outside the try.
	 */
	protected void unSelectedItemPopup(List<String> liste_nom) {
		for (String st : liste_nom)

			try {
				this.getJCheckBoxMenuItem(st).setSelected(false);
			} catch (NullPointerException e) {
			}
		;
	}

	protected void SelectedItemPopup(List<String> liste_nom) {
		for (String st : liste_nom)

			try {
				this.getJCheckBoxMenuItem(st).setSelected(true);
			} catch (NullPointerException e) {
			}
		;
	}

	/**
	 * Each name is looked up in all three registries. So a name shared by a menu, an item and a
	 * check-box item disables all of them, and a name found nowhere is skipped.
	 */
	protected void disEnableItemPopup(List<String> liste_nom) {
		for (String st : liste_nom) {
			try {
				this.getJCheckBoxMenuItem(st).setEnabled(false);
			} catch (NullPointerException e) {
			}
			try {
				this.getJMenu(st).setEnabled(false);
			} catch (NullPointerException e) {
			}
			try {
				this.getJMenuItem(st).setEnabled(false);
			} catch (NullPointerException e) {
			}

		}
	}

	/**
	 * Mirrors disEnableItemPopup and turns matching entries back on in all three registries.
	 */
	protected void EnableItemPopup(List<String> liste_nom) {
		for (String st : liste_nom) {
			try {
				this.getJCheckBoxMenuItem(st).setEnabled(true);
			} catch (NullPointerException e) {
			}
			try {
				this.getJMenu(st).setEnabled(true);
			} catch (NullPointerException e) {
			}
			try {
				this.getJMenuItem(st).setEnabled(true);
			} catch (NullPointerException e) {
			}

		}
	}

	public abstract void afficher();

	private void setIndex_selcted(int index_selcted) {
		this.index_selcted = index_selcted;
	}

	/**
	 * Callers should check for -1 before using this as a row index.
	 */
	public int getIndex_selcted() {
		return index_selcted;
	}
}
