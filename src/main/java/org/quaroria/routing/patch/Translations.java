package org.quaroria.routing.patch;

import java.io.Serializable;
import java.util.List;

/**
 * The texts of an alert header in each language, one Entry (language, text) each.
 */
public class Translations implements Serializable {

	private static final long serialVersionUID = 1L;

	@SuppressWarnings("unused")
	private List<Entry> translation;
}
