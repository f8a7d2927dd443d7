/*
 * Tests the NorlaLia window: forms built with FORMAT_AskInfo, the layout formats and where addElm
 * puts each element, centring, the integer input dialog, and the name registries of the frame and
 * of GenericPanel. Tests that need afficher to return hand their clicks to Ecran, which acts on
 * the event thread once the window is shown. afficher returns after the window is closed, so the
 * assertions that follow it see the final state.
 */
package norlaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

import org.junit.Test;

public class NorlaLiaTest {

	/**
	 * Builds an unshown form with questions named nom and age; switching to FORMAT_AskInfo reports
	 * true here.
	 */
	private static NorlaLia formulaire() {
		NorlaLia f = new NorlaLia();
		assertTrue(f.setFormat_frame(NorlaLia.FORMAT_AskInfo));
		f.addAskInfo(nommer(new AskInfo("Nom ?", AskInfo.TEXTE, null, false, null), "nom"));
		f.addAskInfo(nommer(new AskInfo("Age ?", AskInfo.ENTIER, null, false, null), "age"));
		f.setSize(300, 200);
		return f;
	}

	private static AskInfo nommer(AskInfo a, String name) {
		a.setName(name);
		return a;
	}

	@Test(timeout = 10000)
	public void formValiderReturnsAnswers() {
		NorlaLia f = formulaire();
		assertTrue(f.containsAskInfo("age"));
		// A second question named age is refused.
		assertFalse(f.addAskInfo(nommer(new AskInfo("Encore ?", AskInfo.TEXTE, null, false, null), "age")));
		int[] taille = new int[1];
		Ecran.afficherPuis(f, () -> {
			f.getAskInfo("nom").setText("Lia");
			// Taken while the form is shown; it must equal the sum of both questions' heights and
			// be positive.
			taille[0] = f.getTailleForAskInfo();
			f.getJButtonValider().doClick();
		});
		// Valider marks the form valid and closes it, and afficher then returns.
		assertTrue(f.isValide());
		assertFalse(f.isOpen());
		assertFalse(f.isVisible());
		assertEquals("Lia", f.getAskInfo("nom").getReponse());
		assertEquals(f.getAskInfo("nom").getHeight() + f.getAskInfo("age").getHeight(), taille[0]);
		assertTrue(taille[0] > 0);
	}

	@Test(timeout = 10000)
	public void formAnnulerLeavesNotValide() {
		NorlaLia f = formulaire();
		Ecran.afficherPuis(f, () -> f.getJButtonAnnuler().doClick());
		assertFalse(f.isValide());
		assertFalse(f.isOpen());
	}

	@Test(timeout = 10000)
	public void actionValidationSetBeforeFormatReachesValider() {
		NorlaLia f = new NorlaLia();
		boolean[] appel = new boolean[1];
		f.setAction_validation(e -> {
			appel[0] = true;
			f.dispose();
		});
		f.setFormat_frame(NorlaLia.FORMAT_AskInfo);
		f.setSize(200, 100);
		Ecran.afficherPuis(f, () -> f.getJButtonValider().doClick());
		assertTrue(appel[0]);
		// With this custom action, isValide stays false; the action disposes the window itself,
		// which lets afficher return.
		assertFalse(f.isValide());
	}

	@Test(timeout = 10000)
	public void closingFormat0WindowEndsAfficher() {
		NorlaLia f = new NorlaLia();
		// Reports false here, as repeating FORMAT_AskInfo does below.
		assertFalse(f.setFormat_frame(NorlaLia.FORMAT_0));
		f.addElm(new JLabel("x"));
		f.setSize(200, 200);
		// A synthetic closing event is enough to end afficher and leave isOpen false.
		Ecran.afficherPuis(f, () -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
		assertFalse(f.isOpen());
	}

	@Test
	public void centrePutsTheWindowInTheMiddleOfTheScreen() {
		NorlaLia f = new NorlaLia();
		f.setSize(200, 100);
		f.centre();
		Point c = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
		// The window's centre, x plus half of 200 and y plus half of 100, must be within one pixel
		// of the screen's centre point.
		assertEquals(c.x, f.getX() + 100, 1);
		assertEquals(c.y, f.getY() + 50, 1);
	}

	@Test
	public void layoutFormatsFillTheirSlots() {
		JLabel a = new JLabel("a"), b = new JLabel("b"), c = new JLabel("c");
		NorlaLia f1 = new NorlaLia();
		assertTrue(f1.setFormat_frame(NorlaLia.FORMAT_1));
		// In FORMAT_1, addElm returns the frame and fills the left slot, then the right.
		assertSame(f1, f1.addElm(a));
		f1.addElm(b);
		assertSame(a, f1.getJSplitPaneFormat1().getLeftComponent());
		assertSame(b, f1.getJSplitPaneFormat1().getRightComponent());
		// A third element wraps round: c replaces a on the left.
		f1.addElm(c);
		assertSame(c, f1.getJSplitPaneFormat1().getLeftComponent());
		f1.addElm(a, 1);
		assertSame(a, f1.getJSplitPaneFormat1().getRightComponent());
		// Index 5 is outside the two slots, so null comes back.
		assertNull(f1.addElm(a, 5));

		NorlaLia f11 = new NorlaLia();
		assertTrue(f11.setFormat_frame(NorlaLia.FORMAT_11));
		f11.addElm(a);
		f11.addElm(b);
		f11.addElm(c);
		JSplitPane s1 = f11.getJSplitPaneFormat1(), s2 = f11.getJSplitPaneFormat11();
		assertSame(a, s1.getLeftComponent());
		// FORMAT_11 nests a top and bottom split on the right side: slot 0 is left, slot 1 is top
		// and slot 2 is bottom.
		assertSame(s2, s1.getRightComponent());
		assertSame(b, s2.getTopComponent());
		assertSame(c, s2.getBottomComponent());
		f11.addElm(a, 2);
		assertSame(a, s2.getBottomComponent());

		NorlaLia f0 = new NorlaLia();
		f0.addElm(a);
		// FORMAT_0 places the element in the content pane's CENTER and refuses an index.
		assertSame(a, ((BorderLayout) f0.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER));
		assertNull(f0.addElm(b, 0));

		NorlaLia f2 = new NorlaLia();
		f2.setFormat_frame(NorlaLia.FORMAT_AskInfo);
		// FORMAT_AskInfo needs an index; index 0 inserts at the top of the question panel.
		assertNull(f2.addElm(a));
		f2.addElm(b, 0);
		assertSame(b, f2.getPanelAskInfo().getComponent(0));
		assertFalse(f2.setFormat_frame(NorlaLia.FORMAT_AskInfo));
		// An unknown format code is refused and the format stays unchanged.
		assertFalse(f2.setFormat_frame(42));
		assertEquals(NorlaLia.FORMAT_AskInfo, f2.getFormat_frame());
	}

	@Test(timeout = 10000)
	public void reponseIntAsksWithTheFirstQuestion() {
		NorlaLia f = formulaire();
		String[] label = new String[1];
		Ecran.quandDialogue(d -> {
			// The dialog's title is the message, and its label is the first question's text.
			label[0] = d.getTitle() + "|" + Ecran.trouver(d, JLabel.class, l -> true).getText();
			Ecran.trouver(d, JTextField.class, t -> true).setText("42");
			Ecran.trouver(d, JButton.class, b -> b.getText().equals("OK")).doClick();
		});
		// Blocks until the dialog closes; the typed 42 is parsed and returned.
		assertEquals(42, f.getReponseInt("Combien"));
		assertEquals("Combien|Nom ?", label[0]);
	}

	@Test(timeout = 20000)
	public void reponseIntGivesMinusOneOnCancelOrEmpty() {
		NorlaLia f = formulaire();
		Ecran.quandDialogue(d -> {
			Ecran.trouver(d, JTextField.class, t -> true).setText("7");
			Ecran.trouver(d, JButton.class, b -> b.getText().equals("Cancel")).doClick();
		});
		// Cancel gives -1 even with 7 typed, and a null message is accepted.
		assertEquals(-1, f.getReponseInt(null));
		Ecran.quandDialogue(d -> Ecran.trouver(d, JButton.class, b -> b.getText().equals("OK")).doClick());
		// OK on an empty field also gives -1.
		assertEquals(-1, f.getReponseInt("vide"));
	}

	@Test
	public void componentsByName() {
		NorlaLia f = new NorlaLia();
		JButton bt = new JButton();
		bt.setName("bt");
		assertTrue(f.addJButton(bt));
		// Adding the same button again, or null, is refused.
		assertFalse(f.addJButton(bt));
		assertFalse(f.addJButton(null));
		assertTrue(f.containsJButton("bt"));
		assertSame(bt, f.getJButton("bt"));
		assertNull(f.getJButton("autre"));

		JPanel p = new JPanel();
		p.setName("p");
		assertTrue(f.addJPanel(p));
		assertSame(p, f.getJPanel("p"));
		// suprimerJPanel returns the removed panel, and null once it is gone.
		assertSame(p, f.suprimerJPanel("p"));
		assertFalse(f.containsJPanel("p"));
		assertNull(f.suprimerJPanel("p"));

		JMenuItem mi = new JMenuItem();
		mi.setName("mi");
		assertTrue(f.addJMenuItem(mi));
		assertFalse(f.addJMenuItem(null));
		assertSame(mi, f.getJMenuItem("mi"));
		JMenu m = new JMenu();
		m.setName("m");
		assertTrue(f.addJMenu(m));
		assertFalse(f.addJMenu(m));
		assertTrue(f.containJMenu("m"));
		assertSame(m, f.getJMenu("m"));
		JSplitPane sp = new JSplitPane();
		sp.setName("sp");
		assertTrue(f.addJSplitPane(sp));
		assertFalse(f.addJSplitPane(sp));
		assertTrue(f.containJSplitPane("sp"));

		// Getters for built-in parts return the same instance on each call.
		assertSame(f.getJPanelBoutonAjout(), f.getJPanelBoutonAjout());
		assertSame(f.getJButtonValider(), f.getJPanelBoutonAjout().getComponent(0));
		assertSame(f.getJButtonAnnuler(), f.getJPanelBoutonAjout().getComponent(1));
		assertEquals("Valider", f.getJButtonValider().getText());
		assertSame(f.getBarDeMenu(), f.getBarDeMenu());
		assertSame(f.getJMenuFolder(), f.getJMenuFolder());
		assertEquals("Option", f.getJMenuOption().getText());
		// The close item is registered under the name JMenuClose.
		assertSame(f.getJMenuItemClose(), f.getJMenuItem("JMenuClose"));

		// A null-named entry is skipped, so a later match is still found.
		NorlaLia g = new NorlaLia();
		g.addJButton(new JButton());
		g.addJButton(bt);
		assertTrue(g.containsJButton("bt"));
	}

	@Test
	public void genericPanelRegistriesAndScrollPanel() {
		GenericScrollPanel sp = new GenericScrollPanel();
		GenericPanel p = sp.getPanel();
		assertSame(p, sp.getViewport().getView());
		JButton bt = new JButton();
		bt.setName("bt");
		assertTrue(p.addJButton(bt));
		assertFalse(p.addJButton(bt));
		assertFalse(p.addJButton(null));
		assertSame(bt, p.getJButton("bt"));
		assertTrue(p.containsJButton("bt"));
		JMenuItem mi = new JMenuItem();
		mi.setName("mi");
		assertTrue(p.addJMenuItem(mi));
		assertFalse(p.addJMenuItem(mi));
		assertTrue(p.containsJMenuItem("mi"));
		assertSame(mi, p.getJMenuItem("mi"));
		assertNull(p.getJMenuItem("autre"));
	}
}
