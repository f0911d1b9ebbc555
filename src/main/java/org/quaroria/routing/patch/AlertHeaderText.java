/*
 * Serializable holder for a header text string and a Translations value, both private with no
 * accessors.
 */
package org.quaroria.routing.patch;

import java.io.Serializable;

public class AlertHeaderText  implements Serializable {

	private static final long serialVersionUID = -2726255462265642201L;
	
	@SuppressWarnings("unused")
	private String someTranslation;

	@SuppressWarnings("unused")
	private Translations translations;

}
