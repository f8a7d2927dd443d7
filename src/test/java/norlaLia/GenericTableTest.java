/*
 * Tests GenericTable through a small subclass whose three popup entries are added to the menu and
 * registered by name. It checks lookup, duplicate refusal, enabling and selecting through name
 * lists, and how a mouse press sets the selected index.
 */
package norlaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class GenericTableTest {

	/** A program's table: afficher fills the JTable, the constructor builds its popup menu. */
	static class Table extends GenericTable {
		private static final long serialVersionUID = 1L;
		final JMenuItem ouvrir = entree(new JMenuItem("Ouvrir"), "ouvrir");
		final JMenu trier = entree(new JMenu("Trier"), "trier");
		final JCheckBoxMenuItem details = entree(new JCheckBoxMenuItem("Details"), "details");

		/**
		 * Field initializers run before this body, so each entry is already in the popup menu and
		 * named when it is registered.
		 */
		Table() {
			addJMenuItem(ouvrir);
			addJMenu(trier);
			addJCheckBoxMenuItem(details);
		}

		private <T extends JMenuItem> T entree(T item, String name) {
			item.setName(name);
			getPopupMenu().add(item);
			return item;
		}

		@Override
		public void afficher() {
			getTable().setModel(new DefaultTableModel(new Object[][] { { "a" }, { "b" }, { "c" } },
					new Object[] { "Nom" }));
		}
	}

	@Test
	public void popupTableWithEntriesByName() {
		Table t = new Table();
		t.afficher();
		assertEquals(3, t.getTable().getRowCount());
		assertSame(t.getTable(), t.getViewport().getView());
		assertSame(t.getPopupMenu(), t.getTable().getComponentPopupMenu());
		assertEquals(3, t.getPopupMenu().getComponentCount());
		assertSame(t.ouvrir, t.getJMenuItem("ouvrir"));
		assertTrue(t.containsJMenu("trier"));
		assertTrue(t.containsJCheckBoxMenuItem("details"));
		JMenuItem autre = new JMenuItem();
		autre.setName("ouvrir");
		// A different item with a name that is already registered is refused.
		assertFalse(t.addJMenuItem(autre));
		assertNull(t.getJMenuItem("inconnu"));

		List<String> noms = Arrays.asList("ouvrir", "trier", "details", "inconnu");
		// Names with no entry, here inconnu, are skipped, and every registered kind of entry is
		// disabled.
		t.disEnableItemPopup(noms);
		assertFalse(t.ouvrir.isEnabled() || t.trier.isEnabled() || t.details.isEnabled());
		t.EnableItemPopup(noms);
		assertTrue(t.ouvrir.isEnabled() && t.trier.isEnabled() && t.details.isEnabled());
		t.SelectedItemPopup(noms);
		assertTrue(t.details.isSelected());
		t.unSelectedItemPopup(noms);
		assertFalse(t.details.isSelected());
	}

	@Test
	public void indexSelectedFollowsThePointer() {
		Table t = new Table();
		t.afficher();
		// The table is never shown, so it is sized by hand before cell rectangles are taken.
		t.getTable().setSize(100, 200);
		// Before any press, the index is 0.
		assertEquals(0, t.getIndex_selcted());
		Rectangle ligne = t.getTable().getCellRect(2, 0, true);
		presser(t, ligne.x + 1, ligne.y + 1);
		assertEquals(2, t.getIndex_selcted());
		// A press below the three rows gives -1.
		presser(t, 1, 190);
		assertEquals(-1, t.getIndex_selcted());
	}

	/**
	 * Dispatches a synthetic left-button press straight to the JTable, so its mouse listeners run
	 * without a visible window.
	 */
	private static void presser(Table t, int x, int y) {
		t.getTable().dispatchEvent(new MouseEvent(t.getTable(), MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
	}
}
