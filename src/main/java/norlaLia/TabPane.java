package norlaLia;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;

public class TabPane extends JTabbedPane {
	private static final long serialVersionUID = 1L;
	private List<TabPaneComponent> liste_tab;

	
	public void ajouter(TabPaneComponent t){
		// The "rien" title is hidden by the custom tab component set next.
		this.add("rien", t.getPanel());
		this.setTabComponentAt(this.getTabCount()-1,t.getEtiquette() );
		// The back reference lets the component rename and close its own tab.
		t.setTabPane(this);
		
		this.getListe_tab().add(t);
	}
	
	public void suprimer(TabPaneComponent t){
		this.remove(t.getPanel());
		this.getListe_tab().remove(t);
	}
	
	public List<TabPaneComponent> getListe_tab(){
		if (liste_tab == null) {
			liste_tab = new ArrayList<TabPaneComponent>();
		}
		return liste_tab;
	}

	
	public TabPaneComponent getTabPaneComponent(String st){
		try {
			for (TabPaneComponent t : getListe_tab()) {
				if (st.equals(t.getName())) {
					return t;
				}
			}
		} catch (NullPointerException e) {
		}
		return null;
	}
	
	/**
	 * Position in liste_tab by name. This equals the tab index only while tabs are added and
	 * removed through ajouter, suprimer and close; -1 when absent or its name is null.
	 */
	public int getIndexOfTabPaneComponent(TabPaneComponent to ){
		try {
			int i=0;
			for (TabPaneComponent t : getListe_tab()) {
				if (to.getName().equals(t.getName())) {
					return i;
				}
				i++;
			}
		} catch (NullPointerException e) {
		}
		return -1;
	}
	
}
