// Stand-in for the JPush SDK callback of setAlias.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
	void gotResult(int result, String alias, Set<String> tags);
}
