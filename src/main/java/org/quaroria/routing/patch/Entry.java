/*
 * Serializable string key/value pair; the constructors set both, neither or only the value,
 * leaving unset fields null.
 */
package org.quaroria.routing.patch;

import java.io.Serializable;

public class Entry  implements Serializable {
	private static final long serialVersionUID = -2026335084427623584L;
	
	public Entry(String key, String value){
		this.key	= key;
		this.value = value;
	}
	
	public Entry(){
		}

	public Entry(String value){
		this.value = value;
	}

	private String key = null, value = null;
}
