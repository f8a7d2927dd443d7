package norlaLia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Test helper: acts on a window from the event thread once it is shown. */
final class Ecran {

	private Ecran() {
	}

	/** Runs action on the event thread once the window is shown, then calls afficher(). */
	static void afficherPuis(NorlaLia f, Runnable action) {
		new Thread(() -> {
			attendre(f::isShowing);
			SwingUtilities.invokeLater(action);
		}).start();
		f.afficher();
	}

	/** Runs action on the event thread on the next dialog that shows. */
	static void quandDialogue(Consumer<JDialog> action) {
		new Thread(() -> {
			JDialog[] d = new JDialog[1];
			attendre(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
						d[0] = (JDialog) w;
				return d[0] != null;
			});
			// JOptionPane clears its value when its COMPONENT_SHOWN event comes, which can follow
			// isShowing(): an answer given before that is lost.
			pause(300);
			SwingUtilities.invokeLater(() -> action.accept(d[0]));
		}).start();
	}

	static <T extends Component> T trouver(Container c, Class<T> type, Predicate<T> test) {
		for (Component e : c.getComponents()) {
			if (type.isInstance(e) && test.test(type.cast(e)))
				return type.cast(e);
			if (e instanceof Container) {
				T t = trouver((Container) e, type, test);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	static void surEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	private static void attendre(java.util.function.BooleanSupplier condition) {
		while (!condition.getAsBoolean())
			pause(20);
	}

	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
