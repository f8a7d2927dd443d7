/*
 * Holds one tab's content panel and its header, a transparent panel with the title label on the
 * left and a " x " button on the right. TabPane.ajouter installs the header and calls setTabPane;
 * only after that do close, the header click and the lookup in setTitre take effect, and repaint
 * needs it too. Clicking the header selects its tab, and the button removes it.
 */
package norlaLia;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TabPaneComponent {
	private String titre;
	private String name;
	private JLabel label_titre;
	private JPanel etiquette;
	private JButton jButtonClose;
	private TabPane tabPane;
	
	private Component panel;

	public TabPaneComponent(String t){
		this.setTitre(t);
		this.setPanel(new JPanel());
	}
	

	public Component getPanel() {
		return panel;
	}

	public void setPanel(Component panel) {
		this.panel = panel;
	}


	public String getTitre() {
		return titre;
	}

	public void setTitre(String t) {
		// Three spaces are appended to every title, so getTitre returns "abc   " for "abc".
		t+="   ";
		this.titre = t;
		this.getLabel_titre().setText(t);
		try {
			// Also updates the label at (1,1) inside the tab's header; before ajouter, with a null
			// name, or when that point is not on a label, the lookup throws and only label_titre
			// has changed.
			JLabel j = ((JLabel) this.getTabPane().getTabComponentAt(this.getTabPane().getIndexOfTabPaneComponent(this)).getComponentAt(1, 1));
			j.setText(t);
		} catch (Exception e) {
		}
	}

	public JPanel getEtiquette() {
		if (etiquette == null) {
			etiquette = new JPanel();
			etiquette.setLayout(new BorderLayout());
			etiquette.setOpaque(false);
			etiquette.add(getLabel_titre(),BorderLayout.WEST);
			etiquette.add(this.getjButtonClose(),BorderLayout.EAST);
			etiquette.addMouseListener(new MouseListener() {
				
				public void mouseReleased(MouseEvent arg0) {
					
				}
				
				public void mousePressed(MouseEvent arg0) {
					
				}
				
				public void mouseExited(MouseEvent arg0) {
					
				}
				
				public void mouseEntered(MouseEvent arg0) {
					
				}
				
				public void mouseClicked(MouseEvent arg0) {
					changerSelection(arg0);
				}
			});
		}
		return etiquette;
	}
	
	private void changerSelection(MouseEvent arg0) {
		// The event source is this header panel, so its index among the tab components gives the
		// tab to select.
		int i = this.getTabPane().indexOfTabComponent((JPanel) arg0.getSource());
		this.getTabPane().setSelectedIndex(i);
	}

	public void setEtiquette(JPanel etiquette) {
		this.etiquette = etiquette;
	}

	public JLabel getLabel_titre() {
		if (label_titre == null) {
			label_titre = new JLabel();
			this.label_titre.setOpaque(false);
		}
		return label_titre;
	}
	
	public JButton getjButtonClose(){
		if (jButtonClose == null) {
			jButtonClose = new JButton();
			jButtonClose.setText(" x ");
			jButtonClose.setBorder(null);
			jButtonClose.setOpaque(false);
			jButtonClose.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					close();
				}
			});
		}
		return jButtonClose;
	}
	/**
	 * Removes the tab as TabPane.suprimer does, panel and list entry. Does nothing before ajouter.
	 */
	public void close() {
		try {
			this.getTabPane().suprimer(this);
		} catch (NullPointerException e) {
		}
	}


	public TabPane getTabPane() {
		return tabPane;
	}


	public void setTabPane(TabPane tabPane) {
		this.tabPane = tabPane;
	}
	
	/**
	 * Throws NullPointerException before the tab pane is set.
	 */
	public void repaint(){
		this.getTabPane().repaint();
		this.getEtiquette().repaint();
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}
}
