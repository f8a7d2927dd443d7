/*
 * Builds a bevelled Swing panel that asks one question and shows the input widget picked by the
 * constructor used: a combo box, a text field (optionally with a JTextLimited document for
 * integers or floats), a scrolling grid of check boxes, a single check box, a bare label, or a
 * table. Each widget is created lazily by its getter, so layout code and the answer readers share
 * the same instance. The stored type decides what getReponse reads, and FLOAT and ENTIER are
 * stored as TEXTE. When check is set, a validation check box takes the east slot instead of the
 * button.
 */
package norlaLia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class AskInfo extends JPanel {

	private static final long serialVersionUID = 6569933611261214358L;
	private JLabel labelQuestion;
	private JComboBox<String> boxChoix;
	/**
	 * Labels for the CHOIX_BOX grid. It must be filled before the scroll pane is first built,
	 * because the grid is made from it only once.
	 */
	private List<String> liste_selection_check_box;
	private JCheckBox checkValide;
	private GenericTable table;
	private JCheckBox jCheckBoxQuestion;
	/**
	 * Check boxes read by getReponseListe and toggled by setEnable, holding at most one box per
	 * name.
	 */
	private List<JCheckBox> liste_jCheckBox;
	private JTextField text_a_Remplir;
	private JButton jButton_gauche;
	private JScrollPane jScrollPaneChoixBox;
	// type
	public final static int CHOIX = 1;
	public final static int TEXTE = 2;
	public final static int ENTIER = 3;
	public final static int TABLE = 4;
	public final static int BOOLEAN = 5;
	public final static int CHOIX_BOX = 6;
	public final static int FLOAT = 7;

	/** si check, une case de validation remplace le bouton **/
	private boolean check;
	/**
	 * type de l'information a fournir
	 **/
	private int type;

	/**
	 * ty picks the widget. st_bt labels the east button, and null means no button unless che is
	 * true. Any other ty, TABLE and BOOLEAN included, adds no widget and leaves type at 0, so
	 * getReponse returns null.
	 */
	public AskInfo(String question, int ty, String[] liste, boolean che, String st_bt) {
		setLayout(new BorderLayout());
		this.setCheck(che);
		this.setBorder(new BevelBorder(BevelBorder.RAISED));
		this.getLabelQuestion().setText(question);

		switch (ty) {

		case CHOIX:
			this.setType(CHOIX);
			this.affichageChoix(liste, st_bt);
			break;
		case TEXTE:
			this.setType(TEXTE);
			this.affichageTexte(st_bt);
			break;
		case CHOIX_BOX:
			this.setType(CHOIX_BOX);
			this.AfficherChoixBox(liste, st_bt);
			break;
		case FLOAT:
			this.setType(TEXTE);
			// The document is installed before layout. The type stays TEXTE, so getReponse still
			// returns the raw text and getReponseFloat does the parsing.
			this.getText_a_Remplir().setDocument(new JTextLimited(JTextLimited.FLOAT));
			this.affichageTexte(st_bt);
			break;
		case ENTIER:
			this.setType(TEXTE);
			this.getText_a_Remplir().setDocument(new JTextLimited(JTextLimited.ENTIER));
			this.affichageTexte(st_bt);
			break;
		default:
			break;
		}

	}

	/**
	 * The labels go into the list before getjScrollPaneChoixBox is first called below, since that
	 * call builds the check boxes from the list and never rebuilds them. A null liste throws here.
	 */
	private void AfficherChoixBox(String[] liste, String st_bt) {
		for (int i = 0; i < liste.length; i++) {
			this.getListe_selection_check_box().add(liste[i]);
		}
		this.add(this.getLabelQuestion(), BorderLayout.NORTH);
		this.getLabelQuestion().setSize(200, 30);
		if (this.isCheck()) {
			this.add(getCheckValide(), BorderLayout.EAST);
		} else if (st_bt != null) {
			this.getjButton_gauche().setText(st_bt);
			this.add(getjButton_gauche(), BorderLayout.EAST);

		}
		this.getjScrollPaneChoixBox().setSize(new Dimension(100, 100));
		this.add(this.getjScrollPaneChoixBox(), BorderLayout.CENTER);
		this.setSize(new Dimension(200, 90));
	}

	/**
	 * coche gives the initial state of the check box.
	 */
	public AskInfo(boolean coche, String titre) {
		this.setLayout(new BorderLayout());
		this.setBorder(new BevelBorder(BevelBorder.RAISED));
		this.setCheck(false);
		this.setType(BOOLEAN);
		this.getjCheckBoxQuestion().setSelected(coche);
		this.getLabelQuestion().setText(titre);
		this.AfficherBoolean();
	}

	public AskInfo(String titre) {
		this.setLayout(new BorderLayout());
		this.setBorder(new BevelBorder(BevelBorder.RAISED));
		this.setCheck(false);
		this.setType(BOOLEAN);
		this.getLabelQuestion().setText(titre);
		this.AfficherInformation();
	}

	public AskInfo(GenericTable tab, String titre, String texte_bt) {
		this.setLayout(new BorderLayout());
		this.setBorder(new BevelBorder(BevelBorder.RAISED));
		this.setCheck(false);
		this.setType(TABLE);
		this.setTable(tab);
		this.getLabelQuestion().setText(titre);
		this.AfficherTable(texte_bt);
	}

	private void AfficherBoolean() {
		this.add(this.getLabelQuestion(), BorderLayout.NORTH);
		this.getLabelQuestion().setSize(200, 30);
		this.getjCheckBoxQuestion().setSize(new Dimension(30, 30));
		this.add(this.getjCheckBoxQuestion(), BorderLayout.CENTER);
		this.setSize(new Dimension(200, 90));
	}

	private void AfficherInformation() {
		this.add(this.getLabelQuestion(), BorderLayout.CENTER);
		this.getLabelQuestion().setSize(200, 30);
		this.setSize(new Dimension(200, 30));
	}

	private void AfficherTable(String texte_bt) {
		this.add(this.getLabelQuestion(), BorderLayout.NORTH);
		this.getLabelQuestion().setSize(200, 30);
		JPanel pan = new JPanel();
		pan.setLayout(new BorderLayout());
		pan.add(this.getTable(), BorderLayout.CENTER);
		this.add(pan, BorderLayout.CENTER);
		if (texte_bt != null) {
			this.getjButton_gauche().setText(texte_bt);
			this.add(this.getjButton_gauche(), BorderLayout.EAST);
		}
		this.getTable().setSize(new Dimension(200, 60));
		this.setSize(new Dimension(200, 90));

	}

	/**
	 * Copies liste into a new model in array order, so the first entry is what the combo box shows
	 * selected at start.
	 */
	private void affichageChoix(String[] liste, String st_bt) {
		DefaultComboBoxModel<String> model = new DefaultComboBoxModel<>();
		for (int i = 0; i < liste.length; i++) {
			model.addElement(liste[i]);
		}
		this.getBoxChoix().setModel(model);

		// This replaces the constructor's BorderLayout before anything has been added, so nothing
		// is lost.
		this.setLayout(new BorderLayout());
		this.add(this.getLabelQuestion(), BorderLayout.NORTH);
		this.add(this.getBoxChoix(), BorderLayout.CENTER);
		if (this.isCheck()) {
			this.add(getCheckValide(), BorderLayout.EAST);
		} else if (st_bt != null) {
			this.getjButton_gauche().setText(st_bt);
			this.add(getjButton_gauche(), BorderLayout.EAST);

		}
		this.setSize(new Dimension(200, 30));

	}

	/**
	 * The field is wrapped in its own BorderLayout panel, so it stretches across the centre slot.
	 */
	private void affichageTexte(String st_bt) {
		this.add(this.getLabelQuestion(), BorderLayout.NORTH);
		JPanel pan = new JPanel();
		pan.setLayout(new BorderLayout());
		pan.add(this.getText_a_Remplir(), BorderLayout.CENTER);
		this.add(pan, BorderLayout.CENTER);
		if (this.isCheck()) {
			this.add(getCheckValide(), BorderLayout.EAST);
		} else if (st_bt != null) {
			this.getjButton_gauche().setText(st_bt);
			this.add(getjButton_gauche(), BorderLayout.EAST);

		}
		this.setSize(new Dimension(200, 30));
	}

	/**
	 * CHOIX_BOX, BOOLEAN and TABLE panels return null here. Their answers come from
	 * getReponseListe, getReponseboolean or the table.
	 */
	public String getReponse() {
		switch (type) {
		case AskInfo.CHOIX:
			return (String) getBoxChoix().getSelectedItem();
		case AskInfo.TEXTE:
			return getText_a_Remplir().getText();
		default:
			return null;

		}

	}

	/**
	 * Parses the text field whatever the type. For example "42" gives 42, while "" or "abc" gives
	 * -1, so a typed "-1" cannot be told apart from a failure.
	 */
	public int getReponseEntier() {
		try {
			return Integer.valueOf(this.getText_a_Remplir().getText());
		} catch (NumberFormatException e) {

		}
		return -1;
	}

	/**
	 * "2.5" gives 2.5f. Unparsable or empty text gives -1.
	 */
	public float getReponseFloat() {
		try {
			return Float.valueOf(this.getText_a_Remplir().getText());
		} catch (NumberFormatException e) {

		}
		return -1;
	}

	/**
	 * Reads the field directly rather than through the getter. A panel whose box was never created
	 * hits the NullPointerException and answers false.
	 */
	public boolean getReponseboolean() {
		try {
			return jCheckBoxQuestion.isSelected();
		} catch (NullPointerException e) {

		}
		return false;
	}

	public JLabel getLabelQuestion() {
		if (labelQuestion == null) {
			labelQuestion = new JLabel();

		}
		return labelQuestion;
	}

	public JComboBox<String> getBoxChoix() {
		if (boxChoix == null) {
			boxChoix = new JComboBox<>();

		}
		return boxChoix;
	}

	public JTextField getText_a_Remplir() {
		if (text_a_Remplir == null) {
			text_a_Remplir = new JTextField(8);
		}
		return text_a_Remplir;
	}

	private void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public JCheckBox getCheckValide() {
		if (checkValide == null) {
			checkValide = new JCheckBox();

		}
		return checkValide;
	}

	private void setCheck(boolean check) {
		this.check = check;
	}

	public boolean isCheck() {
		return check;
	}

	protected void setTable(GenericTable table) {
		this.table = table;
	}

	public GenericTable getTable() {
		return table;
	}

	/**
	 * For CHOIX a non-null value selects that item in the combo box. Any other type writes to the
	 * text field. null always clears the text field, even for CHOIX.
	 */
	public void setText(String st) {
		if (st != null)
			if (this.getType() == CHOIX)
				this.getBoxChoix().setSelectedItem(st);
			else
				this.getText_a_Remplir().setText(st);
		else
			this.getText_a_Remplir().setText("");

	}

	/**
	 * Always writes to the text field, whatever the panel type.
	 */
	public void setText(int st) {
		this.getText_a_Remplir().setText(String.valueOf(st));

	}

	public void setText(boolean b) {
		this.getjCheckBoxQuestion().setSelected(b);

	}

	public JCheckBox getjCheckBoxQuestion() {
		if (jCheckBoxQuestion == null) {
			jCheckBoxQuestion = new JCheckBox();

		}
		return jCheckBoxQuestion;
	}

	public void setjButton_gauche(JButton jButton_gauche) {
		this.jButton_gauche = jButton_gauche;
	}

	/**
	 * "ajouter" is only the default text. The layout methods overwrite it whenever a button label
	 * is given.
	 */
	public JButton getjButton_gauche() {
		if (jButton_gauche == null) {
			jButton_gauche = new JButton();
			jButton_gauche.setText("ajouter");

		}
		return jButton_gauche;
	}

	/**
	 * Replacing the list after the grid has been built changes neither the shown boxes nor the
	 * registered ones.
	 */
	public void setListe_selection_check_box(List<String> liste_selection_check_box) {
		this.liste_selection_check_box = liste_selection_check_box;
	}

	public List<String> getListe_selection_check_box() {
		if (liste_selection_check_box == null) {
			liste_selection_check_box = new ArrayList<>();

		}
		return liste_selection_check_box;
	}

	/**
	 * GridLayout(4, 4) fixes four rows and derives the columns from the box count. For example,
	 * ten boxes give 4 rows of 3 columns.
	 */
	public JScrollPane getjScrollPaneChoixBox() {
		if (jScrollPaneChoixBox == null) {
			jScrollPaneChoixBox = new JScrollPane();
			JPanel pan = new JPanel();
			pan.setLayout(new GridLayout(4, 4));
			for (String st : this.getListe_selection_check_box()) {
				JCheckBox jc = new JCheckBox();
				jc.setName(st);
				jc.setText(st);
				// A repeated label is still shown, but only its first box is registered. Only that
				// first box is read by getReponseListe and toggled by setEnable.
				this.addJCheckBox(jc);
				pan.add(jc);

			}
			jScrollPaneChoixBox.setViewportView(pan);

		}
		return jScrollPaneChoixBox;
	}

	private List<JCheckBox> getListe_jCheckBox() {
		if (liste_jCheckBox == null) {
			liste_jCheckBox = new ArrayList<JCheckBox>();

		}
		return liste_jCheckBox;
	}

	/**
	 * A box with a null name is skipped, and a null name matches nothing.
	 */
	private boolean containsJCheckBox(String name) {
		try {
			for (JCheckBox jc : this.getListe_jCheckBox()) {
				if (name.equals(jc.getName()))
					return true;
			}
		} catch (NullPointerException e) {
			return false;
		}

		return false;
	}

	/**
	 * Returns false and registers nothing when a box with the same name is already held.
	 */
	private boolean addJCheckBox(JCheckBox jc) {
		if (!this.containsJCheckBox(jc.getName())) {
			this.getListe_jCheckBox().add(jc);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Calls every lazy getter, so widgets this panel never shows are created just to be toggled.
	 * Grid boxes are reached through the registered list only.
	 */
	public void setEnable(boolean b) {
		this.getText_a_Remplir().setEnabled(b);
		this.getjCheckBoxQuestion().setEnabled(b);
		this.getBoxChoix().setEnabled(b);
		for (JCheckBox jc : this.getListe_jCheckBox())
			jc.setEnabled(b);
		this.getjButton_gauche().setEnabled(b);
		this.getjScrollPaneChoixBox().setEnabled(b);

	}

	/**
	 * Returns the names of the selected boxes in registration order, which is the order of the
	 * original labels. An empty list means nothing is ticked.
	 */
	public List<String> getReponseListe() {
		List<String> li = new ArrayList<>();
		for (JCheckBox jc : this.getListe_jCheckBox()) {
			if (jc.isSelected()) {
				li.add(jc.getName());
			}
		}
		return li;
	}
}
