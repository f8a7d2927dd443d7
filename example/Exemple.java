/*
 * Builds a form of four named questions (text, integer, choice, yes/no) and shows it with
 * afficher. Then it prints each answer, fetched by name, when isValide is true, or a cancel
 * message otherwise. dispose runs in both cases.
 */
import norlaLia.AskInfo;
import norlaLia.NorlaLia;

/** Asks a few questions in a NorlaLia form and prints the answers, or that it was cancelled. */
public class Exemple {

	public static void main(String[] args) {
		NorlaLia f = new NorlaLia();
		f.setTitle("Exemple");
		f.setFormat_frame(NorlaLia.FORMAT_AskInfo);
		f.addAskInfo(question(new AskInfo("Nom ?", AskInfo.TEXTE, null, false, null), "nom"));
		f.addAskInfo(question(new AskInfo("Age ?", AskInfo.ENTIER, null, false, null), "age"));
		f.addAskInfo(question(new AskInfo("Couleur ?", AskInfo.CHOIX, new String[] { "rouge", "vert", "bleu" }, false, null), "couleur"));
		f.addAskInfo(question(new AskInfo(false, "Abonne ?"), "abonne"));
		f.setSize(300, 300);
		f.afficher();
		if (f.isValide()) {
			System.out.println("Nom: " + f.getAskInfo("nom").getReponse());
			System.out.println("Age: " + f.getAskInfo("age").getReponseEntier());
			System.out.println("Couleur: " + f.getAskInfo("couleur").getReponse());
			System.out.println("Abonne: " + f.getAskInfo("abonne").getReponseboolean());
		} else {
			System.out.println("Formulaire annule");
		}
		f.dispose();
	}

	/**
	 * Gives the question the name that getAskInfo looks it up by, and returns it so it can be
	 * created and added in one expression.
	 */
	private static AskInfo question(AskInfo a, String name) {
		a.setName(name);
		return a;
	}
}
