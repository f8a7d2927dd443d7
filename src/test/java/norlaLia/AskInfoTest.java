/*
 * Unit tests for AskInfo questions and the JTextLimited document. Each question type is built
 * directly, its answer is set or typed, and it is read back through the matching getter, including
 * empty answers, enabling and what fills the EAST slot. No window is shown, and check boxes are
 * reached by name through Ecran.trouver.
 */
package norlaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.text.BadLocationException;

import org.junit.Test;

public class AskInfoTest {

	private static final String[] CHOIX = { "rouge", "vert", "bleu" };

	/**
	 * Returns whatever sits in the EAST slot of the question's BorderLayout: the extra button, the
	 * check box, or null.
	 */
	private static Object est(AskInfo a) {
		return ((BorderLayout) a.getLayout()).getLayoutComponent(BorderLayout.EAST);
	}

	@Test
	public void questionKindsGiveTheirAnswers() {
		AskInfo texte = new AskInfo("Nom ?", AskInfo.TEXTE, null, false, "Parcourir");
		texte.setText("Lia");
		assertEquals("Lia", texte.getReponse());
		assertEquals("Nom ?", texte.getLabelQuestion().getText());
		assertEquals("Parcourir", ((JButton) est(texte)).getText());

		// When the boolean argument is true, the check box takes the EAST slot and the button text
		// is not used.
		AskInfo entier = new AskInfo("Age ?", AskInfo.ENTIER, null, true, "ignore");
		assertSame(entier.getCheckValide(), est(entier));
		entier.setText(7);
		assertEquals(7, entier.getReponseEntier());

		AskInfo reel = new AskInfo("Prix ?", AskInfo.FLOAT, null, false, null);
		reel.getText_a_Remplir().setText("2.5");
		assertEquals(2.5f, reel.getReponseFloat(), 0f);
		assertNull(est(reel));

		AskInfo choix = new AskInfo("Couleur ?", AskInfo.CHOIX, CHOIX, false, null);
		assertEquals("rouge", choix.getReponse());
		choix.setText("bleu");
		assertEquals("bleu", choix.getReponse());

		// With nothing ticked, getReponse is null and the list is empty.
		AskInfo cases = new AskInfo("Couleurs ?", AskInfo.CHOIX_BOX, CHOIX, false, null);
		assertNull(cases.getReponse());
		assertEquals(Collections.emptyList(), cases.getReponseListe());
		Ecran.trouver(cases, JCheckBox.class, c -> "bleu".equals(c.getName())).setSelected(true);
		Ecran.trouver(cases, JCheckBox.class, c -> "rouge".equals(c.getName())).setSelected(true);
		// The list follows the order of the choices, not the order of ticking: ticking bleu then
		// rouge gives rouge, bleu.
		assertEquals(Arrays.asList("rouge", "bleu"), cases.getReponseListe());

		AskInfo oui = new AskInfo(true, "Actif ?");
		assertTrue(oui.getReponseboolean());
		oui.setText(false);
		assertFalse(oui.getReponseboolean());

		AskInfo info = new AskInfo("Information");
		assertFalse(info.getReponseboolean());
		assertNull(info.getReponse());

		GenericTableTest.Table t = new GenericTableTest.Table();
		AskInfo table = new AskInfo(t, "Lignes", "Ajouter");
		assertSame(t, table.getTable());
		assertEquals(AskInfo.TABLE, table.getType());
		assertEquals("Ajouter", ((JButton) est(table)).getText());
	}

	@Test
	public void emptyOrUnknownAnswersAndDisabling() {
		AskInfo entier = new AskInfo("Age ?", AskInfo.ENTIER, null, false, null);
		// An empty number field reads as -1, for integers and floats alike.
		assertEquals(-1, entier.getReponseEntier());
		assertEquals(-1f, new AskInfo("Prix ?", AskInfo.FLOAT, null, false, null).getReponseFloat(), 0f);
		// An unknown type code adds no component at all.
		assertEquals(0, new AskInfo("?", 99, null, false, null).getComponentCount());
		AskInfo texte = new AskInfo("Nom ?", AskInfo.TEXTE, null, false, null);
		texte.setText("x");
		// A null text empties the field, so the answer is the empty string.
		texte.setText((String) null);
		assertEquals("", texte.getReponse());

		AskInfo cases = new AskInfo("Couleurs ?", AskInfo.CHOIX_BOX, CHOIX, false, "Ok");
		cases.setEnable(false);
		assertFalse(cases.getjButton_gauche().isEnabled());
		assertFalse(Ecran.trouver(cases, JCheckBox.class, c -> "vert".equals(c.getName())).isEnabled());
		cases.setEnable(true);
		assertTrue(Ecran.trouver(cases, JCheckBox.class, c -> "vert".equals(c.getName())).isEnabled());
	}

	/**
	 * Inserts each string at the end of a fresh document as a separate typing step, and returns
	 * the resulting text.
	 */
	private static String taper(int type, String... saisies) throws BadLocationException {
		JTextLimited doc = new JTextLimited(type);
		for (String s : saisies)
			doc.insertString(doc.getLength(), s, null);
		return doc.getText(0, doc.getLength());
	}

	@Test
	public void numberOnlyTextDropsWhatItMust() throws BadLocationException {
		// An insert is dropped whole when any of its characters is refused: a, - and 1.5 add
		// nothing, leaving 12, 3 and 4.
		assertEquals("1234", taper(JTextLimited.ENTIER, "12", "a", "-", "3", "1.5", "4"));
		// A second dot is refused once one is present, as are letters and the minus sign.
		assertEquals("1.52", taper(JTextLimited.FLOAT, "1", ".", "5", ".", "a", "2", "-"));
		// A single insert holding two dots is refused entirely.
		assertEquals("", taper(JTextLimited.FLOAT, "1.2.3"));
	}
}
