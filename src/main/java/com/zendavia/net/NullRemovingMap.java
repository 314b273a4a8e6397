package com.zendavia.net;

import java.util.HashMap;

/**
 * Putting a null value removes the key instead, so put never stores null.
 */
public class NullRemovingMap<K, V> extends HashMap<K, V> {
	
	public V putOrRemove(K k, V v) {
		if (v != null) {
			return super.put(k, v);
		} else {
			return super.remove(k);
		}
	}

	@Override
	public V put(K k, V v) {
		return putOrRemove(k, v);
	}
}
