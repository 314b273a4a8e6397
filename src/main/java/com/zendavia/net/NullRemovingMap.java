package com.zendavia.net;

import java.util.HashMap;

/**
 * Putting a null value removes the key instead, so put never stores null. A non-String key or
 * value throws ClassCastException.
 */
public class NullRemovingMap extends HashMap {
	
	public String putOrRemove(String k, String v) {
		if (v != null) {
			return (String) super.put(k, v);
		} else {
			return (String) super.remove(k);
		}
	}

	@Override
	public Object put(Object k, Object v) {
		return putOrRemove((String) k, (String) v);
	}
}
