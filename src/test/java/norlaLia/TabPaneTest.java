/*
 * Tests TabPane with closable tabs shown in a real frame, all on the event thread. It checks
 * header titles, selecting a tab by clicking its label, lookups by name and index, and removal by
 * suprimer or by the close button, keeping the tab list and the tabs in step. The frame is
 * disposed after each test.
 */
package norlaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

public class TabPaneTest {

	private JFrame frame;
	private TabPane onglets;

	/** Shows a TabPane with tabs A, B and C (titles TabA, TabB, TabC) in a frame. */
	private TabPaneComponent[] montrer() throws Exception {
		TabPaneComponent[] t = new TabPaneComponent[3];
		Ecran.surEdt(() -> {
			frame = new JFrame();
			onglets = new TabPane();
			for (int i = 0; i < 3; i++) {
				// Gives the names A, B and C.
				String n = String.valueOf((char) ('A' + i));
				t[i] = new TabPaneComponent("Tab" + n);
				t[i].setName(n);
				onglets.ajouter(t[i]);
			}
			frame.add(onglets);
			frame.setSize(400, 300);
			frame.setVisible(true);
			frame.validate();
		});
		return t;
	}

	private String titre(int index) {
		// Reads the label found at point (1, 1) of the tab's header component.
		return ((JLabel) onglets.getTabComponentAt(index).getComponentAt(1, 1)).getText();
	}

	@After
	public void fermer() throws Exception {
		if (frame != null)
			Ecran.surEdt(() -> frame.dispose());
	}

	@Test(timeout = 10000)
	public void closableTabs() throws Exception {
		TabPaneComponent[] t = montrer();
		Ecran.surEdt(() -> {
			// A null name must not stop the lookup of B.
			t[0].setName(null);
			assertEquals(3, onglets.getTabCount());
			// The header shows the title followed by three spaces.
			assertEquals("TabB   ", titre(1));
			assertSame(onglets.getTabComponentAt(1), t[1].getjButtonClose().getParent());
			t[1].setTitre("Doc");
			assertEquals("Doc   ", titre(1));
			// A click on the label selects that tab.
			t[2].getEtiquette().dispatchEvent(new MouseEvent(t[2].getEtiquette(), MouseEvent.MOUSE_CLICKED,
					System.currentTimeMillis(), 0, 2, 2, 1, false, MouseEvent.BUTTON1));
			assertEquals(2, onglets.getSelectedIndex());
			assertSame(t[1], onglets.getTabPaneComponent("B"));
			assertEquals(2, onglets.getIndexOfTabPaneComponent(t[2]));
			// Removal also drops the name lookup and shifts later indices down by one.
			onglets.suprimer(t[1]);
			assertEquals(2, onglets.getTabCount());
			assertNull(onglets.getTabPaneComponent("B"));
			assertEquals(1, onglets.getIndexOfTabPaneComponent(t[2]));
			t[2].getjButtonClose().doClick();
			assertEquals(1, onglets.getTabCount());
			// Only A's panel remains as tab content.
			assertSame(t[0].getPanel(), onglets.getComponentAt(0));
		});
	}

	@Test(timeout = 10000)
	public void closingWithXKeepsListAndTabsInStep() throws Exception {
		TabPaneComponent[] t = montrer();
		// The close click runs in its own event-thread task, and the checks run in a later one
		// after the frame is revalidated.
		Ecran.surEdt(() -> t[0].getjButtonClose().doClick());
		Ecran.surEdt(() -> {
			frame.validate();
			assertEquals(2, onglets.getTabCount());
			assertEquals(2, onglets.getListe_tab().size());
			assertNull(onglets.getTabPaneComponent("A"));
			onglets.getTabPaneComponent("B").setTitre("Renamed");
			assertEquals("Renamed   ", titre(0));
			assertEquals("TabC   ", titre(1));
		});
	}

	@Test
	public void closeBeforeAjouterDoesNothing() {
		// Closing a tab that was never added does nothing, and setTitre still updates its label.
		TabPaneComponent t = new TabPaneComponent("Seul");
		t.close();
		t.setTitre("Autre");
		assertEquals("Autre   ", t.getLabel_titre().getText());
	}
}
