/*
 * Serializable alert data: a private header text, public description, URL and effective start date
 * strings, and a default language code.
 */
package org.quaroria.routing.patch;

import java.io.Serializable;

public class Alerts  implements Serializable {
	private static final long serialVersionUID = 8305126586053909836L;
	
	public static final String defaultLanguage = "en";

	@SuppressWarnings("unused")
	private String alertHeaderText;
	
	public String alertDescriptionText;

	public String alertUrl, effectiveStartDate;
}
