/*
 * Is a serializable holder of an alert header's texts, one per language.
 */
package org.quaroria.routing.patch;

import java.io.Serializable;

/**
 * The texts of an alert header in each language.
 */
public class Translations implements Serializable {

	/**
	 * Is the fixed serialization version of this class.
	 */
	private static final long serialVersionUID = 1L;
}
