/*
 * A PlainDocument that filters each insertion before it reaches the text: in ENTIER mode a chunk
 * is kept only if it parses as an int, and in FLOAT mode only if every character is a digit or '.'
 * and the whole text then holds at most one '.'. Refused chunks are dropped silently.
 */
package norlaLia;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class JTextLimited extends PlainDocument {

	private static final long serialVersionUID = -2562243479336721196L;
	public static final String FLOATString = "0123456789.";
	protected String acceptedChars = null;
	private int type=ENTIER;
	
	public static final int ENTIER=1;
	public static final int FLOAT=2;
	
	
	public JTextLimited( int t) {
		super();
		setType(t);
		if (this.isFloat()) {
			this.acceptedChars=FLOATString;
		}
	}

	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		try {
			if (isEntier()) {
				// Each chunk is parsed alone, so typing 3000000000 one digit at a time passes,
				// while a lone "-" or an empty string throws and is refused.
				Integer.parseInt(str);
				super.insertString(offset, str, attr);
			}else{
				for (int i = 0; i< str.length();i++){
					if (this.acceptedChars.indexOf(String.valueOf(str.charAt(i))) == -1){
						return;
					}
				}
				// Allows at most one '.' in the whole text, typed or pasted.
				String tout = this.getText(0, this.getLength()) + str;
				if (this.acceptedChars.equals(FLOATString) && tout.indexOf(".") != tout.lastIndexOf(".")){
					return ;
				}
				super.insertString(offset, str, attr);
			}
		} catch (Exception e){}
	}
	
	public boolean isEntier() {
		if (type  ==ENTIER) {
			return true;
		}
		return false;

	}
	public boolean isFloat() {
		if (type  ==FLOAT) {
			return true;
		}
		return false;

	}

	private void setType(int t) {
		this.type = t;
	}
}
