/*
 * A scroll pane whose viewport shows one GenericPanel, created at construction and returned by
 * getPanel for adding content.
 */
package norlaLia;

import javax.swing.JScrollPane;

public class GenericScrollPanel extends JScrollPane {

	private static final long serialVersionUID = 4104192415512316692L;
	private GenericPanel panel;

	public GenericScrollPanel() {

		this.setViewportView(this.getPanel());
	}

	public GenericPanel getPanel() {
		if (panel == null) {
			panel = new GenericPanel();
		}
		return panel;
	}

}
