/*
 * Builds a frame whose content is chosen by setFormat_frame: a bare centre area, a horizontal
 * split, that split with a vertical split on its right, or a column of AskInfo rows above Valider
 * and Annuler buttons. Buttons, panels, split panes and menus are made lazily and kept in lists
 * keyed by component name, so each named getter returns the same instance on every call. addElm
 * fills the current layout's slots, with nbr_component remembering the next one. afficher shows
 * the frame and runs events until open turns false, while valide records whether Valider or
 * Annuler ended it.
 */
package norlaLia;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

public class NorlaLia extends JFrame {
	private List<JButton> liste_jbutton;
	private List<JPanel> liste_JPanel;
	private List<JMenuItem> liste_JMenuItem;
	private List<JSplitPane> liste_JSplitPane;
	/**
	 * Rows registered through addAskInfo; getReponseInt reads the question of the first one and
	 * getTailleForAskInfo sums their heights.
	 */
	private List<AskInfo> liste_AskInfo;
	private ActionListener action_validation;
	private List<JMenu> liste_JMenu;
	private JMenuBar barDeMenu;

	/**
	 * Starts at 0, which is FORMAT_0; only setFormat_frame changes it, and only to one of the four
	 * known codes.
	 */
	private int format_frame;
	/**
	 * Written from listeners and read by the afficher loop, which may spin on a thread other than
	 * the writer's; volatile makes the change visible there.
	 */
	private volatile boolean open;
	/**
	 * The default Valider action sets it true and Annuler sets it false; closing the window leaves
	 * it as it was, false on a fresh frame.
	 */
	private boolean valide;
	public final static int FORMAT_0 = 0;
	public final static int FORMAT_1 = 1;
	public final static int FORMAT_11 = 11;
	public final static int FORMAT_2 = 2;
	/**
	 * Same value as FORMAT_2, so both names select the same case in every switch here.
	 */
	public final static int FORMAT_AskInfo = FORMAT_2;
	
	/**
	 * Next slot addElm(Component) fills: 0 and 1 in FORMAT_1, 0 to 2 in FORMAT_11; reset to 0 by
	 * setFormat_frame and after the last slot is filled.
	 */
	private int nbr_component=0;
	
	
	/**
	 * Both closing and closed end the afficher loop; valide is not touched here.
	 */
	public NorlaLia() {
		this.addWindowListener(new WindowListener() {
			public void windowOpened(WindowEvent arg0) {

			}

			public void windowIconified(WindowEvent arg0) {

			}

			public void windowDeiconified(WindowEvent arg0) {

			}

			public void windowDeactivated(WindowEvent arg0) {

			}

			public void windowClosing(WindowEvent arg0) {
				setOpen(false);
			}

			public void windowClosed(WindowEvent arg0) {
				setOpen(false);
			}

			public void windowActivated(WindowEvent arg0) {

			}
		});
	}

	/**
	 * Returns false and changes nothing when format_frame already holds the value. A new window
	 * starts at FORMAT_0 (0), so setFormat_frame(FORMAT_0) on it returns false. An unknown code
	 * still resets the counter and clears open, but keeps the old format and returns false.
	 */
	public boolean setFormat_frame(int format_frame) {
		if (getFormat_frame() != format_frame) {
			this.setLayout(new BorderLayout());
			nbr_component=0;
			// A running afficher loop ends here, before the new layout is built.
			this.setOpen(false);
			
			
			switch (format_frame) {
			case FORMAT_0:
				this.format_frame = format_frame;
				this.validate();
				return true;
			case FORMAT_1:
				this.format_frame = format_frame;
				this.add(getJSplitPaneFormat1(),BorderLayout.CENTER);
				this.validate();
				return true;
			case FORMAT_2:
				this.format_frame = format_frame;
				this.add(getPanelAskInfo(),BorderLayout.CENTER);
				this.add(getJPanelBoutonAjout(),BorderLayout.SOUTH);
				this.validate();
				return true;
			case FORMAT_11:
				this.format_frame = format_frame;
				// split2 becomes split1's right side. The split panes are shared with FORMAT_1, so
				// going from 11 to 1 keeps split2 on the right until slot 1 is filled again.
				this.getJSplitPaneFormat1().setRightComponent(this.getJSplitPaneFormat11());
				this.add(getJSplitPaneFormat1(),BorderLayout.CENTER);
				this.validate();
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The listener from getAction_validation is attached once, at creation, so
	 * setAction_validation must be called before the first call here to reach this button.
	 */
	public JButton getJButtonValider() {
		String name = "buttonValdier";
		if (!containsJButton(name)) {
			JButton jb = new JButton();
			jb.setName(name);
			jb.addActionListener(this.getAction_validation());
			jb.setText("Valider");
			this.addJButton(jb);
		}
		return getJButton(name);
	}

	/**
	 * Ends afficher with valide false.
	 */
	public JButton getJButtonAnnuler() {
		String name = "buttonAnnuler";
		if (!containsJButton(name)) {
			JButton jb = new JButton();
			jb.setName(name);
			jb.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					setValide(false);
					setOpen(false);
				}
			});
			jb.setText("Annuler");
			this.addJButton(jb);
		}
		return getJButton(name);
	}

	/**
	 * Valider takes the centre and stretches with the frame; Annuler keeps its preferred width on
	 * the east.
	 */
	public JPanel getJPanelBoutonAjout() {
		String name = "JPanelBoutonAjout";
		if (!containsJPanel(name)) {
			JPanel jp = new JPanel();
			jp.setName(name);
			jp.setLayout(new BorderLayout());
			jp.add(getJButtonValider(), BorderLayout.CENTER);
			jp.add(getJButtonAnnuler(), BorderLayout.EAST);
			this.addJPanel(jp);
		}
		return getJPanel(name);
	}

	/**
	 * Fills the layout's next slot and returns the frame, or null when nothing was placed.
	 * FORMAT_11 example: three calls put A left of split1, B on top of split2 and C below it, then
	 * the counter is back at 0, so a fourth call replaces A. FORMAT_2 has no case here, so it
	 * returns null without adding.
	 */
	public Component addElm(Component arg) {
		switch (this.getFormat_frame()) {
		case FORMAT_0:
			this.add(arg,BorderLayout.CENTER);
			return this;
		case NorlaLia.FORMAT_11:
			switch (nbr_component) {
			case 0:
				this.getJSplitPaneFormat1().setLeftComponent(arg);
				nbr_component++;
				return this;
			case 1:
				this.getJSplitPaneFormat11().setLeftComponent(arg);
				nbr_component++;
				return this;
			case 2:
				this.getJSplitPaneFormat11().setRightComponent(arg);
				nbr_component=0;
				return this;
			// Reached when indexed calls pushed nbr_component above 2, e.g. index 0 from 2 gives
			// 3; it stays there until an index-2 call or a format change.
			default:
				return null;	
			}
		case NorlaLia.FORMAT_1:
			switch (nbr_component) {
			case 0:
				this.getJSplitPaneFormat1().setLeftComponent(arg);
				nbr_component++;
				return this;
			case 1:
				this.getJSplitPaneFormat1().setRightComponent(arg);
				nbr_component=0;
				return this;
			default:
				return null;	
			}
		}
		return null;
	}

	/**
	 * Places arg in slot i directly. In FORMAT_11 it still moves nbr_component (up for 0 and 1, to
	 * 0 for 2), shifting where the next one-argument call lands; in FORMAT_1 the counter is left
	 * alone. FORMAT_0 adds nothing.
	 */
	public Component addElm(Component arg,int i) {
		switch (this.getFormat_frame()) {
		case FORMAT_0:
			break;
		case FORMAT_11:
			switch (i) {
			case 0:
				this.getJSplitPaneFormat1().setLeftComponent(arg);
				nbr_component++;
				return this;
			case 1:
				this.getJSplitPaneFormat11().setLeftComponent(arg);
				nbr_component++;
				return this;
			case 2:
				this.getJSplitPaneFormat11().setRightComponent(arg);
				nbr_component=0;
				return this;
			default:
				return null;	
			}
		case FORMAT_1:
			switch (i) {
			case 0:
				this.getJSplitPaneFormat1().setLeftComponent(arg);
				return this;
			case 1:
				this.getJSplitPaneFormat1().setRightComponent(arg);
				return this;
			default:
				return null;	
			}
		// Any i works here; arg is appended to the askInfo column, yet the break leads to the null
		// return.
		case FORMAT_AskInfo:
			this.getPanelAskInfo().add(arg);
			break;
		}
		return null;
	}


	private List<JButton> getListe_jbutton() {
		if (liste_jbutton == null) {
			liste_jbutton = new ArrayList<JButton>();
		}
		return liste_jbutton;
	}

	/**
	 * An entry whose name is null is skipped, and a null name matches nothing. The other lookups
	 * here behave the same.
	 */
	public boolean containsJButton(String name) {
		try {
			for (JButton bt : getListe_jbutton()) {
				if (name.equals(bt.getName())) {
					return true;
				}
			}
			return false;
		} catch (NullPointerException e) {
			return false;
		}

	}

	public JButton getJButton(String name) {
		try {

			for (JButton bt : getListe_jbutton()) {
				if (name.equals(bt.getName())) {
					return bt;
				}
			}
			return null;
		} catch (NullPointerException e) {
			return null;
		}

	}

	/**
	 * A button with a null name is always added, since the lookup finds no match for null; a
	 * second button with a name already present is refused and the first one kept.
	 */
	public boolean addJButton(JButton bt) {
		if (bt == null) {
			return false;
		} else {
			if (!this.containsJButton(bt.getName())) {
				this.getListe_jbutton().add(bt);
				return true;
			}else{
				return false;
			}
		}
	}

	private List<JMenuItem> getListe_JMenuItem() {
		if (liste_JMenuItem == null) {
			liste_JMenuItem = new ArrayList<JMenuItem>();
		}
		return liste_JMenuItem;
	}

	public boolean containsJMenuItem(String name) {
		try {
			for (JMenuItem bt : getListe_JMenuItem()) {
				if (name.equals(bt.getName())) {
					return true;
				}
			}
			return false;
		} catch (NullPointerException e) {
			return false;
		}

	}

	public JMenuItem getJMenuItem(String name) {
		try {
			for (JMenuItem bt : getListe_JMenuItem()) {
				if (name.equals(bt.getName())) {
					return bt;
				}
			}
			return null;
		} catch (NullPointerException e) {
			return null;
		}

	}

	public boolean addJMenuItem(JMenuItem bt) {
		if (bt == null) {
			return false;
		} else {
			if (!this.containsJMenuItem(bt.getName())) {
				this.getListe_JMenuItem().add(bt);
				return true;
			}else{
				return false;
			}
		}

	}

	public JMenuBar getBarDeMenu() {
		if (barDeMenu == null) {
			barDeMenu = new JMenuBar();
		}
		return barDeMenu;
	}

	public int getFormat_frame() {
		return format_frame;
	}

	/**
	 * A vertical box, so each added row stacks below the previous one; it is both the FORMAT_2
	 * centre and the target of addAskInfo.
	 */
	public JPanel getPanelAskInfo() {
		String name = "askInfo";
		if (!containsJPanel(name)) {
			JPanel p = new JPanel();
			p.setName(name);
			p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
			this.addJPanel(p);
		}
		return getJPanel(name);

	}

	private List<JSplitPane> getListe_JSplitPane() {
		if (liste_JSplitPane == null) {
			liste_JSplitPane = new ArrayList<JSplitPane>();
		}
		return liste_JSplitPane;
	}

	public boolean containJSplitPane(String name) {
		try {
			for (JSplitPane sp : getListe_JSplitPane()) {
				if (name.equals(sp.getName())) {
					return true;
				}
			}
			return false;
		} catch (NullPointerException e) {
			return false;
		}

	}

	private JSplitPane getJSplitPane(String name) {
		try {
			for (JSplitPane sp : getListe_JSplitPane()) {
				if (name.equals(sp.getName())) {
					return sp;
				}
			}
			return null;
		} catch (NullPointerException e) {
			return null;
		}

	}

	public boolean addJSplitPane(JSplitPane sp) {
		if (sp == null) {
			return false;
		} else {
			if (!this.containJSplitPane(sp.getName())) {
				this.getListe_JSplitPane().add(sp);
				return true;
			}else{
				return false;
			}
		}
	}

	/**
	 * Default JSplitPane, so its left and right sit side by side; used by FORMAT_1 and as the
	 * outer split of FORMAT_11.
	 */
	public JSplitPane getJSplitPaneFormat1() {
		String name = "split1";
		if (!containJSplitPane(name)) {
			JSplitPane sp = new JSplitPane();
			sp.setName(name);
			this.addJSplitPane(sp);
		}
		return getJSplitPane(name);
	}

	/**
	 * In a vertical split the left component is the top and the right component the bottom.
	 */
	public JSplitPane getJSplitPaneFormat11() {
		String name = "split2";
		if (!containJSplitPane(name)) {
			JSplitPane sp = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
			sp.setName(name);
			this.addJSplitPane(sp);
		}
		return getJSplitPane(name);
	}
	
	public JMenuItem getJMenuItemClose(){
		 String name = "JMenuClose";
		if (!containsJMenuItem(name)) {
			JMenuItem jmi = new JMenuItem();
			jmi.setName(name);
			jmi.setText("Close");
			this.addJMenuItem(jmi);
		}
		return getJMenuItem(name);
	}
	
	public JMenu getJMenuFolder(){
		 String name = "JMenuFolder";
		if (!containJMenu(name)) {
			JMenu jm = new JMenu();
			jm.setName(name);
			jm.setText("Folder");
			this.addJMenu(jm);
		}
		return getJMenu(name);
	}
	
	public JMenu getJMenuOption(){
		 String name = "JMenuOption";
		if (!containJMenu(name)) {
			JMenu jm = new JMenu();
			jm.setName(name);
			jm.setText("Option");
			this.addJMenu(jm);
		}
		return getJMenu(name);
	}

	private List<JMenu> getListe_JMenu(){
		if (liste_JMenu == null) {
			liste_JMenu = new ArrayList<JMenu>();
		}
		return liste_JMenu;
	}
	
	public boolean containJMenu(String name) {
		try {
			for (JMenu jm : getListe_JMenu()) {
				if (name.equals(jm.getName())) {
					return true;
				}
			}
			return false;
		} catch (NullPointerException e) {
			return false;
		}

	}

	public JMenu getJMenu(String name) {
		try {
			for (JMenu jm : getListe_JMenu()) {
				if (name.equals(jm.getName())) {
					return jm;
				}
			}
			return null;
		} catch (NullPointerException e) {
			return null;
		}

	}

	public boolean addJMenu(JMenu jm) {
		if (jm == null) {
			return false;
		} else {
			if (!this.containJMenu(jm.getName())) {
				this.getListe_JMenu().add(jm);
				return true;
			}else{
				return false;
			}
		}
	}
	

	private List<AskInfo> getListe_AskInfo() {
		if (liste_AskInfo == null) {
			liste_AskInfo = new ArrayList<AskInfo>();
		}
		return liste_AskInfo;
	}

	/**
	 * Sum of getHeight() over the registered rows in list order; 0 when none are registered.
	 */
	public int getTailleForAskInfo() {
		int h = 0;
		for (AskInfo a : getListe_AskInfo()) {
			h += a.getHeight();
		}
		return h;
	}

	public boolean containsAskInfo(String name) {
		try {
			for (AskInfo co : getListe_AskInfo()) {
				if (name.equals(co.getName())) {
					return true;
				}
			}
			return false;
		} catch (NullPointerException e) {
			return false;
		}

	}

	/**
	 * Registers the row and appends it to the askInfo column in one step; a duplicate name is
	 * refused and the column left untouched. A null row throws NullPointerException from
	 * jc.getName().
	 */
	public boolean addAskInfo(AskInfo jc) {
		if (this.containsAskInfo(jc.getName())) {
			return false;
		} else {
			this.getListe_AskInfo().add(jc);
			
			this.getPanelAskInfo().add(jc);
			return true;
		}
	}

	/**
	 * Here the stored name is the receiver, so a row with a null name throws inside the try and is
	 * skipped, and a null argument matches nothing.
	 */
	public AskInfo getAskInfo(String name) {

		for (AskInfo co : this.getListe_AskInfo()) {
			try {
				if (co.getName().equals(name)) {
					return co;
				}
			} catch (NullPointerException e) {

			}
		}
		return null;

	}
	
	
	
	private List<JPanel> getListe_JPanel() {
		if (liste_JPanel == null) {
			liste_JPanel = new ArrayList<JPanel>();
		}
		return liste_JPanel;
	}

	public boolean containsJPanel(String name) {
		try {
			for (JPanel p : this.getListe_JPanel()) {
				if (name.equals(p.getName())) {
					return true;
				}
			}
			return false;
		} catch (NullPointerException e) {
			return false;
		}
	}

	/**
	 * There is no null check, so a null panel throws; a panel with a null name is always added.
	 */
	public boolean addJPanel(JPanel p) {
		if (this.containsJPanel(p.getName())) {
			return false;
		} else {
			this.getListe_JPanel().add(p);
			return true;
		}
	}

	public JPanel getJPanel(String name) {
		try {
			for (JPanel p : this.getListe_JPanel()) {
				if (name.equals(p.getName())) {
					return p;
				}
			}
			return null;
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * Removes the panel from the registry only, not from any container it was added to; the next
	 * named getter then builds a fresh one, so after removing "askInfo" getPanelAskInfo returns a
	 * new empty column. Returns null when the name is absent or null.
	 */
	public JPanel suprimerJPanel(String name) {
		try {
			int i = 0;
			for (JPanel p : this.getListe_JPanel()) {
				if (name.equals(p.getName())) {
					break;
				}
				i++;
			}
			// i equals size only when the loop ran to the end without a match, including on an
			// empty list.
			if (i >= this.getListe_JPanel().size()) {
				return null;
			}
			return this.getListe_JPanel().remove(i);
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * Shows a dialog with the first AskInfo's question and an integer-only field. Returns the
	 * value on OK, or -1 on Cancel, on a closed dialog, on an empty field, or when the digits
	 * overflow int, so a typed -1 looks the same as Cancel.
	 */
	public int getReponseInt(String titre) {
		if (titre == null) {
			titre = "null";
		}
		// Throws IndexOutOfBoundsException when no AskInfo has been registered.
		String inf = this.getListe_AskInfo().get(0).getLabelQuestion().getText();
		JPanel panel = new JPanel();
		JLabel label = new JLabel(inf);
		JTextField champ = new JTextField(10);
		champ.setDocument(new JTextLimited(JTextLimited.ENTIER));
		panel.add(label);
		panel.add(champ);
		String[] options = new String[] { "OK", "Cancel" };
		champ.requestFocus();
		// Returns the index of the chosen option, 0 for OK, or -1 when the dialog is closed.
		int option = JOptionPane.showOptionDialog(null, panel, titre, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
		if (option == 0 && champ.getText() != null && !champ.getText().equals("")) {
			try {
				return Integer.valueOf(champ.getText());
			} catch (NumberFormatException e) {
				return -1;
			}
		}
		return -1;
	}

	protected void setValide(boolean valide) {
		this.valide = valide;
	}

	public boolean isValide() {
		return valide;
	}

	protected void setOpen(boolean open) {
		this.open = open;
	}

	public boolean isOpen() {
		return open;
	}

	// Pumps the event queue itself so that the call only returns once the window is closed.
	public void afficher() {
		this.setOpen(true);
		this.setVisible(true);
		EventQueue queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
		try {
			while (this.isOpen()) {

				// On the event dispatch thread this call blocks the normal dispatcher, so events
				// are taken and dispatched here; that is how the Valider, Annuler and window
				// listeners get to clear open.
				if (EventQueue.isDispatchThread()) {
					AWTEvent ev = queue.getNextEvent();
					// ActiveEvent covers runnables posted with invokeLater; other events go to
					// their source component or menu component.
					if (ev instanceof ActiveEvent) {
						((ActiveEvent) ev).dispatch();
					} else if (ev.getSource() instanceof Component) {
						((Component) ev.getSource()).dispatchEvent(ev);
					} else if (ev.getSource() instanceof MenuComponent) {
						((MenuComponent) ev.getSource()).dispatchEvent(ev);
					}
				}else{
					// Off the dispatch thread the loop busy-waits, relying on open being volatile
					// to see the change.
					Thread.yield();
				}
			}
			// The frame is hidden once the loop ends, whatever cleared open.
			this.setVisible(false);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void setAction_validation(ActionListener action_validation) {
		this.action_validation = action_validation;
	}

	/**
	 * Made once on first use; the default marks the frame valid and ends afficher.
	 */
	public ActionListener getAction_validation() {
		if (action_validation == null) {
			action_validation = new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					setValide(true);
					setOpen(false);
				}
			};
		}
		return action_validation;
	}

	/**
	 * setLocationRelativeTo(null) centres the window on the screen from its current size, so call
	 * this after the size is set.
	 */
	protected  void centre(){
		this.setLocation(-this.getWidth() /2,-this.getHeight() /2);
		this.setLocationRelativeTo(null);
	}

}
